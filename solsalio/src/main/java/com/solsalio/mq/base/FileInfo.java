package com.solsalio.mq.base;

import java.io.Serializable;

/**
 * 任务文件信息类
 * 描述任务需要传输的一个文件（所在目录和文件名），随Task一起序列化
 */
public class FileInfo implements Serializable {
	private static final long serialVersionUID = 4160528931937264725L;
	private String filePath = "";	//文件所在目录
	private String fileName = "";	//文件名

	/**
	 * 构造函数
	 * @param sFilePath 文件所在目录
	 * @param sFileName 文件名
	 */
	public FileInfo(String sFilePath, String sFileName)
	{
		filePath = sFilePath;
		fileName = sFileName;
	}

	/**
	 * 获得文件所在目录
	 * @return 文件所在目录
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * 获得文件名
	 * @return 文件名
	 */
	public String getFileName() {
		return fileName;
	}
}
