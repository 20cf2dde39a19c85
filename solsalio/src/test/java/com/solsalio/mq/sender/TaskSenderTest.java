/*
 * Sends tasks through TaskSender to a running broker and reads them back from the configured task
 * queue with a consumer of its own. drainTaskQueue empties that queue before each test, so
 * receiveTask sees only what the test sent; close releases the connection afterwards. Host and
 * port come from CfgManager.transCfg, the same values given to every TaskSender here.
 */
package com.solsalio.mq.sender;

import static org.junit.Assert.*;

import com.solsalio.mq.base.FileInfo;
import com.solsalio.mq.base.NodeInfo;
import com.solsalio.mq.base.Task;
import com.solsalio.util.CfgManager;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * TaskSender测试，需要本机broker（scripts/mq-broker.sh start）
 * 从TaskQueue设置对应的队列读回任务，每个测试前清空该队列
 */
public class TaskSenderTest {
	private static String host = CfgManager.transCfg.getMqHost();
	private static String port = CfgManager.transCfg.getMqPort();
	private Connection conn;
	private MessageConsumer consumer;

	@Before
	public void drainTaskQueue() throws Exception {
		com.sun.messaging.QueueConnectionFactory factory = new com.sun.messaging.QueueConnectionFactory();
		factory.setProperty("imqAddressList", host + ":" + port);
		conn = factory.createConnection();
		conn.start();
		Session session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
		consumer = session.createConsumer(new com.sun.messaging.Queue(CfgManager.transCfg.getTaskQueue()));
		while (consumer.receive(500) != null);
	}

	@After
	public void close() throws Exception {
		conn.close();
	}

	/** 从队列读回一个任务 */
	private Task receiveTask() throws Exception {
		// Waits up to five seconds; if nothing arrives the null result makes getObject throw and
		// the test fails.
		return (Task) ((ObjectMessage) consumer.receive(5000)).getObject();
	}

	/** 任务连同节点路径和文件列表完整送达 */
	@Test
	public void sendPutsWholeTaskOnTaskQueue() throws Exception {
		Task tk = new Task("t1", Task.FILE_SEND, "a.zip", Task.STATUS_START, 10, 0, "M1", "/tmp", "cfg");
		NodeInfo nodeA = new NodeInfo(host, port, "nodeA", null, null);
		NodeInfo nodeB = new NodeInfo(host, port, "nodeB", null, nodeA);
		// The two nodes point at each other before being added. Serialising the task keeps shared
		// references, so the assertSame checks below can hold on the received copy.
		nodeA.setNextNode(nodeB);
		tk.addNodeInfo(nodeA);
		tk.addNodeInfo(nodeB);
		tk.addFileInfo(new FileInfo("/tmp", "a.zip"));
		TaskSender ts = new TaskSender(host, port, false);
		assertTrue(ts.send(tk));
		ts.endMQTransfer();

		Task got = receiveTask();
		assertEquals("t1", got.getTaskId());
		assertEquals("cfg", got.getCfgFileName());
		assertEquals("a.zip", got.files.get(0).getFileName());
		assertSame(got.nodes.get(1), got.nodes.get(0).getNextNode());
		assertSame(got.nodes.get(0), got.nodes.get(1).getParentNode());
	}

	/** 路由/接收任务重置类型、状态、传输大小后提交；发送后连接已关闭，再次发送返回false且不入队 */
	@Test
	public void routerAndReceiveTasksAreResetAndCommitted() throws Exception {
		// Each task starts as a completed FILE_SEND with 10 bytes transferred, so the reset of
		// type, status and transfer size is visible.
		for (int type : new int[] {Task.ROUTER, Task.FILE_REC}) {
			Task tk = new Task("t" + type, Task.FILE_SEND, "a.zip", Task.STATUS_COMPLETE, 10, 10, "M1", "/tmp", "cfg");
			TaskSender ts = new TaskSender(host, port, true);
			assertTrue(type == Task.ROUTER ? ts.sendRouterTask(tk) : ts.sendFileReceiveTask(tk));
			Task got = receiveTask();
			assertEquals(type, got.getType());
			assertEquals(Task.STATUS_START, got.getStatus());
			assertEquals(0, got.getTranssize());
			// After one send the same sender returns false; the final assertNull confirms that no
			// second message was queued.
			assertFalse(ts.sendRouterTask(tk));
		}
		assertNull(consumer.receive(1000));
	}
}
