/*
 * Response carrying a list of banners under the JSON key banner, on top of the godalter field
 * inherited from BaseResponse. Each BannerEntity holds the banner's code, image URL, link URL,
 * object id, position, title, service URL and a nested RouterInfo, all mapped by Gson from keys
 * matching the field names.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * banner的response
 */

public class BannerResponse extends BaseResponse {

    /**
     * Null, not empty, when the response has no banner key, so callers check for null before
     * iterating.
     */
    @SerializedName("banner")
    private List<BannerEntity> banner;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    /**
     * Static nested class, so Gson can create instances without an enclosing BannerResponse.
     */
    public static class BannerEntity {

        @SerializedName("bannerCode")
        private String bannerCode;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("objectId")
        private String objectId;
        /**
         * position is text, so any ordering by it is string-based unless the caller parses it.
         */
        @SerializedName("position")
        private String position;
        /**
         * Mapped as a nested object; it stays null when the banner has no routerInfo key.
         */
        @SerializedName("routerInfo")
        private RouterInfo routerInfo;
        @SerializedName("serviceUrl")
        private String serviceUrl;
        @SerializedName("title")
        private String title;

        public String getBannerCode() {
            return bannerCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getPosition() {
            return position;
        }

        public RouterInfo getRouterInfo() {
            return routerInfo;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBannerCode(String bannerCode) {
            this.bannerCode = bannerCode;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRouterInfo(RouterInfo routerInfo) {
            this.routerInfo = routerInfo;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
