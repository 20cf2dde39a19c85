/*
 * Element named TableHead whose ColumnName children, in the order addColumnName adds them, fix the
 * column positions DataTable.addData reads each row by; getColumnNames treats every child as a
 * ColumnName.
 */
package exchange.entity.common;

import java.util.List;

import org.dom4j.tree.DefaultElement;

/**
 * 表头信息描述
 */
public class TableHead extends DefaultElement{
    private static final long serialVersionUID = 3939723608164575183L;

    public TableHead(){
        super("TableHead");
    }

    /**
     * 添加列
     * 
     * @param columnName 列名
     */
    public void addColumnName(ColumnName columnName){
        add(columnName);
    }

    /**
     * 取得列名列表
     * 
     * @return
     */
    public List<ColumnName> getColumnNames(){
        return elements();
    }
}
