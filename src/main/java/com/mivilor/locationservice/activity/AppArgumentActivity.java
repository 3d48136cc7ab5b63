/*
 * Shows an agreement page in a web view. initInject sets the toolbar title from the "title" extra,
 * enables JavaScript, keeps link navigation inside the view and ties the progress bar to load
 * progress. It then shows a loading dialog and asks the help presenter for the page of the "type"
 * extra. loadArgumentUrl loads the address that comes back.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

/**
 * 协议网页
 */

public class AppArgumentActivity extends BaseHelpActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.go_webView)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public int getContentView() {
        return R.layout.appargument_activity;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
        toolBar.setTitle(getIntent().getStringExtra("title"));
        toolBar.setToolButtonClickListener(this);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //载入URL链接
                webview.loadUrl(url);
                // Returning true tells the web view the URL is handled here, so links open in this
                // view rather than in an outside browser.
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows it again with that value, so 40
                // shows a bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // Caching is turned off only when a network is reachable, so offline the default cache
        // mode can still use stored pages.
        if (Utils.checkNetworkAvailable(getApplicationContext())) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        showLoadingDialog(false);
        mHelpPresenter.getAppArgument(getApplicationContext(), getIntent().getStringExtra("type"));

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void loadArgumentUrl(String url) {
        if (webview != null) {
            webview.loadUrl(url);
        }
    }
}
