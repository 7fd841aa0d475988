/*
 * Plain holder for three string extras of a push message, with getters and setters only; nothing
 * here parses or checks them, so any of them may be null.
 */
package com.lanbeza.model;

/**
 * Push extras: pushType picks the screen, pushId/pushUrl its target.
 */
public class PushJosnBean {
    private String pushType;
    private String pushId;
    private String pushUrl;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}
