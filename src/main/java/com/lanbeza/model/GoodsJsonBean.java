package com.lanbeza.model;

import java.util.List;

/**
 * List response: GoodsInfo rows under "haifree", totalNum is the count of all rows.
 */
public class GoodsJsonBean {
    /**
     * Named after the response key; renaming the field or its accessors breaks the binding.
     */
    private List<GoodsInfo> haifree;
    /**
     * Held as text; parse it before comparing it with haifree's size.
     */
    private String totalNum;

    public List<GoodsInfo> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<GoodsInfo> haifree) {
        this.haifree = haifree;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
