package valbevex.jiea.model;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's bank cards as the card list answers them.
 */
public class BankCardArrayBean implements Serializable {

    private List<BankCardBean> banks;

    public List<BankCardBean> getBanks() {
        return banks;
    }

    public void setBanks(List<BankCardBean> banks) {
        this.banks = banks;
    }
}
