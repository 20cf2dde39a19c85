/*
 * An empty row element; DataTable and the factory add one child per column value.
 */
package exchange.entity.common;

import org.dom4j.tree.DefaultElement;

/**
 * 数据行实体
 */
public class DataRecord extends DefaultElement{
    private static final long serialVersionUID = -988142026588092120L;

    public DataRecord(){
        super("DataRecord");
    }
}
