/*
 * Wraps a single ThemeInfo in the haifree field, with plain accessors.
 */
package com.lanbeza.model;

public class ThemeInfoJsonBean {
    private ThemeInfo haifree;

    public ThemeInfo getHaifree() {
        return haifree;
    }

    public void setHaifree(ThemeInfo haifree) {
        this.haifree = haifree;
    }
}
