/*
 * Groups three independently set parts: an image list in haifree, one GoldGoods as goodInfo, and a
 * copywrite list. It has the same shape as GoodsInfoJsonBean except for the goodInfo type. No
 * field is initialized, so each stays null until set.
 */
package com.lanbeza.model;

import java.util.List;

public class GoldGoodsJsonBean {
    private List<ImgBean> haifree;
    private GoldGoods goodInfo;
    private List<Copywrite> copywriteList;

    public List<ImgBean> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<ImgBean> haifree) {
        this.haifree = haifree;
    }

    public GoldGoods getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(GoldGoods goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<Copywrite> getCopywriteList() {
        return copywriteList;
    }

    public void setCopywriteList(List<Copywrite> copywriteList) {
        this.copywriteList = copywriteList;
    }
}
