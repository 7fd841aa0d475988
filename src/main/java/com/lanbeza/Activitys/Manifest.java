/*
 * Holds the app's custom permission name for receiving JPush messages as a constant.
 */
package com.lanbeza.Activitys;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义接收消息的相关权限
     */
    public static final String JPUSH_MESSAGE = "com.lanbeza.Activitys.permission.JPUSH_MESSAGE";
  }
}
