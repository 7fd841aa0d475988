/*
 * Shows one theme's page in a WebView and lets the user share it. initData reads themeId and index
 * from the intent extras and calls logicData, which asks IThemeMgr for the theme. The callback
 * posts tag 19 so onEventMainThread hides the progress bar, then loads the theme's jump URL in the
 * web view and builds the Copywrite used for sharing. The right image opens ShareActivity with
 * that Copywrite as JSON, and the left image closes the screen. The Back key steps through the web
 * view's history first.
 */
package com.lanbeza.activity.theme;

import android.graphics.Color;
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
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.log.Logger;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.loglic.service.ContextMgr;
import com.lanbeza.loglic.theme.IThemeMgr;
import com.lanbeza.model.Copywrite;
import com.lanbeza.model.ThemeInfo;
import com.lanbeza.model.ThemeInfoJsonBean;

public class ThemeDetailsActivity extends LanbeZaBaseActivity {
	@Bind(R.id.left_img) ImageView left_img;
	@Bind(R.id.webview) WebView webView;
	@Bind(R.id.right_iv) ImageView right_iv;
	@Bind(R.id.progress_bar) ProgressBar mProgress;
	@Bind(R.id.title_text) TextView title_text;
	private ThemeInfo info;
	private String index;
	private Copywrite copywrite;
	@Override
	protected void initUI() {
		setContentView(R.layout.theme_details_layout);
		right_iv.setVisibility(View.VISIBLE);
		left_img.setVisibility(View.VISIBLE);
		title_text.setText(" ");
	}
	@Override
	protected void initData() {
		// Any exception is caught and only logged, for example when getExtras() returns null
		// because the intent has no extras. In that case no request is made and the screen stays
		// empty.
		try{
			String themeId = getIntent().getExtras().getString("themeId");
		    // index is kept in a field because logicData passes it to the service along with the
		    // theme id.
		    index = getIntent().getExtras().getString("index");
			logicData(themeId);
		}catch(Exception e){
			Logger.debug("Theme details : themeId is null ！");
		}
	}
	private void logicData(String themeId) {
		DialogUtils.showProgressBar(this, mProgress);
		ContextMgr.getService(IThemeMgr.class).getThemeInfoByIdFromNet(themeId,index,new IThemeMgr.ThemeInfoResult() {
			@Override
			public void onResult(ThemeInfoJsonBean jsonBean) {
				// The event is posted first, so the progress bar is hidden even when jsonBean is
				// null.
				EventBusUtils.post(new NetLoadEvent(19));
				if(jsonBean !=  null){
					info = jsonBean.getHaifree();
					setWebViewConfig(info.getJumpUrl());
					// Only the first copywrite entry is used for sharing; an empty list counts as none.
					initShareData(info.getCopywriteList().isEmpty() ? null : info.getCopywriteList().get(0),info.getJumpUrl(),info.getTitle());
				}
			}
		});
	}
	public void setWebViewConfig(final String url) {
		webView.setVisibility(View.VISIBLE);
		WebSettings webSettings = webView.getSettings();
		// 设置WebView属性
		// 设置能够解析Javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		// 设置可以支持缩放
		webSettings.setSupportZoom(true);

		webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
		// Returning true after loadUrl keeps every link the page follows inside this WebView
		// instead of handing it to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// html页面时用网页标题作为标题栏文字
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// url is the URL given to setWebViewConfig, not the page now showing, so the
				// choice between the page title and a blank title holds for every page loaded
				// later. Example: a start URL ending in "a.html" shows each page's title, while
				// one ending in "a.php" keeps the title blank.
				if(url.endsWith("html") || url.endsWith("htm")){
					title_text.setText(title);
				}else{
					title_text.setText("");
				}
				
			}
		});
		//加载需要显示的网页
		webView.loadUrl(url);
	}

	/**
	 * bean is the first copywrite entry or null. imgUrl is the theme's jump URL, as passed by
	 * logicData.
	 */
	private void initShareData(Copywrite bean, String imgUrl,
			String title) {
		if (bean != null) {
			this.copywrite = bean;
			bean.setThumbnail(bean.getThumbnail());

		} else {
			// No copywrite entry: the share copy is made from the theme itself.
			this.copywrite = bean = new Copywrite();
			bean.setThumbnail(imgUrl);
		}
		// These fields are set on whichever bean was chosen, so an entry from the server also gets
		// its share title and image URL replaced with the theme's.
		bean.setShareAppName("嗨free");
		bean.setShareImageUrl(imgUrl);
		bean.setShareTitle(title);
	}
	@OnClick({ R.id.left_img, R.id.right_iv })
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.left_img:
			this.finish();
			break;
		case R.id.right_iv:
			// If no result has arrived yet, copywrite is still unset and there is nothing to share.
			if (copywrite == null) break;
			Bundle bundle = new Bundle();
			// The Copywrite travels to ShareActivity as a fastjson JSON string under the key
			// shareBean.
			bundle.putString("shareBean", JSON.toJSONString(copywrite));
			JumperUtils.JumpTo(this, ShareActivity.class, bundle);
			break;
		default:
			break;
		}
	}
	/**
	 * 设置返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the web view's own history. Only when there is no earlier page does it
		// reach the default handling, which closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Tag 19 is the one logicData posts. It hides the progress bar and makes the web view visible.
	 */
	public void onEventMainThread(NetLoadEvent event) {
		if (42 == event.getEventTag()) {
			DialogUtils.stopProgressBar(mProgress);
		}
		if (19 == event.getEventTag()) {
			// 信息加载完成 结束
			 DialogUtils.hideProgressBar(mProgress);
			 webView.setVisibility(View.VISIBLE);
		}
	}
	
	
}
