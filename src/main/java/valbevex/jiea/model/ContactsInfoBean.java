/*
 * Holds an applicant's two contacts (name, relationship code, free-text relationship and mobile)
 * plus optional relatives' and work landlines, e-mails and department, and puts them out in two
 * forms. getBody builds the request map and adds only the values that are set, while getStringList
 * builds labelled display rows for both contacts. getRelationshipText turns a relationship code
 * into its Chinese label for the display rows, and code 7 means the caller-supplied message is
 * used as the label.
 */
package valbevex.jiea.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsInfoBean implements Serializable {

    private String name1;
    /**
     * relationship1 and relationship2 use the same code set that getRelationshipText maps, and
     * getBody treats 0 as the unset value.
     */
    private int relationship1;
    private String messageOfRelationship1;
    private String mobile1;
    private String name2;
    private int relationship2;
    private String messageOfRelationship2;
    private String mobile2;
    /** The earlier contacts form's landlines ("area-number[-extension]"), e-mails and work department. */
    private String relativesTelephone;
    private String relativesEmail;
    private String department;
    private String workTelephone;
    private String workEmail;

    /**
     * Empty strings and nulls are both skipped, because TextUtils.isEmpty treats them alike, and a
     * relationship of 0 counts as unset. For example, name1 "A" with relationship1 7, no message
     * and nothing else set gives {name1=A, relationship1=7, messageOfRelationship1=null}.
     */
    public Map<String, Object> getBody() {
        Map<String, Object> body = new HashMap<>();
        if (!TextUtils.isEmpty(name1)) {
            body.put("name1", name1);
        }
        if (relationship1 != 0) {
            body.put("relationship1", relationship1);
        }
        // Code 7 is the free-text case, so the message is sent only then, even when it is null.
        if (relationship1 == 7) {
            body.put("messageOfRelationship1", messageOfRelationship1);
        }
        if (!TextUtils.isEmpty(mobile1)) {
            body.put("mobile1", mobile1);
        }
        // The second contact is all or nothing on name and mobile: if either one is empty, none of
        // its fields are sent, the relationship included.
        if (!TextUtils.isEmpty(name2) && !TextUtils.isEmpty(mobile2)) {
            if (relationship2 != 0) {
                body.put("relationship2", relationship2);
            }
            if (relationship2 == 7) {
                body.put("messageOfRelationship2", messageOfRelationship2);
            }
            body.put("name2", name2);
            body.put("mobile2", mobile2);
        }
        // Pairs of key then value: each even index holds the request key and the next index holds
        // its value, which is why the loop steps by 2 and reads i + 1; a new entry must keep that
        // pairing or every later key and value shifts.
        String[] extra = {"relativesTelephone", relativesTelephone, "relativesEmail", relativesEmail,
                "department", department, "workTelephone", workTelephone, "workEmail", workEmail};
        for (int i = 0; i < extra.length; i += 2) {
            if (!TextUtils.isEmpty(extra[i + 1])) {
                body.put(extra[i], extra[i + 1]);
            }
        }
        return body;
    }

    public String getMessageOfRelationship1() {
        return messageOfRelationship1;
    }

    public String getMessageOfRelationship2() {
        return messageOfRelationship2;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public int getRelationship1() {
        return relationship1;
    }

    public int getRelationship2() {
        return relationship2;
    }

    /**
     * Codes 1 to 11 map to fixed labels except 7, which returns message as given and so may be
     * null; any other code, 0 included, gives the empty string.
     */
    public String getRelationshipText(int relationship, String message) {
        String relationshipStr = "";
        switch (relationship) {
            case 1:
                relationshipStr = "父亲";
                break;
            case 2:
                relationshipStr = "母亲";
                break;
            case 3:
                relationshipStr = "配偶";
                break;
            case 4:
                relationshipStr = "子女";
                break;
            case 5:
                relationshipStr = "亲兄弟姐妹";
                break;
            case 6:
                relationshipStr = "非直系亲属";
                break;
            case 7:
                relationshipStr=message;
                break;
            case 8:
                relationshipStr = "父母";
                break;
            case 9:
                relationshipStr = "同事";
                break;
            case 10:
                relationshipStr = "同学";
                break;
            case 11:
                relationshipStr = "朋友";
                break;
        }
        return relationshipStr;
    }

    /**
     * Returns eight rows in a fixed order: a "section" heading, then the relationship, name and
     * phone of contact 1, then the same four rows for contact 2. Contact 1's values are shown as
     * stored, so nulls pass through unchanged.
     */
    public List<KeyValueBean<String, String>> getStringList() {
        List<KeyValueBean<String, String>> list = new ArrayList<>();
        KeyValueBean<String, String> contacts = new KeyValueBean<>();
        contacts.put("section", "联系人1");
        list.add(contacts);

        KeyValueBean<String, String> contacts1 = new KeyValueBean<>();
        contacts1.put("关系", getRelationshipText(relationship1, messageOfRelationship1));
        list.add(contacts1);

        KeyValueBean<String, String> contacts2 = new KeyValueBean<>();
        contacts2.put("联系人", name1);
        list.add(contacts2);

        KeyValueBean<String, String> contacts3 = new KeyValueBean<>();
        contacts3.put("电话", mobile1);
        list.add(contacts3);

        KeyValueBean<String, String> contacts4 = new KeyValueBean<>();
        contacts4.put("section", "联系人2");
        list.add(contacts4);

        String str = getRelationshipText(relationship2, messageOfRelationship2);

        KeyValueBean<String, String> contacts5 = new KeyValueBean<>();
        // The empty check covers both an unknown code and a null or empty custom message, and
        // shows "--" in their place.
        contacts5.put("关系", TextUtils.isEmpty(str) ? "--" : str);
        list.add(contacts5);

        KeyValueBean<String, String> contacts6 = new KeyValueBean<>();
        // Only null is replaced with "--"; an empty name or mobile is shown as an empty string.
        contacts6.put("联系人", name2 == null ? "--" : name2);
        list.add(contacts6);

        KeyValueBean<String, String> contacts7 = new KeyValueBean<>();
        contacts7.put("电话", mobile2 == null ? "--" : mobile2);
        list.add(contacts7);


        return list;
    }

    public void setMessageOfRelationship1(String messageOfRelationship1) {
        this.messageOfRelationship1 = messageOfRelationship1;
    }

    public void setMessageOfRelationship2(String messageOfRelationship2) {
        this.messageOfRelationship2 = messageOfRelationship2;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setRelationship1(int relationship1) {
        this.relationship1 = relationship1;
    }

    public void setRelationship2(int relationship2) {
        this.relationship2 = relationship2;
    }

    public String getRelativesTelephone() {
        return relativesTelephone;
    }

    public void setRelativesTelephone(String relativesTelephone) {
        this.relativesTelephone = relativesTelephone;
    }

    public String getRelativesEmail() {
        return relativesEmail;
    }

    public void setRelativesEmail(String relativesEmail) {
        this.relativesEmail = relativesEmail;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getWorkTelephone() {
        return workTelephone;
    }

    public void setWorkTelephone(String workTelephone) {
        this.workTelephone = workTelephone;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }
}
