/*
 * Static helpers for a file exchange flow: parsing colon-separated subscription digest lines,
 * making timestamps and queue names, creating directories, unpacking zip archives, packing lists
 * of FileInfo files into zip archives, saving and loading serialized Task objects, and computing
 * or checking hex file digests. The zip packers share one stream stack (zip, buffer, CRC32 checked
 * stream, file) and store each file under its base name, optionally behind a caller-given entry
 * prefix. The attachment packer splits its output into numbered archives and writes a serialized
 * Task through taskWriteInFile for each archive it finishes. The static default_DirectorySplitChar
 * is shared state that the extract methods and the first three packers set to the platform
 * separator before use. Both extract methods rethrow failures as a plain Exception built by
 * getExceptionStackMsg.
 */
package exchange.helper;

import com.solsalio.mq.base.FileInfo;
import com.solsalio.mq.base.NodeInfo;
import com.solsalio.mq.base.Task;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

public class Utility {

	
	// 规定订阅的摘要文件的命名规范为：存在pending文件夹下, 名称是subscriptiondigest.txt 
	// 内容为: 文件编号:文件资源代码:文件资源提供机构名称
	// 如23423423:A2121.100.23:XXX银行总行
	
	public static String SUBSCRIPTIONDIGESTFILENAME = "subscriptiondigest.txt";
	
	/**
	 * A backslash is put before this character when it is passed to String.split, so the regex
	 * matches it as a literal character.
	 */
	public static String SUBSCRIPTIONDIGESTSPLITCHAR = ":";
	
	/**
	 * Holds the char zero until one of the extract or packing methods assigns File.separatorChar
	 * to it.
	 */
	public static  char default_DirectorySplitChar;
	
	/**
	 * Zip entry names separate folders with a forward slash, and extraction rewrites it to the
	 * platform separator.
	 */
	public static char zipEntrySeperator = '/';
	
	//获取订阅摘要文件中"文件编号"的内容
	public static String GetFileNumDigestInfo(String sDigestInfo)
	{
		// Takes the text before the first colon and trims it, so "  77 : R1 : Org" gives "77";
		// input with no colon returns the whole trimmed line.
		String[] arr = sDigestInfo.split("\\" + SUBSCRIPTIONDIGESTSPLITCHAR);
		String sFileNum = arr[0];
		return sFileNum.trim();
	}
	//获取订阅摘要文件中"文件资源代码"的内容
	public static String GetResCodeDigestInfo(String sDigestInfo)
	{
		// Needs at least two fields, otherwise arr[1] throws ArrayIndexOutOfBoundsException.
		String[] arr = sDigestInfo.split("\\" + SUBSCRIPTIONDIGESTSPLITCHAR);
		String sResCode = arr[1];
		return sResCode.trim();
	}
	
	//获取订阅摘要文件中"文件资源提供机构名称"的内容
	public static String GetProviderOrgNameDigestInot(String sDigestInfo)
	{
		// Returns only the text between the second and third colons, so a name that itself
		// contains a colon is cut at that colon.
		String[] arr = sDigestInfo.split("\\" + SUBSCRIPTIONDIGESTSPLITCHAR);
		String sOrgName = arr[2];
		return sOrgName.trim();
	}
	
	public static String DateTimeNow2String() {
		SimpleDateFormat formatter; 
		// A new formatter is made on each call because SimpleDateFormat must not be shared between
		// threads.
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		Date date = new Date();
		return formatter.format(date);
	}
	
	public static String GetQueueName()
	{
		// Joins "M", the current System.nanoTime reading and the result of
		// RequestIdBulider.getRandom(5).
		return "M" + System.nanoTime() + RequestIdBulider.getRandom(5);
	}
	
	public static boolean mkDirs(String dir) throws Exception
	{
		boolean successMKDIR = false;
		// Null or empty input is rejected before any File is built.
		if(dir == null || dir.equals(""))
			throw new Exception("dir is null.");
		File f1 = new File(dir);
		// The exists check and the create step run under the class lock, so two callers in this
		// JVM cannot both pass the check for the same path.
		synchronized (Utility.class) {
			if(!f1.exists())
			{
				f1.mkdirs();
			}
			else
			{
				// An existing directory is only logged and is not treated as an error.
				System.out.println(dir + " is exist.");
			}
		}
		return successMKDIR;
	}
	
	public static String getFileNameFromZipFilePath(String sZipFilePath)
	{
		// Takes the last path segment and then the text before its first dot, so
		// "d:\in\pkg.v2.zip" on Windows gives "pkg".
		String[] arr = sZipFilePath.split("\\" + File.separator);
		String sZipFileName = arr[arr.length - 1];
		arr = sZipFileName.split("\\.");
		return arr[0];
	}
	
	
	/**
	 * Finds the first entry whose name, ignoring case, equals selectedFileName or ends with "/"
	 * plus that name, and copies it to outputDirectory/zip base name/selectedFileName. Returns
	 * that path, or "" when nothing matches or the first match is a directory.
	 */
	public static String ExtractSelectedFileFromZip(String zipFileFullPath, String selectedFileName, String outputDirectory) throws Exception
	{			
		default_DirectorySplitChar = File.separatorChar;
		boolean bMkDir = false;
		ZipFile zipFile = null;
		Enumeration e = null;
		InputStream in = null;
		FileOutputStream out = null;
		File file = null;
		try{
			String zipFileName = getFileNameFromZipFilePath(zipFileFullPath);
			zipFile = new ZipFile(zipFileFullPath);
			e = zipFile.getEntries();
			ZipEntry zipEntry = null;
			String desFileFullName = "";
			while(e.hasMoreElements())
			{
				zipEntry = (ZipEntry)e.nextElement();
				String zipEntryName = zipEntry.getName();
				// Selecting "2.xml" matches "2.xml" and "data/2.XML" but not "data/12.xml",
				// because a slash must come directly before the name.
				if (!zipEntryName.equalsIgnoreCase(selectedFileName) && !zipEntryName.toLowerCase().endsWith(zipEntrySeperator + selectedFileName.toLowerCase())) { continue; }
				zipEntryName = zipEntryName.replace(zipEntrySeperator, default_DirectorySplitChar);
				if(!zipEntry.isDirectory())
				{
					// The destination is built from selectedFileName and not from the entry path,
					// so entry "a/b/2.xml" in d:\1.zip with output d:\temp1 lands at
					// d:\temp1\1\2.xml.
					desFileFullName = outputDirectory + File.separator + zipFileName + File.separator + selectedFileName;
					file = new File(desFileFullName);
					// The parent folder is everything before the last separator, and it is created
					// before the file.
					String dir = desFileFullName.substring(0, desFileFullName.lastIndexOf(File.separatorChar));
					bMkDir = mkDirs(dir);
					// FileOutputStream then truncates the file, so an existing copy is
					// overwritten.
					file.createNewFile();
					in = zipFile.getInputStream(zipEntry);
					out = new FileOutputStream(file);
					byte[] by = new byte[1024];
					int c;
					while((c = in.read(by)) != -1)
					{
						out.write(by, 0, c);
					}
					// The streams are closed and nulled here, so the finally block does not close
					// them a second time.
					in.close();
					in = null;
					out.close();
					out = null;
					file = null;
				}
				// Stops after the first matching entry, whether or not it was written.
				break;
			}
			return desFileFullName;
		}
		catch(Exception ex)
		{			
			// The new exception holds only the stack frames as text, so the original type and
			// message are lost to callers.
			String sMsg = getExceptionStackMsg(ex);
			System.out.println(sMsg);
			throw new Exception(sMsg);
			
		}
		finally
		{
			// Closes the output, then the entry stream, then the archive, covering a failure
			// partway through a copy.
			if(out != null){out.close(); out = null;}
			if(in != null) {in.close(); in = null;}
			if(zipFile != null)
				{zipFile.close(); zipFile = null;}
			e = null;
			file = null;
		}			
	}
	
	/**
	 * Unpacks every entry under outputDirectory and keeps its relative path. Each target is
	 * checked with isInsideDirectory first, so an entry such as "../x" stops the whole extraction
	 * with an IOException that is then wrapped by the catch below.
	 */
	public static void ExtractZipFile(String zipFileName, String outputDirectory) throws Exception
	{
		default_DirectorySplitChar = File.separatorChar;
		boolean bMkDir = false;
		ZipFile zipFile = null;
		Enumeration e = null;
		InputStream in = null;
		FileOutputStream out = null;
		File file = null;
		try{
			zipFile = new ZipFile(zipFileName);
			e = zipFile.getEntries();
			ZipEntry zipEntry = null;
			while(e.hasMoreElements())
			{
				zipEntry = (ZipEntry)e.nextElement();
				String zipEntryName = zipEntry.getName();
				zipEntryName = zipEntryName.replace(zipEntrySeperator, default_DirectorySplitChar);
				if(zipEntry.isDirectory())
				{
					// After the separator rewrite, a folder entry such as "docs/" ends with a
					// separator, and dropping that last character gives "docs".
					zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
					String desDirName = outputDirectory + File.separator + zipEntryName;
					if(!isInsideDirectory(new File(outputDirectory + File.separator), new File(desDirName)))
						throw new IOException("zip entry is outside of the output directory: " + zipEntry.getName());
					bMkDir = mkDirs(desDirName);
				}
				else
				{
					String desFileFullName = outputDirectory + File.separator + zipEntryName;
					file = new File(desFileFullName);
					if(!isInsideDirectory(new File(outputDirectory + File.separator), file))
						throw new IOException("zip entry is outside of the output directory: " + zipEntry.getName());
					// Parent folders are created for each file, so a file whose folder entry comes
					// later, or is not in the archive at all, can still be written.
					String dir = desFileFullName.substring(0, desFileFullName.lastIndexOf(File.separatorChar));
					bMkDir = mkDirs(dir);
					file.createNewFile();
					in = zipFile.getInputStream(zipEntry);
					out = new FileOutputStream(file);
					byte[] by = new byte[1024];
					int c;
					while((c = in.read(by)) != -1)
					{
						out.write(by, 0, c);
					}
					in.close();
					in = null;
					out.close();
					out = null;
					file = null;
				} 
			}
		}
		catch(Exception ex)
		{
			
			String sMsg = getExceptionStackMsg(ex);
			System.out.println(sMsg);
			throw new Exception(sMsg);
			
		}
		finally
		{
			if(out != null){out.close(); out = null;}
			if(in != null) {in.close(); in = null;}
			if(zipFile != null)
				{zipFile.close(); zipFile = null;}
			e = null;
			file = null;
		}
	}
	
	
	//把fileList放到zipFileName里面
	public static boolean ZipFileList(Vector<FileInfo> fileList, String zipFileName)
	{
		// Becomes true only after every entry has been written and the zip stream closed. A
		// missing input file or an I/O error is printed and leaves it false.
		boolean result = false;
        byte[] b = new byte[512];  
        default_DirectorySplitChar = File.separatorChar;
       
        FileOutputStream fileOutputStream = null;
        CheckedOutputStream cs = null;
        ZipOutputStream out = null;
        BufferedOutputStream bufferedOutStream = null;
        
        try
        {
	        fileOutputStream = new FileOutputStream(zipFileName);  
	        
	        // Writes pass from the zip stream through the buffer and the CRC32 checksum stream to
	        // the file.
	        cs = new CheckedOutputStream(fileOutputStream, new CRC32());  
	        bufferedOutStream = new BufferedOutputStream(cs);
	        
	        out = new ZipOutputStream(bufferedOutStream);  
	        
	        for(int i = 0; i < fileList.size(); i++)  
	        {  
	            // A FileInfo with path "/data/out" and name "a.txt" reads from "/data/out" plus
	            // the separator plus "a.txt".
	            String fileFullName = fileList.get(i).getFilePath() + default_DirectorySplitChar + fileList.get(i).getFileName();  
	                  
	            InputStream in = new FileInputStream(fileFullName);  
	            String fileName = fileFullName.replace(File.separatorChar, default_DirectorySplitChar);
	            // Keeps only the text after the last separator, so the entry above is named
	            // "a.txt" at the archive root.
	            fileName = fileName.substring(fileName.lastIndexOf(default_DirectorySplitChar) + 1);
	            ZipEntry e = new ZipEntry(fileName);  
	           
	            // The inner finally closes each input file even when writing its entry fails.
	            try
	            {
	            	out.putNextEntry(e);  
	                  
	            	int len = 0;  
		            while((len = in.read(b)) != -1)  
		            {  
		                out.write(b, 0, len);  
		            }  
	            }
	            finally
	            {
	            	in.close();
	            }
	            out.closeEntry();  
	        }  	                      
	        // Closing the zip stream flushes the chain and writes the archive's central directory,
	        // and only after that is the result set to true.
	        out.close();
	        result = true;
       }  
       catch (FileNotFoundException e) 
       {  
           e.printStackTrace();  
       }  
       catch (IOException e) 
       {  
           e.printStackTrace();  
       }
       finally 
       {
    	   try
    	   {
    		   if (fileOutputStream != null) { fileOutputStream.close(); }
    		   if (cs != null) { cs.close(); }
    		   if (bufferedOutStream != null) { bufferedOutStream.close(); }
    		   if (out != null) { out.close(); }
    	   } 
    	   catch(IOException e)
    	   {
    		   e.printStackTrace();
    	   }
       }
       
		return result;
	}
	
	//把fileList放到zipFileName里面
	public static boolean ZipFileList(Vector<FileInfo> fileList, String zipFileName, String strZipEntryPath)
	{
		// Works like the two-argument version, except that each entry name starts with
		// strZipEntryPath.
		boolean result = false;
        byte[] b = new byte[512];  
        default_DirectorySplitChar = File.separatorChar;
        
        FileOutputStream fileOutputStream = null;
        CheckedOutputStream cs = null;
        ZipOutputStream out = null;
        BufferedOutputStream bufferedOutStream = null;
        
        
        try
        {
	        fileOutputStream = new FileOutputStream(zipFileName);  
	        
	        cs = new CheckedOutputStream(fileOutputStream, new CRC32());  
	        bufferedOutStream = new BufferedOutputStream(cs);
	        
	        out = new ZipOutputStream(bufferedOutStream);  
	        
	        for(int i = 0; i < fileList.size(); i++)  
	        {  
	            String fileFullName = fileList.get(i).getFilePath() + default_DirectorySplitChar + fileList.get(i).getFileName();  
	                  
	            InputStream in = new FileInputStream(fileFullName);
	            String fileName = fileFullName.replace(File.separatorChar, default_DirectorySplitChar);
	            fileName = fileName.substring(fileName.lastIndexOf(default_DirectorySplitChar) + 1);
	            // The prefix is joined as given, so "docs/" plus "a.txt" gives "docs/a.txt" while
	            // "docs" gives "docsa.txt".
	            ZipEntry e = new ZipEntry(strZipEntryPath + fileName);  
	           
	            try
	            {
	            	out.putNextEntry(e);  
	                  
	            	int len = 0;  
		            while((len = in.read(b)) != -1)  
		            {  
		                out.write(b, 0, len);  
		            }  
	            }
	            finally
	            {
	            	in.close();
	            }
	            out.closeEntry();  
	        }  
	        out.close();
	        result = true;
       }  
       catch (FileNotFoundException e) 
       {  
           e.printStackTrace();  
       }  
       catch (IOException e) 
       {  
           e.printStackTrace();  
       }
       finally 
       {
    	   try
    	   {
    		   if (fileOutputStream != null) { fileOutputStream.close(); }
    		   if (cs != null) { cs.close(); }
    		   if (bufferedOutStream != null) { bufferedOutStream.close(); }
    		   if (out != null) { out.close(); }
    	   } 
    	   catch(IOException e)
    	   {
    		   e.printStackTrace();
    	   }
       }
       
		return result;
	}
	
	/**
	 * Same packing as the prefixed ZipFileList, except that a null or empty list is accepted: the
	 * archive is still created with no entries and the method returns true.
	 */
	public static boolean ExchangeDBZipFileList(Vector<FileInfo> bdFileList, String zipFileFullName, String strBdZipEntryPath)
	{
		boolean result = false;
        byte[] b = new byte[512];  
        default_DirectorySplitChar = File.separatorChar;
        
        FileOutputStream fileOutputStream = null;
        CheckedOutputStream cs = null;
        ZipOutputStream out = null;
        BufferedOutputStream bufferedOutStream = null;
        
        try
        {
	        fileOutputStream = new FileOutputStream(zipFileFullName);  
	        
	        cs = new CheckedOutputStream(fileOutputStream, new CRC32());  
	        bufferedOutStream = new BufferedOutputStream(cs);
	        
	        out = new ZipOutputStream(bufferedOutStream);  
	        
	        //开始压缩数据文件
	        if(bdFileList != null && bdFileList.size() > 0)
	        {
		        for(int i = 0; i < bdFileList.size(); i++)  
		        {  
		            String fileFullName = bdFileList.get(i).getFilePath() + default_DirectorySplitChar + bdFileList.get(i).getFileName();  
		                  
		            InputStream in = new FileInputStream(fileFullName);  
		            String fileName = fileFullName.replace(File.separatorChar, default_DirectorySplitChar);
		            fileName = fileName.substring(fileName.lastIndexOf(default_DirectorySplitChar) + 1);
		            ZipEntry e = new ZipEntry(strBdZipEntryPath + fileName);  
		           
		            try
		            {
		            	out.putNextEntry(e);  
		                  
		            	int len = 0;  
			            while((len = in.read(b)) != -1)  
			            {  
			                out.write(b, 0, len);  
			            }  
		            }
		            finally
		            {
		            	in.close(); in = null;
		            }
		            out.closeEntry();  
		        }  
	        }
	        out.close();
	        result = true;
       }  
       catch (FileNotFoundException e) 
       {  
           e.printStackTrace();  
       }  
       catch (IOException e) 
       {  
           e.printStackTrace();  
       }
       finally 
       {
    	   try
    	   {
    		   if (fileOutputStream != null) { fileOutputStream.close(); }
    		   if (cs != null) { cs.close(); }
    		   if (bufferedOutStream != null) { bufferedOutStream.close(); }
    		   if (out != null) { out.close(); }
    	   } 
    	   catch(IOException e)
    	   {
    		   e.printStackTrace();
    	   }
       }
       
		return result;
	}
	
	/**
	 * Writes the Task with Java serialization to path and then renames the file to path plus
	 * ".tmp", so "tasks/pkg-1.zip" ends up as "tasks/pkg-1.zip.tmp". Failures are printed and
	 * rethrown to the caller.
	 */
	public static void taskWriteInFile(Task t,String path) throws IOException
	{
		try 
		{
			File f = new File(path);
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
			out.writeObject(t);
			out.flush();
			out.close();
			//重新命名,加上.tmp后缀
			path += ".tmp";
			f.renameTo(new File(path));
			System.out.println("save success....");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			throw e;
		}
	}		

	/**
	 * Reads one serialized object from path and returns it uncast, or returns null if opening or
	 * reading fails. A file saved by taskWriteInFile must be read under its ".tmp" name.
	 */
	public static Object taskReadOutFile(String path) 
	{
	    File f = null;
	    ObjectInputStream in = null;
	    Object o = null;
	    try 
	    {
	    	f = new File(path);
	    	in = new ObjectInputStream(new FileInputStream(f));
	    	o = in.readObject();
	    	System.out.println("load success....");
	    } 
	    catch(Exception e) 
	    {
	    	e.printStackTrace();
	    }
	    finally
	    {
	    	try
	    	{
	    		if(in != null) {in.close();}
	    	}
	    	catch(IOException e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
	    return o;
	}  
	
	//附件zip分割,附件大小大于1GB的切割
	public static boolean ExchangeAttachmentZipFileList(Vector<FileInfo> attachmentFileList ,String zipFilePath, String zipFileName, Vector<NodeInfo> routerNodes,String strAttachmentZipEntryPath, String sMQname,String Tempfiletask)
	{
		// Packs attachments into zipFilePath plus base-1.zip, base-2.zip and so on. After each
		// entry it checks the current archive's size on disk, and once that reaches 2^30 bytes it
		// closes the archive, saves a Task for it and opens the next one if files remain. Each
		// Task gets sMQname plus the archive number as its ids, along with the full attachment
		// list and the route nodes.
		boolean result = false;
        byte[] b = new byte[512];  
        // This local variable hides the static field, so this method neither reads nor changes the
        // shared one.
        char default_DirectorySplitChar = File.separatorChar;
        FileOutputStream fileOutputStream = null;
        CheckedOutputStream cs = null;
        ZipOutputStream out = null;
        BufferedOutputStream bufferedOutStream = null;
        File file = null;
        long filesize = 0l;
        long filelistsize = 0l;
        String zipfilename = "";
        int filecount = 1;//第几个压缩包
        
        try
        {
        	// The base is the text before the first dot of zipFileName, so "pkg.v2.zip" makes
        	// "pkg-1.zip".
        	zipfilename = zipFileName.split("\\.")[0]+"-"+filecount+".zip";//第一个压缩包
	        // zipFilePath is joined without a separator, so it must already end with one.
	        file = new File(zipFilePath +zipfilename);
	        fileOutputStream = new FileOutputStream(file);
	        cs = new CheckedOutputStream(fileOutputStream, new CRC32());  
	        bufferedOutStream = new BufferedOutputStream(cs);
	        out = new ZipOutputStream(bufferedOutStream); 
	        // With an empty list the loop below is skipped: archive -1 is left empty, closed by
	        // the finally block, no Task is written and the method returns true.
	        filelistsize = attachmentFileList.size();
	        //生成压缩包文件开始
	        if (attachmentFileList != null && filelistsize > 0 )  
	        {
		        for(int i = 0; i < filelistsize; i++)  
		        {  
				 	try {
						// Pauses 10 ms before each file. An interrupt is printed and the loop
						// continues.
						Thread.sleep(10);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
		            String fileFullName = attachmentFileList.get(i).getFilePath() + default_DirectorySplitChar + attachmentFileList.get(i).getFileName();
		            InputStream in = new FileInputStream(fileFullName);
		            String fileName = fileFullName.replace(File.separatorChar, default_DirectorySplitChar);
		            fileName = fileName.substring(fileName.lastIndexOf(default_DirectorySplitChar) + 1);
		            ZipEntry e = new ZipEntry(strAttachmentZipEntryPath + fileName);
		            try
		            {
		            	out.putNextEntry(e);  
		                      
		            	int len = 0;  
			            while((len = in.read(b)) != -1)  
			            {  
			                out.write(b, 0, len);  
			            }  
		            }
		            finally
		            {
		            	in.close(); in = null;
		            }
		            out.closeEntry();
		            // Measures what has reached the disk, so bytes still held in the buffer or
		            // deflater are not counted yet. Since the check runs only after a whole entry,
		            // an archive can go past 2^30 bytes by up to one file.
		            filesize = file.length();
		            // For example, if the size first reaches 2^30 after file 3 of 5, archive -1
		            // holds files 1 to 3 and archive -2 starts with file 4.
		            if(filesize >= 1073741824L)//当前压缩包达到1GB时切分
		            {//关闭流
		            	out.flush();
		            	out.close();
		            	//把task序列化到指定目录
		            	Task task = new Task(sMQname+filecount, Task.FILE_SEND, zipfilename, Task.STATUS_START, file.length(),0,sMQname+filecount,zipFilePath,zipfilename);
		            	task.files = attachmentFileList;
		            	task.nodes = routerNodes;
		            	// The Task file is named after the archive, plus the ".tmp" suffix that
		            	// taskWriteInFile adds, inside the Tempfiletask folder.
		            	taskWriteInFile(task,Tempfiletask + zipfilename);
		            	// When the last file is what crosses the limit, no new archive is opened,
		            	// and the else branch below does not run for it.
		            	if(i < filelistsize-1)//还有剩余文件时新建下一个压缩包
		            	{
		                	//压缩包名称：zip文件名+次数
		                	filecount++;
		                	zipfilename = zipFileName.split("\\.")[0]+"-"+filecount+".zip";
					        file = new File(zipFilePath + zipfilename);
					        fileOutputStream = new FileOutputStream(file);
					        cs = new CheckedOutputStream(fileOutputStream, new CRC32());  
					        bufferedOutStream = new BufferedOutputStream(cs);
					        out = new ZipOutputStream(bufferedOutStream);  
		            	}

		            }
		            else
		            {
		            	// Closes and records the final archive when the last file did not cross
		            	// the limit and earlier archives were already split off.
		            	if(i == filelistsize-1 && filecount!=1)
		            	{
			            	//关闭流
			            	out.flush();
			            	out.close();
			            	//把最后一个压缩包的task序列化到指定目录
			            	Task task = new Task(sMQname+filecount, Task.FILE_SEND, zipfilename, Task.STATUS_START, file.length(),0,sMQname+filecount,zipFilePath,zipfilename);
			            	task.files = attachmentFileList;
			            	task.nodes = routerNodes;
			            	taskWriteInFile(task,Tempfiletask + zipfilename);
		            	}
		            }
		        }
		        // Covers a single archive that never reached the limit. A single archive that
		        // crossed it on the last file already got its Task in the split branch.
		        if(filecount == 1 && filesize <1073741824L )
		        {//只有一个压缩包且不足1GB
		        	out.flush();
	            	out.close();
		        	Task task = new Task(sMQname+filecount, Task.FILE_SEND, zipfilename, Task.STATUS_START, file.length(),0,sMQname+filecount,zipFilePath,zipfilename);
	            	task.files = attachmentFileList;
	            	task.nodes = routerNodes;
	            	taskWriteInFile(task,Tempfiletask + zipfilename);
        		}
	        }
	        result = true;
       }  
       catch (FileNotFoundException e) 
       {  
           e.printStackTrace();  
       }  
       catch (IOException e) 
       {  
           e.printStackTrace();  
       }
       catch (Exception e) 
       {  
           e.printStackTrace();  
       }
       finally 
       {
    	   try
    	   {
    		   // Closes the current zip stream and its chain, which also covers archives left open
    		   // by an exception.
    		   if (out != null) 
    		   { 
    			   out.close(); 
    		   }
    		   
    		   if (fileOutputStream != null) 
    		   { 
    			   fileOutputStream.close(); 
    		   }
    		   if (cs != null) 
    		   {
    			   cs.close(); 
    		   }
    		   if (bufferedOutStream != null) 
    		   { 
    			   bufferedOutStream.close(); 
    		   }
    	   } 
    	   catch(IOException e)
    	   {
    		   e.printStackTrace();
    	   }
       }
		return result;
	}
		
	/**
	 * Lower-case hex digits, looked up by nibble value.
	 */
	public final static char[] hexChar={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
	/**
	 * Algorithm names in the form MessageDigest.getInstance takes.
	 */
	public static final String[] hashTypes={ "MD2", "MD5", "SHA1", "SHA-256", "SHA-384", "SHA-512" };
	/**
	 * Feeds the file into the digest in 1024-byte chunks and returns the result as lower-case hex,
	 * or returns null if the file cannot be opened or read.
	 */
	public static String GenerateFileDigest(String fileUrl, String strHashType) 
	{
		MessageDigest md=null;
		try 
		{
			md = MessageDigest.getInstance(strHashType);
		} 
		catch (NoSuchAlgorithmException e) 
		{
			e.printStackTrace();
		}
		InputStream fis = null;
		try
		{
			fis = new FileInputStream(fileUrl);
			byte [] buffer = new byte[1024];
			int  numRead  =  0 ;
			// read returns 0 only for a zero-length buffer, so this loop ends when read returns -1
			// at end of file.
			while ((numRead = fis.read(buffer)) > 0) 
			{
			      md.update(buffer, 0 , numRead);
			} 
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
			return null;
		}
		finally 
		{
			if(fis != null)
			{
				try 
				{
					fis.close();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
		// MD5 gives 16 bytes, which is 32 hex characters. SHA-256 gives 64 characters.
		return toHexString(md.digest());
	}
	
	/**
	 * Turns each byte into two characters, high nibble first. A byte of 0x3C gives "3c". Masking
	 * before the unsigned shift keeps negative bytes from giving negative indexes.
	 */
	private static String  toHexString(byte [] b){
		StringBuilder sb= new StringBuilder(b.length*2);
		for ( int  i= 0 ;i<b.length;i++){
			sb.append(hexChar[(b[i] & 0xf0 ) >>> 4 ]);
			sb.append(hexChar[b[i] & 0x0f ]);
		}
		return  sb.toString();
	}
	
	/**
	 * Recomputes the digest and compares it by exact, case-sensitive string equality, so the
	 * stored digest must be lower-case hex. A null recomputed digest gives false.
	 */
	public static boolean IsIntegrality(String fileUrl, String strOriginalDigest, String hashType) 
	{
		boolean integrality = false;
		String strCurrentDigest = GenerateFileDigest(fileUrl, hashType);
		if (strCurrentDigest != null && strCurrentDigest.equals(strOriginalDigest)) { integrality = true; }
		return integrality;
	}
	
	private static boolean isInsideDirectory(File baseDir, File target) throws IOException
	{
		// Canonical paths resolve "." and ".." segments and symbolic links before the comparison.
		String base = baseDir.getCanonicalPath();
		String path = target.getCanonicalPath();
		if (path.equals(base)) { return true; }
		// Adding the separator stops "/out2/x" from passing as inside "/out", since the prefix
		// must then be "/out/".
		if (!base.endsWith(File.separator)) { base += File.separator; }
		return path.startsWith(base);
	}
	
	/**
	 * Joins the stack frames, each followed by a newline. The exception's message and cause are
	 * not included.
	 */
	private static String getExceptionStackMsg(Exception ex)
	{
		String sMsg = "";
		StackTraceElement[] stackTrace = ex.getStackTrace();  
        for (int i = 0; i < stackTrace.length; i++)  
        {  
        	sMsg += stackTrace[i];  
        	sMsg += "\n";
        }
		return sMsg;
	}
	
	public static void main(String[] args) 
	{
	       
		try
		{
			// A sample run: if d:\1.zip contains 2.xml, it is written to d:\temp1\1\2.xml.
			Utility.ExtractSelectedFileFromZip("d:\\1.zip", "2.xml", "d:\\temp1");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	
}
