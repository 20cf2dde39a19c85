package com.solsalio.mq.base;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 任务类，是MQ框架最重要的数据类
 * 任务类用于描述一个完整的传输任务需要的各个组成基础部件，可以通过CfgManager写入文件或从文件读取
 */
public class Task implements Serializable {
	public static int FILE_SEND = 1;		//整个文件发送
	public static int FILE_REC = 2;			//整个文件接收
	public static int SUB_SEND = 3;			//分片文件发送
	public static int SUB_REC = 4;			//分片文件接收
	public static int CMD_SEND = 5;			//命令发送
	public static int CMD_REC = 6;			//命令接收
	public static int DOC_SEND = 7;			//文档发送
	public static int DOC_REC = 8;			//文档接收
	public static int ROUTER = 9;	        //路由任务

	public static int STATUS_START = 1;		//任务刚生成，开始执行
	public static int STATUS_EXECUTE = 2;	//任务由一个节点向另一个节点执行
	public static int STATUS_COMPLETE = 3;	//任务完成 
	public static int STATUS_NOSENDTASK = 4;
	public static String MessageType="MessageType";			//消息类型标签，用来标记一个TransferMessage消息是属于哪个特定部分。
	public static String MessageType_Header="Header";		//消息类型标签，用来标记一个TransferMessage消息是消息头。
	public static String MessageType_Body="Body";			//消息类型标签，用来标记一个TransferMessage消息是消息体部分。
	public static String MessageType_Tail="Tail";			//消息类型标签，用来标记一个TransferMessage消息是消息尾部。
	
	private static final long serialVersionUID = 1713199087709828134L;
	private String taskId="";		    	//任务ID 
	private int type = 0;			   	 	//任务类型
	private String filepath = "";  		   	//文件路径
	private String cfgfilename = "";   	   	//配置文件名
	private String filename = ""; 		  	//文件名
	private long filesize = 0;	 			//文件大小
	private long transsize = 0; 			//传输大小
	private int status = 0;        			//状态
	private String mqname= "";  			//mq队列名称
	public Vector<FileInfo> files = new Vector<FileInfo>();
	public Vector<NodeInfo> nodes= new Vector<NodeInfo>();	//处理此Task的各个节点配置信息
	
	private static Logger logger = Logger.getLogger(Task.class);

	/**
	 * 构造函数
	 * @param sId  任务ID
	 * @param iType    任务类型
	 * @param sFilename 文件名
	 * @param iStatus  状态
	 * @param iFilesize 文件大小
	 * @param iTranssize 传输大小
	 * @param sMqname  mq队列名称
	 * @param sFilepath  文件路径
	 * @param cfgname 文件配置名称
	 */
	public Task(String sId,int iType, String sFilename, int iStatus,
			long iFilesize, long iTranssize, String sMqname, String sFilepath,String cfgname)
	{
		//任务ID
		taskId = sId;
		//任务类型
		type = iType;
		//文件名
		filename = sFilename;
		//文件路径
		filepath = sFilepath;
		//状态
		status = iStatus;
		//文件大小
		filesize = iFilesize;
		//传输大小
		transsize = iTranssize;
		//mq队列名称
		mqname = sMqname;
		//配置名称
		cfgfilename = cfgname;
	}

	/**
	 * 加入任务文件信息
	 * @param fi FileInfo对象
	 */
	public void addFileInfo(FileInfo fi) {
		files.add(fi);
	}

	/**
	 * 通过当前节点查找下一个节点配置信息
	 * @param nodeName 当前节点节点名称
	 * @return 返回下一个节点配置信息
	 * @throws Exception 任务nodes中未找到当前节点名称对应的节点信息
	 */
	public NodeInfo getNextNode(String nodeName) throws Exception
	{
		//获得当前节点信息
		NodeInfo ni = getCurrentNode(nodeName);
		//当前节点为空，则任务无法继续执行
		if (ni == null)
		{
			throw new Exception("找不到节点名称" + nodeName + "对应的节点设置");
		}
		//返回下一个节点信息
		return ni.getNextNode();
	}
	
	/**
	 * 加入节点配置信息
	 * @param ni 节点配置信息
	 */
	public void addNodeInfo(NodeInfo ni)
	{
		nodes.add(ni);
	}
	
	/**
	 * 通过节点名称获得当前节点
	 * @param nodeName 节点名称
	 * @return 返回当前节点对象，未找到返回null
	 */
	public NodeInfo getCurrentNode(String nodeName)
	{
		return getNodeInfoByNodeName(nodeName);
	}
	/**
	 * 通过节点名称获取对象
	 * @param nName 节点名称
	 * @return 返回节点对象
	 */
	private NodeInfo getNodeInfoByNodeName(String nName)
	{
		for (int i=0;i<nodes.size();i++)
		{
			if (nodes.get(i).getNodeName().equals(nName))
			{
				return nodes.get(i);
			}
		}
		return null;
	}

	/**
	 * 配置文件名赋值
	 * @param cfgfilename 配置文件名
	 */
	public void setCfgFileName(String cfgfilename) {
		this.cfgfilename = cfgfilename;
	}

	/**
	 * 获得配置文件名称
	 * @return 返回配置文件名称
	 */
	public String getCfgFileName() {
		return cfgfilename;
	}
	
	/**
	 * 获得filepath
	 * @return 返回filepath
	 */
	public String getFilepath() {
		return filepath;
	}

	/**
	 * 对filepath进行赋值操作
	 * @param value
	 */
	public void setFilepath(String value) {
		filepath = value;
	}

	/**
	 * 获得taskId
	 * @return 返回taskId
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * 设置taskId
	 * @param value taskId
	 */
	public void setTaskId(String value) {
		taskId = value;
	}

	/**
	 * 获得当前任务类型
	 * @return 任务类型
	 */
	public int getType() {
		return type;
	}

	/**
	 * 对任务类型进行赋值
	 * @param value 任务类型
	 */
	public void setType(int value) {
		type = value;
	}

	/**
	 * 获得文件大小
	 * @return 文件大小
	 */
	public long getFilesize() {
		return filesize;
	}

	/**
	 * 设置文件大小
	 * @param value 文件大小
	 */
	public void setFilesize(long value) {
		filesize = value;
	}

	/**
	 * 获得传输大小
	 * @return 返回传输大小
	 */
	public long getTranssize() {
		return transsize;
	}

	/**
	 * 设置传输大小
	 * @param value 传输大小
	 */
	public void setTranssize(long value) {
		transsize = value;
	}

	/**
	 * 获得文件名
	 * @return 文件名
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * 设置文件名
	 * @param value 文件名
	 */
	public void setFilename(String value) {
		filename = value;
	}

	/**
	 * 获得任务状态
	 * @return 任务状态
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 设置任务状态
	 * @param value 任务状态
	 */
	public void setStatus(int value) {
		status = value;
	}

	/**
	 * 设置mq队列名称 
	 * @param value mq队列名称
	 */
	public void setMqname(String value) {
		mqname = value;
	}

	/**
	 * 获得mq队列名称
	 * @return  mq队列名称
	 */
	public String getMqname() {
		return mqname;
	}
}
