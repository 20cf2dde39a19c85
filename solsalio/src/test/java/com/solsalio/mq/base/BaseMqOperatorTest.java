/*
 * Checks the text of calculateTimeDifference for end times measured from one fixed start time.
 * Leading zero units are dropped, no or negative difference gives "0", and unparsable input gives
 * "".
 */
package com.solsalio.mq.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * BaseMqOperator.calculateTimeDifference测试
 */
public class BaseMqOperatorTest {

	private static String diff(String endtime) throws Exception {
		return new BaseMqOperator().calculateTimeDifference("2024-01-01 00:00:00", endtime);
	}

	/** 按天、小时、分钟、秒输出，省略前面为0的单位 */
	@Test
	public void formatsDaysHoursMinutesSeconds() throws Exception {
		// Only leading zero units are dropped; once days appear, the zero hours and minutes are
		// still printed.
		assertEquals("1天0小时0分钟5秒", diff("2024-01-02 00:00:05"));
		assertEquals("1小时2分钟5秒", diff("2024-01-01 01:02:05"));
		assertEquals("2分钟0秒", diff("2024-01-01 00:02:00"));
		assertEquals("5秒", diff("2024-01-01 00:00:05"));
	}

	/** 无时间差或结束早于开始时为"0"，无法解析时为"" */
	@Test
	public void zeroAndUnparsable() throws Exception {
		assertEquals("0", diff("2024-01-01 00:00:00"));
		// An end time earlier than the start gives "0", not a negative duration.
		assertEquals("0", diff("2023-12-31 23:59:59"));
		assertEquals("", diff("yesterday"));
	}
}
