/*
 * Makes sure a PNG copy of the launcher icon exists at FileUtils.getShareIconPath().
 * checkShareIcon checks for the file on the calling thread. Only if the file is missing does it
 * post a Task to the global executor, which decodes R.drawable.ic_launcher and writes it there.
 */
package com.lanbeza.activity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.task.Task;
import com.lanbeza.common.task.TaskUtils;
import com.lanbeza.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ShareUtils {
	/**
	 * 检查分享出去的图标是否存在
	 */
	public static void checkShareIcon(){
		final String iconPath = FileUtils.getShareIconPath();
		final File file = new File(iconPath);
		if(!file.exists()){
			copyShareIcon(file);
		}
	}
	/**
	 * 拷贝分享出去的图标
	 * @param file 目标文件
	 */
	private static void copyShareIcon(final File file) {
		TaskUtils.getGlobalExecutor().post(new Task() {
			@Override
			public void run() {
				 try {
					 Bitmap pic = BitmapFactory.decodeResource(GB.getCallBack()
							 .getContext().getResources(), R.drawable.ic_launcher);
					 try (FileOutputStream fos = new FileOutputStream(file)) {
						 // The quality value of 100 has no effect for PNG, which is lossless.
						 pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
						 fos.flush();
					 }
				} catch (Throwable t) {
					Logger.error("checkShareIcon  error ", t);
				}
			}		
		});
	}

	
}
