/*
 * Plain bean for a points-exchange goods record. All eight fields are strings, including price,
 * point and ctime, so any numeric or time handling needs parsing first.
 */
package com.lanbeza.model;

/**
 * Gold (points) goods record, also an exchanged-goods row and an order line.
 */
public class GoldGoods {
    private String id;
    private String title;
    private String url;
    private String price;
    private String point;
    /**
     * goodsName and title are separate fields; nothing here copies one into the other.
     */
    private String goodsName;
    /**
     * goodsIntroduction has its own setter, with no link to any other field.
     */
    private String goodsIntroduction;
    /**
     * ctime is raw text; its format is whatever the setter received.
     */
    private String ctime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    public void setGoodsIntroduction(String goodsIntroduction) {
        this.goodsIntroduction = goodsIntroduction;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
