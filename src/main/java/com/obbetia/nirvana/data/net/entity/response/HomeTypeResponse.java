/*
 * Response that adds one homePageType string to what BaseResponse maps; it stays null when the key
 * is absent.
 */
package com.obbetia.nirvana.data.net.entity.response;

public class HomeTypeResponse extends BaseResponse {
    private String homePageType; // 首页类型

    public String getHomePageType() {
        return homePageType;
    }

    public void setHomePageType(String homePageType) {
        this.homePageType = homePageType;
    }
}
