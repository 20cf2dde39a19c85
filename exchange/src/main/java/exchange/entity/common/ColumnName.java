/*
 * A dom4j element named ColumnName that stores one column's name and type code as attributes. The
 * type is kept as a decimal string and parsed back on read, so getColType throws
 * NumberFormatException if no type was ever set.
 */
package exchange.entity.common;

import org.dom4j.tree.DefaultElement;

/**
 * 列名属性描述
 */
public class ColumnName extends DefaultElement{
    private static final long serialVersionUID = -1766211844861154032L;

    public ColumnName(){
        super("ColumnName");
    }
    
    /**
     * 设置列名称属性
     * 
     * @param name 列名
     */
    public void setColName(String name){
        addAttribute("name",name);
    }
    
    /**
     * 
     * 取得列名称属性
     * 
     * @return
     * String
     */
    public String getColName(){
        return attributeValue("name");
    }
    
    /**
     * 设置列类型属性
     * 
     * @param type 列类型值
     */
    public void setColType(int type){
        addAttribute("type",String.valueOf(type));
    }
    
    /**
     * 
     * 取得列类型属性
     * 
     * @return
     * int
     */
    public int getColType(){
        return Integer.parseInt(attributeValue("type"));
    }
}
