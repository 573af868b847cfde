/*
 * Shows the web page given in the "url" extra. The title bar shows the "title" extra, or follows
 * the page's own title when that extra is "no". Back steps through the WebView history before it
 * closes the screen, and the WebView is destroyed when the activity is destroyed.
 */
package com.quaratra.kcube.ui.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;

/**
 * 网页：extra "url"，"title" 为 "no" 时标题取网页自己的标题
 */
public class NormalWebViewActivity extends BaseActivity {

    private WebView mWebView;
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // A missing title or "no" starts with an empty title bar; in the "no" case the page title
        // fills it later.
        setTitleText(TextUtils.equals("no", title) || title == null ? "" : title);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        // Turns on JavaScript and DOM storage. The wide viewport and overview mode scale the page
        // to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页内链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Only in "no" mode, and only for a non-empty page title, so a fixed title is
                // never replaced.
                if (TextUtils.equals("no", title) && !TextUtils.isEmpty(pageTitle)) {
                    setTitleText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // The address goes through URLBuilder.getUrl before loading; a missing or empty url
            // leaves the page blank.
            mWebView.loadUrl(URLBuilder.getUrl(url));
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
