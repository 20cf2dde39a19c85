package com.solsalio.mq.base;

import java.io.Serializable;

/**
 * 节点配置信息类
 * 描述任务传输路径上的一个节点（mq地址、端口、节点名称）及其前后节点，随Task一起序列化
 */
public class NodeInfo implements Serializable {
	private static final long serialVersionUID = -3205413960853278671L;
	private String mqHost = "";			//mq连接地址
	private String mqPort = "";			//mq连接端口
	private String nodeName = "";		//节点名称
	private NodeInfo nextNode = null;	//下一个节点
	private NodeInfo parentNode = null;	//上一个节点

	/**
	 * 构造函数
	 * @param sMqHost mq连接地址
	 * @param sMqPort mq连接端口
	 * @param sNodeName 节点名称
	 * @param next 下一个节点
	 * @param parent 上一个节点
	 */
	public NodeInfo(String sMqHost, String sMqPort, String sNodeName, NodeInfo next, NodeInfo parent)
	{
		mqHost = sMqHost;
		mqPort = sMqPort;
		nodeName = sNodeName;
		nextNode = next;
		parentNode = parent;
	}

	/**
	 * 获得mq连接地址
	 * @return mq连接地址
	 */
	public String getMqHost() {
		return mqHost;
	}

	/**
	 * 获得mq连接端口
	 * @return mq连接端口
	 */
	public String getMqPort() {
		return mqPort;
	}

	/**
	 * 获得节点名称
	 * @return 节点名称
	 */
	public String getNodeName() {
		return nodeName;
	}

	/**
	 * 获得下一个节点
	 * @return 下一个节点，最后一个节点返回null
	 */
	public NodeInfo getNextNode() {
		return nextNode;
	}

	/**
	 * 设置下一个节点
	 * @param value 下一个节点
	 */
	public void setNextNode(NodeInfo value) {
		nextNode = value;
	}

	/**
	 * 获得上一个节点
	 * @return 上一个节点
	 */
	public NodeInfo getParentNode() {
		return parentNode;
	}

	/**
	 * 设置上一个节点
	 * @param value 上一个节点
	 */
	public void setParentNode(NodeInfo value) {
		parentNode = value;
	}
}
