/*
 * Wraps one CreditsInfo in the haifree field with a plain getter and setter.
 */
package com.lanbeza.model;

public class CreditsJsonBean {
    private CreditsInfo haifree;

    public CreditsInfo getHaifree() {
        return haifree;
    }

    public void setHaifree(CreditsInfo haifree) {
        this.haifree = haifree;
    }
}
