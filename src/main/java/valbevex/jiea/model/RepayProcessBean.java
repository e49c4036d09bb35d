/*
 * Groups repayment-process items under a year label. The list is stored and returned as the same
 * reference, with no copy, so a caller's changes to it show through this bean. It is null until
 * setProcessItemList is called.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.List;

/**
 * 还款流程数据Bean
 */
public class RepayProcessBean implements Serializable {
    /**
     * 年
     */
    private String year;

    /**
     * 流程集合
     */
    private List<RepayProcessItemBean> processItemList;

    public List<RepayProcessItemBean> getProcessItemList() {
        return processItemList;
    }

    public String getYear() {
        return year;
    }

    public void setProcessItemList(List<RepayProcessItemBean> processItemList) {
        this.processItemList = processItemList;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
