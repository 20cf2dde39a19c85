/*
 * Root dom4j element named ExchangeData holding DataBase children; it is what ExchangeDataFactory
 * fills from XML, and asXML on it gives the whole tree.
 */
package exchange.entity.common;

import java.util.List;

import org.dom4j.tree.DefaultElement;

/**
 * 数据交换信息描述 此对象代表数据交换信息。包括数据库信息,表信息(表头信息，表记录信息)等
 */
public class ExchangeData extends DefaultElement{
    private static final long serialVersionUID = -2356928515129708836L;

    public ExchangeData(){
        super("ExchangeData");
    }

    /**
     * 
     * 添加数据库
     * 
     * @param database 数据库对象
     */
    public void addDataBase(DataBase database){
        add(database);
    }

    /**
     * 取得数据库实体列表
     */
    public List<DataBase> getDataBases(){
        // Only children named DataBase are returned, typed as DataBase.
        return elements("DataBase");
    }
    
    /**
     * Builds one DataBase holding a DataTable with a three-column head but no name, index or
     * records, then prints the tree as XML.
     */
    public static void main(String[] args) throws Exception{
        ExchangeData ed = new ExchangeData();
        DataBase db = new DataBase();
        db.setBaseName("前置");
        db.setBaseType("Oracle");
        ed.addDataBase(db);
        TableHead th = new TableHead();
        ColumnName cn = new ColumnName();
        cn.setColName("colname1");
        cn.setColType(12);
        th.addColumnName(cn);
        cn = new ColumnName();
        cn.setColName("colname2");
        cn.setColType(12);
        th.addColumnName(cn);
        cn = new ColumnName();
        cn.setColName("colname3");
        cn.setColType(12);
        th.addColumnName(cn);
        DataTable dt = new DataTable();
        dt.setTableHead(th);
        db.addDataTable(dt);
        System.out.println(ed.asXML());
    }
}
