/*
 * Wraps one OrderInfo in haifree; OrderMgr parses order details into it.
 */
package com.lanbeza.model;

public class OrderInfoJsonBean {
    private OrderInfo haifree;

    public OrderInfo getHaifree() {
        return haifree;
    }

    public void setHaifree(OrderInfo haifree) {
        this.haifree = haifree;
    }
}
