/*
 * Turns an XML file or string into an ExchangeData tree of this package's element types. Each
 * public entry point parses with a reader from createReader, wraps DocumentException in
 * ExchangeDataException, and hands the document to activeExchangeData. That method walks the
 * DataBase, DataTable, TableHead and DataRecord elements and rebuilds each as the matching
 * subclass, because the parser produces plain dom4j elements. Content errors found while
 * rebuilding, such as a missing TableHead or a non-numeric type, escape as unchecked exceptions
 * rather than as ExchangeDataException.
 */
package exchange.entity.common;

import java.io.File;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultElement;
import org.xml.sax.SAXException;

/**
 * 数据交换信息工厂
 */
public class ExchangeDataFactory{

    /**
     * 根据文件构造对象
     * 
     * @param filename
     * @return
     * @throws ExchangeDataException
     */
    public static ExchangeData activeExchangeDataFromFile(String filename) throws ExchangeDataException{
        // The path is handed to File as is, so a relative name resolves against the working
        // directory.
        return activeExchangeDataFromFile(new File(filename));
    }

    /**
     * 根据文件构造对象
     * 
     * @param file
     * @return
     * @throws ExchangeDataException
     */
    public static ExchangeData activeExchangeDataFromFile(File file) throws ExchangeDataException{
        // If parsing fails, this empty object is discarded and only the wrapped exception reaches
        // the caller.
        ExchangeData ed = new ExchangeData();
        SAXReader reader = createReader();
        try{
            activeExchangeData(ed, reader.read(file));
        }catch(DocumentException e){
            throw new ExchangeDataException(e.getMessage(),e);
        }
        return ed;
    }

    /**
     * 根据XML构造对象
     * 
     * @param str
     * @return
     * @throws ExchangeDataException
     */
    public static ExchangeData activeExchangeDataFromString(String str) throws ExchangeDataException{
        ExchangeData ed = new ExchangeData();
        SAXReader reader = createReader();
        try{
            // The characters are parsed as they are, whatever the platform default charset.
            activeExchangeData(ed, reader.read(new StringReader(str)));
        }catch(DocumentException e){
            throw new ExchangeDataException(e.getMessage(),e);
        }
        return ed;
    }

    /**
     * 创建不加载外部实体的解析器
     */
    private static SAXReader createReader(){
        SAXReader reader = new SAXReader();
        try{
            // Turns off external general and parameter entities and external DTD loading. A
            // rejected feature throws out of the block, so the features after it keep their
            // defaults and the reader is still returned.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }catch(SAXException e){
            //解析器不支持时沿用默认设置
        }
        return reader;
    }
    
    private static void activeExchangeData(ExchangeData exchangedata,Document document){
        //构建数据库
        List dbeles = document.selectNodes("/ExchangeData/DataBase");
        DataBase db = null;
        for(Iterator iterator = dbeles.iterator(); iterator.hasNext();){
            DefaultElement dbele = (DefaultElement)iterator.next();
            db = new DataBase();
            db.setBaseName(dbele.attributeValue("name"));
            db.setBaseType(dbele.attributeValue("type"));
            //构建数据表
            List dteles = dbele.elements("DataTable");
            DataTable dt = null;
            for(Iterator iterator1 = dteles.iterator(); iterator1.hasNext();){
                DefaultElement dtele = (DefaultElement)iterator1.next();
                dt = new DataTable();
                dt.setTabName(dtele.attributeValue("name"));
                // A DataTable without an index attribute, as fillData writes it, is read without one
                // (getTabIndex gives 0). A non-numeric index throws NumberFormatException unwrapped.
                if(dtele.attributeValue("index")!=null){
                    dt.setTabIndex(Integer.parseInt(dtele.attributeValue("index")));
                }
                //构建表头
                TableHead th = new TableHead();
                ColumnName cn = null;
                // Each DataTable must contain a TableHead, and each ColumnName must have a numeric
                // type attribute; otherwise NullPointerException or NumberFormatException is
                // thrown unwrapped.
                List cneles = dtele.element("TableHead").elements("ColumnName");
                for(Iterator iterator2 = cneles.iterator(); iterator2.hasNext();){
                    DefaultElement cnele = (DefaultElement)iterator2.next();
                    cn = new ColumnName();
                    cn.setColName(cnele.attributeValue("name"));
                    cn.setColType(Integer.parseInt(cnele.attributeValue("type")));
                    th.addColumnName(cn);
                }
                dt.setTableHead(th);
                //构建数据行
                DataRecord dr = null;
                List dreles = dtele.elements("DataRecord");
                for(Iterator iterator3 = dreles.iterator(); iterator3.hasNext();){
                    DefaultElement drele = (DefaultElement)iterator3.next();
                    dr = new DataRecord();
                    // Every child element of the record is taken in document order, without
                    // checking its name or count against the head.
                    List coleles = drele.elements();
                    for(Iterator iterator4 = coleles.iterator(); iterator4.hasNext();){
                        DefaultElement colele = (DefaultElement)iterator4.next();
                        // A copy is added because the parsed element still has its own parent in
                        // the parsed document.
                        dr.add(colele.createCopy());
                    }
                    dt.addDataRecord(dr);
                }
                db.addDataTable(dt);
            }
            exchangedata.addDataBase(db);
        }
    }

    public static void main(String[] args) throws Exception{
        // Reads a fixed path and prints the first record of the first table of the first database;
        // an empty list at any level throws IndexOutOfBoundsException.
        ExchangeData ed = activeExchangeDataFromFile("C:/TEMP/exchangedata.xml");
        System.out.println(((DataTable)ed.getDataBases().get(0).getDataTables().get(0)).getDataRecords().get(0).asXML());
    }
}
