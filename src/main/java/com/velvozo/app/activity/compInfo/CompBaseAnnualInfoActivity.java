/*
 * Hosts a set of fragments in a ViewPager with a sliding tab strip, in one of two modes chosen by
 * EXTRA_TYPE. BASE_INFO, also used when the extra is absent, shows company registration details;
 * ANNUAL_INFO shows a single annual report. onCreate runs initParams first, because it sets type
 * and builds the fragment list, titles and adapter, and initView then uses these for the title and
 * the pager. In annual mode, the report's identifier and source go into public static fields and
 * are not handed to the fragments.
 */
package com.velvozo.app.activity.compInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivo.aframework.view.PagerSlidingTabStrip;
import com.velvozo.app.R;
import com.velvozo.app.adapter.CompInfoViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记信息
 * 
 */
public class CompBaseAnnualInfoActivity extends FragmentActivity {
	public static final String EXTRA_TYPE = "extra_type";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_ENCOXH = "encoxh";
	public static final String EXTRA_SOURCE = "source";
	/**
	 * Values for EXTRA_TYPE; they choose both the fragment set and how the title is set.
	 */
	public static final int BASE_INFO = 0;
	public static final int ANNUAL_INFO = 1;

	private Context mContext;
	private ImageView btnBack;
	private TextView tvTitle;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private CompInfoViewPageAdapter adapter;
	private String[] fragmentTitles;// 各个fragment的标题
	private String title;
	private int type;
	/**
	 * These are static, so each annual-mode launch overwrites the values for every reader. A
	 * BASE_INFO launch leaves the previous values in place.
	 */
	public static String ENCOXH;
	public static int SOURCE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comp_company_info);
		mContext = this;
		initParams();
		initView();
		initEvent();
	}

	private void initParams() {
		// A missing or unknown extra gives BASE_INFO here; only an explicit 1 selects annual mode.
		type = getIntent().getIntExtra(EXTRA_TYPE, BASE_INFO);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		if(type == ANNUAL_INFO){
			ENCOXH = getIntent().getStringExtra(EXTRA_ENCOXH);
			// EXTRA_SOURCE must be a decimal integer string. Integer.parseInt throws
			// NumberFormatException otherwise, including when the extra is missing.
			SOURCE = Integer.parseInt(getIntent().getStringExtra(EXTRA_SOURCE));
		}
		List<Fragment> fragments = new ArrayList<Fragment>();
		switch (type) {
		case BASE_INFO:// 登记信息
			fragments.add(new RegistrationInfoFragment());
			fragments.add(new MainPersonFragment());
			fragments.add(new BranchFragment());
			fragments.add(new OperatingAnomaliesFragment());
			fragments.add(new SpotCheckFragment());
			fragments.add(new WebsiteInfoFragment());

			fragmentTitles = getResources().getStringArray(
					R.array.fragment_title);
			adapter = new CompInfoViewPageAdapter(getSupportFragmentManager(),
					fragmentTitles, fragments);

			break;
		case ANNUAL_INFO:// 年报
			fragments.add(new AnnualReportBaseInfoFragment());
			fragments.add(new AnnualReportWebsiteFragment());
			fragments.add(new AnnualReportShareHolderFragment());
			fragments.add(new AnnualReportInvestorAbordFragment());
			fragments.add(new AnnualReportIndustryStatusFragment());
			fragments.add(new AnnualReportGuaranteeFragment());
			fragments.add(new AnnualReportModifyFragment());

			fragmentTitles = getResources().getStringArray(
					R.array.annual_report_fragment_title);
			adapter = new CompInfoViewPageAdapter(getSupportFragmentManager(),
					fragmentTitles, fragments);
			break;
		// Any other type leaves adapter null, so the pager gets no pages and the title is left
		// unset.
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("ResourceAsColor")
	protected void initView() {
		tvTitle = (TextView) findViewById(R.id.title);
		btnBack = (ImageView) findViewById(R.id.btn_back);
		btnBack.setVisibility(View.VISIBLE);
		tvTitle.setVisibility(View.VISIBLE);
		switch (type) {
		case BASE_INFO: // 公司基本信息页面
			tvTitle.setText(R.string.title_comp_base_info);
			break;

		case ANNUAL_INFO:
			// Annual mode shows the caller's EXTRA_TITLE as given; base mode uses a fixed string
			// resource.
			tvTitle.setText(title);
			break;

		default:
			break;
		}

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
		// Keeps up to two pages on each side of the current one alive, so nearby tabs are not
		// rebuilt on every swipe.
		viewPager.setOffscreenPageLimit(2);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
		tabStrip.setViewPager(viewPager);

	}

	protected void initEvent() {
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
