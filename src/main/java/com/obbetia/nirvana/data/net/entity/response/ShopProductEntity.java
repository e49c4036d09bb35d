/*
 * Carries two independent lists, image entries and product detail entries, each read and replaced
 * whole through its getter and setter. Nothing in these classes links an image entry to a product
 * by index or id. Both nested classes are static, so they can be created without an outer
 * ShopProductEntity.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

public class ShopProductEntity {

    /**
     * Either list is null rather than empty if it was never set, so iterate only after a null
     * check.
     */
    private List<ImageInfoEntity> imageInfoList;
    private List<ProductDetailEntity> productDetailList;

    public List<ImageInfoEntity> getImageInfoList() {
        return imageInfoList;
    }

    public List<ProductDetailEntity> getProductDetailList() {
        return productDetailList;
    }

    public void setImageInfoList(List<ImageInfoEntity> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public void setProductDetailList(List<ProductDetailEntity> productDetailList) {
        this.productDetailList = productDetailList;
    }

    /**
     * imageLink and imageUrl are two separate Strings, and neither is derived from the other.
     */
    public static class ImageInfoEntity {

        private String imageLink;
        private String imageUrl;

        public String getImageLink() {
            return imageLink;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class ProductDetailEntity {

        private String imagePath;
        /**
         * 多少期
         */
        private int periods;
        private String productChannel;
        private String productDetailLink;
        /**
         * skuId and spuId are separate String identifiers kept side by side, and neither is
         * computed from the other here.
         */
        private String skuId;
        private String spuId;
        /**
         * 每期还款金额
         */
        private String stageAmount;
        private String subtitle;

        public String getImagePath() {
            return imagePath;
        }

        /**
         * periods is an int that reads 0 when it was never set, whereas stageAmount is a String,
         * so combining the two needs stageAmount parsed first.
         */
        public int getPeriods() {
            return periods;
        }

        public String getProductChannel() {
            return productChannel;
        }

        public String getProductDetailLink() {
            return productDetailLink;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getStageAmount() {
            return stageAmount;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public void setProductChannel(String productChannel) {
            this.productChannel = productChannel;
        }

        public void setProductDetailLink(String productDetailLink) {
            this.productDetailLink = productDetailLink;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setStageAmount(String stageAmount) {
            this.stageAmount = stageAmount;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
