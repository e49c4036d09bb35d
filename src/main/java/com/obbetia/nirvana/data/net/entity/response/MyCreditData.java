/*
 * Holds a list of credit item records, one separately held item, and several display strings. Each
 * item may carry its own list of sub-items, giving a two-level tree. A sub-item stores a
 * parentCode string and an item stores a code, but nothing here links the two, so any lookup by
 * code must be done by the caller. Items and sub-items share several field shapes (url, iconUrl,
 * cookieClearMode, paramsType, clearUrlList, successUrlList, enable) yet are separate classes with
 * no common supertype, so shared handling must be written once for each.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;
import java.util.Map;

/**
 * 我的--信用档案封装类
 */
public class MyCreditData {

    /**
     * Null if never set. The getter returns this same list, so edits by callers change this
     * object.
     */
    private List<CreditItemDataEntity> creditList;
    private String needTips;
    /**
     * Stored apart from creditList, and nothing here checks whether it is also an element of that
     * list. It may be the same object, an equal copy or an unrelated item.
     */
    private CreditItemDataEntity needItem;
    private String moreUrl;
    private String moreDes;
    private String completeDes;

    /**
     * Static, so it can be created without an enclosing MyCreditData instance.
     */
    public static class CreditItemDataEntity {// 信用资料项entity
        private String url;
        private String bgUrl;
        /**
         * This field and the other Integer codes (state, required, paramsType, type, enable) are
         * boxed, so each can be null. Unboxing any of them without a check throws
         * NullPointerException.
         */
        private Integer cookieClearMode;
        private String stateDes;
        private Integer state;
        private String iconUrl;
        private Integer required;
        private Integer paramsType;
        private String tipMsg;
        /**
         * A list of URL strings that may be null or empty, so callers iterating it must handle
         * both cases.
         */
        private List<String> clearUrlList;
        private Integer type;
        private String name;
        private List<String> successUrlList;
        /**
         * The priority is a String, so sorting on it is lexical: "10" sorts before "9" unless each
         * value is parsed to a number first.
         */
        private String priority;
        /**
         * Matched against the parentCode of sub-items only by callers. Compare the two with
         * equals.
         */
        private String code;
        /**
         * Null when the item has no sub-items set, so callers must check before iterating.
         */
        private List<CreditSubItemDataEntity> creditSubItemList;
        private Integer enable;
        /**
         * An open-ended map whose values are typed only as Object. Readers must check the runtime
         * type before casting, and get returns null for a missing key as well as for a null value.
         */
        private Map<String, Object> extra;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public Integer getCookieClearMode() {
            return cookieClearMode;
        }

        public void setCookieClearMode(Integer cookieClearMode) {
            this.cookieClearMode = cookieClearMode;
        }

        public String getStateDes() {
            return stateDes;
        }

        public void setStateDes(String stateDes) {
            this.stateDes = stateDes;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Integer getRequired() {
            return required;
        }

        public void setRequired(Integer required) {
            this.required = required;
        }

        public Integer getParamsType() {
            return paramsType;
        }

        public void setParamsType(Integer paramsType) {
            this.paramsType = paramsType;
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public List<String> getClearUrlList() {
            return clearUrlList;
        }

        public void setClearUrlList(List<String> clearUrlList) {
            this.clearUrlList = clearUrlList;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getSuccessUrlList() {
            return successUrlList;
        }

        public void setSuccessUrlList(List<String> successUrlList) {
            this.successUrlList = successUrlList;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<CreditSubItemDataEntity> getCreditSubItemList() {
            return creditSubItemList;
        }

        public void setCreditSubItemList(List<CreditSubItemDataEntity> creditSubItemList) {
            this.creditSubItemList = creditSubItemList;
        }

        public Integer getEnable() {
            return enable;
        }

        public void setEnable(Integer enable) {
            this.enable = enable;
        }

        /**
         * Returns the stored map itself, so puts by callers change this item.
         */
        public Map<String, Object> getExtra() {
            return extra;
        }

        public void setExtra(Map<String, Object> extra) {
            this.extra = extra;
        }
    }

    /**
     * Static nested class for one sub-item. It has no reference back to its parent item object,
     * only the parentCode string.
     */
    public static class CreditSubItemDataEntity {// 信用资料子项entity
        private String url;
        private String iconUrl;
        private Integer cookieClearMode;
        private Integer paramsType;
        private List<String> clearUrlList;
        /**
         * Links to a parent only by string value. Nothing here checks that a CreditItemDataEntity
         * with a matching code exists.
         */
        private String parentCode;
        private String name;
        private List<String> successUrlList;
        /**
         * The sub-item's own code, kept apart from parentCode. Uniqueness across sub-items is not
         * enforced here.
         */
        private String subCode;
        private Integer enable;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Integer getCookieClearMode() {
            return cookieClearMode;
        }

        public void setCookieClearMode(Integer cookieClearMode) {
            this.cookieClearMode = cookieClearMode;
        }

        public Integer getParamsType() {
            return paramsType;
        }

        public void setParamsType(Integer paramsType) {
            this.paramsType = paramsType;
        }

        public List<String> getClearUrlList() {
            return clearUrlList;
        }

        public void setClearUrlList(List<String> clearUrlList) {
            this.clearUrlList = clearUrlList;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getSuccessUrlList() {
            return successUrlList;
        }

        public void setSuccessUrlList(List<String> successUrlList) {
            this.successUrlList = successUrlList;
        }

        public String getSubCode() {
            return subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public Integer getEnable() {
            return enable;
        }

        public void setEnable(Integer enable) {
            this.enable = enable;
        }
    }

    public List<CreditItemDataEntity> getCreditList() {
        return creditList;
    }

    /**
     * Stores the caller's list by reference, without copying or null checks.
     */
    public void setCreditList(List<CreditItemDataEntity> creditList) {
        this.creditList = creditList;
    }

    public String getNeedTips() {
        return needTips;
    }

    public void setNeedTips(String needTips) {
        this.needTips = needTips;
    }

    public CreditItemDataEntity getNeedItem() {
        return needItem;
    }

    public void setNeedItem(CreditItemDataEntity needItem) {
        this.needItem = needItem;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getMoreDes() {
        return moreDes;
    }

    public void setMoreDes(String moreDes) {
        this.moreDes = moreDes;
    }

    public String getCompleteDes() {
        return completeDes;
    }

    public void setCompleteDes(String completeDes) {
        this.completeDes = completeDes;
    }

}
