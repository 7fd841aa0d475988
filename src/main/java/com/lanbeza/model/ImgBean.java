/*
 * Holds a single image URL string behind a plain getter and setter.
 */
package com.lanbeza.model;

/**
 * Image entry.
 */
public class ImgBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
