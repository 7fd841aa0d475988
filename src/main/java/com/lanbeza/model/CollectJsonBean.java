/*
 * Holds a single int flag for a collection-state response.
 */
package com.lanbeza.model;

/**
 * Collection state.
 */
public class CollectJsonBean {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
