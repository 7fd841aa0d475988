/*
 * Plain bean for a goods record with eight string fields, including price, point and taskId; it is
 * the element type of CreditsInfo.GoodsPage lists.
 */
package com.lanbeza.model;

/**
 * Goods record; taskId is "-1" when the goods has no task.
 */
public class GoodsInfo {
    private String id;
    private String title;
    private String url;
    /**
     * price and point are text; parse them before comparing, since "9" sorts after "10" as
     * strings.
     */
    private String price;
    private String point;
    private String introduction;
    /**
     * introduction and goodsIntroduction are distinct fields with independent setters; nothing
     * here fills one from the other.
     */
    private String goodsIntroduction;
    /**
     * Compare with "-1" using equals, not ==, because the value is a String.
     */
    private String taskId;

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    public void setGoodsIntroduction(String goodsIntroduction) {
        this.goodsIntroduction = goodsIntroduction;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
