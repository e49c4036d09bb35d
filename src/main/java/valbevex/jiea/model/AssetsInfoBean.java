/*
 * Holds a user's house and car asset answers as integer codes plus monthly repayments, and turns
 * them out in two forms: getBody builds the request map and getStringList builds labelled display
 * rows. Both apply the same dependency rules: the mortgage type appears only when a house is owned
 * (code 2 or 3), the house repayment only for code 3, and the car repayment only for car code 3.
 * The three status-text methods map each code to its Chinese label and return an empty string for
 * any other code, including the default 0.
 */
package valbevex.jiea.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetsInfoBean implements Serializable {

    //房产状态（1：无房；2：有房无贷；3:有房有贷）
    private int housePropertyType;
    //房产的抵押状态（1：无抵押；2:房产抵押；3：房产二次抵押）
    private int houseMortgageType;
    //每月还房贷
    private double houseMonthlyRepay;
    //车产状态（1:无车；2：有车无贷；3:有车有贷）
    private int carPropertyType;
    //每月还车贷
    private double carMonthlyRepay;

    /**
     * Returns a HashMap typed as Object; for example housePropertyType 1 with carPropertyType 2
     * yields only {housePropertyType=1, carPropertyType=2}, since no dependent key qualifies.
     */
    public Object getBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("housePropertyType",this.housePropertyType);
        if(this.housePropertyType==2||this.housePropertyType==3){
            body.put("houseMortgageType",this.houseMortgageType);
        }
        if(this.housePropertyType==3){
            // The cast to long drops any fraction, so a repayment of 3200.9 is sent as 3200; the
            // car repayment below is cut the same way.
            body.put("houseMonthlyRepay",(long)this.houseMonthlyRepay);
        }
        body.put("carPropertyType",this.carPropertyType);
        if(this.carPropertyType==3){
            body.put("carMonthlyRepay",(long)this.carMonthlyRepay);
        }
        return body;
    }

    public double getCarMonthlyRepay() {
        return carMonthlyRepay;
    }

    public int getCarPropertyType() {
        return carPropertyType;
    }

    public String getCarStatusText(){
        String value="";
        switch (this.carPropertyType){
            case 1:
                value="无车";
                break;
            case 2:
                value="有车无贷";
                break;
            case 3:
                value="有车有贷";
                break;
        }
        return value;
    }

    public double getHouseMonthlyRepay() {
        return houseMonthlyRepay;
    }

    public int getHouseMortgageType() {
        return houseMortgageType;
    }

    public int getHousePropertyType() {
        return housePropertyType;
    }

    public String getHouseStatusText(){
        String value="";
        switch (this.housePropertyType){
            case 1:
                value="无房";
                break;
            case 2:
                value="有房无贷";
                break;
            case 3:
                value="有房有贷";
                break;
        }
        return value;
    }

    public String getMortgageStatusText(){
        String value="";
        switch (this.houseMortgageType){
            case 1:
                value="无抵押";
                break;
            case 2:
                value="房产抵押";
                break;
            case 3:
                value="房产二次抵押";
                break;
        }
        return value;
    }

    /**
     * Builds the rows in a fixed order: house heading, house status, the optional mortgage and
     * repayment rows, then car heading, car status and the optional car repayment row. Rows keyed
     * "section" carry a group title, and the other rows pair a label with its text.
     */
    public List<KeyValueBean<String, String>> getStringList(){
        List<KeyValueBean<String, String>> list = new ArrayList<>();
        KeyValueBean<String, String> house = new KeyValueBean<>();
        house.put("section", "房产信息");
        list.add(house);
        KeyValueBean<String, String> house1 = new KeyValueBean<>();
        house1.put("房产状态", getHouseStatusText());
        list.add(house1);
        // The mortgage row is shown under the same condition as the houseMortgageType key in
        // getBody, so the screen and the request stay in step.
        if(this.housePropertyType == 2||this.housePropertyType == 3){
            KeyValueBean<String, String> house2 = new KeyValueBean<>();
            house2.put("抵押状况", getMortgageStatusText());
            list.add(house2);
        }
        if(this.housePropertyType == 3){
            KeyValueBean<String, String> house3 = new KeyValueBean<>();
            getMortgageStatusText();
            // Shown as a whole number with the yuan suffix, so 2500.0 becomes "2500元".
            house3.put("月还房贷", (long) houseMonthlyRepay + "元");
            list.add(house3);
        }
        KeyValueBean<String, String> car = new KeyValueBean<>();
        car.put("section", "车产信息");
        list.add(car);
        KeyValueBean<String, String> car1 = new KeyValueBean<>();
        car1.put("车产状况", getCarStatusText());
        list.add(car1);
        if(this.carPropertyType == 3){
            KeyValueBean<String, String> car2 = new KeyValueBean<>();
            car2.put("月还车贷", (long) carMonthlyRepay + "元");
            list.add(car2);
        }
        return list;

    }

    public void setCarMonthlyRepay(double carMonthlyRepay) {
        this.carMonthlyRepay = carMonthlyRepay;
    }

    public void setCarPropertyType(int carPropertyType) {
        this.carPropertyType = carPropertyType;
    }

    public void setHouseMonthlyRepay(double houseMonthlyRepay) {
        this.houseMonthlyRepay = houseMonthlyRepay;
    }

    public void setHouseMortgageType(int houseMortgageType) {
        this.houseMortgageType = houseMortgageType;
    }

    public void setHousePropertyType(int housePropertyType) {
        this.housePropertyType = housePropertyType;
    }
}
