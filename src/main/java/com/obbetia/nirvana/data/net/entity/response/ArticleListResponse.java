/*
 * Response body for a list of articles, mapped by Gson: the outer object carries the article list,
 * a sysDate value and a total, and inherits the godalter field from BaseResponse. Each Article
 * holds id, title, icon and link URL, praise and oppose counts, and creation and update times. Two
 * accessor pairs, getArticles/setArticles and getArticlesList/setArticlesList, read and write the
 * same field, so either name can be used.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 资讯
 */

public class ArticleListResponse extends BaseResponse {

    /**
     * articlesList : [{"articId":0,"createTime":0,"icon":"string","opposeNum":0,"praiseNum":0,"title":"string","updateTime":0,"url":"string"}]
     * sysDate : 0
     * total : 0
     */

    @SerializedName("articlesList")
    private List<Article> articlesList;
    /**
     * Primitive long, so it stays 0 when the key is missing from the JSON instead of becoming
     * null.
     */
    @SerializedName("sysDate")
    private long sysDate;
    /**
     * Nothing here ties total to the size of articlesList; the two are set independently.
     */
    @SerializedName("total")
    private int total;

    /**
     * Alias of getArticlesList; both return the same list reference.
     */
    public List<Article> getArticles() {
        return articlesList;
    }

    public List<Article> getArticlesList() {
        return articlesList;
    }

    public long getSysDate() {
        return sysDate;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Writes the same field as setArticlesList, so whichever of the two is called last wins.
     */
    public void setArticles(List<Article> articlesList) {
        this.articlesList = articlesList;
    }

    public void setArticlesList(List<Article> articlesList) {
        this.articlesList = articlesList;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Counts are ints and times are longs, all reading 0 when absent; the string fields read null.
     */
    public static class Article {
        /**
         * articId : 0
         * createTime : 0
         * icon : string
         * opposeNum : 0
         * praiseNum : 0
         * title : string
         * updateTime : 0
         * url : string
         */

        @SerializedName("articId")
        private int articId;
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("icon")
        private String icon;
        @SerializedName("opposeNum")
        private int opposeNum;
        @SerializedName("praiseNum")
        private int praiseNum;
        @SerializedName("title")
        private String title;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("url")
        private String url;

        public int getArticId() {
            return articId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getIcon() {
            return icon;
        }

        public int getOpposeNum() {
            return opposeNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public void setArticId(int articId) {
            this.articId = articId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOpposeNum(int opposeNum) {
            this.opposeNum = opposeNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
