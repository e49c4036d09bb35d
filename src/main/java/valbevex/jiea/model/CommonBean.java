/*
 * Collects device and app details into Gson @Expose fields. The constructor fills the device id,
 * app version and system version from DevUtils using the JieaApplication instance and fixes type
 * at 1, while cellPhoneType starts out as Build.MODEL. Building one therefore needs the
 * application instance to be available.
 */
package valbevex.jiea.model;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.utils.DevUtils;

import android.os.Build;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CommonBean implements Serializable {

    @Expose
    private String pid;                   //deviceId
    @Expose
    private int type;                   //固定值1
    @Expose
    private String version;             //AppVersion
    @Expose
    private String us;                  //手机系统
    /**
     * Set when the field is declared, so it already holds a value before the constructor body
     * runs; setCellPhoneType can replace it.
     */
    @Expose
    private String cellPhoneType = Build.MODEL;  //机型

    public CommonBean(){
        // Prefixing "" turns whatever the call returns into a String, so a null result becomes the
        // text "null" rather than a null field.
        pid = "" + DevUtils.getDeviceId(JieaApplication.getInstance());
        type = 1;
        version = "" + DevUtils.getAppVersion(JieaApplication.getInstance());
        us = DevUtils.getSystemVersion(JieaApplication.getInstance());
    }

    public String getCellPhoneType() {
        return cellPhoneType;
    }

    public String getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public String getUs() {
        return us;
    }

    public String getVersion() {
        return version;
    }

    public void setCellPhoneType(String cellPhoneType) {
        this.cellPhoneType = cellPhoneType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
