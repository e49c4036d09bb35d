package valbevex.jiea.model;

import java.io.Serializable;

/**
 * Serializable bank card record with a card number, bank name, icon URL, type, record id and two
 * deduction-related fields, exposed only through getters and setters with no validation.
 */
public class BankCardBean implements Serializable{

    /**
     * The field itself is named isDeduct, while its accessors are isDeduct() and
     * setDeduct(boolean); nothing here links it to the separate int deductMark.
     */
    private boolean isDeduct;
    private int deductMark;
    private String bankCardNO;
    private String bankName;
    private String iconUrl;
    private int type;
    private long recordId;

    public String getBankCardNO() {
        return bankCardNO;
    }

    public String getBankName() {
        return bankName;
    }

    public int getDeductMark() {
        return deductMark;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getType() {
        return type;
    }

    public boolean isDeduct() {
        return isDeduct;
    }

    public void setBankCardNO(String bankCardNO) {
        this.bankCardNO = bankCardNO;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDeduct(boolean deduct) {
        isDeduct = deduct;
    }

    public void setDeductMark(int deductMark) {
        this.deductMark = deductMark;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
