/*
 * Serializable holder for a min/max amount range, a list of WithdrawPeriodBean products and a
 * type, with plain accessors. The setters do no validation, so nothing ensures minAmount is at
 * most maxAmount.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PeriodBean implements Serializable {
    private int maxAmount;
    private int minAmount;
    private ArrayList<WithdrawPeriodBean> productList;
    private int type;

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public ArrayList<WithdrawPeriodBean> getProductList() {
        return productList;
    }

    public int getType() {
        return type;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getProductList.
     */
    public void setProductList(ArrayList<WithdrawPeriodBean> productList) {
        this.productList = productList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
