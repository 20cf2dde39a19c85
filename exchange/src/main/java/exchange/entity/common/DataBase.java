/*
 * A dom4j element named DataBase that holds DataTable children and carries name and type
 * attributes; ExchangeData holds these, and the factory rebuilds them from parsed XML.
 */
package exchange.entity.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.dom4j.tree.DefaultElement;

/**
 * 数据库描述对象 包含数据库属性信息（表列表）
 */
public class DataBase extends DefaultElement{
    private static final long serialVersionUID = 3248241699446967348L;

    public DataBase(){
        super("DataBase");
    }

    /**
     * 添加数据表
     * 
     * @param datatable 数据表
     */
    public void addDataTable(DataTable datatable){
        add(datatable);
    }

    /**
     * 取得数据表列表
     * 
     * @return
     */
    public List getDataTables(){
        return elements();
    }

    /**
     * 取得排序后的数据表列表
     * 
     * @return
     */
    public List getSortDataTables(){
        // Sorts a separate copy, leaving the element's own child order alone, and casts each child
        // to DataTable. Order is by ascending index with absent ones as 0, and Collections.sort
        // keeps ties in document order: indexes 2, none, 1 give none, 1, 2.
        List list = new ArrayList();
        Iterator iterator = elements().iterator();
        while(iterator.hasNext()){
            DataTable dt = (DataTable)iterator.next();
            list.add(dt);
        }
        Collections.sort(list,new DataTableComparator());
        return list;
    }

    /**
     * 设置数据库名称属性
     * 
     * @param name 数据库名称
     */
    public void setBaseName(String name){
        addAttribute("name",name);
    }

    /**
     * 取得数据库名称属性
     * 
     * @return
     */
    public String getBaseName(){
        return attributeValue("name");
    }

    /**
     * 设置数据库类型属性
     * 
     * @param type 数据库类型
     */
    public void setBaseType(String type){
        addAttribute("type",type);
    }

    /**
     * 取得数据库类型属性
     * 
     * @return
     */
    public String getBaseType(){
        return attributeValue("type");
    }

}
