/*
 * Sends Task objects as JMS object messages to the task queue named in the transfer config. The
 * two send*Task methods rewrite the task's type, transfer size and status, send it, commit, and
 * then close everything in finally, so an instance serves one such call. Commit and rollback need
 * the instance to be built with isTrans true.
 */
package com.solsalio.mq.sender;

import com.solsalio.mq.base.NodeInfo;
import com.solsalio.mq.base.Task;
import com.solsalio.util.CfgManager;

import java.util.Date;
import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;

/**
 * 任务发送器
 * @functional  将Task对象以ObjectMessage的形式发送到任务队列
 */
public class TaskSender extends Sender {

	private static Logger logger = Logger.getLogger(TaskSender.class);


	/**
	 * 构造函数
	 * @throws JMSException 
	 */
	public TaskSender(String mqHost, String mqPort,boolean isTrans) throws JMSException {
		super(mqHost, mqPort, CfgManager.transCfg.getTaskQueue(), isTrans);
	}

	/*生成队列名称*/
	public static String getQueueName()
	{
		// The name is "M" plus the current nanosecond counter, for example M123456789; it differs
		// between calls only as far as that counter does.
		return "M" + System.nanoTime();
	}

	/**
	 * sendRouterTask发送路由任务
	 * @param old 路由任务
	 * @return 发送成功或失败
	 */
	public boolean sendRouterTask(Task old)
	{
		try {			
			// 将任务设置为路由任务
			old.setType(Task.ROUTER);
			old.setTranssize(0);
			old.setStatus(Task.STATUS_START);

			// 发送任务到队列
			send(old);

			//提交信息事务
			session.commit();
		} catch(Exception ex) {
			// On any failure the send is rolled back and false is returned, and the finally step
			// still closes the connection.
			try {
				//回退mq消息事务
				session.rollback();
				return false;
			} catch (JMSException e) {	
				return false;
			}
		} finally {
			endMQTransfer();
		}
		return true;
	}
	
	/**
	 * sendFileReceiveTask发送文件接收任务
	 * @param old 文件接收任务
	 * @return 发送成功或失败
	 */
	public boolean sendFileReceiveTask(Task old)
	{
		try 
		{
			// 将任务设置为文件接收任务
			old.setType(Task.FILE_REC);
			old.setTranssize(0);
			old.setStatus(Task.STATUS_START);

			// 发送任务到队列
			send(old);

			//提交信息事务
			session.commit();
		}catch(Exception ex){
			try {
				//回退mq消息事务
				session.rollback();
				return false;
			} catch (JMSException e) {
				return false;
			}
		}finally{
			endMQTransfer();
		}
		return true;
	}
	
	/**
	 * Sends on the shared producer but does not commit; in a transacted session the caller must
	 * commit, as the send*Task methods and main do. It returns true or rethrows, never false.
	 */
	@Override
	public boolean send(Task task) throws Exception {
		ObjectMessage objTaskMessage;
		//方法的返回时否成功，默认false不成功
		boolean result = false;

		try 
		{
			//声明objTaskMessage为系统的ObjectMessage
			objTaskMessage = session.createObjectMessage();
			//设置应用task对象
			objTaskMessage.setObject(task);
			//发送消息提供者msgProducer将objTaskMessage消息发送到通道和队列
			msgProducer.send(objTaskMessage);	    
			//抛弃消息内容
			objTaskMessage.clearBody();
			//置空objTaskMessage
			objTaskMessage = null;

			System.out.println(formatter.format(new Date())+": Send object task message to queue!");
			//成功返回true
			result = true;
		} catch (Exception e) {

			System.out.println("Exception occurred : "+e.toString());
			e.printStackTrace();
			throw e;
		}
		return result;
	}
	
	/**
	 * Manual test: sends 200 FILE_SEND tasks, with i running from 0 to 199. Each task has a fresh
	 * UUID, a fresh queue name and a two-node route of nodeB then nodeA. Each send is committed
	 * separately, with a 100 ms pause between sends.
	 */
	public static void main(String[] args) {
		int i = 0;
		TaskSender ts = null;
		try {
			String hostA="172.18.62.121";
			String hostB = "172.18.62.46";
			String hostC = "172.18.62.60";
			String port="7676";
			ts = new TaskSender(CfgManager.transCfg.getMqHost(), CfgManager.transCfg.getMqPort(), true);
			Task tk;
			do{
				UUID uuid = UUID.randomUUID();		//UUID标识
		        String guid = uuid.toString();
				tk = new Task(guid, Task.FILE_SEND, "1.3.zip", Task.STATUS_START, 67545496, 0, 
						getQueueName(), "c:\\", "cfgname"+System.nanoTime());
			
				NodeInfo nodeA=new NodeInfo(hostA, port, "nodeA", null, null);
				NodeInfo nodeB=new NodeInfo(hostB, port, "nodeB", null, null);
				
				nodeB.setNextNode(nodeA);
				nodeA.setParentNode(nodeB);
				
				tk.addNodeInfo(nodeB);
				tk.addNodeInfo(nodeA);
				ts.send(tk);
				ts.session.commit();
				
				System.out.println("Message Index :"+i);
				Thread.sleep(100);
			}while(++i!=200);
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (ts != null) {
				ts.endMQTransfer();
			}
		}
	}
}
