/*
 * Flat record of one tracking event, grouping timing, page, action and button identifiers, success
 * and failure details, and channel, user, device and network fields. Every field is private and is
 * reached only through a getter and a setter that keep its snake_case spelling, as in
 * getStart_time and setStart_time. No method reads or changes more than one field, so any link
 * between fields, such as duration matching the two timestamps, is for the caller to keep.
 */
package com.talrerix.qz.web.bridge.req;

public class TrackEventReqEntity {

    /**
     * start_time : 1544431777884
     * end_time : 1544431779884
     * duration : 2000
     * entry_app_gen_no : ps00001 进入app功能编号
     * is_success : 1 是否成功
     * remark : 暂无
     * extra : 暂无
     * mobile : 暂时没有用
     * page_desc : 新增变更绑卡信息页
     * page_gen_no : ps00001 app模块唯一标识（提供）
     * page_id : xxxxxx 唯一标识
     * action_id : actionidxxxx 由我们提供
     * fail_code : 0 错误码，没有错误码状态为0
     * fail_detail : 无  错误详情
     * input_content : input_data  用户操作内容
     * button_desc : 页面描述
     * button_gen_no : 按钮相关
     * button_id : 按钮相关（复杂点的同时包含两个如下面记录）等于page_id///action_id///button_id
     * ip_address : ip地址
     * ab_test : 0 h5 ab-test配置参数值 设置默认值
     * channel_code : 渠道号
     * sub_channel_code : 子渠道
     * token : xxxxxx h5流程中的唯一标识
     * user_id : 用户id
     * app_version	 : h5自定义版本号  h5版本
     * device_id_type : h5 自定义类型枚举值 commonConfig中有统计埋点中的枚举
     * device_id : h5自定义值  登录的时候会有token
     * os_type ： 0.android 1。ios
     * system ：操作系统版本
     * browser_type ： 浏览器类型
     */

    private long start_time;
    private long end_time;
    /**
     * duration is held on its own and never derived. The documented example fits the timestamps,
     * since 1544431779884 minus 1544431777884 gives 2000, but nothing here enforces that.
     */
    private long duration;
    private String entry_app_gen_no;
    /**
     * is_success is the only boxed Integer here, so unlike the long timing fields it can stay
     * null. Its documented success value is 1.
     */
    private Integer is_success;
    private String remark;
    private String extra;
    private String mobile;
    private String page_desc;
    private String page_gen_no;
    private String page_id;
    private String action_id;
    /**
     * fail_code is typed String although its documented no-error value is the number 0.
     */
    private String fail_code;
    private String fail_detail;
    private String input_content;
    private String button_desc;
    private String button_gen_no;
    /**
     * button_id may hold a compound id. The documented form joins page_id, action_id and button_id
     * with ///, and this class neither builds nor splits it.
     */
    private String button_id;
    private String ip_address;
    /**
     * ab_test has a documented default of 0, but the field has no initialiser, so it starts null.
     */
    private String ab_test;
    private String channel_code;
    private String sub_channel_code;
    private String token;
    private String user_id;

    private String app_version;
    private String device_id_type;
    private String device_id;
    /**
     * os_type is a String although its documented values are 0 and 1.
     */
    private String os_type;
    private String system;
    private String browser_type;
    /**
     * operator and network are absent from the key list above, yet they have accessors like every
     * other field.
     */
    private String operator;
    private String network;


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
     * Returns the stored duration, not a difference computed from end_time and start_time.
     */
    public long getDuration() {
        return duration;
    }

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
     * May return null when is_success was never set.
     */
    public Integer getIs_success() {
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

    public String getUser_id() {
        return user_id;
    }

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
     * Stores the string as given; no ///-joined id is assembled here.
     */
    public void setButton_id(String button_id) {
        this.button_id = button_id;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_id_type(String device_id_type) {
        this.device_id_type = device_id_type;
    }

    /**
     * Changes duration alone; start_time and end_time keep their values, so the three may
     * disagree.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Leaves duration unchanged; it is not recomputed from the new end_time.
     */
    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEntry_app_gen_no(String entry_app_gen_no) {
        this.entry_app_gen_no = entry_app_gen_no;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Takes a String, so a numeric code must already be text when passed in.
     */
    public void setFail_code(String fail_code) {
        this.fail_code = fail_code;
    }

    public void setFail_detail(String fail_detail) {
        this.fail_detail = fail_detail;
    }

    public void setInput_content(String input_content) {
        this.input_content = input_content;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    /**
     * Accepts null, which returns is_success to its unset state.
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

    /**
     * As with setEnd_time, duration is not updated here.
     */
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setSub_channel_code(String sub_channel_code) {
        this.sub_channel_code = sub_channel_code;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * token is stored as given and is never checked against user_id or device_id.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
