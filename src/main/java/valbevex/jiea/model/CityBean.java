/*
 * Serializable city entry that carries its own code and name, a parentCode linking it to a parent
 * entry, and its list of DistrictBean children.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean implements Serializable{

    private int code;
    /**
     * The setter stores this same list and the getter returns it, without copying.
     */
    private ArrayList<DistrictBean> districts;
    private String name;
    private int parentCode;

    public int getCode() {
        return code;
    }

    public ArrayList<DistrictBean> getDistricts() {
        return districts;
    }

    public String getName() {
        return name;
    }

    public int getParentCode() {
        return parentCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDistricts(ArrayList<DistrictBean> districts) {
        this.districts = districts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }
}
