/*
 * Holds the shared JMS state for queue work and opens and closes it. The constructor stamps a
 * start time and creates an OpenMQ connection factory. beginConnect then points the factory at one
 * host:port, starts a connection, opens a transacted or auto-acknowledge session and builds the
 * named queue. session and queue stay null until beginConnect succeeds, so subclasses must call it
 * before using them. calculateTimeDifference turns two timestamps in the formatter's pattern into
 * a readable duration.
 */
package com.solsalio.mq.base;

import com.solsalio.util.CfgManager;
import com.sun.messaging.QueueConnectionFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.log4j.Logger;

/**
 * MQ基础方法类
 * @functional  包含了mq连接及mq操作所需的公共方法
 * 所有mq操作均可继承本类
 */
public class BaseMqOperator {	
	//mq连接地址
	protected String hostName = "";
	//mq连接端口
	protected String hostPort = "";
	//队列名称  
	protected String queueName = "";
	//是否是事务会话
	protected boolean isTransaction = false;
	//建立mq连接所需QueueConnectionFactory 
	protected QueueConnectionFactory queueConnFactory = null;
	//执行mq操作所需Session会话  
	protected Session session = null;
	//mq连接通过queueConnFactory建立
	protected Connection conn = null;
	//队列操作对象  
	protected Queue queue = null;
	//mq消息发送器	
	protected MessageProducer msgProducer = null;
	//mq消息接收器 
	protected MessageConsumer msgConsumer = null;
	//任务或事件开始的字符时间串,格式为yyyy-MM-dd HH:mm:ss
	protected String starttime = "";
	//时间转换器	
	protected SimpleDateFormat formatter = null;
	
	private static Logger logger = Logger.getLogger(BaseMqOperator.class);
	
	/**
	 * 构造函数
	 * @throws JMSException
	 */
	public BaseMqOperator() throws JMSException{
		//初始化时间转换器
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//设置开始时间
		starttime=formatter.format(new Date());
		//初始化QueueConnectionFactory
		queueConnFactory = new QueueConnectionFactory();
	}
	
	/**
	 * 打开mq连接
	 * @param hostName
	 * @param hostPort
	 * @throws JMSException
	 */
	public boolean beginConnect(String hostName,String hostPort,String qName,boolean isTrans) throws JMSException{		
		// Returns true on success; on failure the JMSException is logged at debug level and
		// rethrown, so callers never receive false.
		try{
			//设置连接地址
			queueConnFactory.setProperty(
					"imqAddressList",
					hostName + ":" + hostPort);

			//连接随机HA
			queueConnFactory.setProperty(
					"imqAddressListBehavior",
					"RANDOM");
			
			//建立JMS连接
			conn = queueConnFactory.createConnection();			
			// Starting the connection lets its sessions deliver messages to consumers; sending
			// works whether or not the connection is started.
			conn.start();
						
			//是否事务模式
			isTransaction = isTrans;
			
			//建立Session
			if (isTransaction) {		//事务模式会话
				// In a transacted session the acknowledge mode argument is ignored, and sends take
				// effect only after session.commit, which TaskSender calls.
				session = conn.createSession(isTransaction,Session.SESSION_TRANSACTED);
			}else{	//非事务模式会话,并设置了自动 ack模式，自动完成信息的确认
				session = conn.createSession(false,Session.AUTO_ACKNOWLEDGE);
			}

			//mq队列名称赋值
			queueName = qName;
			
			//mq通道赋值
			queue = new com.sun.messaging.Queue(queueName);
			
			//记录连接成功
			CfgManager.info(logger, "创建mq连接成功" + hostName + ",Port=" + hostPort + ",Queue=" + queueName);	
			//成功返回true
			return true;
		}catch(JMSException ex){
			//失败直接抛出异常
			CfgManager.debug(logger, "连接mq失败", ex);
			throw ex;
		}
	}
	
	/**
	 * 关闭连接
	 */
	public void closeConnection(){
		// conn must first be set by a successful beginConnect; the finally step clears conn even
		// when close fails.
		try
		{
			//关闭con连接
			conn.close();
		}catch(JMSException ex){
			CfgManager.debug(logger,"mq连接关闭失败", ex);
		}finally{
			//置空连接
			conn = null;
		}
	}
	
	/**
	 * 计算开始时间与结束时间的时间差
	 * @param starttime 指定的开始时间
	 * @param endtime 指定的结束时间，一般为当前时间
	 * @return 计算结果转换为 天、小时、分、秒 返回一个string
	 */
	protected String calculateTimeDifference(String starttime,String endtime){
		try
		{
			Date stime = formatter.parse(starttime);
			Date etime = formatter.parse(endtime);
			String time = "";
			// The millisecond difference is truncated to whole seconds, so a gap under one second,
			// or an end before the start, gives "0".
			long diff = (etime.getTime()-stime.getTime())/1000;   //除以1000是为了转换成秒
			if (diff>0)
			{
				// Example: 3665 seconds gives day 0, hour 3665/3600=1, minute (3665%3600)/60=1 and
				// second 5, so the hour branch yields 1小时1分钟5秒. The largest nonzero unit leads and
				// smaller zero units are still printed, so 86400 gives 1天0小时0分钟0秒.
				long day  = diff/(24*3600);
				long hour = (diff%(24*3600))/3600;
	            long minute = (diff%3600)/60;
	            long second = diff%60;
	            if (day>0)
	            {
	            	time = day+"天"+hour+"小时"+minute+"分钟"+second+"秒";
	            }
	            else if (hour>0)
	            {
	            	time = hour+"小时"+minute+"分钟"+second+"秒";
	            }
	            else if (minute>0)
	            {
	            	time = minute+"分钟"+second+"秒";
	            }
	            else if (second>0)
	            {
	            	time = second+"秒";
	            }
	            else
	            {
	            	time = "0";
	            }
			}
			else
			{
				time = "0";
			}
			return time;
		}
		catch(ParseException e)
		{
			return "";
		}
	}
}
