/*
 * Times how long it takes to load the adapter configuration. setUrl works out the directory
 * holding this class's code and appends adapter.xml. Readxml then reads the appcode and ipaddress
 * entries from that file, and timestamps are printed around each step.
 */
package test;

import exchange.client.common.currency.DateTime;
import exchange.client.common.currency.OpNodeConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class hw {
	public hw()
	{}
	public static void main(String[] args){
		System.out.println(DateTime.getNowTime()+"");
		hw hh=new hw();
		System.out.println(DateTime.getNowTime()+"<1>\n");
		
	    // setUrl is an instance method, while Readxml is static and is only reached here through
	    // the instance.
	    String surl=hh.setUrl();
	    System.out.println(DateTime.getNowTime()+"");
	    hh.Readxml(surl);
	     
		System.out.println(DateTime.getNowTime()+"<3>\n");
		System.out.println(DateTime.getNowTime()+"");
	}
		/**
		 * Any exception from building OpNodeConfig or reading entries is caught and printed, and
		 * both values then print as empty strings.
		 */
		private  static void Readxml(String sUrl)
		{
			String sValue="";
			String ip="";
			try{
					System.out.println(DateTime.getNowTime()+"");
			    OpNodeConfig op=new OpNodeConfig(sUrl);
			    	System.out.println(DateTime.getNowTime()+"");
			    
			    System.out.println(DateTime.getNowTime()+ "");
			    sValue = op.readNodeConfig("adapter", "appcode");
			    	System.out.println(DateTime.getNowTime()+"");
			    
			    System.out.println(DateTime.getNowTime()+ "");
			    ip = op.readNodeConfig("adapter", "ipaddress");
			    	System.out.println(DateTime.getNowTime()+"");
			} catch (Exception e) {
				System.out.println("警告:读取配置文件时出现异常！");
				e.printStackTrace();
			}
			 System.out.println("sValue"+sValue);
			 System.out.println(""+ip);
		}
	
	/**
	 * For a code source at "/app/lib/x.jar", the path is cut after its last "/", giving
	 * "/app/lib/adapter.xml". A classes directory already ends with "/", so adapter.xml is
	 * appended directly.
	 */
	public  String setUrl() {
		String sUrl="";
		String sclassPath="";
		boolean flag=false;
		try {
			URL url = this.getClass().getProtectionDomain().getCodeSource()
					.getLocation();
			// 在填写配置文件路径时采用相对路径的方式
			// 以下代码只是获得相对路径的信息
			 String surl= url.getPath();
			
		    
			try{
				// URI parsing decodes escapes such as %20 through getPath. If parsing fails, the
				// flag makes the raw URL path be used instead, trimmed only when it ends in .jar.
				URI uri=new URI(surl);
				   sclassPath=uri.getPath();
				   if(sclassPath.endsWith(".jar"))
				   {
					   sclassPath=sclassPath.substring(0,sclassPath.lastIndexOf("/")+1);
				   }
			}catch(URISyntaxException E)
			{  
				flag=true;
				System.out.println("URISyntaxException_ERROR");
			}
			if(flag&&surl.endsWith(".jar"))
			{
				 sclassPath=surl.substring(0,surl.lastIndexOf("/")+1);
			}
		  } catch (Exception e) {
		}
		// 配置文件与jar包位于同一目录下
		 sUrl = sclassPath + "adapter.xml";
		System.out.println("========sclassPath:"+sUrl);
		return sUrl;	
  }
}
