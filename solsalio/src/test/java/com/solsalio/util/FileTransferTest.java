/*
 * Runs SenderTest and ReceiverTest against a running broker and checks the queues with their own
 * session. Each test gets a connection from connect, closed again by close. drained gives a
 * consumer on an emptied queue. openConnections counts live broker read threads, so the tests can
 * confirm that a failing run closed its own connection.
 */
package com.solsalio.util;

import static org.junit.Assert.*;

import com.sun.messaging.Queue;
import com.sun.messaging.QueueConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SenderTest/ReceiverTest测试，需要本机broker（scripts/mq-broker.sh start）
 */
public class FileTransferTest {
	private static String host = CfgManager.transCfg.getMqHost();
	private static String port = CfgManager.transCfg.getMqPort();
	private Connection conn;
	private Session session;

	@Before
	public void connect() throws Exception {
		QueueConnectionFactory factory = new QueueConnectionFactory();
		factory.setProperty("imqAddressList", host + ":" + port);
		conn = factory.createConnection();
		conn.start();
		session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	@After
	public void close() throws Exception {
		conn.close();
	}

	/** 建立队列接收器并清空队列 */
	private MessageConsumer drained(String queueName) throws Exception {
		// Reads until half a second passes with no message, so only messages sent afterwards are
		// seen.
		MessageConsumer consumer = session.createConsumer(new Queue(queueName));
		while (consumer.receive(500) != null);
		return consumer;
	}

	/** FileHeader、不超过3MB的分片、FileTail，接收方可按字节还原文件 */
	@Test
	public void senderSendsFileInChunksBetweenHeaderAndTail() throws Exception {
		MessageConsumer consumer = drained("FileQueue");
		// Seven megabytes plus 123 bytes forces at least three chunks under the 3 MB cap, the last
		// one partial.
		byte[] data = new byte[7 * 1024 * 1024 + 123];
		new Random(1).nextBytes(data);
		// The file is written relative to the working directory, so a tasktemp folder must exist
		// there.
		File file = new File("tasktemp", "send.bin");
		Files.write(file.toPath(), data);
		// run is called directly, so the whole transfer finishes on this thread before the checks.
		new SenderTest(file.getPath(), file.getName(), host, port, "FileQueue", 1).run();

		assertEquals("FileHeader", ((TextMessage) consumer.receive(5000)).getText());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Message msg;
		// Chunks are read until the first message that is not a BytesMessage, which must then be
		// the FileTail text.
		while ((msg = consumer.receive(5000)) instanceof BytesMessage) {
			byte[] chunk = new byte[(int) ((BytesMessage) msg).getBodyLength()];
			assertTrue(chunk.length <= 3 * 1024 * 1024);
			((BytesMessage) msg).readBytes(chunk);
			out.write(chunk);
		}
		assertEquals("FileTail", ((TextMessage) msg).getText());
		assertArrayEquals(data, out.toByteArray());
		file.delete();
	}

	/** 本进程中打开的mq连接数，每个连接有一个iMQReadChannel线程 */
	private static int openConnections() {
		// Each open connection has one thread whose name starts with iMQReadChannel, so the count
		// tracks open connections.
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("iMQReadChannel")) n++;
		return n;
	}

	/** 文件不存在时回退事务，已发送的FileHeader不会送达，连接已关闭 */
	@Test
	public void missingFileRollsBackHeader() throws Exception {
		MessageConsumer consumer = drained("FileQueue");
		// Baseline taken before the run; an equal count afterwards means the sender closed its
		// connection.
		int open = openConnections();
		new SenderTest("tasktemp/none.bin", "none.bin", host, port, "FileQueue", 1).run();
		// The header was sent inside a transaction that was rolled back, so nothing reaches the
		// queue.
		assertNull(consumer.receive(1000));
		assertEquals(open, openConnections());
	}

	/** ReceiverTest从TaskQueue取走一条消息 */
	@Test
	public void receiverTakesOneMessageOffTaskQueue() throws Exception {
		// The draining consumer is closed so that it does not compete with ReceiverTest for the
		// two messages.
		drained("TaskQueue").close();
		MessageProducer producer = session.createProducer(new Queue("TaskQueue"));
		producer.send(session.createTextMessage("1"));
		producer.send(session.createTextMessage("2"));
		// ReceiverTest takes the first message, "1", leaving only "2" on the queue.
		new ReceiverTest().run();

		MessageConsumer consumer = session.createConsumer(new Queue("TaskQueue"));
		assertEquals("2", ((TextMessage) consumer.receive(5000)).getText());
		assertNull(consumer.receive(1000));
	}

	/** 队列名无效、接收器建立失败时ReceiverTest正常结束并关闭连接 */
	@Test
	public void receiverClosesConnectionOnBadQueueName() throws Exception {
		int open = openConnections();
		// A queue name containing a space makes consumer creation fail.
		ReceiverTest.Receive("e:\\", host, port, "bad name");
		assertEquals(open, openConnections());
	}
}
