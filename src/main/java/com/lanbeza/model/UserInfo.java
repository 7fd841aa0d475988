/*
 * Plain bean for a user's id, name, address and gold balance, all strings, with getters and
 * setters and no checks.
 */
package com.lanbeza.model;

/**
 * User record as returned by login and register.
 */
public class UserInfo {
    private String id;
    private String name;
    private String address;
    /**
     * Gold is kept as text, as the tests set it with strings such as "500", so any arithmetic has
     * to parse it first.
     */
    private String point;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
