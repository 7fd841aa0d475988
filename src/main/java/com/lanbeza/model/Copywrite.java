/*
 * Plain bean for share content; all six fields are strings and stay null until set.
 */
package com.lanbeza.model;

/**
 * Share copy: text, target link and image; the share* fields are filled in by the app.
 */
public class Copywrite {
    private String copywrite;
    private String url;
    private String thumbnail;
    /**
     * shareTitle, shareAppName and shareImageUrl are independent of copywrite, url and thumbnail;
     * no getter falls back from one to another.
     */
    private String shareTitle;
    private String shareAppName;
    private String shareImageUrl;

    public String getCopywrite() {
        return copywrite;
    }

    public void setCopywrite(String copywrite) {
        this.copywrite = copywrite;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareAppName() {
        return shareAppName;
    }

    public void setShareAppName(String shareAppName) {
        this.shareAppName = shareAppName;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }
}
