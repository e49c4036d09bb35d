/*
 * Serializable named section holding a list of CreditTabBean items; the accessors pass the list
 * reference through unchanged, with no copying or null checks.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TabSectionBean implements Serializable {
    private ArrayList<CreditTabBean> data;
    private String name;

    public ArrayList<CreditTabBean> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setData(ArrayList<CreditTabBean> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }
}
