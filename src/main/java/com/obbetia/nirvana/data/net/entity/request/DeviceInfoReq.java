/*
 * Request body bean for device details: four top-level identifier strings plus a nested
 * AndroidDetailsInfo. Each is set one by one through setters with no checks, so any field left
 * unset stays null.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 上传设备信息
 */
public class DeviceInfoReq {

    /**
     * Every identifier is held as a String whatever its native form, so the caller converts it
     * before calling a setter.
     */
    private String oaid;
    /**
     * Independent of AndroidDetailsInfo.imei and imei2; this class copies nothing between the two
     * levels.
     */
    private String imei;
    /**
     * Same name as AndroidDetailsInfo.androidId, but the two are separate fields and nothing keeps
     * them in step.
     */
    private String androidId;
    /**
     * The top-level mac is stored apart from AndroidDetailsInfo.mac, and setting one leaves the
     * other unchanged, so a caller that wants both filled must set both.
     */
    private String mac;
    /**
     * Null until setAndroidDetailsInfo is called; the getter hands back the same object, so
     * changes made through it show up here.
     */
    private AndroidDetailsInfo androidDetailsInfo;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public AndroidDetailsInfo getAndroidDetailsInfo() {
        return androidDetailsInfo;
    }

    /**
     * Stores the reference, not a copy, so a later edit to the passed AndroidDetailsInfo still
     * changes this request.
     */
    public void setAndroidDetailsInfo(AndroidDetailsInfo androidDetailsInfo) {
        this.androidDetailsInfo = androidDetailsInfo;
    }

    /**
     * Build and telephony details of the device.
     */
    public static class AndroidDetailsInfo {

        private String androidId;
        private String board;
        private String brand;
        /**
         * A single String, so a caller holding several values for it must join them into one
         * string first.
         */
        private String cpuAbi;
        private String device;
        private String display;
        private String fingerprint;
        private String hardware;
        /**
         * id is a plain String field of the details, not an identity key of this object; the class
         * overrides neither equals nor hashCode.
         */
        private String id;
        private String mac;
        private String manufacturer;
        private String model;
        private String product;
        private String radio;
        /**
         * Held as text, not as an int: a version code of 29 is stored as "29" and must be parsed
         * by whoever reads it back.
         */
        private String sdkVersionCode;
        /**
         * Kept apart from sdkVersionCode; nothing checks that the two agree.
         */
        private String sdkVersionName;
        private String tags;
        /**
         * deviceId sits beside imei, imei2, meid and meid2 as separate fields, and none falls back
         * to another when it is empty.
         */
        private String deviceId;
        private String imei;
        /**
         * imei2 is not derived from imei; each must be set on its own, and either may stay null.
         */
        private String imei2;
        private String meid;
        private String meid2;
        /**
         * Like every field here, serial can be null when a caller never sets it.
         */
        private String serial;

        public String getAndroidId() {
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public String getBoard() {
            return board;
        }

        public void setBoard(String board) {
            this.board = board;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCpuAbi() {
            return cpuAbi;
        }

        public void setCpuAbi(String cpuAbi) {
            this.cpuAbi = cpuAbi;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public String getHardware() {
            return hardware;
        }

        public void setHardware(String hardware) {
            this.hardware = hardware;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getRadio() {
            return radio;
        }

        public void setRadio(String radio) {
            this.radio = radio;
        }

        public String getSdkVersionCode() {
            return sdkVersionCode;
        }

        public void setSdkVersionCode(String sdkVersionCode) {
            this.sdkVersionCode = sdkVersionCode;
        }

        public String getSdkVersionName() {
            return sdkVersionName;
        }

        public void setSdkVersionName(String sdkVersionName) {
            this.sdkVersionName = sdkVersionName;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getImei2() {
            return imei2;
        }

        public void setImei2(String imei2) {
            this.imei2 = imei2;
        }

        public String getMeid() {
            return meid;
        }

        public void setMeid(String meid) {
            this.meid = meid;
        }

        public String getMeid2() {
            return meid2;
        }

        public void setMeid2(String meid2) {
            this.meid2 = meid2;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }
}
