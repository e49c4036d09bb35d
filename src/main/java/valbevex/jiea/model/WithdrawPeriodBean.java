/*
 * Pairs a period count with a product id, both ints that default to zero. It is a Serializable
 * holder whose plain getters and setters apply no checks to the values.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class WithdrawPeriodBean implements Serializable {

    private int period;

    private int productId;

    public int getPeriod() {
        return period;
    }

    public int getProductId() {
        return productId;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
