/*
 * Starts 200 Testor threads, numbered 1 to 200, one after another, and prints a start time for
 * each. main returns without waiting for any of them to finish.
 */
package test;

import exchange.client.common.currency.DateTime;

public class DrangTest {
	
	public static void main(String[] args) {
		int count = 200;
		
		System.out.println("并发压力测试开始，线程数("+count+")");

		for (int ic = 1; ic <= count; ic++) {
			call(ic);
		}

	}
	private static void call(int iCount) {
		System.out.println("" + iCount + ">开始调用，时间为"+DateTime.getNowTime() );
		Testor tor = new Testor(String.valueOf(iCount));
		tor.start();
	}
}
