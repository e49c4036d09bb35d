/*
 * Request body for an upload that pairs one face-scan record (address, coordinates and a pid) with
 * a list of named images. FaceScanEntity setters return the entity itself so its fields can be set
 * in one chained expression, while ImageInfoEntity and the outer request use ordinary void
 * setters.
 */
package com.obbetia.nirvana.data.net.entity.request;

import java.util.List;

/**
 * 上传的 request
 */

public class UploadReq {


    /**
     * faceScanReq : {"address":"string","latitude":"string","longitude":"string","pid":"string"}
     * imageInfoReqList : [{"fileName":"id.jpg","img":""},{"fileName":"bizNo.jpg","img":""}]
     */

    private FaceScanEntity faceScanReq;
    /**
     * Each entry pairs a file name with its image content held as a string; the sample above shows
     * entries named id.jpg and bizNo.jpg.
     */
    private List<ImageInfoEntity> imageInfoReqList;

    public FaceScanEntity getFaceScanReq() {
        return faceScanReq;
    }

    public List<ImageInfoEntity> getImageInfoReqList() {
        return imageInfoReqList;
    }

    public void setFaceScanReq(FaceScanEntity faceScanReq) {
        this.faceScanReq = faceScanReq;
    }

    public void setImageInfoReqList(List<ImageInfoEntity> imageInfoReqList) {
        this.imageInfoReqList = imageInfoReqList;
    }

    /**
     * Location is kept as strings, so latitude and longitude are held as text with no range check
     * or numeric parsing.
     */
    public static class FaceScanEntity {
        /**
         * address : string
         * latitude : string
         * longitude : string
         * pid : string
         */

        private String address;
        private String latitude;
        private String longitude;
        private String pid;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPid() {
            return pid;
        }

        /**
         * Returns this entity so calls chain, e.g. new
         * FaceScanEntity().setAddress(a).setLatitude(lat).setLongitude(lng).setPid(p).
         */
        public FaceScanEntity setAddress(String address) {
            this.address = address;
            return this;
        }

        public FaceScanEntity setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public FaceScanEntity setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public FaceScanEntity setPid(String pid) {
            this.pid = pid;
            return this;
        }
    }

    /**
     * No conversion happens here; the string given to setImg is stored and returned as is.
     */
    public static class ImageInfoEntity {
        /**
         * imageInfoReq : {"fileName":"id.jpg","img":""}
         */
        private String fileName;
        private String img;

        public String getFileName() {
            return fileName;
        }

        public String getImg() {
            return img;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
