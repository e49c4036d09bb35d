package valbevex.jiea.model;

import java.io.Serializable;

public class RedPacketBean implements Serializable {

    private String amount;
    private int period;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
