/*
 * Opens an adapter configuration file at a fixed absolute path through OpNodeConfig. It reads the
 * appcode and ipaddress entries of the adapter node and prints only the first.
 */
package test;

import exchange.client.common.currency.OpNodeConfig;

public class TestNodeConfig {
    public static void main(String[] args) 
    {
        OpNodeConfig nc = new OpNodeConfig("C:/encode/开发包工程/Adapter/bin/adapter.xml");
        String s = nc.readNodeConfig("adapter","appcode");
        System.out.println(s);
        s = nc.readNodeConfig("adapter","ipaddress");
    }
}
