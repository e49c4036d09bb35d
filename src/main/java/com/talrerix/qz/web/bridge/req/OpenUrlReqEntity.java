/*
 * Holds what a page-open request carries: a target url, a title, a finish url, injected code and a
 * list of success urls, all null until set.
 */
package com.talrerix.qz.web.bridge.req;

import java.util.List;

public class OpenUrlReqEntity {


    /**
     * url : http://www.baidu.com1
     * title : nbnb
     * finishUrl : 结束页面url
     * injectCode : injecut code base64
     * successUrlList  成功列表
     */

    private String url;
    private String title;
    private String finishUrl;
    /**
     * Kept as the raw string; no Base64 decoding happens in this class.
     */
    private String injectCode;
    private List<String> successUrlList;

    public String getFinishUrl() {
        return finishUrl;
    }

    public String getInjectCode() {
        return injectCode;
    }

    public List<String> getSuccessUrlList() {
        return successUrlList;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setFinishUrl(String finishUrl) {
        this.finishUrl = finishUrl;
    }

    public void setInjectCode(String injectCode) {
        this.injectCode = injectCode;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSuccessUrlList.
     */
    public void setSuccessUrlList(List<String> successUrlList) {
        this.successUrlList = successUrlList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
