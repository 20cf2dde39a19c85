/*
 * Downloads one file from the FTP server named in the node configuration and can unpack it
 * locally. getFileToLocal reads connection and download settings through OpNodeConfig, logs in,
 * switches to binary transfer, changes into the folder taken from the given URL and fetches the
 * file into the configured download directory. When download.dounzip is "true",
 * Compression.unZipFile expands the archive into a folder named after the file, and the archive is
 * then deleted. The result is true only when the download directory exists and no IOException or
 * FTPException escaped, and the finally block quits any connection still open.
 */
package exchange.adapter.util;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPTransferType;

import exchange.client.common.currency.DateTime;
import exchange.client.common.currency.OpNodeConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

public class CommonTools {
	
	public static boolean getFileToLocal(String fileurl){
		boolean getFile = false;
		OpNodeConfig oConfig = new OpNodeConfig();
		String ftpIp = oConfig.readNodeConfig("ftp", "ftpip");
		String ftpUser = oConfig.readNodeConfig("ftp", "ftpuser");
		String ftpPassword = oConfig.readNodeConfig("ftp", "ftppassword");
		oConfig.readNodeConfig("ftp", "user_root");
		String ftp_control_encode = oConfig.readNodeConfig("ftp", "ftp_control_encode");
		String zipfilepath = oConfig.readNodeConfig("download", "filepath");
		String dounzip = oConfig.readNodeConfig("download", "dounzip");
		String keepfileinfront = oConfig.readNodeConfig("download", "keepfileinfront");
		
		FTPClient ftpClient = new FTPClient();
		try {
			ftpClient.setControlEncoding(ftp_control_encode);
			ftpClient.setRemoteAddr(InetAddress.getByName(ftpIp));
			ftpClient.connect();
			ftpClient.login(ftpUser, ftpPassword);
			ftpClient.setType(FTPTransferType.BINARY);
			String[] path = fileurl.substring(fileurl.indexOf("//")+2).split("/");
			File zipfile = new File(zipfilepath);
			ftpClient.chdir(path[1]);
			// If the configured download path is not an existing directory, nothing is fetched and
			// false is returned.
			if(zipfile.isDirectory()){
				ftpClient.get(new StringBuilder().append(zipfilepath).append("/").append(path[2].trim()).toString(), path[2].trim());
				System.out.println(new StringBuilder("[").append(DateTime.getNowTime()).append("]：文件下载完成").toString());
				System.out.println(new StringBuilder("[").append(DateTime.getNowTime()).append("]：文件存放在：").append(zipfilepath).append(path[2]).toString());
				FTPClient.clearSOCKS();
				String local = new StringBuilder().append(zipfilepath).append(path[2]).toString();
				if(dounzip.equals("true")){
					// The folder name is everything before the first dot, so "data.v2.zip" unpacks
					// into "data".
					String subPath = path[2].substring(0, path[2].indexOf("."));
					String unzipath = new StringBuilder().append(zipfilepath).append(subPath).append("/").toString();
					new File(unzipath).mkdir();
					System.out.println("-------->");
					Compression.unZipFile(new File(local),new File(unzipath));
					System.out.println(new StringBuilder("[").append(DateTime.getNowTime()).append("]：文件解压缩完成").toString());
					System.out.println(new StringBuilder("[").append(DateTime.getNowTime()).append("]：解压缩文件存放在：").append(zipfilepath).append(subPath).toString());
					if(new File(local).delete()){
						System.out.println(new StringBuilder("[").append(DateTime.getNowTime()).append("]：压缩文件删除成功").toString());
					}
				}
				if(!keepfileinfront.equals("true")){
				}
				getFile = true;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (FTPException e) {
			e.printStackTrace();
		} finally {
			try {
				if(ftpClient.connected()){
					ftpClient.quit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return getFile;
	}
}
