/*
 * Shows an H5 game page in a WebView, keeping it hidden behind a progress bar until loading ends,
 * and lets the user share once a page has finished. initData reads the URL from the "game" extra
 * and hands it to initWebView, which configures and loads the view. The page-finished callback
 * sets isClick, re-enables the share icon and posts a NetLoadEvent tagged 43. onEventMainThread
 * reacts to that tag by hiding the progress bar and revealing the page. OnClick reads isClick to
 * choose between opening ShareActivity and asking the user to wait.
 */
package com.lanbeza.activity.user.integral;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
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

@SuppressLint("SetJavaScriptEnabled")
public class GoldH5GameActivity extends LanbeZaBaseActivity {

    /**
     * 左侧标题返回
     */
    @Bind(R.id.left_img)
    ImageView left_img;
    /**
     * H5游戏页面
     */
    @Bind(R.id.wb_h5_game)
    WebView wb_gold_h5_game;
    /**
     * 标题
     */
    @Bind(R.id.title_text)
    TextView title_text;
    /**
     * 加载进度条
     */
    @Bind(R.id.progress_bar)
    ProgressBar mProgress;
    /**
     * 右侧分享图片
     */
    @Bind(R.id.right_iv)
    ImageView right_iv;

    /**
     * 判断是否点击分享的标示
     */
    private boolean isClick = false;

    @Override
    protected void initUI() {
        setContentView(R.layout.h5_game_layout);
        right_iv.setVisibility(View.VISIBLE);
        left_img.setVisibility(View.VISIBLE);
        // A single space holds the title bar until onReceivedTitle replaces it with the page's own
        // title.
        title_text.setText(" ");
    }

    @Override
    protected void initData() {
        try {
            // getExtras() is null when no extras were passed, and the resulting exception is
            // caught below, so no URL is loaded and the WebView stays blank.
            final String h5Url = getIntent().getExtras().getString("game");
            initWebView(h5Url);
        } catch (Exception e) {
            Logger.debug("Theme details : themeId is null \uFF01");
        }
    }

    @OnClick({R.id.left_img, R.id.right_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.right_iv:
                if (isClick) {
                    Copywrite copywrite = initShareData();
                    Bundle bundle = new Bundle();
                    // The share data reaches ShareActivity as a fastjson string under the key
                    // "shareBean".
                    bundle.putString("shareBean", JSON.toJSONString(copywrite));
                    JumperUtils.JumpTo(GoldH5GameActivity.this, ShareActivity.class,
                            bundle);
                    // Clearing the flag means a second share needs another onPageFinished first.
                    isClick = false;
                } else {
                    // Turns the share icon's clickability off until the page has finished loading.
                    right_iv.setClickable(false);
                    ToastUtils.showToastMessage("加载完再分享哦");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化分享数据
     */
    private Copywrite initShareData() {
        Copywrite copywrite = new Copywrite();
        copywrite.setShareAppName("嗨Free");
        copywrite.setShareImageUrl("http://203.0.113.10:8080/qrcode/scan.html");
        copywrite.setShareTitle("疯狂大转盘，幸运大抽奖");
        copywrite.setCopywrite("玩”疯狂大转盘“免费赢取“嗨free”金币、兑换优质商品");
        copywrite.setUrl("http://203.0.113.10:8080/qrcode/scan.html");
        copywrite.setThumbnail("http://203.0.113.10:9080/operate/upload/theme/2015-11-11/share.png");
        return copywrite;
    }

    /**
     * 初始化webView
     */
    private void initWebView(String h5Url) {
        WebSettings webSettings = wb_gold_h5_game.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setAppCacheEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Stays invisible until onEventMainThread sees the tag-43 event posted from
        // onPageFinished, so the half-loaded page sits behind the progress bar.
        wb_gold_h5_game.setVisibility(View.INVISIBLE);
        wb_gold_h5_game.loadUrl(h5Url);
        wb_gold_h5_game.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each navigated URL in this same view and returning true keeps links
                // inside the activity rather than handing them to another app.
                view.loadUrl(url);
                return true;
            }// end method shouldOverrideUrlLoading

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for each finished page, later navigations included, so each one re-arms
                // sharing.
                isClick = true;
                right_iv.setClickable(true);
                EventBusUtils.post(new NetLoadEvent(43));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at each page start and hidden only by the tag-43 event handler.
                DialogUtils.showProgressBar(GoldH5GameActivity.this, mProgress);
            }// end method onPageStarted

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ToastUtils.showToastMessage("加载失败");
            }
        });
        wb_gold_h5_game.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                title_text.setText(title);
            }
        });
    }

    /**
     * 响应请求数据
     */
    public void onEventMainThread(NetLoadEvent event) {
        // Only tag 43, the value posted from onPageFinished, is acted on; other NetLoadEvent tags
        // are ignored here.
        if (43 == event.getEventTag()) {
            DialogUtils.hideProgressBar(mProgress);
            wb_gold_h5_game.setVisibility(View.VISIBLE);
        }
    }
}
