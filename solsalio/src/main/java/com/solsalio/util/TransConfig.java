/*
 * Holds the transport settings as strings: node name, broker host and port, queue names, thread
 * counts and task directories. Construction parses an XML file at a fixed path into a dom4j
 * Document, configuring log4j on the way, and then copies the text of one child element of the
 * root into each field. Setters change only the fields. saveValue copies every field back into the
 * same retained Document and rewrites the file pretty-printed. The Document must be loaded before
 * getValue or saveValue runs, which the constructor ensures by throwing if loading fails.
 */
package com.solsalio.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class TransConfig {
    /**
     * Shared by all instances; records load and save failures at debug level.
     */
    private static Logger logger = Logger.getLogger(TransConfig.class);
    private String nodeName="";
    private String mqHost="";
    private String mqPort="";
    private String docRecQueue="";
    private String docSndQueue="";
    private String taskQueue="";
    /**
     * Thread counts are kept as raw element text, and no number parsing happens here.
     */
    private String fileThreadNum="";
    private String docThreadNum="";
    private String taskPath="";
    private String taskBackPath="";
    private String taskTempPath="";
    private String cmdRecQueue="";
 
    
    /**
     * Used only to locate a resource beside this class for the printed path; the file that is
     * actually read is fixed.
     */
    private String   docName = "TransConfig.xml";
    /**
     * Kept after loading so saveValue edits the same tree, and elements this class does not manage
     * are written back unchanged.
     */
    private Document doc = null;
    /**
     * Get value
     **/
    public String getNodeName(){
        return nodeName;
    }
    /**
     * Set value
     **/
    public void setNodeName(String value){
        // Setters change only the in-memory value, and the file keeps the old text until saveValue
        // runs.
        nodeName = value;
    }    
    /**
     * Get value
     **/
    public String getMqHost(){
        return mqHost;
    }
    /**
     * Set value
     **/
    public void setMqHost(String value){
        mqHost = value;
    }    
    /**
     * Get value
     **/
    public String getMqPort(){
        return mqPort;
    }
    /**
     * Set value
     **/
    public void setMqPort(String value){
        mqPort = value;
    }
    /**
     * Get value
     **/
    public String getTaskQueue(){
        return taskQueue;
    }
    /**
     * Set value
     **/
    public void setTaskQueue(String value){
        taskQueue = value;
    }
     /**
     * Get value
     **/
    public String getDocRecQueue(){
        return docRecQueue;
    }
    /**
     * Set value
     **/
    public void setDocRecQueue(String value){
        docRecQueue = value;
    }    
    /**
     * Get value
     **/
    public String getDocSndQueue(){
        return docSndQueue;
    }
    /**
     * Set value
     **/
    public void setDocSndQueue(String value){
        docSndQueue = value;
    }
    /**
     * Get value
     **/
    public String getCmdRecQueue(){
        return cmdRecQueue;
    }
    /**
     * Set value
     **/
    public void setCmdRecQueue(String value){
        cmdRecQueue = value;
    }
    /**
     * Get value
     **/
    public String getTaskPath(){
        return taskPath; 
    }
    /**
     * Set value
     **/
    public void setTaskPath(String value){
        taskPath = value;
    }
    /**
     * Get value
     **/
    public String getTaskTempPath(){
        return taskTempPath; 
    }
    /**
     * Set value
     **/
    public void setTaskTempPath(String value){
        taskTempPath = value;
    }
     /**
     * Get value
     **/
    public String getTaskBackPath(){
        return taskBackPath; 
    }
    /**
     * Set value
     **/
    public void setTaskBackPath(String value){
        taskBackPath = value;
    }   
    /**
     * Get value
     **/
    public String getFileThreadNum(){
        return fileThreadNum; 
    }
    /**
     * Set value
     **/
    public void setFileThreadNum(String value){
        fileThreadNum = value;
    }
    /**
     * Get value
     **/
    public String getDocThreadNum(){
        return docThreadNum; 
    }
    /**
     * Set value
     **/
    public void setDocThreadNum(String value){
        docThreadNum = value;
    }    
    /**
     * A failure in loading or reading is logged and rethrown unchecked, so no object is left with
     * empty or partial values and no document.
     */
    public TransConfig()  {
     try {
        // Loading must come first, because getValue reads from doc.
        doc = loadXML();
        getValue();
     }catch(Exception ex ){
          logger.debug("加载配置文件出错", ex);
          throw new IllegalStateException("加载配置文件出错", ex);
     }
    }
    
    /**
     * Load XML file
     **/     
    public Document loadXML() throws  FileNotFoundException, DocumentException{
        SAXReader reader = new SAXReader();
        // 禁止解析外部实体
        try {
            // A parser that does not recognise a feature throws SAXException, which is ignored
            // here, so reading continues with that parser's default entity handling.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
        }
        // The URL path encodes spaces as %20, hence the replace. This path is only printed; the
        // file read below is the fixed path, so a resource missing beside the class prints "".
        java.net.URL src=this.getClass().getResource(docName);
        String path=src==null?"":src.getPath();
        path=path.replaceAll("%20"," ");
        System.out.println("src : "+path);
        // This fixed path replaces the one printed above and is the one parsed.
        path="d:/javalib/MessageQueue/TransConfig.xml";
        String logConfigPath="d:/javalib/MessageQueue/log4j.properties";
        // Every load reconfigures log4j from this properties file, so creating a TransConfig
        // resets the logging settings.
        PropertyConfigurator.configure(logConfigPath);
        System.out.println(path);
        // A missing file raises FileNotFoundException and malformed XML raises DocumentException,
        // and the constructor turns either into an IllegalStateException.
        return reader.read(new FileInputStream(path));
    }
    /**
     * Get paramenters from XML file
     **/
    public void getValue(){
        //获取节点的内容
        this.nodeName=doc.getRootElement().element("NodeName").getText();
        // Each element must be a direct child of the root. element returns null for a missing one,
        // getText then throws NullPointerException, and the constructor wraps that. Text is copied
        // untrimmed, so surrounding whitespace stays in the value.
        this.mqHost=doc.getRootElement().element("MqHost").getText();
        this.mqPort=doc.getRootElement().element("MqPort").getText();
        this.taskQueue=doc.getRootElement().element("TaskQueue").getText();
        this.docRecQueue=doc.getRootElement().element("DocRecQueue").getText();
        this.docSndQueue=doc.getRootElement().element("DocSndQueue").getText();
        this.cmdRecQueue=doc.getRootElement().element("CmdRecQueue").getText();
        this.fileThreadNum=doc.getRootElement().element("FileThreadNum").getText();
        this.docThreadNum=doc.getRootElement().element("DocThreadNum").getText();
        this.taskPath=doc.getRootElement().element("TaskPath").getText();
        this.taskBackPath=doc.getRootElement().element("TaskBackPath").getText();
        this.taskTempPath=doc.getRootElement().element("TaskTempPath").getText();
    }    
    /**
     * Save paramenters to XML file
     * @throws IOException the file could not be written
     **/
    public void saveValue() throws IOException{
        //修改节点的内容
        doc.getRootElement().element("NodeName").setText(this.nodeName);
        // These are the same lookups as getValue. A missing element throws NullPointerException
        // before the file is opened, so the file on disk is left untouched.
        doc.getRootElement().element("MqHost").setText(this.mqHost);
        doc.getRootElement().element("MqPort").setText(this.mqPort);
        doc.getRootElement().element("DocRecQueue").setText(this.docRecQueue);
        doc.getRootElement().element("TaskQueue").setText(this.taskQueue);
        doc.getRootElement().element("DocSndQueue").setText(this.docSndQueue);
        doc.getRootElement().element("CmdRecQueue").setText(this.cmdRecQueue);
        doc.getRootElement().element("FileThreadNum").setText(this.fileThreadNum);
        doc.getRootElement().element("DocThreadNum").setText(this.docThreadNum);
        doc.getRootElement().element("TaskPath").setText(this.taskPath);
        doc.getRootElement().element("TaskBackPath").setText(this.taskBackPath);
        doc.getRootElement().element("TaskTempPath").setText(this.taskTempPath);
        Writer out=null;
         
        try {
           // The same fixed path that loading reads, so a save replaces the configuration file.
           String filePath="d:/javalib/MessageQueue/TransConfig.xml";
           // Opening the stream empties the existing file before anything is written, and the text
           // is encoded as UTF-8.
           out=new OutputStreamWriter(new FileOutputStream(filePath),"utf-8");
           // Pretty printing indents the elements and puts each one on its own line.
           OutputFormat format = OutputFormat.createPrettyPrint();
           XMLWriter writer = new XMLWriter(out, format);
           writer.write(doc);
           // Closing flushes the buffered XML to the file. The finally block closes again for the
           // case where write threw first.
           out.close();
        } catch (IOException ex) {
          // Failure is logged and rethrown, so the caller knows the file was not saved.
          logger.debug("保存配置文件出错", ex);
          throw ex;
        }finally{
           // Close errors are dropped so they cannot hide the IOException being rethrown.
           try { 
              if (out != null) {
                  out.close();
              }
          }catch(IOException e){
    	  }
       }   
    }    
    
  
    /**
     * Empty, so running this class loads no settings.
     */
    public static void main(String args[])  {
      
    }
}
