/*
 * Gson response for the home status, layered on BaseResponse. It maps hasImprove, applyPrimaryId,
 * a countdown, a display limit and an old-friend state, plus three nested blocks: PortalEntity
 * with its own ConfigEntity, RouterInfo, and AutoPopupEntity, which goes with the autoPopup flag.
 * Data only flows one way, from parsed JSON into fields read back by getters; nothing is computed
 * or checked. Keys missing from the JSON leave primitives at false or 0 and objects at null, so
 * autoPopup, secondCountdown and the nested blocks can be null while hasImprove and oldFriendState
 * cannot.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页状态
 */

public class HomeStatusEntity extends BaseResponse {
    /**
     * Primitive boolean, so a response without this key reads as false; the getter is named
     * isHasImprove following the is-prefix rule for booleans.
     */
    @SerializedName("hasImprove")
    private boolean hasImprove; //是否已提升额度

    /**
     * Identifier kept as a string and passed through as received, so leading zeros or non-numeric
     * ids survive unchanged.
     */
    @SerializedName("applyPrimaryId")
    private String applyPrimaryId;

    /**
     * Declared as a boxed Long while its setter takes and its getter returns a primitive long; the
     * setter auto-boxes the value it is given.
     */
    @SerializedName("secondCountdown")  //倒计时
    private Long secondCountdown;

    /**
     * Display text for a limit, stored as a string so the server's own formatting is kept as sent.
     */
    @SerializedName("displayLimit")
    private String displayLimit;

    /**
     * Nested block that stays null when the key is missing; read its status, jumpNode and config
     * through PortalEntity.
     */
    @SerializedName("portal")
    private PortalEntity portal; //快捷入口配置

    /**
     * Shared RouterInfo type that also appears in the tip, credit-state and loan-item entities.
     */
    @SerializedName("routerInfo")
    private RouterInfo routerInfo; //各种流程状态

    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("oldFriendState")
    private int oldFriendState;  //老友计划结果

    /**
     * 是否自动弹窗
     */
    @SerializedName("autoPopup")
    private Boolean autoPopup;
    /**
     * Settings for the popup that goes with the autoPopup flag; the two are mapped independently,
     * so either one can be present without the other.
     */
    @SerializedName("autoPopupConfig")
    private AutoPopupEntity autoPopupConfig;


    public Boolean getAutoPopup() {
        return autoPopup;
    }

    public AutoPopupEntity getAutoPopupConfig() {
        return autoPopupConfig;
    }

    public void setAutoPopup(Boolean autoPopup) {
        this.autoPopup = autoPopup;
    }

    public void setAutoPopupConfig(AutoPopupEntity autoPopupConfig) {
        this.autoPopupConfig = autoPopupConfig;
    }

    public String getDisplayLimit() {
        return displayLimit;
    }

    public void setDisplayLimit(String displayLimit) {
        this.displayLimit = displayLimit;
    }

    /**
     * Takes a primitive long, so this setter can never store null; only deserialization can leave
     * the field null.
     */
    public void setSecondCountdown(long secondCountdown) {
        this.secondCountdown = secondCountdown;
    }

    public long getSecondCountdown() {
        return secondCountdown;
    }

    public String getApplyPrimaryId() {
        return applyPrimaryId;
    }

    public void setApplyPrimaryId(String applyPrimaryId) {
        this.applyPrimaryId = applyPrimaryId;
    }

    public boolean isHasImprove() {
        return hasImprove;
    }

    public void setHasImprove(boolean hasImprove) {
        this.hasImprove = hasImprove;
    }


    /**
     * Unlike its enclosing class, these fields carry no SerializedName annotations, so the JSON
     * keys must match the field names exactly, for example popupsTime and mulPopups.
     */
    public static class AutoPopupEntity {

        private String title;
        /**
         * Boxed Long, so a missing expiry stays null instead of 0; its unit is not defined in this
         * class.
         */
        private Long expiredTime;
        private Long popupsTime;
        private String btnText;
        /**
         * showBtn is a boxed Boolean and can be null, while mulPopups below is a primitive that
         * falls back to false; a missing showBtn therefore needs its own null check.
         */
        private Boolean showBtn;
        private boolean mulPopups;
        private String url;

        public Long getPopupsTime() {
            return popupsTime;
        }

        public String getTitle() {
            return title;
        }

        public Long getExpiredTime() {
            return expiredTime;
        }

        public String getBtnText() {
            return btnText;
        }

        public boolean isMulPopups() {
            return mulPopups;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getShowBtn() {
            return showBtn;
        }

        public void setShowBtn(Boolean showBtn) {
            this.showBtn = showBtn;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setExpiredTime(Long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setPopupsTime(Long popupsTime) {
            this.popupsTime = popupsTime;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setMulPopups(boolean mulPopups) {
            this.mulPopups = mulPopups;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 快捷入口
     */
    public static class PortalEntity {

        /**
         * Primitive int that reads as 0 when missing; the values it may take are not defined here.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("config")
        private ConfigEntity config;

        /**
         * Free-form string naming where the portal leads; it is passed through unchanged.
         */
        @SerializedName("jumpNode")
        private String jumpNode;

        public String getJumpNode() {
            return jumpNode;
        }

        public void setJumpNode(String jumpNode) {
            this.jumpNode = jumpNode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ConfigEntity getConfig() {
            return config;
        }

        public void setConfig(ConfigEntity config) {
            this.config = config;
        }

        /**
         * Display settings for the portal: logo, title, subtitle, button text and a specialElement
         * flag.
         */
        public static class ConfigEntity {

            @SerializedName("logo")
            private String logo;
            @SerializedName("title")
            private String title;
            @SerializedName("subtitle")
            private String subtitle;
            @SerializedName("btnText")
            private String btnText;
            /**
             * Stored as an int rather than a boolean, so any nonzero value is kept as sent and a
             * missing key reads as 0.
             */
            @SerializedName("specialElement")
            private int specialElement;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getBtnText() {
                return btnText;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public int getSpecialElement() {
                return specialElement;
            }

            public void setSpecialElement(int specialElement) {
                this.specialElement = specialElement;
            }
        }
    }

    public PortalEntity getPortal() {
        return portal;
    }

    public void setPortal(PortalEntity portal) {
        this.portal = portal;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }

    public int getOldFriendState() {
        return oldFriendState;
    }

    public void setOldFriendState(int oldFriendState) {
        this.oldFriendState = oldFriendState;
    }
}
