/*
 * Shows one adjudication document, chosen by the xh extra and fetched through
 * AdjudicationInfoHandler. initView shows a waiting dialog and asks the handler for the record,
 * and the answer comes back through onGetAdjudicationCompleted. That callback hides the dialog and
 * then picks one of three outcomes: the network-error layout for a null result, the empty layout
 * when the detail is missing, or the title and HTML body filled in.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.bean.compinfo.CrOrgAdjudicationBean;
import com.velvozo.app.bean.compinfo.OrgAdjudicationOut;
import com.velvozo.app.handler.AdjudicationInfoHandler;
import com.velvozo.app.util.Alert;

/**
 *  裁决信息详情页面
 */
public class AdjudicationInfoActivity extends BaseActivity implements AdjudicationInfoHandler.UICallback {

    public static final String EXTRA_XH = "extra_xh";

    // 序号
    private String xh;

    private Context mContext;
    private AdjudicationInfoHandler mHandler;

    //标题
    private TextView tvTitle;
    // 内容
    private TextView tvContent;

    // 数据为空布局
    private View layoutNoContent;
    // 数据加载失败布局
    private View layoutNetworkError;
    // 内容布局
    private View layoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adjudication_info);

        mContext = this;
        // The handler is built before initView runs, because initView starts the request with it.
        mHandler = new AdjudicationInfoHandler(mContext);

        getExtraParams();
        initView();
        initEvent();
    }


    public void getExtraParams() {
        xh = getIntent().getStringExtra(EXTRA_XH);
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_judgement_document);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);

        layoutContent = findViewById(R.id.layout_detail);
        layoutNoContent = findViewById(R.id.layout_no_content);
        layoutNetworkError = findViewById(R.id.layout_network_error);

        Alert.showWaiting(mContext);
        // xh was read in getExtraParams just before this; if the extra was absent, null is passed
        // on.
        mHandler.onGetAdjudication(xh);

        super.initView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onGetAdjudicationCompleted(OrgAdjudicationOut result) {
        Alert.hideWaiting(mContext);
        // A null result counts as a failed load. A result with no detail counts as empty and is
        // handled separately below.
        if ( result == null ) {
            layoutContent.setVisibility(View.GONE);
            layoutNetworkError.setVisibility(View.VISIBLE);
        } else {
            CrOrgAdjudicationBean crOrgAdjudicationBean = result.getDetail();
            if ( crOrgAdjudicationBean == null ) {
                layoutContent.setVisibility(View.GONE);
                layoutNoContent.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText(crOrgAdjudicationBean.getWsbt());
                // The body field is parsed as HTML, so its markup is rendered rather than shown as
                // text.
                tvContent.setText(Html.fromHtml(crOrgAdjudicationBean.getXxxx()));
            }
        }
    }
}
