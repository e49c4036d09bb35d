/*
 * Holds user-center data: a description, a greeting, a registration time and duration as Strings,
 * a Boolean hxOpenStatus and a list of name and url labels, with plain getters and setters.
 */
package com.obbetia.nirvana.data.net.entity.response;

import java.util.List;

public class UserCenterInfoEntity {

    private String desc;
    private String greeting;
    /**
     * A boxed Boolean, so it is null when absent. Using it directly in an if unboxes it and throws
     * NullPointerException, so compare it with Boolean.TRUE.equals instead.
     */
    private Boolean hxOpenStatus;
    private List<LabelsEntity> labels;
    /**
     * regDuration and regTime are both Strings, and neither is computed from the other here.
     */
    private String regDuration;
    private String regTime;

    public String getDesc() {
        return desc;
    }

    public String getGreeting() {
        return greeting;
    }

    public Boolean getHxOpenStatus() {
        return hxOpenStatus;
    }

    public List<LabelsEntity> getLabels() {
        return labels;
    }

    public String getRegDuration() {
        return regDuration;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setHxOpenStatus(Boolean hxOpenStatus) {
        this.hxOpenStatus = hxOpenStatus;
    }

    public void setLabels(List<LabelsEntity> labels) {
        this.labels = labels;
    }

    public void setRegDuration(String regDuration) {
        this.regDuration = regDuration;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public static class LabelsEntity {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
