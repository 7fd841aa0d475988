/*
 * Static helpers for progress bars and alert dialogs. The static dialog field keeps at most one
 * alert open: each new alert first dismisses the previous one, and dismissDialog closes and
 * forgets it.
 */
package com.lanbeza.activity.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lanbeza.common.utils.NetUtils;

/**
 * 进度条和提示框
 */
public class DialogUtils {

	private static AlertDialog dialog;

	public static void showProgressBar(Context context, ProgressBar progressBar) {
		progressBar.setVisibility(View.VISIBLE);
	}

	public static void hideProgressBar(ProgressBar progressBar) {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * 网络连接中断时停止加载；不设为GONE，网络恢复(22)时界面据此判断数据未加载而重新加载
	 */
	public static void stopProgressBar(ProgressBar progressBar) {
		// Only a visible bar changes, so a bar already set to GONE stays GONE.
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 无网络提示
	 */
	public static void showAlertDialog(Context context) {
		showAlertDialog(context, "提示", "网络连接不可用，请检查网络设置", null, null, "确定", null);
	}

	/**
	 * 确认提示框
	 */
	public static void showAlertDialog(Context context, String title, String msg, String negText,
			View.OnClickListener negListener, String posText, View.OnClickListener posListener) {
		dismissDialog();
		dialog = new AlertDialog(context).builder().setTitle(title).setMsg(msg);
		if (negText != null) {
			dialog.setNegativeButton(negText, negListener);
		}
		// The positive button is always added, and the negative one only when negText is not null.
		// The no-network alert passes null, so it has a single button.
		dialog.setPositiveButton(posText, posListener);
		dialog.show();
	}

	/**
	 * 切换页面时检查网络，无网络时提示
	 */
	public static void showNoNetDialog(Context context) {
		if (!NetUtils.isConnected()) {
			showAlertDialog(context);
		}
	}

	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
