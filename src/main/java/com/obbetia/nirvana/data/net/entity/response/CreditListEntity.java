/*
 * Models a credit-application checklist: a credit summary (limits, status, withdraw button),
 * groups of items, the isO2oUser flag and a RouterInfo. The tree nests three levels: each
 * ItemGroupEntity holds ItemDataEntity entries, each of which may hold SubItemDataEntity children,
 * and items and sub-items share url, editable, paramsType, iconUrl, success URL list, cookie clear
 * mode and clear list fields. The nested CreditStatusEntity shadows the top-level class of the
 * same name inside this file, so references here resolve to the nested one. Nothing validates or
 * links the levels; callers walk the lists once the object is filled.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CreditListEntity
 */

public class CreditListEntity {

    /**
     * creditStatus : {"displayLimit":"string","totalLimit":"string","usedLimit":"string","status":0}
     * groupDataList : [{"name":"string","groupType":0,"msg":"string","itemDataList":[{"state":0,"url":"string","name":"string","code":"string","required":0,"subItemList":[{"subCode":"string","name":"string","url":"string","parentCode":"string","paramsType":0,"successUrlList":["string"],"editable":0,"iconUrl":"string"}],"successUrlList":["string"],"editable":0,"priority":"string","paramsType":0,"tipMsg":"string","iconUrl":"string"}]}]
     */

    private CreditStatusEntity creditStatus;
    /**
     * groupDataList has no initializer, unlike the lists inside items, so it is null until set;
     * check before iterating.
     */
    private List<ItemGroupEntity> groupDataList;
    /**
     * Primitive int, so an unset value reads 0, which is not among the codes listed beside it; the
     * -1 default named there has to come from the data, not from this field.
     */
    private int isO2oUser;//-1 ：未知（默认）1：是2：不是
    private RouterInfo routerInfo;

    /**
     * Returns the nested CreditListEntity.CreditStatusEntity, not the top-level CreditStatusEntity
     * response class; the two are not interchangeable.
     */
    public CreditStatusEntity getCreditStatus() {
        return creditStatus;
    }

    /**
     * Returns the live list, so edits by the caller change this object.
     */
    public List<ItemGroupEntity> getGroupDataList() {
        return groupDataList;
    }

    public int getIsO2oUser() {
        return isO2oUser;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setCreditStatus(CreditStatusEntity creditStatus) {
        this.creditStatus = creditStatus;
    }

    public void setGroupDataList(List<ItemGroupEntity> groupDataList) {
        this.groupDataList = groupDataList;
    }

    public void setIsO2oUser(int isO2oUser) {
        this.isO2oUser = isO2oUser;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }

    /**
     * Lighter credit summary than the top-level CreditStatusEntity: it adds withdrawBtnStatus,
     * lacks routerInfo and the other top-level extras, and does not extend BaseResponse. Limits
     * are strings, so any arithmetic needs parsing first.
     */
    public static class CreditStatusEntity {
        /**
         * displayLimit : string
         * totalLimit : string
         * usedLimit : string
         * status : 0
         */

        private String displayLimit;
        private int status;
        private String totalLimit;
        private String usedLimit;
        /**
         * By the listed codes, odd values mean the button is shown and values of 2 or more mean
         * credit was granted; for example 3 is credited and shown, 0 is neither.
         */
        private int withdrawBtnStatus;//0:未授信不显示（默认）1:未授信显示2:已授信不显示3:已授信显示
        private String withdrawBtnText;//提现按钮名字

        public String getDisplayLimit() {
            return displayLimit;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalLimit() {
            return totalLimit;
        }

        public String getUsedLimit() {
            return usedLimit;
        }

        public int getWithdrawBtnStatus() {
            return withdrawBtnStatus;
        }

        public String getWithdrawBtnText() {
            return withdrawBtnText;
        }

        public void setDisplayLimit(String displayLimit) {
            this.displayLimit = displayLimit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalLimit(String totalLimit) {
            this.totalLimit = totalLimit;
        }

        public void setUsedLimit(String usedLimit) {
            this.usedLimit = usedLimit;
        }

        public void setWithdrawBtnStatus(int withdrawBtnStatus) {
            this.withdrawBtnStatus = withdrawBtnStatus;
        }

        public void setWithdrawBtnText(String withdrawBtnText) {
            this.withdrawBtnText = withdrawBtnText;
        }
    }

    /**
     * Child entry listed in an ItemDataEntity's subItemList; it mirrors the item's link and cookie
     * fields but has no state, required flag or tip message.
     */
    public static class SubItemDataEntity {
        /**
         * subCode : string
         * name : string
         * url : string
         * parentCode : string
         * paramsType : 0
         * successUrlList : ["string"]
         * editable : 0
         * iconUrl : string
         */

        private String subCode;//code
        private String name;//姓名
        private String url;//跳转链接
        private String parentCode;//父code
        /**
         * paramsType is boxed, so unset reads null rather than the default 0 the note mentions;
         * treat null as 0 if that default is wanted.
         */
        private Integer paramsType;//参数类型(默认0.jsonObj格式1.name=value&格式)
        /**
         * Starts as an empty list on a new instance, but setSuccessUrlList can store null, so the
         * getter is not guaranteed to return non-null.
         */
        private List<String> successUrlList = new ArrayList<>();//cookie
        private Integer editable;//1可编辑，0不可编辑
        private String iconUrl;//icon的url
        /**
         * cookieClearMode and clearList are stored as given; this class assigns no meaning to
         * their values.
         */
        private Integer cookieClearMode;
        private List<String> clearList = new ArrayList<>();

        /**
         * Returns the live list, not a copy.
         */
        public List<String> getClearList() {
            return clearList;
        }

        public Integer getCookieClearMode() {
            return cookieClearMode;
        }

        public Integer getEditable() {
            return editable;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public Integer getParamsType() {
            return paramsType;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getSubCode() {
            return subCode;
        }

        public List<String> getSuccessUrlList() {
            return successUrlList;
        }

        public String getUrl() {
            return url;
        }

        public void setClearList(List<String> clearList) {
            this.clearList = clearList;
        }

        public void setCookieClearMode(Integer cookieClearMode) {
            this.cookieClearMode = cookieClearMode;
        }

        public void setEditable(Integer editable) {
            this.editable = editable;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamsType(Integer paramsType) {
            this.paramsType = paramsType;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public void setSuccessUrlList(List<String> successUrlList) {
            this.successUrlList = successUrlList;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry in a group's itemDataList; it carries display data (name, icon, tip, state text,
     * amount), the link and parameter format for opening it, cookie-related lists, and optional
     * sub-items.
     */
    public static class ItemDataEntity {
        /**
         * state : 0
         * url : string
         * name : string
         * code : string
         * required : 0
         * subItemList : [{"subCode":"string","name":"string","url":"string","parentCode":"string","paramsType":0,"successUrlList":["string"],"editable":0,"iconUrl":"string"}]
         * successUrlList : ["string"]
         * editable : 0
         * priority : string
         * paramsType : 0
         * tipMsg : string
         * iconUrl : string
         */

        private int state;//1.数据请求失败显示再试一次无交互2.未完成3.已完成4.不可点击5.失败可再试
        private String url;//跳转链接
        private String name;//姓名
        private String code;//code
        /**
         * required is a boxed Integer; comparing it with == 1 unboxes and throws
         * NullPointerException when it is null, so use Integer.valueOf(1).equals(required) or a
         * null check.
         */
        private Integer required;//required区分是否必填，1是必填0非必填
        /**
         * Empty rather than null on a new instance, so an item without sub-items can be iterated
         * directly unless setSubItemList stored null.
         */
        private List<SubItemDataEntity> subItemList = new ArrayList<>();
        private List<String> successUrlList = new ArrayList<>();//cookie
        private Integer editable;//1可编辑，0不可编辑
        /**
         * priority is a String, not a boolean, so tests of it compare text.
         */
        private String priority;//是否优先显示
        private Integer paramsType;//参数类型(默认0.jsonObj格式1.name=value&格式)
        private String tipMsg;// 提示语
        private String iconUrl;//icon的url
        /**
         * Text paired with state, but kept independent, so nothing here keeps the two in step.
         */
        private String stateDes;//stateDes
        private Integer cookieClearMode;
        /**
         * BigDecimal keeps the amount exact; format it with toPlainString to avoid scientific
         * notation such as 1E+3 instead of 1000.
         */
        private BigDecimal dispAmount;//Amount数字
        private List<String> clearList = new ArrayList<>();

        public List<String> getClearList() {
            return clearList;
        }

        public String getCode() {
            return code;
        }

        public Integer getCookieClearMode() {
            return cookieClearMode;
        }

        public BigDecimal getDispAmount() {
            return dispAmount;
        }

        public Integer getEditable() {
            return editable;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public Integer getParamsType() {
            return paramsType;
        }

        public String getPriority() {
            return priority;
        }

        public Integer getRequired() {
            return required;
        }

        /**
         * Returns 0 when no state was set, a value outside the listed 1 to 5 codes, so callers
         * should handle it apart from them.
         */
        public int getState() {
            return state;
        }

        public String getStateDes() {
            return stateDes;
        }

        /**
         * Returns the live list; adding to it changes this item.
         */
        public List<SubItemDataEntity> getSubItemList() {
            return subItemList;
        }

        public List<String> getSuccessUrlList() {
            return successUrlList;
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public String getUrl() {
            return url;
        }

        public void setClearList(List<String> clearList) {
            this.clearList = clearList;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCookieClearMode(Integer cookieClearMode) {
            this.cookieClearMode = cookieClearMode;
        }

        public void setDispAmount(BigDecimal dispAmount) {
            this.dispAmount = dispAmount;
        }

        public void setEditable(Integer editable) {
            this.editable = editable;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamsType(Integer paramsType) {
            this.paramsType = paramsType;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setRequired(Integer required) {
            this.required = required;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStateDes(String stateDes) {
            this.stateDes = stateDes;
        }

        /**
         * Replaces the list reference; passing null removes the empty default set at construction.
         */
        public void setSubItemList(List<SubItemDataEntity> subItemList) {
            this.subItemList = subItemList;
        }

        public void setSuccessUrlList(List<String> successUrlList) {
            this.successUrlList = successUrlList;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Named group of items with a type code and message; itemDataList has no initializer, so it
     * stays null until set.
     */
    public static class ItemGroupEntity {
        /**
         * name : string
         * groupType : 0
         * msg : string
         * itemDataList : [{"state":0,"url":"string","name":"string","code":"string","required":0,"subItemList":[{"subCode":"string","name":"string","url":"string","parentCode":"string","paramsType":0,"successUrlList":["string"],"editable":0,"iconUrl":"string"}],"successUrlList":["string"],"editable":0,"priority":"string","paramsType":0,"tipMsg":"string","iconUrl":"string"}]
         */

        private String name;//名字
        /**
         * groupType is a primitive int, so an unset value reads 0, which matches none of the
         * listed types 1 to 4.
         */
        private int groupType;//分组类型 1 基本信息,2 补充信息,3 联系人信息,4 其他
        private String msg;//提示
        private List<ItemDataEntity> itemDataList;

        public int getGroupType() {
            return groupType;
        }

        public List<ItemDataEntity> getItemDataList() {
            return itemDataList;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setItemDataList(List<ItemDataEntity> itemDataList) {
            this.itemDataList = itemDataList;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
