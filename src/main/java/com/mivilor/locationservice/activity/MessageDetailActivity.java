/*
 * Opens a web page in an embedded WebView, taking the address from the intent's "url" extra. After
 * binding, initInject turns on JavaScript, keeps every link navigation inside the same view and
 * ties a progress bar to the page load, then starts loading. The toolbar's left button goes back.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.utils.UIToolBar;

/**
 * 消息详情网页：shows the page of the "url" extra, from the message list or a push.
 */
public class MessageDetailActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.go_webView)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public int getContentView() {
        return R.layout.message_detail_activity;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        toolBar.setToolButtonClickListener(this);

        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, not in an external browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                // Returning true tells the WebView the load was handled here, so it does not hand
                // the url to another app.
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it again with that percentage, so a
                // new navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // Loading comes last so both clients are in place before the first page event.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public IPresenter[] getPresenters() {
        return null;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
