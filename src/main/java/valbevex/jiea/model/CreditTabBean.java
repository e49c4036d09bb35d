/*
 * Describes one detail row of credit data with a name, several int flags and two text fields, and
 * its getters and setters pass values through unchanged. It is the element type of CreditBean's
 * detailList, and being Serializable lets it travel inside that bean.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class CreditTabBean implements Serializable {

    private String detailName;
    private int detailStatus;
    private int detailType;
    /**
     * edit and isRequired are plain ints with no enforced range; the meaning of each value is left
     * to the code that reads them.
     */
    private int edit;
    /**
     * Held as text, not a number, so an amount here comes back verbatim and must be parsed by
     * callers.
     */
    private String highestMoney;
    private int isRequired;
    private String updateMsg;

    public CreditTabBean() {
    }

    public String getDetailName() {
        return this.detailName;
    }

    public int getDetailStatus() {
        return this.detailStatus;
    }

    public int getDetailType() {
        return this.detailType;
    }

    public int getEdit() {
        return this.edit;
    }

    public String getHighestMoney() {
        return this.highestMoney;
    }

    public int getIsRequired() {
        return this.isRequired;
    }

    public String getUpdateMsg() {
        return this.updateMsg;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetailStatus(int detailStatus) {
        this.detailStatus = detailStatus;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

    public void setHighestMoney(String highestMoney) {
        this.highestMoney = highestMoney;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }
}
