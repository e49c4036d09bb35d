/*
 * Carries every field of one reported event: user and device details, page and button identity,
 * timing, outcome and free-form extras. It is a mutable bean whose field and accessor names keep
 * snake_case. Values are only stored and returned; nothing here fills, checks or derives them.
 */
package com.obbetia.nirvana.statistic.entity;

/**
 * 事件上报实体类
 */
public class TrackEventEntity {

    /**
     * user_id starts as "0" and every other string field starts empty, so each string getter
     * returns a non-null value until a setter stores null.
     */
    private String user_id = "0"; //用户id
    private String mobile = "";//手机号
    private String token = "";//用户的token
    private String channel_code = "";//渠道
    private String sub_channel_code = "";//子渠道
    private String system = "";//系统
    private String app_version = "";//app的版本
    private String network = "";//网络状况
    private String operator = "";//运营商
    private String device_id = "";//设备id
    private String device_id_type = "";//设备id类型
    private String os_type = "";//设备系统
    private String browser_type = "";//浏览器类型
    private String ip_address = "";//ip地址
    private String entry_app_gen_no = "";//入口编号
    private String page_id = "";//当前页面标识
    private String page_gen_no = "";//当前页面生成号
    private String page_desc = "";//当前页面描述
    private String action_id = "";//当前事件的标识
    private String button_id = "";//按钮的标识
    private String button_gen_no = "";//按钮生成号
    private String button_desc = "";//按钮描述
    /**
     * The three long timing fields and is_success start at 0. duration is stored as given and is
     * not computed here from start_time and end_time.
     */
    private long start_time;//事件开始时间
    private long end_time;//事件结束时间
    private int is_success;//事件是否执行成功
    private String input_content = "";//用户输入的内容
    private String ab_test = "";//AB测试
    private String fail_code = "";//失败错误码
    private String fail_detail = "";//失败详细信息
    private long duration;//执行时长
    private String extra = "";//扩展的字段
    private String remark = "";//备注


    /**
     * Getters return the stored reference as is, including null when a setter was passed null.
     */
    public String getAb_test() {
        return ab_test;
    }

    public String getAction_id() {
        return action_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBrowser_type() {
        return browser_type;
    }

    public String getButton_desc() {
        return button_desc;
    }

    public String getButton_gen_no() {
        return button_gen_no;
    }

    public String getButton_id() {
        return button_id;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_id_type() {
        return device_id_type;
    }

    /**
     * Returns duration as stored, or 0 if it was never set.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns end_time as set, or 0 if it was never set.
     */
    public long getEnd_time() {
        return end_time;
    }

    public String getEntry_app_gen_no() {
        return entry_app_gen_no;
    }

    public String getExtra() {
        return extra;
    }

    public String getFail_code() {
        return fail_code;
    }

    public String getFail_detail() {
        return fail_detail;
    }

    public String getInput_content() {
        return input_content;
    }

    public String getIp_address() {
        return ip_address;
    }

    /**
     * Returns the int stored by setIs_success, so 0 means either never set or set to 0.
     */
    public int getIs_success() {
        return is_success;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNetwork() {
        return network;
    }

    public String getOperator() {
        return operator;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getPage_desc() {
        return page_desc;
    }

    public String getPage_gen_no() {
        return page_gen_no;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns start_time exactly as set, in whatever unit the caller used.
     */
    public long getStart_time() {
        return start_time;
    }

    public String getSub_channel_code() {
        return sub_channel_code;
    }

    public String getSystem() {
        return system;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns "0" until setUser_id is called.
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * Replaces the empty default; null is accepted.
     */
    public void setAb_test(String ab_test) {
        this.ab_test = ab_test;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBrowser_type(String browser_type) {
        this.browser_type = browser_type;
    }

    public void setButton_desc(String button_desc) {
        this.button_desc = button_desc;
    }

    public void setButton_gen_no(String button_gen_no) {
        this.button_gen_no = button_gen_no;
    }

    /**
     * button_id, button_gen_no and button_desc are set separately and may disagree.
     */
    public void setButton_id(String button_id) {
        this.button_id = button_id;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    /**
     * device_id and device_id_type are set separately, and the type is not inferred from the id.
     */
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_id_type(String device_id_type) {
        this.device_id_type = device_id_type;
    }

    /**
     * Accepts any long, including a negative one, and is not checked against end_time minus
     * start_time.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * No ordering against start_time is enforced, so end_time may be earlier than start_time.
     */
    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEntry_app_gen_no(String entry_app_gen_no) {
        this.entry_app_gen_no = entry_app_gen_no;
    }

    /**
     * extra holds arbitrary text, and no format is checked.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * fail_code and fail_detail are independent; setting one leaves the other unchanged.
     */
    public void setFail_code(String fail_code) {
        this.fail_code = fail_code;
    }

    public void setFail_detail(String fail_detail) {
        this.fail_detail = fail_detail;
    }

    /**
     * The input text is stored whole, with no trimming or length limit.
     */
    public void setInput_content(String input_content) {
        this.input_content = input_content;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setIs_success(Integer is_success) {
        this.is_success = is_success;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    /**
     * The description is stored independently of page_id; nothing here links a description to its
     * id.
     */
    public void setPage_desc(String page_desc) {
        this.page_desc = page_desc;
    }

    public void setPage_gen_no(String page_gen_no) {
        this.page_gen_no = page_gen_no;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setSub_channel_code(String sub_channel_code) {
        this.sub_channel_code = sub_channel_code;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Setting null replaces the "0" default, and getUser_id then returns null.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
