/*
 * Response bean for one display item, made of two ints and six Strings, with no checks in any
 * setter.
 */
package com.obbetia.nirvana.data.net.entity.response;

/**
 * 展示位信息（启动图、开屏、弹窗、banner 等），type 区分展示位
 */
public class ShowInfoEntity {

    /**
     * id and type are primitives, so both read 0 on a new instance rather than null.
     */
    private int id;
    private int type;
    private String code;
    private String name;
    /**
     * url and link are distinct fields; this class never fills one from the other.
     */
    private String url;
    private String link;
    private String itemKey;
    /**
     * extData is opaque text here; any structure inside it is parsed by the reader, not by this
     * class.
     */
    private String extData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
