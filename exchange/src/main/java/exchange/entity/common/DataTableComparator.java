/*
 * Sorts DataTables by ascending tab index for DataBase.getSortDataTables; a missing index counts
 * as 0.
 */
package exchange.entity.common;

import java.util.Comparator;

public class DataTableComparator implements Comparator<DataTable>{
    public int compare(DataTable dt1,DataTable dt2){
        return dt1.getTabIndex()-dt2.getTabIndex();
    }

}
