/*
 * Sends one local file to a named queue as a framed sequence: a text message reading FileHeader,
 * then one bytes message per read of up to 3 MB, then a text message reading FileTail. All of them
 * go out in one transacted session and are committed together at the end. On any exception the
 * rollback leaves nothing of the file on the queue. The constructor fixes the file path, broker
 * address and queue for one instance, and run calls Send so several instances can send on separate
 * threads. The elapsed time is printed after the resources are closed.
 */
package com.solsalio.util;

import com.sun.messaging.Queue;
import com.sun.messaging.QueueConnectionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

public class SenderTest implements Runnable {
    /**
     * Set once by the constructor and read only by Send.
     */
    private String fileFullPath="";
    private String fileName="";
    private String hostName="";
    private String hostPort="";
    private String queueName="";
    
    public SenderTest(String fileFullPath,String fileName,String hostName,String hostPort,String queueName,int id) {
        this.fileFullPath = fileFullPath;
        this.fileName = fileName;
        this.hostName = hostName;
        this.hostPort = hostPort;
        this.queueName = queueName;
    }
    /**
     * Same arithmetic as the receiver's static version. Example: a gap of 90061 s gives day 1,
     * hour 25-24=1, minute 61-60=1 and second 90061-86400-3600-60=1, so the result is 1天1小时1分钟1秒.
     */
    public String calculateTimeDifference(String starttime ,String endtime){  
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
    public void Send() {
          // 本地系统变量 
          QueueConnectionFactory  myConnFactory     = null; 
          Connection              myConn            = null; 
          Session                 mySess            = null; 
          Queue                   myQueue          = null;
          MessageProducer			myMsgProducer     = null; //生产者   
          SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          // Taken before connecting, so the printed time covers connection setup, the whole file
          // transfer and closing.
          java.util.Date currentTime_1 = new java.util.Date();
          //输出  
          String   starttime = formatter.format(currentTime_1);
          // File I/O变量 
          File                    file              = null; 
          FileInputStream         in                = null; 
          try { 
            // 3*1024*1024 is 3,145,728 bytes, the largest payload any single bytes message
            // carries.
            int buffersize=3*1024*1024;
            /**
                      1st step: 创建一个队列连接
             */
            myConnFactory     = new com.sun.messaging.QueueConnectionFactory(); 
                //  指定连接使用MQ服务
            myConnFactory.setProperty( "imqAddressList", hostName+":"+hostPort );
            myConnFactory.setProperty( "imqAddressListBehavior", "RANDOM" );
            myConn            = myConnFactory.createConnection(); 
     
            //  创建一个可处理事务的session
            mySess            = myConn.createSession(true, Session.SESSION_TRANSACTED); 
            //  创建一个queue object 
            myQueue          = new com.sun.messaging.Queue(queueName ); 
            //  创建message Producer 
            myMsgProducer     = mySess.createProducer(myQueue); 
            //  开始与mq连接
            myConn.start(); 
         
            TextMessage             myTextMsg        = null; 
            /**
             2nd step: 创建一个FileHeader标志的Message
             */
            myTextMsg         = mySess.createTextMessage();
            myTextMsg.setText("FileHeader");
            //  记录日志并发送该Message 
            System.out.println("Sending Message: " + myTextMsg.getText());
            // In the transacted session this send, like every later one, stays invisible to
            // consumers until the commit.
            myMsgProducer.send(myTextMsg);

            /**
             3rd step: 将文件内容转变为消息的组成块进行发送，每个消息内容的尺寸是根据
             buffersize的尺寸决定的
             */
            byte[]                  buffer            = new byte[buffersize]; 
            int    size=0; 
            BytesMessage bytesMessage = null;
            //  获得需要发送的文件 
            file              = new File(fileFullPath); 
            in                = new FileInputStream(file); 
            //  将文件内容转变为片段发送到queue中 
            while ( (size = in.read(buffer)) != -1 ) {
              // read returns the count of bytes filled, or -1 at end of file. A 7,340,032-byte
              // file yields chunks of 3,145,728, 3,145,728 and 1,048,576 bytes. An empty file
              // sends no bytes messages, only the header and the tail.
              bytesMessage         = mySess.createBytesMessage();
              // Only the first size bytes are written, so a short read does not carry leftover
              // bytes from the previous chunk.
              bytesMessage.writeBytes(buffer, 0, size);
              myMsgProducer.send(bytesMessage);
              bytesMessage.clearBody();
              bytesMessage = null;
             System.out.println("Send one message to queue!");
            } 
            /**
             4th step: 当文件结束时，发送一个FileTail标志的消息
             */
            myTextMsg.clearBody();
            // The header message object is reused, and the clearBody above empties it before the
            // tail text is set.
            myTextMsg.setText("FileTail");                  
            // The tail marks the end of the file, and the commit right after it releases the
            // header, chunks and tail to consumers together.
            myMsgProducer.send(myTextMsg);

            /**
              5th step: 提交事务
             */
            mySess.commit();
        } /*end   try*/
        catch (Exception e) { 
        /*
         6th step: 如果操作失败，则回退事务
         */
        System.out.println("Exception occurred : " + e.toString());
        e.printStackTrace(); 
        try { 
          // Rollback discards every message sent so far in this transaction, including the header;
          // mySess is null if connecting failed.
          if (mySess != null) mySess.rollback();  
        } 
        catch (JMSException jmse) { 
          jmse.printStackTrace(); 
        } 
      }  /* try---catch */ 
      finally { 
        try { 
          // Any exception here is swallowed and stops the remaining closes and the timing output.
          // Whatever was not opened (connection or file failed) is null and skipped.
          if (in != null) in.close();
          if (myMsgProducer != null) myMsgProducer.close();
          if (mySess != null) mySess.close(); //session关闭
          if (myConn != null) myConn.close();//连接关闭
          java.util.Date  currentTime_2 = new java.util.Date();
                  //输出  
                  String      endtime = formatter.format(currentTime_2);            
                  // Elapsed time, labelled 988:, covering connecting, sending and closing. It is
                  // empty if parsing fails and 0 for anything under one second.
                  System.out.println("988:" + calculateTimeDifference(starttime,endtime));
        } 
        catch (Exception e) { 
        } 
      } 
    } 
public void run() {
    Send();
}
/**
 * Prints two lines only; it sends nothing, since no SenderTest is created here.
 */
public static void main(String args[]) {
        
	System.out.println("start a1");  
    System.out.println("start a2");  
}
}
