package com.lanbeza.model;

import java.util.List;

/**
 * List response: OrderInfo rows under "haifree", totalNum is the count of all rows.
 */
public class OrderJsonBean {
    /**
     * Named after the response key; holds one page of orders, not all of them.
     */
    private List<OrderInfo> haifree;
    /**
     * Held as text; parse it before comparing it with the list size.
     */
    private String totalNum;

    public List<OrderInfo> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<OrderInfo> haifree) {
        this.haifree = haifree;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
