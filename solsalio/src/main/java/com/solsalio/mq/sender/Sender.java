/*
 * Base for queue senders. The constructor connects through beginConnect and then creates one
 * producer on that queue, so a Sender can send as soon as it exists. Subclasses supply send, and
 * endMQTransfer closes the producer, the session and the connection in that order.
 */
package com.solsalio.mq.sender;

import com.solsalio.mq.base.BaseMqOperator;
import com.solsalio.mq.base.Task;

import javax.jms.JMSException;

import org.apache.log4j.Logger;

/**
 * 消息发送类
 * 消息发送基础类声明
 *
 */
public abstract class Sender extends BaseMqOperator implements ISender {

	private static Logger logger = Logger.getLogger(Sender.class);
	
	/**
	 * 构造函数
	 */
	public Sender(String hostName,String hostPort,String qName,boolean isTransaction) throws JMSException
	{
		//打开连接
		beginConnect(hostName,hostPort,qName,isTransaction);
		//声明发送的通道和队列msgProducer
		msgProducer = session.createProducer(queue);
	}
	
	/**
	 * 结束mq传输，关闭发送器、会话和连接
	 */
	public void endMQTransfer()
	{
		// Any close failure is printed and the connection close is tried again; a failure of that
		// second close is ignored.
		try 
		{
			//关闭消息提供者msgProducer
			msgProducer.close();
			//关闭session
			session.close();
			//关闭mq连接conn
			conn.close();
		}catch(Exception e){
			e.printStackTrace();
			try {
				//关闭发送器或会话失败时仍关闭mq连接，其会话和发送器随之关闭
				conn.close();
			} catch (JMSException ex) {
			}
		}
	}
	/**
	 * 消息 抽象方法
	 * @param task 任务对象task
	 * @return 是否成功
	 * @throws Exception
	 */
	public abstract boolean send(Task task)throws Exception;

}
