/*
 * Keeps the node's transfer settings in the static transCfg and stores Task objects as
 * Java-serialized files, named by the cfg name plus .tmp.cfg, under the task directory.
 * createTaskFile picks a free name and writes the first copy, and updateTaskFile and
 * RollbackTaskFile overwrite an existing copy. getTaskFromFile reads a copy back, backTask moves
 * it to the backup directory and deleteTaskFile removes it. These methods other than
 * getTaskFromFile build their paths through taskCfgFile, which refuses names containing a slash or
 * backslash.
 */
package com.solsalio.util;

import com.solsalio.mq.base.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * 配置文件管理类
 * @functional 程序用于管理各个节点配置信息及任务文件
 * transCfg:各个节点操作时的本地设置，主要是指目录，运行参数，端口设置
 */
public class CfgManager {
	
	/**
	 * 枚举类型，声明8个类型
	 */
	public enum TaskType{
		Send_Cmd, Send_File, Send_SubData, Send_Task, Receive_Cmd, Receive_File, Receive_SubData, Receive_Task,
		
	}
	
	/**
	 * TaskWait and TaskExecute hold 1 and 2, the same values as Task.STATUS_START and
	 * Task.STATUS_EXECUTE.
	 */
	public static int TaskWait=1;
	public static int TaskExecute=2;
	/**
	 * Created once when the class loads and shared by every caller; TaskSender reads its task
	 * queue, host and port from it.
	 */
	public static TransConfig transCfg = new TransConfig();
	private static Logger logger = Logger.getLogger(CfgManager.class);
	
	/**
	 * 删除任务配置文件cfg
	 * @param aTask
	 * @return
	 */
	public static boolean deleteTaskFile(Task aTask)
	{
		boolean result = false;
		File cfgfile;
		try {
			// A cfg name containing a path separator makes taskCfgFile throw; that is logged and
			// false is returned without touching any file. Otherwise the File.delete result is
			// returned, which is also false when the file did not exist.
			cfgfile = new File(taskCfgFile(transCfg.getTaskPath(), aTask.getCfgFileName()));
		} catch (IOException e) {
			debug(logger, "TaskID:" + aTask.getTaskId() + "删除任务失败!", e);
			return false;
		}
		result = cfgfile.delete();
		
		info(logger, "TaskID:" + aTask.getTaskId() + "删除任务成功!");
		
		cfgfile = null;
		return result;
	}
	
	/**
	 * 通过file来获取本地任务配置信息
	 * @param file     cfg文件
	 * @return 		  任务配置对象
	 * @throws Exception
	 */
	public static Task getTaskFromFile( File file )
		throws Exception
	{		
		
		// A missing file returns null rather than throwing. A file that exists but does not hold a
		// Task throws, and a read failure closes the stream before rethrowing.
		if (file.exists())
		{
			/*
			 * FileInputStream 从文件系统中的某个文件中获得输入字节。哪些文件可用取决于主机环境
			 * ObjectInputStream 对以前使用 ObjectOutputStream 写入的基本数据和对象进行反序列化 
			 */
			FileInputStream istream = new FileInputStream(file);
			ObjectInputStream p;
			Object obj;
			try {
				p = new ObjectInputStream(istream);
				obj = p.readObject();
			} catch (Exception e) {
				//读取失败时关闭文件后抛出
				istream.close();
				throw e;
			}
			
			istream.close();
			p.close();
			
			istream = null;
			p = null;
		
			if ( obj instanceof Task)		{
				info(logger, "TaskID:" + ((Task)obj).getTaskId() + "从文件中读取任务成功!");
				return (Task)obj;
			}
			else							{
				info(logger, "File:" + file.getPath() + "从文件中读取任务失败!");
				throw new Exception("class is not task!");
			}

		}
	
		return null;
	}

	/**
	 * 获得任务配置对象
	 * @param inFileName   配置任务文件名
	 * @return   任务配置对象
	 * @throws Exception
	 */
	public static Task getTaskFromFile( String inFileName )
		throws Exception
	{
		// Same logic as the File overload, with the path given as a string; any path is accepted
		// and taskCfgFile is not used.
		File file = new File(inFileName);
		if ( file.exists() )
		{
			FileInputStream istream = new FileInputStream(file);
			ObjectInputStream p;
			Object obj;
			try {
				p = new ObjectInputStream(istream);
				obj = p.readObject();
			} catch (Exception e) {
				//读取失败时关闭文件后抛出
				istream.close();
				throw e;
			}
			
			istream.close();
			p.close();
			
			istream = null;
			p = null;
			file = null;
			
			if ( obj instanceof Task)		{
				info(logger, "TaskID:" + ((Task)obj).getTaskId() + "从文件中读取任务成功!");
				return (Task)obj;
			}
			else							{
				info(logger, "File:" + inFileName + "从文件中读取任务失败!");
				throw new Exception("class is not task!");
			}
		}
		return null;
	}
	
	/**
	 * 将任务原件的信息写入到文件之后返回true，否则返回false
	 * 文件路径由任务路径和任务的配置文件名决定
	 * @param task 任务原件信息记录
	 * @param fileFullName 文件全名
	 * @return 返回true或false
	 */
	public static boolean writeTaskToFile( Task task, String fileFullName )
	{
		FileOutputStream ostream = null;
		try
		{
			// The target path is rebuilt from the task directory and the task's current cfg name,
			// so the cfg name must be set before this call.
			File file = new File(taskCfgFile(transCfg.getTaskPath(), task.getCfgFileName()));
			
			ostream = new FileOutputStream(file);
			ObjectOutputStream p = new ObjectOutputStream(ostream);
		
			p.writeObject(task);
			// flush pushes the serialized bytes into ostream, which is closed before p.
			p.flush();
		
			ostream.close();
			p.close();
			
			info(logger, "TaskID:" + task.getTaskId() + "将任务写到文件中成功!");
			
			ostream = null;
			p = null;
			file = null;
		
			return true;
		}
		catch(Exception e){
			debug(logger,"TaskID:" + task.getTaskId() + "将任务写到文件中失败!",e);
			try {
				// Any failure, including a rejected cfg name, is logged at debug level, closes the
				// stream if it was opened and returns false; a partly written file stays in place.
				if (ostream != null) ostream.close();
			} catch (IOException ex) {}
			return false;
		}
	}
	
	/**
	 * 任务回滚到文件
	 * @param task
	 * @throws Exception
	 */
	public static void RollbackTaskFile( Task task )
		throws Exception
	{
		// Only rewrites a task file that already exists. The status is reset to 1, the value of
		// Task.STATUS_START, before the write, and the task object keeps that status even if the
		// write fails.
		String taskFileFullName = taskCfgFile(transCfg.getTaskPath(), task.getCfgFileName());
		File file = new File(taskFileFullName);
		if ( !file.exists() )
		{
			file = null;
			throw new Exception("task file " + taskFileFullName + " is not found!");
		}
		
		task.setStatus(1);

		if ( !writeTaskToFile(task, taskFileFullName) )
		{
			throw new Exception("task file " + taskFileFullName + " is not written!");
		}
		file = null;
	}
	
	/**
	 * 将Task对象更新到文件中
	 * @param task                程序中任务原类
	 * @throws Exception          操作异常
	 */
	public static void updateTaskFile( Task task )
		throws Exception
	{
		// Like RollbackTaskFile but keeps the task's status; a missing file or a failed write is
		// reported by exception.
		String taskFileFullName = taskCfgFile(transCfg.getTaskPath(), task.getCfgFileName());
		File file = new File(taskFileFullName);
		if ( !file.exists() )
		{
			file = null;
			throw new Exception("task file " + taskFileFullName + " is not found!");
		}
	
		if ( !writeTaskToFile(task, taskFileFullName) )
		{
			throw new Exception("task file " + taskFileFullName + " is not written!");
		}
		file = null;
	}
	
	/**
	 * backTask方法
	 * 任务备份功能
	 * @param task Task对象
	 */
	public static void backTask(Task task){
		InputStream inStream = null;
		FileOutputStream fs = null;
		try{
            int bytesum = 0; 
            int byteread = 0;    
            //根据当前任务的配置文件名称返回传输目录中的文件路径
            String oldPath = taskCfgFile(transCfg.getTaskPath(), task.getCfgFileName());
            //根据当前任务的配置文件名称返回备份目录中的文件路径
            String newPath = taskCfgFile(transCfg.getTaskBackPath(), task.getCfgFileName());		
            //根据历史路径声明文件
            File oldfile = new File(oldPath);      
            // Copies the file to the backup directory in reads of up to 1444 bytes, printing the
            // running byte total, and deletes the original only after both streams are closed. A
            // copy failure leaves the original in place, and a missing file does nothing.
            if(oldfile.exists()){             
                inStream = new FileInputStream(oldPath);     
                fs = new FileOutputStream(newPath);     
                byte[] buffer = new byte[1444];    
                while ( (byteread = inStream.read(buffer))!= -1)     
                    {      
    				    bytesum += byteread;      
    				    System.out.println(bytesum);      
    				    fs.write(buffer, 0, byteread);     
                    }    
				inStream.close();
				fs.close();
				//删除指定的文件或目录
				oldfile.delete(); 
				oldfile = null;
            }
		}catch (Exception e) {
           //记录任务备份失败
			debug(logger,"TaskID:" + task.getTaskId() + "备份任务文件失败!",e);
			e.printStackTrace();
		}finally{
			//复制失败时关闭已打开的文件
			try {
				if (inStream != null) inStream.close();
				if (fs != null) fs.close();
			} catch (IOException e) {}
		}
	}
	
	/**
	 * 创建任务文件，配置信息，创建本地后，生成配置文件cfg
	 * @param task      任务原件
	 * @return         生成配置文件成功或者失败
	 */
	public static boolean createTaskFile(Task task)
	{
		String taskFileName = "";
		String taskFileFullName = "";
		
		// 如果任务类型为文件发送
		if (task.getType() == Task.FILE_SEND)
		{
			// For cfg name abc on node n1, the first candidate is abc_n1_Send.tmp.cfg. While a
			// candidate exists, the loop tries abc_n1_Send_1.tmp.cfg, then _2, and so on.
			taskFileName = task.getCfgFileName() + "_" + transCfg.getNodeName() + "_Send";
			taskFileFullName = transCfg.getTaskPath() + File.separator + taskFileName + ".tmp.cfg";
			//建立文件对象，如果本地已存在该文件，则追加序号重新命名
			File file = new File(taskFileFullName);
			
			long suffix = 0;
			while ( file.exists())
			{
				suffix ++;
				taskFileName = task.getCfgFileName() + "_" + transCfg.getNodeName() + "_Send" + "_" + String.valueOf(suffix);
				taskFileFullName = transCfg.getTaskPath() + File.separator + taskFileName + ".tmp.cfg";	
				file = new File(taskFileFullName);
			}
			file = null;
		}else if (task.getType() == Task.FILE_REC)			//接收
		{
			taskFileName = task.getCfgFileName() + "_" + transCfg.getNodeName() + "_Receive";
			taskFileFullName = transCfg.getTaskPath() + File.separator + taskFileName + ".tmp.cfg";
			File file = new File(taskFileFullName);
			
			long suffix = 0;
			while ( file.exists())
			{
				suffix ++;
				//生成配置名称
				taskFileName = task.getCfgFileName() + "_" + transCfg.getNodeName() + "_Receive" + "_" + String.valueOf(suffix);
				//生成完整的配置文件名称
				taskFileFullName = transCfg.getTaskPath() + File.separator + taskFileName + ".tmp.cfg";
				file = new File(taskFileFullName);
			}
			file = null;
		}else if (task.getType() == Task.ROUTER)			//路由器类型
		{
			taskFileName = task.getCfgFileName() + "_" + transCfg.getNodeName() + "_Router";
			taskFileFullName = transCfg.getTaskPath() + File.separator + taskFileName + ".tmp.cfg";
			File file = new File(taskFileFullName);
			
			long suffix = 0;
			while ( file.exists())
			{
				suffix ++;
				taskFileName = task.getCfgFileName() + "_" + transCfg.getNodeName() + "_Router" + "_" + String.valueOf(suffix);
				taskFileFullName = transCfg.getTaskPath() + File.separator + taskFileName + ".tmp.cfg";
				file = new File(taskFileFullName);
			}
			file = null;
		}
		//将获得任务名称到进行赋值
		task.setCfgFileName(taskFileName);
		//返回将任务原件的信息写入到文件之后的状态，返回true或false
		return writeTaskToFile(task, taskFileFullName);
	}

	
	/**
	 * 由目录和任务配置文件名生成配置文件完整路径，配置文件名不得包含路径分隔符
	 * @param dir 目录
	 * @param cfgName 任务配置文件名
	 * @return 配置文件完整路径
	 * @throws IOException 配置文件名包含路径分隔符
	 */
	private static String taskCfgFile(String dir, String cfgName) throws IOException
	{
		// Example: dir /data/tasks and cfgName abc give /data/tasks, the platform separator and
		// abc.tmp.cfg. A name such as ../x or a\b is refused with an IOException before any file
		// is touched.
		if (cfgName != null && (cfgName.indexOf('/') >= 0 || cfgName.indexOf('\\') >= 0))
		{
			throw new IOException("invalid task config name: " + cfgName);
		}
		return dir + File.separator + cfgName + ".tmp.cfg";
	}

	/**
	 * 获取当前时间
	 * @return String类型
	 */
	public static String getCurrentTime(){
        //日历公共类
		Calendar now = Calendar.getInstance(); 
		// Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so a five-minute
		// value prints as 5, unlike the yyyy-MM-dd HH:mm:ss pattern in BaseMqOperator.
		return now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1 )+ "-" + now.get(Calendar.DAY_OF_MONTH) + " "
				+ now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND);
	}

	/**
	 * 管理日志的输出
	 * @param logger  日志对象
	 * @param message 日志信息
	 */
	public static void info(Logger logger,String message)
	{		
		logger.info(message);
	}
	
	/**
	 * 调试日志输出
	 * @param logger 日志对象
	 * @param message 日志信息
	 * @param ex  异常信息
	 */
	public static void debug(Logger logger,String message,Throwable ex)
	{
		// Failures logged through here appear only when the logger is enabled for DEBUG.
		logger.debug(message, ex);
	}

	/**
	 * Renames one fixed local file and does not touch task state or transCfg.
	 */
	public static void main(String[] args)
	{
		File file = new File("D:\\IE8-1.exe");
		file.renameTo(new File("D:\\IE8.exe"));
	}
}
