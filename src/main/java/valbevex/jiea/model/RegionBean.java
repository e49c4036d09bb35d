/*
 * Top of a region tree: a version number plus the ProvinceBean list, each entry of which holds its
 * cities. The whole tree serializes only if every nested element type is serializable.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionBean implements Serializable {

    private ArrayList<ProvinceBean> provinces;
    private int version;

    public RegionBean() {
    }

    public ArrayList<ProvinceBean> getProvinces() {
        return this.provinces;
    }

    public int getVersion() {
        return this.version;
    }

    public void setProvinces(ArrayList<ProvinceBean> provinces) {
        this.provinces = provinces;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
