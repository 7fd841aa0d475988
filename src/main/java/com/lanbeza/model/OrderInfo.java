/*
 * Plain bean for one order: string fields and a goods list, each with a getter and setter, and no
 * logic or checks, so every field stays null until set. The accessors return and store the values
 * exactly as given.
 */
package com.lanbeza.model;

import java.util.List;

/**
 * Order record; the list reads orderCode/cTime, the details read orderNumber/orderTime.
 */
public class OrderInfo {
    private String id;
    private String orderCode;
    private String orderNumber;
    private String orderTime;
    /**
     * The accessors are getcTime and setcTime with a lowercase c, so anything that derives
     * property names from them sees "cTime" and not "CTime"; renaming them changes that name.
     */
    private String cTime;
    /**
     * Status is kept as text, not as a number or enum, so callers compare it as a string.
     */
    private String orderStatus;
    /**
     * A string flag, not a boolean; a missing value stays null rather than false.
     */
    private String isShowPoint;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String buyerRemark;
    private String express;
    private String expressNumber;
    /**
     * Holds the order's goods as GoldGoods entries; the tests' backend orders carry at least one
     * entry here.
     */
    private List<GoldGoods> goodsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getIsShowPoint() {
        return isShowPoint;
    }

    public void setIsShowPoint(String isShowPoint) {
        this.isShowPoint = isShowPoint;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this order
     * too.
     */
    public List<GoldGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoldGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
