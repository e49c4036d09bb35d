/*
 * Groups three plain data holders as static nested classes: control settings, page descriptions
 * and view descriptions. None has any logic, so each getter returns what its setter last stored,
 * or null, 0 or false if it was never set.
 */
package com.obbetia.nirvana.statistic.entity;

public class TrackConfig {

    /**
     * Carries channel, delay, version and filter settings. delay is a long, filter starts false,
     * and no unit or range is checked here.
     */
    public static class ControlElement {
        private String channel;
        private long delay;
        private int version;
        private boolean filter;

        public String getChannel() {
            return channel;
        }

        public long getDelay() {
            return delay;
        }

        public int getVersion() {
            return version;
        }

        public boolean isFilter() {
            return filter;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        /**
         * Any value is accepted, including a negative one.
         */
        public void setDelay(long delay) {
            this.delay = delay;
        }

        public void setFilter(boolean filter) {
            this.filter = filter;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Describes a page by id, type, description and event id, all strings that may be null.
     */
    public static class PageElement {
        private String pageDes;
        private String pageEventId;
        private String pageId;
        private String pageType;

        public String getPageDes() {
            return pageDes;
        }

        public String getPageEventId() {
            return pageEventId;
        }

        public String getPageId() {
            return pageId;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageDes(String pageDes) {
            this.pageDes = pageDes;
        }

        public void setPageEventId(String pageEventId) {
            this.pageEventId = pageEventId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }
    }

    /**
     * Describes a view by its own id, description and event id, plus a pageId like PageElement's.
     * Nothing here checks that the two refer to the same page.
     */
    public static class ViewElement {
        private String pageId;
        private String viewDes;
        private String viewEventId;
        private String viewId;

        public String getPageId() {
            return pageId;
        }

        public String getViewDes() {
            return viewDes;
        }

        public String getViewEventId() {
            return viewEventId;
        }

        public String getViewId() {
            return viewId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public void setViewDes(String viewDes) {
            this.viewDes = viewDes;
        }

        public void setViewEventId(String viewEventId) {
            this.viewEventId = viewEventId;
        }

        public void setViewId(String viewId) {
            this.viewId = viewId;
        }
    }

}
