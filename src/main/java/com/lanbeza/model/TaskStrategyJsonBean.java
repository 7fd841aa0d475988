/*
 * Holds a list of ImgBean in the haifree field rather than a single object.
 */
package com.lanbeza.model;

import java.util.List;

public class TaskStrategyJsonBean {
    private List<ImgBean> haifree;

    public List<ImgBean> getHaifree() {
        return haifree;
    }

    public void setHaifree(List<ImgBean> haifree) {
        this.haifree = haifree;
    }
}
