// Stand-in for the QQ open SDK (com.tencent.tauth): no QQ app here; keeps each share and answers at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tencent {
	/** a test sets these for the next answers: error wins over cancel; both unset = success */
	public static UiError shareError;
	public static boolean shareCancelled;
	public static final List<Bundle> qqShares = new ArrayList<Bundle>();
	public static final List<Bundle> qzoneShares = new ArrayList<Bundle>();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/**
	 * The listener runs before this returns; the real SDK answers later, after QQ.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		qqShares.add(params);
		answer(listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		qzoneShares.add(params);
		answer(listener);
	}

	/** shares are answered at once, so no result comes back through the activity */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
			IUiListener listener) {
		return false;
	}

	private static void answer(IUiListener listener) {
		if (shareError != null) {
			listener.onError(shareError);
		} else if (shareCancelled) {
			listener.onCancel();
		} else {
			listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
		}
	}
}
