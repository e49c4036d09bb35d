/*
 * Holds a borrower's family, contact and address details and turns them into two outputs: getBody
 * builds a map of request fields, and getStringList builds an ordered list of label and value rows
 * for display. Both methods only read the fields filled through the setters, so callers set the
 * bean up first and may then call either one; neither changes state. Integer codes use 0 for "not
 * set": the display list drops those rows, while getBody still sends the 0. Province, city and
 * district names are used only as a group, when all three are non-empty.
 */
package valbevex.jiea.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭信息
 */

public class FamilyInfoBean implements Serializable {

    /**
     * education  	int	学历 1-研究生或以上 2-本科 3-大专 4-高中或以下
     * marriage	int	婚姻状况 1-未婚 2-已婚 3-离异 4-丧偶
     * isExistChildren	int	1-有 2-无
     * isFamilyKnow	int	1-是 2-否
     * email	String	邮箱
     * qq	String	qq
     * isProvideProperty	int	是否本地人 1-是 2-否
     * homeProvinceCode	string	户籍省份代码
     * homeProvince	string	户籍省份
     * homeCityCode	string	户籍城市代码
     * homeCity	String	户籍城市
     * homeDistCode	string	户籍区县代码
     * homeDist	String	户籍区县
     * homeAddress	String	户籍详细地址
     */

    private int education;

    private int marriage;

    private int isExistChildren;

    private int isFamilyKnow;

    private String email;

    private String qq;

    private int isProvideProperty;

    private String homeProvinceCode;

    private String homeProvince;

    private String homeCityCode;

    private String homeCity;

    private String homeDistCode;

    private String homeDist;

    private String homeAddress;

    /**
     * livingProvinceCode	String	居住省份代码
     * livingProvince	String	居住省份
     * livingCityCode	String	居住城市代码
     * livingCity	String	居住城市
     * livingDistCode	String	居住区域代码
     * livingDist	String	居住区域
     * livingTown	String	详细居住信息
     */

    private String livingProvinceCode;

    private String livingProvince;

    private String livingCityCode;

    private String livingCity;

    private String livingDistCode;

    private String livingDist;

    private String livingTown;

    public int getLivingAddressId() {
        return livingAddressId;
    }

    public void setLivingAddressId(int livingAddressId) {
        this.livingAddressId = livingAddressId;
    }

    /**
     * Address record id kept alongside the living address; neither getBody nor getStringList reads
     * it, so it moves only through its getter, its setter and Java serialization.
     */
    private int livingAddressId;

    public int getHomeAddressId() {
        return homeAddressId;
    }

    public void setHomeAddressId(int homeAddressId) {
        this.homeAddressId = homeAddressId;
    }

    /**
     * Counterpart of livingAddressId for the household registration address, and likewise left out
     * of getBody and getStringList.
     */
    private int homeAddressId;

    /**
     * Builds a new HashMap on each call. The four integer codes and isProvideProperty are always
     * present, even when still 0, while email, qq, livingTown and homeAddress are left out when
     * null or empty, since TextUtils.isEmpty treats both cases alike.
     */
    public Object getBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("education", education);
        body.put("marriage", marriage);
        body.put("isExistChildren", isExistChildren);
        body.put("isFamilyKnow", isFamilyKnow);
        if (!TextUtils.isEmpty(email)) {
            body.put("email", email);
        }
        if (!TextUtils.isEmpty(qq)) {
            body.put("qq", qq);
        }
        // The six living address keys are put unconditionally, so an unset part goes into the map
        // as a null value, which HashMap accepts.
        body.put("livingProvinceCode", livingProvinceCode);
        body.put("livingProvince", livingProvince);
        body.put("livingCityCode", livingCityCode);
        body.put("livingCity", livingCity);
        body.put("livingDistCode", livingDistCode);
        body.put("livingDist", livingDist);
        if (!TextUtils.isEmpty(livingTown)) {
            body.put("livingTown", livingTown);
        }
        body.put("isProvideProperty", isProvideProperty);
        // The household location fields are sent as one group, and only the three names are
        // checked. With all three names set, the codes go in even if they are null; with any name
        // empty, none of the six keys appear. homeAddress is checked on its own below, so it can
        // be sent without the group.
        if (!TextUtils.isEmpty(homeProvince) && !TextUtils.isEmpty(homeCity) && !TextUtils.isEmpty(homeDist)) {
            body.put("homeProvinceCode", homeProvinceCode);
            body.put("homeProvince", homeProvince);
            body.put("homeCityCode", homeCityCode);
            body.put("homeCity", homeCity);
            body.put("homeDistCode", homeDistCode);
            body.put("homeDist", homeDist);
        }
        if (!TextUtils.isEmpty(homeAddress)) {
            body.put("homeAddress", homeAddress);
        }
        return body;
    }

    public int getEducation() {
        return education;
    }

    /**
     * Maps education codes 1 to 4 to the labels listed in the field docs; 0 or any other code
     * gives an empty string, never null.
     */
    public String getEducationText() {
        String educationText = "";
        switch (education) {
            case 1:
                educationText = "研究生或以上";
                break;
            case 2:
                educationText = "本科";
                break;
            case 3:
                educationText = "大专";
                break;
            case 4:
                educationText = "高中或以下";
                break;
            default:
                break;
        }
        return educationText;
    }

    public String getEmail() {
        return email;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public String getHomeCityCode() {
        return homeCityCode;
    }

    public String getHomeDist() {
        return homeDist;
    }

    public String getHomeDistCode() {
        return homeDistCode;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public String getHomeProvinceCode() {
        return homeProvinceCode;
    }

    public int getIsExistChildren() {
        return isExistChildren;
    }

    public int getIsFamilyKnow() {
        return isFamilyKnow;
    }

    public int getIsProvideProperty() {
        return isProvideProperty;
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
     * Follows the same pattern for marriage codes 1 to 4; any other value yields an empty string.
     */
    public String getMarriageText() {
        String marriageText = "";
        switch (marriage) {
            case 1:
                marriageText = "未婚";
                break;
            case 2:
                marriageText = "已婚";
                break;
            case 3:
                marriageText = "离异";
                break;
            case 4:
                marriageText = "丧偶";
                break;
            default:
                break;
        }
        return marriageText;
    }

    public String getQq() {
        return qq;
    }

    /**
     * Builds rows in a fixed order under three headings. Each heading is a row keyed "section"
     * whose value is the heading text. Headings are always added, even when every row under them
     * is skipped, so an empty bean still yields the three heading rows plus the household address
     * row.
     */
    public List<KeyValueBean<String, String>> getStringList(){
        List<KeyValueBean<String, String>> list = new ArrayList<>();

        KeyValueBean<String, String> keyValueBean = new KeyValueBean<>();
        keyValueBean.put("section", "家庭现状");
        list.add(keyValueBean);

        // Code rows appear only for non-zero values, so 0 means unanswered rather than a real
        // answer.
        if (education != 0) {
            KeyValueBean<String, String> keyValueBean1 = new KeyValueBean<>();
            keyValueBean1.put("教育状况", getEducationText());
            list.add(keyValueBean1);
        }
        if (marriage != 0) {
            KeyValueBean<String, String> keyValueBean1 = new KeyValueBean<>();
            keyValueBean1.put("婚姻状况", getMarriageText());
            list.add(keyValueBean1);
        }
        if (isExistChildren != 0) {
            KeyValueBean<String, String> keyValueBean1 = new KeyValueBean<>();
            // Only 1 reads as yes; any other non-zero code, such as 2 or 5, shows the "no" label.
            // The next yes/no rows follow the same rule.
            keyValueBean1.put("有无子女", isExistChildren == 1 ? "有" : "无");
            list.add(keyValueBean1);
        }
        if (isFamilyKnow != 0) {
            KeyValueBean<String, String> keyValueBean1 = new KeyValueBean<>();
            keyValueBean1.put("借款申请是否对家人保密", isFamilyKnow == 1 ? "是" : "否");
            list.add(keyValueBean1);
        }

        KeyValueBean<String, String> keyValueBean1 = new KeyValueBean<>();
        keyValueBean1.put("section", "社交");
        list.add(keyValueBean1);

        if (!TextUtils.isEmpty(email)) {
            KeyValueBean<String, String> keyValueBean2 = new KeyValueBean<>();
            keyValueBean2.put("本人邮箱", email);
            list.add(keyValueBean2);
        }
        if (!TextUtils.isEmpty(qq)) {
            KeyValueBean<String, String> keyValueBean2 = new KeyValueBean<>();
            keyValueBean2.put("QQ号码", qq);
            list.add(keyValueBean2);
        }

        KeyValueBean<String, String> keyValueBean2 = new KeyValueBean<>();
        keyValueBean2.put("section", "地址");
        list.add(keyValueBean2);

        // The parts are joined with no separator, so parts A, B and C with town D show as ABCD. If
        // any of the three names is empty, the whole row is dropped, even when livingTown is set.
        if (!TextUtils.isEmpty(livingProvince) && !TextUtils.isEmpty(livingCity) && !TextUtils.isEmpty(livingDist)) {
            KeyValueBean<String, String> keyValueBean3 = new KeyValueBean<>();
            StringBuilder sb = new StringBuilder();
            sb.append(livingProvince).append(livingCity).append(livingDist);
            if (!TextUtils.isEmpty(livingTown))
                sb.append(livingTown);
            keyValueBean3.put("现居地址", sb.toString());
            list.add(keyValueBean3);
        }
        // The local-resident answer sits between the two addresses and uses the same rule of 1 for
        // yes.
        if (isProvideProperty != 0) {
            KeyValueBean<String, String> keyValueBean3 = new KeyValueBean<>();
            keyValueBean3.put("是否是本地人", isProvideProperty == 1 ? "是" : "否");
            list.add(keyValueBean3);
        }
        // Unlike the living address, the household address row is always added. It shows the full
        // concatenation when province, city and district are all set, otherwise homeAddress alone,
        // otherwise "--". For example, with no district but homeAddress set, only homeAddress is
        // shown.
        KeyValueBean<String, String> keyValueBean3 = new KeyValueBean<>();
        if (!TextUtils.isEmpty(homeProvince) && !TextUtils.isEmpty(homeCity) && !TextUtils.isEmpty(homeDist)) {
            StringBuilder sb = new StringBuilder();
            sb.append(homeProvince).append(homeCity).append(homeDist);
            if (!TextUtils.isEmpty(homeAddress))
                sb.append(homeAddress);
            keyValueBean3.put("户籍地址", sb.toString());
            list.add(keyValueBean3);
        } else {
            if (!TextUtils.isEmpty(homeAddress)) {
                keyValueBean3.put("户籍地址", homeAddress);
            } else {
                keyValueBean3.put("户籍地址", "--");
            }
            list.add(keyValueBean3);
        }
        return list;
    }


    public void setEducation(int education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public void setHomeCityCode(String homeCityCode) {
        this.homeCityCode = homeCityCode;
    }

    public void setHomeDist(String homeDist) {
        this.homeDist = homeDist;
    }

    public void setHomeDistCode(String homeDistCode) {
        this.homeDistCode = homeDistCode;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public void setHomeProvinceCode(String homeProvinceCode) {
        this.homeProvinceCode = homeProvinceCode;
    }

    public void setIsExistChildren(int isExistChildren) {
        this.isExistChildren = isExistChildren;
    }

    public void setIsFamilyKnow(int isFamilyKnow) {
        this.isFamilyKnow = isFamilyKnow;
    }

    public void setIsProvideProperty(int isProvideProperty) {
        this.isProvideProperty = isProvideProperty;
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

    public void setQq(String qq) {
        this.qq = qq;
    }
}
