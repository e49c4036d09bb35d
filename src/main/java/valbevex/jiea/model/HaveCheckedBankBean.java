/*
 * Holds one bank card entry as a bank name, card number text and an int id. Getters and setters
 * pass the values through unchanged, and Serializable lets the entry be handed on as a whole.
 */
package valbevex.jiea.model;

import java.io.Serializable;

public class HaveCheckedBankBean implements Serializable {

    private String bank;
    private String cardNo;
    private int id;

    public HaveCheckedBankBean() {
    }

    public String getBank() {
        return this.bank;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public int getId() {
        return this.id;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setId(int id) {
        this.id = id;
    }
}
