package com.talrerix.qz.web.bridge.req;

import java.util.List;

//线上环境 自动拼贴 主要得到cookie的域名，用于清除对应的cookie
public class ClearCookieReqEntity {


    //example
    // 假设打开http://www.abc.com/file1/file2/, 其中
    //domain=www.abc.com ,获取到http://www.abc.com, 即getDomain()的返回值
    //hostname=www.abc.com ,获取到www.abc.com, 即getHostName()的返回值

    //如果配置不清楚，可以参考，native处理， 线上环境 [cookieManager.removeAllCookie()] 替代
    private List<String> remainUrlList;


    /**
     * Keeps the caller's list object itself, so later changes to it show through
     * getRemainUrlList(); null is kept too.
     */
    public void setRemainUrlList(List<String> remainUrlList) {
        this.remainUrlList = remainUrlList;
    }

    public List<String> getRemainUrlList() {
        return remainUrlList;
    }

}
