/*
 * Plain bean for a credits summary: sign-in flag, task id, jump URL, points and a nested page of
 * goods. Numeric values are kept as strings, so callers must parse them.
 */
package com.lanbeza.model;

import java.util.List;

/**
 * Credits summary; signFlag "0" means not signed in today.
 */
public class CreditsInfo {
    private String signFlag;
    private String taskId;
    private String jumpUrl;
    /**
     * Points are stored as text; parse before doing arithmetic, e.g. Integer.parseInt(getPoint()).
     */
    private String point;
    /**
     * Null until set; callers that reach into goodsInfo.getGoodsList() must null-check both
     * levels.
     */
    private GoodsPage goodsInfo;

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public GoodsPage getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsPage goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * One page of gold goods.
     */
    public static class GoodsPage {
        /**
         * Total count kept as text, separate from the size of goodsList.
         */
        private String totalNum;
        private List<GoodsInfo> goodsList;

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<GoodsInfo> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsInfo> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
