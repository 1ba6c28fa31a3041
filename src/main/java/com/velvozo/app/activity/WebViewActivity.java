/*
 * Shows a web page in a WebView inside the app's base screen, with the address and screen title
 * taken from the launching intent. onCreate reads the extras, builds the views and starts the
 * load, and only then attaches the client that swaps the WebView for the failure layout when a
 * load error is reported.
 */
package com.velvozo.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;

public class WebViewActivity extends BaseActivity{

    public static final String EXTRA_URL  = "url";
    /**
     * Callers must put the title under this exact key, since getExtraParams reads it back through
     * the same constant.
     */
    public static final String EXTRA_TITLE = "tilte";

    private WebView webView;
    private String url;
    private String title;

    // 数据加载失败布局
    private View layoutNoItem;
    private TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        getExtraParams();
        // initView must run before initEvent, because initEvent sets a client on the webView field
        // that initView assigns.
        initView();
        initEvent();
    }

    protected void getExtraParams() {
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @SuppressLint("SetJavaScriptEnabled") @Override
    protected void initView() {
        setTitle(title);

        layoutNoItem = findViewById(R.id.layout_network_error);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvTips.setText(R.string.txt_load_failed);

        webView = (WebView)findViewById(R.id.wb_instruction);
        webView.getSettings().setJavaScriptEnabled(true);
        // If the url extra is missing, the view stays blank and nothing is loaded.
        if (url!=null) {
            webView.loadUrl(url);
        }
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on JavaScript timers for every WebView in the process,
        // so the pause in onPause and the resume here must stay paired.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void initEvent() {

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                layoutNoItem.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
        super.initEvent();
    }
}
