package com.lanbeza.model;

import java.util.List;

/**
 * List response: GoldGoods rows under "haifree", totalNum is the count of all rows.
 */
public class GoldGoodsRecordJsonBean {
    /**
     * The field name must stay haifree to match the response key.
     */
    private List<GoldGoods> haifree;
    /**
     * A string count of all rows, so it can exceed the size of haifree.
     */
    private String totalNum;

    public List<GoldGoods> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<GoldGoods> haifree) {
        this.haifree = haifree;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
