/*
 * Shows the gold rules page: initUI sets the layout and title, initData loads the rule page
 * bundled in the app's assets into a transparent WebView, and the back button closes the activity.
 */
package com.lanbeza.activity.user.integral;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.base.LanbeZaBaseActivity;

/**
 * @description : 积分规则的展示页面
 */
public class IntegralRuleActivity extends LanbeZaBaseActivity
{

    @Bind(R.id.webview)
    WebView webView; //积分规则的详细展示

    @Bind(R.id.title_text)
    TextView title_Text; //标题栏

    @OnClick({R.id.left_img})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.left_img:

                this.finish();

                break;
        }
    }
    @Override
    protected void initUI() {
        setContentView(R.layout.explain);
        title_Text.setText("嗨free金币规则");
        title_Text.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        webView.getSettings();
        // The background is transparent so the layout behind shows through wherever the page
        // paints nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl("file:///android_asset/integral.html");
    }
}
