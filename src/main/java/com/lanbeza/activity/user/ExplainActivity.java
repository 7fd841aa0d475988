/*
 * Shows one of three bundled HTML pages in a web view, chosen in initData by the ClassName extra
 * of the calling screen; the back image finishes the activity.
 */
package com.lanbeza.activity.user;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;
import com.lanbeza.activity.user.order.GetPrizeActivity;

public class ExplainActivity extends LanbeZaBaseActivity {

	@Bind(R.id.webview)
	WebView webView;
	
	@Bind(R.id.left_img)
	ImageView left_img;
	
	@Override
	protected void initUI() {
		setContentView(R.layout.explain);
	}

	@Override
	protected void initData() {
		// Clearing the colour and setting the background alpha to 0 lets the window background
		// show through the page.
		webView.setBackgroundColor(Color.TRANSPARENT); 
		webView.getBackground().setAlpha(0);
		
		String className = getIntent().getExtras().getString("ClassName");
		
		// For example, AboutUsActivity passes its own class name, so about_us.html loads;
		// GetPrizeActivity gets get.html, and any other caller gets explain.html.
		if (className.equals(AboutUsActivity.class.getName())) {
			webView.loadUrl("file:///android_asset/about_us.html");
		} else if (className.equals(GetPrizeActivity.class.getName())) {
			webView.loadUrl("file:///android_asset/get.html");
		} else {
			webView.loadUrl("file:///android_asset/explain.html");
		}
	}
	
	
	
	
	
	@OnClick({R.id.left_img})
	public void clickListener(View v) {
		switch (v.getId()) {
		case R.id.left_img:
			finish();
			break;
			
		default:
			break;
		}
	}

}
