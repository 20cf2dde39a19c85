package com.solsalio.mq.sender;

/**
 * Sender接口 
 * @functional  Sender操作接口
 */
public interface ISender {
	
}
