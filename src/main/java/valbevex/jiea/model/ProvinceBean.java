/*
 * Holds one province: an int code, a name, a parentCode and its list of CityBean entries, with
 * getters and setters that pass values through. It is the element type of RegionBean's province
 * list. code and parentCode are plain ints, and no link between them is checked here.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceBean implements Serializable {

    private ArrayList<CityBean> cities;
    private int code;
    private String name;
    private int parentCode;

    public ProvinceBean() {
    }

    public ArrayList<CityBean> getCities() {
        return this.cities;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public int getParentCode() {
        return this.parentCode;
    }

    public void setCities(ArrayList<CityBean> cities) {
        this.cities = cities;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }
}
