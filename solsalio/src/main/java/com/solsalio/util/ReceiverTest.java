/*
 * Connects to a message broker at a given host and port, then waits up to one second for one
 * message on a named queue inside a transacted session. It commits so that message is consumed.
 * The start time is taken before connecting and the end time after closing, and
 * calculateTimeDifference turns the two into a printed elapsed time. main starts a thread whose
 * run calls Receive with the host from CfgManager.transCfg and a fixed port and queue name.
 */
package com.solsalio.util;

import com.sun.messaging.Queue;
import com.sun.messaging.QueueConnectionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

/**
 * A simple JMS queue receiver for the MQ Basic Client program.
 */
public class ReceiverTest implements Runnable{
	public ReceiverTest() {
          }   
    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss. The gap is cut to whole seconds and split into
     * days, hours, minutes and seconds, and only leading zero units are dropped. Example: 10:00:00
     * to 11:02:05 gives 3725 s, so hour 1, minute 62-60=2 and second 3725-3600-120=5, which gives
     * 1小时2分钟5秒. A zero or negative gap returns "0", and an unparsable time returns an empty
     * string.
     */
    public static String calculateTimeDifference(String starttime ,String endtime){  
        SimpleDateFormat formatter = new  SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");     
        try{  
        Date stime=formatter.parse(starttime);     
        Date etime=formatter.parse(endtime);     
        String time="";
        long diff=(etime.getTime()-stime.getTime())/1000;     
        if(diff>0){  
            long day=diff/(24*60*60);     
            long hour=(diff/(60*60)-day*24);     
            long minute=((diff-day*24*60*60)/60-hour*60);     
            long second=(diff-day*24*60*60-hour*60*60-minute*60);  
            if(day>0){  
            time=day+"天"+hour+"小时"+minute+"分钟"+second+"秒";     
            }else if(hour>0){  
            time=hour+"小时"+minute+"分钟"+second+"秒";   
            }else if(minute>0){  
            time=minute+"分钟"+second+"秒";   
            }else if(second>0){  
            time=second+"秒";    
            }else{  
            time="0";    
            }  
            }  
          else{  
              time="0";    
              }  
        return time;  
        }catch(ParseException e){  
        return "";  
         }     
    } 
    public static void Receive(String destPath,String hostName,String hostPort,String queueName)
    		{ 
        int bufferSinac=0;
 
        
        byte tmpbuffer[] = new byte[3*1024*1024];       
           
        QueueConnectionFactory  reConnFactory     = null; 
        Connection              reConn            = null; 
        Session                 reSess            = null; 
   
        FileOutputStream        os                = null;
        File f                              = null;
        Queue                   reQueue           = null;
        MessageConsumer			myMsgConsumer      = null; //消费者
        SimpleDateFormat        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date          currentTime_1 = new java.util.Date();
        // Taken before connecting, so the timing includes broker connection and session setup; the
        // format keeps whole seconds only.
        String                  starttime = formatter.format(currentTime_1);
        
 
        try { /** 1st step: 建立队列连接*/
          reConnFactory           = new com.sun.messaging.QueueConnectionFactory(); 
          reConnFactory.setProperty( "imqAddressList", hostName+":"+hostPort );
          reConnFactory.setProperty( "imqAddressListBehavior", "RANDOM" );
          reConn            = reConnFactory.createConnection();
          // A transacted session acknowledges the received message only at commit, and the
          // rollback in the catch returns it to the queue. The acknowledge-mode argument does not
          // apply when transacted is true.
          reSess            = reConn.createSession(true, Session.SESSION_TRANSACTED);
          // The connection is started before receive is called, because a stopped connection
          // delivers no message to the consumer.
          reConn.start();

          reQueue        = new com.sun.messaging.Queue(queueName);
          myMsgConsumer  = reSess.createConsumer(reQueue);
          /**
           *       2nd step: 接收一条消息
           */
          System.out.println("connect " + hostName + ":" + hostPort);
          // Blocks at most 1000 ms and returns null if nothing arrives, in which case the commit
          // has nothing to consume.
          myMsgConsumer.receive(1000); //消费消息
          reSess.commit(); 
       } /*try*/
     catch (Exception e) { 
        /* 3rd step: 如果操作失败， 则回退会话 */
        System.out.println("Exception occurred : " + e.toString());
        e.printStackTrace(); 
        try { 
            // reSess is still null when the failure came before session creation, so there is
            // nothing to roll back.
            if (reSess != null) reSess.rollback();  
        } 
        catch (JMSException jmse) { 
          jmse.printStackTrace(); 
        } 
      }  /* try---catch */ 
    finally { 
        os              = null; 
        f                  = null; 
        try { 
          // A JMSException from any close skips the later closes and the timing output. Whatever
          // was not created (connection, session or consumer failed) is null and skipped.
          if (myMsgConsumer != null) myMsgConsumer.close(); 
          if (reSess != null) reSess.close(); 
          if (reConn != null) reConn.close(); 
          java.util.Date currentTime_2 = new java.util.Date();
                  //输出  
                  String  endtime = formatter.format(currentTime_2);
          String   time = calculateTimeDifference(starttime,endtime);     
          System.out.println("耗时:" + time);   
        } 
        catch (JMSException jmse) { 
        } 
      }  
    } 

    
public static void main(String args[]) {  
	// Receive runs on its own thread, and main returns right after starting it.
	Thread t=new Thread(new ReceiverTest());
	t.start();
    }

	public void run() {
		ReceiverTest.Receive("e:\\", CfgManager.transCfg.getMqHost(), "7676","TaskQueue");
	}
    
}
