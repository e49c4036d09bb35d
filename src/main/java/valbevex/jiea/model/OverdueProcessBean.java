/*
 * Groups OverdueProcessItemBean entries under a year string. The list is returned as stored and is
 * null until set, and the year is kept as text, not a number.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.List;

public class OverdueProcessBean implements Serializable {

    private List<OverdueProcessItemBean> processItemList;
    private String year;

    public OverdueProcessBean() {
    }

    public List<OverdueProcessItemBean> getProcessItemList() {
        return this.processItemList;
    }

    public String getYear() {
        return this.year;
    }

    public void setProcessItemList(List<OverdueProcessItemBean> processItemList) {
        this.processItemList = processItemList;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
