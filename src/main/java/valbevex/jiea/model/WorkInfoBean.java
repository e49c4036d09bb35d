/*
 * Holds a borrower's work and income details and exposes them as a request map through getBody and
 * as labelled display rows through getStringList. The identity code decides which other fields
 * count: codes 101 to 105 bring in entryTime, and codes 6, 105 and 204 bring in the free text
 * identityOther. Income is kept as monthly yuan and as annual income in units of ten thousand, and
 * the display list turns both into whole yuan.
 */
package valbevex.jiea.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作信息
 */

public class WorkInfoBean implements Serializable {

    /**
     * identity	int	身份 3-在校 4-待业 5-退休 6-其他 101~105-在职 201~204-自雇
     * entryTime	long	入职时间 (时间戳)
     * monthlyIncome	double	月收入
     * annualIncome	double	年收入 (万元)
     * companyPhone	String	公司号码
     */

    private long entryTime;

    private int identity;

    /**
     * Free text used for identity codes 6, 105 and 204; getBody sends it and getWorkStatusText
     * shows it only for those codes.
     */
    private String identityOther;

    private double monthlyIncome;

    private double annualIncome;

    private String companyPhone;

    /**
     * identity, monthlyIncome and annualIncome are always sent, even at 0. entryTime is added only
     * for codes 101 to 105, and identityOther for 6, 105 and 204 even when it is null.
     * companyPhone is left out when null or empty.
     */
    public Object getBody() {
        Map<String, Object> body = new HashMap<>();

        body.put("identity", identity);
        if(identity == 101 || identity == 102 || identity == 103 || identity == 104 || identity == 105) {
            body.put("entryTime", entryTime);
        }
        if (identity == 105 || identity == 204 || identity == 6) {
            body.put("identityOther", identityOther);
        }
        body.put("monthlyIncome", monthlyIncome);
        body.put("annualIncome", annualIncome);
        if (!TextUtils.isEmpty(companyPhone)) {
            body.put("companyPhone", companyPhone);
        }

        return body;
    }

    public double getAnnualIncome() {
        return annualIncome;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public int getIdentity() {
        return identity;
    }

    public String getIdentityOther() {
        return identityOther;
    }

    public double getMonthlyIncome() {
        return monthlyIncome;
    }

    public List<KeyValueBean<String, String>> getStringList(){

        List<KeyValueBean<String, String>> list = new ArrayList<>();
        KeyValueBean<String, String> keyValueBean = new KeyValueBean<>();
        keyValueBean.put("section", "工作信息");
        list.add(keyValueBean);

        if (identity != 0) {
            KeyValueBean<String, String> keyValueBean1 = new KeyValueBean<>();
            keyValueBean1.put("工作信息", getWorkStatusText());
            list.add(keyValueBean1);
        }
        // entryTime is read as epoch milliseconds and formatted in the default time zone, so an
        // unset 0 shows a date at the start of 1970.
        if(identity == 101 || identity == 102 || identity == 103 || identity == 104 || identity == 105) {
            KeyValueBean<String, String> keyValueBean2 = new KeyValueBean<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            keyValueBean2.put("入职时间", format.format(new Date(entryTime)));
            list.add(keyValueBean2);
        }

        KeyValueBean<String, String> keyValueBean3 = new KeyValueBean<>();
        keyValueBean3.put("section", "收入信息");
        list.add(keyValueBean3);

        KeyValueBean keyValueBean4 = new KeyValueBean<>();
        // The cast drops the fraction toward zero, so 5999.9 shows as 5999 yuan.
        keyValueBean4.put("月收入", (long) (monthlyIncome) + "元");
        list.add(keyValueBean4);

        KeyValueBean keyValueBean5 = new KeyValueBean<>();
        // annual income is stored in units of 10,000 yuan
        BigDecimal income = new BigDecimal(Double.valueOf(annualIncome).toString());
        BigDecimal rate = new BigDecimal("10000");

        // Passing the value through Double.toString gives its short decimal form rather than the
        // exact binary value, and longValue then truncates. So 12.5 becomes 125000 and 1.23456
        // becomes 12345.
        keyValueBean5.put("年收入", income.multiply(rate).longValue() + "元");
        list.add(keyValueBean5);

        KeyValueBean<String, String> keyValueBean6 = new KeyValueBean<>();
        keyValueBean6.put("公司电话", !TextUtils.isEmpty(companyPhone) ? companyPhone : "--");
        list.add(keyValueBean6);
        return list;
    }

    /**
     * Case 6 returns identityOther as it is, so the result can be null there. Codes 105 and 204
     * put the group label before it, and 0 or unknown codes give an empty string.
     */
    public String getWorkStatusText() {
        String workStatusText = "";

        switch (identity) {
            case 3:
                workStatusText = "在校";
                break;
            case 4:
                workStatusText = "待业";
                break;
            case 5:
                workStatusText = "退休";
                break;
            case 6:
                workStatusText = identityOther;
                break;
            case 101:
                workStatusText = "在职 高管";
                break;
            case 102:
                workStatusText = "在职 中层";
                break;
            case 103:
                workStatusText = "在职 正式员工";
                break;
            case 104:
                workStatusText = "在职 派遣员工";
                break;
            case 105:
                workStatusText = "在职 " + identityOther;
                break;
            case 201:
                workStatusText = "自雇 法人";
                break;
            case 202:
                workStatusText = "自雇 股东";
                break;
            case 203:
                workStatusText = "自雇 自由职业";
                break;
            case 204:
                workStatusText = "自雇 " + identityOther;
                break;
            default:
                break;
        }
        return workStatusText;
    }

    public void setAnnualIncome(double annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIdentityOther(String identityOther) {
        this.identityOther = identityOther;
    }

    public void setMonthlyIncome(double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }
}
