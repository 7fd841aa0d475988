package com.lanbeza.model;

import java.util.List;

/**
 * List response: ThemeInfo rows under "haifree", totalNum is the count of all rows.
 */
public class ThemeJsonBean {
    /**
     * Named after the response key; holds one page of themes, not all of them.
     */
    private List<ThemeInfo> haifree;
    /**
     * Held as text; parse it before comparing it with the list size.
     */
    private String totalNum;

    public List<ThemeInfo> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<ThemeInfo> haifree) {
        this.haifree = haifree;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
