/*
 * Holds a user's profile: identity, education, marriage, job, income, address, contacts, and house
 * and car status, with the small int codes listed on each field. getBody turns the fields into a
 * map to send, leaving out optional blanks. getStringList turns them into ordered label and value
 * rows under section headers, using the *Text getters to turn codes into display words. Both read
 * only the current field values and change nothing, so they can be called in any order once the
 * setters have run.
 */
package valbevex.jiea.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoBean implements Serializable {

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 身份证号
     */
    private String idNo;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 学历，1：研究生或以上 2：本科 3：大专 4：高中或以下
     */
    private int education;

    /**
     * 婚姻状态，1：未婚 2：已婚 3：离异 4：丧偶
     */
    private int marriage;

    /**
     * 职业，1：上班族 6：其他职业 7：个体商户或经营者 203：自由职业
     */
    private int identity;

    /**
     * 其它职业名称
     */
    private String identityOther;

    /**
     * 入职时间
     */
    private long entryTime;

    /**
     * 月收入
     */
    private double monthlyIncome;

    /**
     * 公司电话
     */
    private String companyPhone;

    /**
     * 居住地省代码
     */
    private String livingProvinceCode;

    /**
     * 居住地省
     */
    private String livingProvince;

    /**
     * 居住地市代码
     */
    private String livingCityCode;

    /**
     * 居住地市
     */
    private String livingCity;

    /**
     * 居住地区/县代码
     */
    private String livingDistCode;

    /**
     * 居住地区/县
     */
    private String livingDist;

    /**
     * 居住地镇
     */
    private String livingTown;

    /**
     * QQ
     */
    private String qq;

    /**
     * 月还房贷
     */
    private double houseMonthlyRepay;

    /**
     * 房产类型，1：无房 2：有房无贷 3：有房有贷
     */
    private int housePropertyType;

    /**
     * 抵押类型，1：无抵押 2：房产抵押 3：房产二次抵押
     */
    private int houseMortgageType;


    /**
     * 汽车类型，1： 无车 2：有车无贷 3：有车有贷
     */
    private int carPropertyType;

    /**
     * 汽车月还贷
     */
    private double carMonthlyRepay;

    /**
     * Builds a new HashMap on every call. Strings that are null go in as null values unless the
     * key is one of the optional ones skipped below. entryTime and houseMortgageType are never put
     * in.
     */
    public Map<String, Object> getBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("idNo", idNo);
        map.put("education", education);
        map.put("marriage", marriage);
        map.put("identity", identity);
        // identityOther is sent only for job code 6 ("other"), the same code getWorkStatusText
        // uses to show it.
        if (identity == 6) {
            map.put("identityOther", identityOther);
        }
        map.put("monthlyIncome", monthlyIncome);
        // TextUtils.isEmpty counts null and "" as empty, so a blank phone leaves the key out
        // instead of sending an empty value. livingTown, email and qq below follow the same rule.
        if (!TextUtils.isEmpty(companyPhone)) {
            map.put("companyPhone", companyPhone);
        }
        map.put("livingProvinceCode", livingProvinceCode);
        map.put("livingProvince", livingProvince);
        map.put("livingCityCode", livingCityCode);
        map.put("livingCity", livingCity);
        map.put("livingDistCode", livingDistCode);
        map.put("livingDist", livingDist);
        if (!TextUtils.isEmpty(livingTown)) {
            map.put("livingTown", livingTown);
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        if (!TextUtils.isEmpty(qq)) {
            map.put("qq", qq);
        }
        map.put("housePropertyType", housePropertyType);
        if (housePropertyType == 3) {
            // Sent only for code 3 (house with a loan), and cut to a whole number by the long
            // cast. For example, 2999.9 is sent as 2999.
            map.put("houseMonthlyRepay", (long) houseMonthlyRepay);
        }
        map.put("carPropertyType", carPropertyType);
        if (carPropertyType == 3) {
            // Same rule as the house repayment: only for code 3 (car with a loan), truncated to a
            // long.
            map.put("carMonthlyRepay", (long) carMonthlyRepay);
        }
        return map;
    }

    public double getCarMonthlyRepay() {
        return carMonthlyRepay;
    }

    public int getCarPropertyType() {
        return carPropertyType;
    }

    /**
     * Maps car code 1, 2 or 3 to its label. Any other value, including the default 0, gives "".
     */
    public String getCarStatusText() {
        String text = "";
        switch (carPropertyType) {
            case 1:
                text = "无车";
                break;
            case 2:
                text = "有车无贷";
                break;
            case 3:
                text = "有车有贷";
                break;
        }
        return text;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public int getEducation() {
        return education;
    }

    /**
     * Maps education code 1 to 4 to its label. An unset 0 or any other code gives "", which is why
     * getStringList skips the row when education is 0.
     */
    public String getEducationText() {
        String text = "";
        switch (education) {
            case 1:
                text = "研究生或以上";
                break;
            case 2:
                text = "本科";
                break;
            case 3:
                text = "大专";
                break;
            case 4:
                text = "高中或以下";
                break;
        }
        return text;
    }

    public String getEmail() {
        return email;
    }

    public long getEntryTime() {
        return entryTime;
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

    /**
     * Maps house code 1, 2 or 3 to its label, or "" for any other code. getStringList always adds
     * this row, so an unset type shows as an empty value.
     */
    public String getHouseStatusText() {
        String text = "";
        switch (housePropertyType) {
            case 1:
                text = "无房";
                break;
            case 2:
                text = "有房无贷";
                break;
            case 3:
                text = "有房有贷";
                break;
        }
        return text;
    }

    public String getIdNo() {
        return idNo;
    }

    public int getIdentity() {
        return identity;
    }

    public String getIdentityOther() {
        return identityOther;
    }

    public String getLivingCity() {
        return livingCity;
    }

    public String getLivingCityCode() {
        return livingCityCode;
    }

    public String getLivingDist() {
        return livingDist;
    }

    public String getLivingDistCode() {
        return livingDistCode;
    }

    public String getLivingProvince() {
        return livingProvince;
    }

    public String getLivingProvinceCode() {
        return livingProvinceCode;
    }

    public String getLivingTown() {
        return livingTown;
    }

    public int getMarriage() {
        return marriage;
    }

    /**
     * Maps marriage code 1 to 4 to its label. Any other code gives "".
     */
    public String getMarriageText() {
        String text = "";
        switch (marriage) {
            case 1:
                text = "未婚";
                break;
            case 2:
                text = "已婚";
                break;
            case 3:
                text = "离异";
                break;
            case 4:
                text = "丧偶";
                break;
        }
        return text;
    }

    public double getMonthlyIncome() {
        return monthlyIncome;
    }

    /**
     * Maps mortgage code 1, 2 or 3 to its label, or "" for any other code.
     */
    public String getMortgageStatusText() {
        String text = "";
        switch (houseMortgageType) {
            case 1:
                text = "无抵押";
                break;
            case 2:
                text = "房产抵押";
                break;
            case 3:
                text = "房产二次抵押";
                break;
        }
        return text;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns display rows in a fixed order. A row whose key is "section" marks a header:
     * household, then social, then assets. Every other row is one label and value pair.
     */
    public List<KeyValueBean<String, String>> getStringList() {
        List<KeyValueBean<String, String>> list = new ArrayList<>();

        // Each header is a one-entry KeyValueBean keyed "section". Its value is the heading text,
        // and it goes in the list before the rows that follow it.
        KeyValueBean<String, String> section1 = new KeyValueBean<>();
        section1.put("section", "家庭现状");
        list.add(section1);

        // Zero is the unset default for education, marriage and job, so each of those rows is
        // added only once a code has been set.
        if (education != 0) {
            KeyValueBean<String, String> item1 = new KeyValueBean<>();
            item1.put("教育状况", getEducationText());
            list.add(item1);
        }

        if (marriage != 0) {
            KeyValueBean<String, String> item2 = new KeyValueBean<>();
            item2.put("婚姻状况", getMarriageText());
            list.add(item2);
        }

        if (identity != 0) {
            KeyValueBean<String, String> item3 = new KeyValueBean<>();
            item3.put("工作类型", getWorkStatusText());
            list.add(item3);
        }

        KeyValueBean<String, String> item4 = new KeyValueBean<>();
        // Always shown, cut to a whole number and given the yuan suffix. For example, 8500.75
        // becomes "8500元".
        item4.put("月收入",(long) monthlyIncome+"元");
        list.add(item4);

        KeyValueBean<String, String> item5 = new KeyValueBean<>();
        // A blank phone shows as "--" so the row stays in the list. The QQ row below does the
        // same.
        item5.put("公司电话", !TextUtils.isEmpty(companyPhone) ? companyPhone : "--");
        list.add(item5);

        // The address row needs province, city and district all non-empty. It is built by joining
        // the parts with no separator, with the town appended only when present.
        if (!TextUtils.isEmpty(livingProvince) && !TextUtils.isEmpty(livingCity) && !TextUtils.isEmpty(livingDist)) {
            KeyValueBean<String, String> item6 = new KeyValueBean<>();
            StringBuilder sb = new StringBuilder();
            sb.append(livingProvince);
            sb.append(livingCity);
            sb.append(livingDist);
            if (!TextUtils.isEmpty(livingTown)) {
                sb.append(livingTown);
            }
            item6.put("现居地址", sb.toString());
            list.add(item6);
        }

        KeyValueBean<String, String> section2 = new KeyValueBean<>();
        section2.put("section", "社交");
        list.add(section2);

        // Unlike QQ, email has no placeholder, so a blank email drops the row entirely.
        if (!TextUtils.isEmpty(email)) {
            KeyValueBean<String, String> item7 = new KeyValueBean<>();
            item7.put("本人邮箱", email);
            list.add(item7);
        }

        KeyValueBean<String, String> item8 = new KeyValueBean<>();
        item8.put("QQ号码", !TextUtils.isEmpty(qq) ? qq : "--");
        list.add(item8);

        KeyValueBean<String, String> section3 = new KeyValueBean<>();
        section3.put("section", "资产");
        list.add(section3);

        KeyValueBean<String, String> item9 = new KeyValueBean<>();
        item9.put("房产信息", getHouseStatusText());
        list.add(item9);

        // The house loan row appears only for code 3. It shows the monthly repayment truncated
        // with the yuan suffix. For example, 3200.5 becomes "3200元".
        if (housePropertyType == 3) {

            KeyValueBean<String, String> item10 = new KeyValueBean<>();
            getMortgageStatusText();
            item10.put("月还房贷", (long) houseMonthlyRepay+"元");
            list.add(item10);
        }

        KeyValueBean<String, String> item11 = new KeyValueBean<>();
        item11.put("车产信息", getCarStatusText());
        list.add(item11);

        // The car loan row appears only for code 3 and is formatted the same way as the house
        // repayment.
        if (carPropertyType == 3) {
            KeyValueBean<String, String> item12 = new KeyValueBean<>();
            item12.put("月还车贷",  (long) carMonthlyRepay+"元");
            list.add(item12);
        }
        return list;
    }

    /**
     * Maps job codes 1, 6, 7 and 203 to text. Any other code gives "".
     */
    public String getWorkStatusText() {
        String text = "";
        switch (identity) {
            case 1:
                text = "上班族";
                break;
            case 6:
                // Code 6 shows the user's own job name, so the result is whatever identityOther
                // holds, null included.
                text = identityOther;
                break;
            case 7:
                text = "个体商户或经营者";
                break;
            case 203:
                text = "自由职业";
                break;
        }
        return text;
    }

    public void setCarMonthlyRepay(double carMonthlyRepay) {
        this.carMonthlyRepay = carMonthlyRepay;
    }

    public void setCarPropertyType(int carPropertyType) {
        this.carPropertyType = carPropertyType;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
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

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIdentityOther(String identityOther) {
        this.identityOther = identityOther;
    }

    public void setLivingCity(String livingCity) {
        this.livingCity = livingCity;
    }

    public void setLivingCityCode(String livingCityCode) {
        this.livingCityCode = livingCityCode;
    }

    public void setLivingDist(String livingDist) {
        this.livingDist = livingDist;
    }

    public void setLivingDistCode(String livingDistCode) {
        this.livingDistCode = livingDistCode;
    }

    public void setLivingProvince(String livingProvince) {
        this.livingProvince = livingProvince;
    }

    public void setLivingProvinceCode(String livingProvinceCode) {
        this.livingProvinceCode = livingProvinceCode;
    }

    public void setLivingTown(String livingTown) {
        this.livingTown = livingTown;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public void setMonthlyIncome(double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
