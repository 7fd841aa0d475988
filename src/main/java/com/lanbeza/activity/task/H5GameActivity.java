/*
 * Shows a web game page in a WebView, with a back button that closes the screen and a share button
 * that passes share data on. initUI sets the layout and shows the header buttons. initData reads
 * the game URL and a JSON share payload from the intent extras, parses the payload into copywrite,
 * and then sets up the WebView. The WebView stays invisible behind a progress bar until the
 * page-finished callback posts NetLoadEvent tag 42; onEventMainThread receives it, hides the bar
 * and shows the page. The back key walks the WebView history before falling back to the default
 * handling.
 */
package com.lanbeza.activity.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.base.ShareActivity;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.model.Copywrite;

/**
 * H5游戏界面
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class H5GameActivity extends LanbeZaBaseActivity {
	@Bind(R.id.wb_h5_game)
	WebView wb_h5_game;
	@Bind(R.id.left_img)
	ImageView left_img;
	@Bind(R.id.progress_bar)
	ProgressBar mProgress;
	@Bind(R.id.right_iv)
	ImageView right_iv;
	@Bind(R.id.title_text)
	TextView title_text;
	private Copywrite copywrite;

	@Override
	protected void initUI() {
		setContentView(R.layout.h5_game_layout);
		right_iv.setVisibility(View.VISIBLE);
		left_img.setVisibility(View.VISIBLE);
		// A single space is used instead of the real title, which arrives later through
		// onReceivedTitle.
		title_text.setText(" ");
	}

	@Override
	protected void initData() {
		// Any failure here, such as missing extras or unparseable JSON, is caught and only logged;
		// if it happens before initWebView, no page is loaded.
		try {
			String h5Url = getIntent().getExtras().getString("game");
			String json = getIntent().getExtras().getString("shareBean");
			// The share payload is parsed once here and turned back into JSON only when the share
			// button is pressed.
			copywrite=JSON.parseObject(json,Copywrite.class);
			initWebView(h5Url);
		} catch (Exception e) {
			Logger.debug("Theme details : themeId is null ！");
		}
	}

	@OnClick({ R.id.left_img, R.id.right_iv })
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.left_img:
			finish();
			break;
		case R.id.right_iv:
			// copywrite is serialized under the same "shareBean" key this activity received it by,
			// so the next screen gets the payload in the same form.
			Bundle bundl = new Bundle();
			bundl.putString("shareBean", JSON.toJSONString(copywrite));
			JumperUtils.JumpTo(H5GameActivity.this,
					ShareActivity.class,bundl);
			break;
		}
	}

	/**
	 * 初始化WebView
	 * 
	 * @param url
	 */
	private void initWebView(String url) {
		WebSettings settings = wb_h5_game.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setLightTouchEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		DialogUtils.showProgressBar(this, mProgress);
		// The page stays hidden until tag 42 comes back through onEventMainThread, so only the
		// progress bar is visible while loading.
		wb_h5_game.setVisibility(View.INVISIBLE);
		wb_h5_game.loadUrl(url);
		wb_h5_game.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Tag 42 is the value onEventMainThread checks before it hides the progress bar
				// and reveals the WebView.
				EventBusUtils.post(new NetLoadEvent(42));
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Only a toast is shown here; progress bar and WebView visibility are left to the
				// page-finished path.
				super.onReceivedError(view, errorCode, description, failingUrl);
				ToastUtils.showToastMessage("加载失败");
			}

		});
		wb_h5_game.setWebChromeClient(new WebChromeClient() {
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// 设置标题
				title_text.setText(title);
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history inside the WebView; only when there is no
		// history left does default handling, which closes the activity, run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wb_h5_game.canGoBack()) {
			wb_h5_game.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called with events from the event bus; only tag 42 is acted on, and other tags are ignored.
	 */
	public void onEventMainThread(NetLoadEvent event) {
		if (42 == event.getEventTag()) {
			DialogUtils.hideProgressBar(mProgress);
			wb_h5_game.setVisibility(View.VISIBLE);
		}
	}

}
