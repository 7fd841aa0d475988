/*
 * Groups a copywrite list, one GoodsInfo as goodInfo, and an image list in haifree, each set on
 * its own. It matches GoldGoodsJsonBean apart from the goodInfo type, and unset fields stay null.
 */
package com.lanbeza.model;

import java.util.List;

public class GoodsInfoJsonBean {
    private List<Copywrite> copywriteList;
    private GoodsInfo goodInfo;
    private List<ImgBean> haifree;

    public List<Copywrite> getCopywriteList() {
        return copywriteList;
    }

    public void setCopywriteList(List<Copywrite> copywriteList) {
        this.copywriteList = copywriteList;
    }

    public GoodsInfo getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(GoodsInfo goodInfo) {
        this.goodInfo = goodInfo;
    }

    public List<ImgBean> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<ImgBean> haifree) {
        this.haifree = haifree;
    }
}
