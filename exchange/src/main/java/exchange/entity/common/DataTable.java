package exchange.entity.common;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

import org.dom4j.tree.DefaultElement;

/**
 * 数据表实体 包含表属性信息（表头，列名，列类型等描述信息）和表数据记录
 */
public class DataTable extends DefaultElement{
    private static final long serialVersionUID = -5747150391644836210L;

    public DataTable(){
        super("DataTable");
    }
    
    /**
     * 填充表数据
     * 
     * @param resultSet 数据集
     * @throws SQLException
     * @throws ExchangeDataException
     */
    public void fillData(ResultSet resultSet) throws SQLException, ExchangeDataException{
        // The head must be set before addData runs. addData throws without a head and reads each
        // value at the position of its column in the head.
        ResultSetMetaData metaData = resultSet.getMetaData();
        int count = metaData.getColumnCount();
        //创建表头
        TableHead tablehead = new TableHead();
        //构建表头
        ColumnName columnname = null;
        // JDBC column positions start at 1, so the loop runs from 1 to count inclusive.
        for(int i = 1; i <= count; i++){
            columnname = new ColumnName();
            columnname.setColName(metaData.getColumnName(i));
            columnname.setColType(metaData.getColumnType(i));
            tablehead.addColumnName(columnname);
        }
        //设置表头
        setTableHead(tablehead);
        //添加数据
        addData(resultSet);
    }
    
    /**
     * 添加表数据
     * 
     * @param resultSet 数据集
     * @throws SQLException
     * @throws ExchangeDataException
     */
    public void addData(ResultSet resultSet) throws SQLException, ExchangeDataException{
        //验证表头是否已设置
        TableHead tablehead = getTableHead();
        // Rows cannot be added without a head, because the head supplies the column names and
        // positions used to read each row.
        if(tablehead==null){
            throw new ExchangeDataException("没有设置表头。");
        }
        //添加数据
        DataRecord dataRecord = null;
        // Reads from the result set's current position to its end. Calling this again on another
        // result set appends more rows.
        while(resultSet.next()){
            dataRecord = new DataRecord();
            //添加数据列
            int index = 0;
            for(ColumnName cn : tablehead.getColumnNames()){
                // Values are read by position, the head's n-th column from the n-th result column,
                // so columns sharing a name or read under an alias each keep their own value. A NULL
                // value still gets its column element, only without text. An empty string ends up
                // looking the same in the XML.
                index++;
                if(resultSet.getString(index)==null){
                    dataRecord.addElement(cn.getColName());
                }else{
                    dataRecord.addElement(cn.getColName()).setText(resultSet.getString(index));
                }
            }
            //添加数据行
            addDataRecord(dataRecord);
        }
    }

    /**
     * 设置表头
     * 
     * @param tablehead 表头描述
     */
    public void setTableHead(TableHead tablehead){
        // Replaces any existing head, so a table holds at most one TableHead.
        if(element("TableHead")!=null){
            remove(element("TableHead"));
        }
        add(tablehead);
    }

    /**
     * 取得表头
     * 
     * @return
     */
    public TableHead getTableHead(){
        // Null when no head has been set.
        return (TableHead)element("TableHead");
    }

    /**
     * 添加数据行
     * 
     * @param record 数据行
     */
    public void addDataRecord(DataRecord record){
        add(record);
    }

    /**
     * 取得数据行列表
     * 
     * @return
     */
    public List<DataRecord> getDataRecords(){
        // Only DataRecord children are returned, so the TableHead is skipped.
        return elements("DataRecord");
    }

    /**
     * 
     * 设置表名属性
     * 
     * @param tabname 表名
     */
    public void setTabName(String tabname){
        addAttribute("name",tabname);
    }

    /**
     * 
     * 取得表名属性
     * 
     * @return
     * String
     */
    public String getTabName(){
        return attributeValue("name");
    }

    /**
     * 设置表索引值属性
     * 
     * @param index 索引值
     */
    public void setTabIndex(int index){
        addAttribute("index",String.valueOf(index));
    }

    /**
     * 取得数据表索引值属性
     * 
     * @return
     */
    public int getTabIndex(){
        // A missing index reads as 0. A non-numeric index throws NumberFormatException.
        if(attributeValue("index")!=null){
            return Integer.parseInt(attributeValue("index"));
        }
        return 0;
    }
}
