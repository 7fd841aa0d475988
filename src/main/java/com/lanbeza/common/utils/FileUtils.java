/*
 * Builds the absolute path of share_icon.png in the app's private files directory; it does not
 * create the file.
 */
package com.lanbeza.common.utils;

import com.lanbeza.common.global.GB;

import java.io.File;

public class FileUtils {

	/**
	 * 描述：分享图标的路径（文件由 ShareUtils.checkShareIcon 写入）
	 */
	public static String getShareIconPath() {
		return new File(GB.getCallBack().getContext().getFilesDir(), "share_icon.png").getAbsolutePath();
	}
}
