/*
 * Shows the detail screen for one company whose id arrives as an Intent extra and is kept in
 * GlobalData.COMP_ID for the life of the screen. Loading goes through CompanyInfoHandler, which
 * calls back into onLoadCompleted with the header record and the list of property counts behind
 * the grid. onRefresh, fired through the RefreshReceiver listener, repeats the same load. Grid
 * taps and the follow button first require a logged-in user. After that they either open a
 * sub-screen or ask the handler to toggle following. The toggle result comes back in
 * onAddConcernCompleted, which updates the screen and broadcasts the change to other screens.
 */
package com.velvozo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.PopupWindows;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.compInfo.ChangeRecordActivity;
import com.velvozo.app.activity.compInfo.CompAnnualReportActivity;
import com.velvozo.app.activity.compInfo.CompBaseAnnualInfoActivity;
import com.velvozo.app.activity.compInfo.CompBrandActivity;
import com.velvozo.app.activity.compInfo.CompCopyrightActivity;
import com.velvozo.app.activity.compInfo.CompDebetorActivity;
import com.velvozo.app.activity.compInfo.CompInvestorActivity;
import com.velvozo.app.activity.compInfo.CompNewsActivity;
import com.velvozo.app.activity.compInfo.CompPatentInfoActivity;
import com.velvozo.app.activity.compInfo.CompRecruitInfoActivity;
import com.velvozo.app.activity.compInfo.CompUnCreditEnforceActivity;
import com.velvozo.app.activity.compInfo.CourtAnnouncementActivity;
import com.velvozo.app.activity.compInfo.InvestorAbordActivity;
import com.velvozo.app.activity.compInfo.JudgementDocumentActivity;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.adapter.ComInfoAdapter;
import com.velvozo.app.bean.OrgBaseInfoOut;
import com.velvozo.app.bean.OrgInfoBaseBean;
import com.velvozo.app.bean.compinfo.OrgConcernOut;
import com.velvozo.app.bean.local.CompPropertyInfoBean;
import com.velvozo.app.handler.CompanyInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseActivity implements
		CompanyInfoHandler.UICallback, PopupWindows.OnPopUpWindowItemClickListener, RefreshListener {

	/**
	 * Intent extra key for the company id; onCreate reads it before initView, because initView
	 * starts the first load with it.
	 */
	public static final String EXTRA_ID = "extra_id";

	private Context mContext;
	/**
	 * Runs the network requests and reports back through this activity's UICallback methods,
	 * onLoadCompleted and onAddConcernCompleted.
	 */
	private CompanyInfoHandler mHandler;

	private ScrollView scMain;
	private View layoutMain;
	private View layoutNetError;
	private View layoutConcern;
	private TextView tvConcernCount;
	private ImageView ivIcon;
	private TextView tvName;
	private TextView tvStatus;
	private TextView tvLookCount;
	private TextView tvUpdate;
	private ProgressBar progressBar;
	private TextView tvStatusUpdate;
	private TextView tvInfo;
	private MGridView gridview;

	private ComInfoAdapter adapter;
	/**
	 * Company record from the last successful load; it stays null until onLoadCompleted receives a
	 * non-null info, and both the follow button and the contact item read it.
	 */
	private OrgInfoBaseBean baseBean;

	/**
	 * Local follower count, seeded from the loaded record and changed by one on each successful
	 * follow or unfollow, so the label updates without a reload.
	 */
	private int concernCount;

	/**
	 * Registered as a listener in initView and removed in onDestroy; while registered it delivers
	 * onRefresh calls.
	 */
	private RefreshReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_detail);
		mContext = this;
		mHandler = new CompanyInfoHandler(mContext);
		receiver = new RefreshReceiver();
		// Must run before initView, which passes GlobalData.COMP_ID to the first load.
		getExtraParams();
		initView();
		initEvent();
	}

	private void getExtraParams() {
		// Stored in shared global state rather than in a field; onDestroy sets it back to null,
		// and a missing extra leaves it null.
		GlobalData.COMP_ID = getIntent().getStringExtra(EXTRA_ID);
	}

	@Override
	protected void initView() {
		layoutMain = findViewById(R.id.layout_main);
		scMain = (ScrollView) findViewById(R.id.sc_main);
		layoutNetError = findViewById(R.id.layout_network_error);
		layoutConcern = findViewById(R.id.layout_concern);
		tvConcernCount = (TextView) findViewById(R.id.tv_concern_count);
		ivIcon = (ImageView) findViewById(R.id.iv_comp);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvStatus = (TextView) findViewById(R.id.tv_status);
		tvLookCount = (TextView) findViewById(R.id.tv_look_count);
		tvUpdate = (TextView) findViewById(R.id.tv_update);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		tvStatusUpdate = (TextView) findViewById(R.id.tv_status_update);
		tvInfo = (TextView) findViewById(R.id.tv_description);
		gridview = (MGridView) findViewById(R.id.gridview);
		
		// The waiting dialog shown here is hidden again in onLoadCompleted, on success and on
		// failure alike.
		Alert.showWaiting(mContext);
		mHandler.onLoad(GlobalData.COMP_ID);
		receiver.addListener(this);
		super.initView();
	}

	@Override
	protected void initEvent() {
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = null;
				// Every grid item needs a logged-in user; otherwise the login screen opens.
				if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
					intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else {
					CompPropertyInfoBean bean = adapter.getItem(position);
					// Items whose record count is zero or less do nothing, so a sub-screen opens
					// only when there is data behind it.
					if (bean.getCount() <= 0) {
						return;
					}
					// Destinations are chosen by grid position, so the order of the list the
					// handler supplies decides which screen each cell opens.
					switch (position) {
					case 0:
						intent = new Intent(mContext,
								CompBaseAnnualInfoActivity.class);
						startActivity(intent);
						break;
					case 1://股权结构
						intent = new Intent(mContext,
								CompInvestorActivity.class);
						startActivity(intent);
						break;
					case 2://对外投资
						intent = new Intent(mContext,
								InvestorAbordActivity.class);
						startActivity(intent);
						break;
					case 3://年报信息
						intent = new Intent(mContext,
								CompAnnualReportActivity.class);
						startActivity(intent);
						break;
					case 4://法院公告
						intent = new Intent(mContext,
								CourtAnnouncementActivity.class);
						startActivity(intent);
						break;
					case 5://判决文书
						intent = new Intent(mContext,
								JudgementDocumentActivity.class);
						startActivity(intent);
						break;
					case 6://失信
						intent = new Intent(mContext,
								CompUnCreditEnforceActivity.class);
						startActivity(intent);
						break;
					case 7://被执行人
						intent = new Intent(mContext,
								CompDebetorActivity.class);
						startActivity(intent);
						break;
					case 8://变更记录
						intent = new Intent(mContext,
								ChangeRecordActivity.class);
						startActivity(intent);
						break;
					case 10://商标信息
						intent = new Intent(mContext,
								CompBrandActivity.class);
						startActivity(intent);
						break;
					case 11://专利
						intent = new Intent(mContext,
								CompPatentInfoActivity.class);
						startActivity(intent);
						break;
					case 12://著作权
						intent = new Intent(mContext,
								CompCopyrightActivity.class);
						startActivity(intent);
						break;
					case 13://新闻信息
						intent = new Intent(mContext, CompNewsActivity.class);
						startActivity(intent);
						break;
					case 14://招聘信息
						intent = new Intent(mContext,
								CompRecruitInfoActivity.class);
						startActivity(intent);
						break;
					case 15://联系方式
						// Gathers the getYx and getDh values from the loaded record, skipping any
						// that are empty or equal to the localized nothing placeholder; the popup
						// opens only when at least one value remains.
						List<String> contacts = new ArrayList<String>();
						if (!TextUtil.isEmpty(baseBean.getYx())
								&& !getIString(R.string.txt_nothing).equals(
										baseBean.getYx())) {
							contacts.add(baseBean.getYx());
						}
						if (!TextUtil.isEmpty(baseBean.getDh())
								&& !getIString(R.string.txt_nothing).equals(
										baseBean.getDh())) {
							contacts.add(baseBean.getDh() );
						}
						if (contacts.size() > 0) {
							PopupWindows popWindows = new PopupWindows(
									mContext, layoutMain);
							popWindows
									.setResourceId(R.layout.layout_list_popupwindows);
							popWindows.initListView(contacts);
						}
						break;

					default:
						break;
					}
				}
			}
		});
		layoutConcern.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else if (baseBean != null) {
					// Passes the current follow state so the handler can choose between following
					// and unfollowing; nothing happens before a record has loaded.
					mHandler.onAddConcern(baseBean.isGzzt());
				}
			}
		});
		super.initEvent();
	}

	@Override
	protected void onDestroy() {
		// Clearing the shared id here means it is null again once this screen closes.
		GlobalData.COMP_ID = null;
		receiver.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onLoadCompleted(OrgBaseInfoOut result,
			List<CompPropertyInfoBean> list) {
		Alert.hideWaiting(mContext);
		// A null result means the request failed, so only the network error layout is made visible
		// and the main content stays hidden.
		if (result == null) {
			layoutNetError.setVisibility(View.VISIBLE);
		} else {
			scMain.setVisibility(View.VISIBLE);
			baseBean = result.getInfo();
			if (baseBean != null) {
				// Seeds the local counter that onAddConcernCompleted adjusts later.
				concernCount = baseBean.getGzcs();
				if (baseBean.isGzzt()) {
					layoutConcern.setSelected(true);
				} else {
					layoutConcern.setSelected(false);
				}
				tvConcernCount.setText(baseBean.getGzcs() + "");
				tvName.setText(baseBean.getMc());
				tvLookCount.setText(baseBean.getLlcs() + getResources().getString(R.string.txt_look_count));
				tvUpdate.setText(baseBean.getGxsj() + getResources().getString(R.string.txt_update));
				if (!TextUtil.isEmpty(baseBean.getZt())) {
					tvStatus.setText(baseBean.getZt());
					tvStatus.setVisibility(View.VISIBLE);
					setStatusBg(baseBean.getZt(), tvStatus);
				}
				if (baseBean.isGzzt()) {
					layoutConcern.setSelected(true);
				} else {
					layoutConcern.setSelected(false);
				}
				// registered capital, shown in units of 10000
				String zczb="";
				if (!TextUtil.isEmpty(baseBean.getZczb())) {
					// Example: a capital string of 1234567 divides to 123.4567, and intValue
					// truncates that to 123; a string that is not a valid number makes the
					// BigDecimal constructor throw NumberFormatException.
					BigDecimal temp = new BigDecimal(baseBean.getZczb());
					BigDecimal temp2 = new BigDecimal(10000);
					zczb = String.valueOf(temp.divide(temp2).intValue());
				}
				if (TextUtil.isEmpty(baseBean.getClns())) {
					// Replaces an empty years value with an empty string, so the text building and
					// length counts below have a value to work with.
					baseBean.setClns("");
				}
				// The resource string must split on commas into at least three parts. The sentence
				// is built as part one, the years value, a full-width comma, part two, the capital
				// figure, then part three.
				String[] info_arr = getResources().getString(R.string.txt_comp_detials).split(",");
				String info = new StringBuilder().append(info_arr[0])
						.append(baseBean.getClns()).append("，").append(info_arr[1])
						.append(zczb).append(info_arr[2]).toString();
				int red_color = 0;
				// count the digits of the years value to colour them
				for (int i = 0; i < baseBean.getClns().length(); i++) {
					char str = baseBean.getClns().charAt(i);
					if (str >= '0' && str <= '9') {
						red_color += 1;
					}
				}
				// Span offsets follow the build order of info. The first span starts right after
				// part one and covers as many characters as the years value has digits, for
				// example two for a value like 12 followed by a unit. The second span starts after
				// part one, the whole years value, the one-character comma and part two, and it
				// covers the capital figure.
				int index1_start = info_arr[0].length();
				int index1_end = index1_start + red_color;
				int index2_start = index1_start + String.valueOf(baseBean.getClns()).length() +  1 + info_arr[1].length();
				int index2_end = index2_start + zczb.length();
				SpannableStringBuilder strBuild = new SpannableStringBuilder(
						info);
				int color = mContext.getResources().getColor(R.color.txt_red);
				CharacterStyle span1 = new ForegroundColorSpan(color);
				CharacterStyle span2 = new ForegroundColorSpan(color);
				strBuild.setSpan(span1, index1_start, index1_end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				strBuild.setSpan(span2, index2_start, index2_end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				tvInfo.setText(strBuild);
				// The adapter is created only after a record loads, and until then the grid has no
				// cells for the click handler to reach.
				adapter = new ComInfoAdapter(mContext, list);
				gridview.setAdapter(adapter);
			} else {
				// A response without info is reported with the same message as no answer from the
				// server.
				Alert.showMessage(mContext, R.string.net_no_response);
			}
			
		}
	}

	/**
	 * Picks the badge background by substring match. If any entry of the red array occurs in the
	 * status text, the background is red. Otherwise any matching green entry gives green. With no
	 * match, the badge gets a grey background and grey text. Red is checked first, so text
	 * containing both a red and a green entry shows red.
	 */
	private void setStatusBg(String str, TextView tv) {
		String[] red = getResources().getStringArray(R.array.comp_red_status);
		String[] green = getResources().getStringArray(R.array.comp_green_status);
		int index = 0;
		boolean isSeted = false;
		for (int i = 0; i < red.length; i++) {
			index = str.indexOf(red[i]);
			if (index >= 0) {
				tv.setBackgroundResource(R.drawable.txtv_red_bg);
				isSeted = true;
				break;
			}
		}
		if (!isSeted) {
			for (int i = 0; i < green.length; i++) {
				index = str.indexOf(green[i]);
				if (index >= 0) {
					tv.setBackgroundResource(R.drawable.txtv_green_bg);
					isSeted = true;
					break;
				}
			}

		}
		if (!isSeted) {
			tv.setBackgroundResource(R.drawable.txtv_grey_radio_bg_2);
			tv.setTextColor(getResources().getColor(R.color.txt_grey));
		}
	}

	@Override
	public void onPopUpWindowItemClick(String str, int position) {

	}

	@Override
	public void onAddConcernCompleted(OrgConcernOut result) {
		// A null result means the request failed; the follow state and the counter are left
		// untouched.
		if (result == null) {
			Alert.showMessage(mContext, R.string.txt_add_concern_failed);
		} else {
			int r = 0;
			// The new state is the reverse of the state held before the request, and r records the
			// direction of the change for the broadcast.
			if (baseBean.isGzzt()) {
				r = -1;
				concernCount--;
				baseBean.setGzzt(false);
				layoutConcern.setSelected(false);
			} else {
				r = 1;
				concernCount++;
				baseBean.setGzzt(true);
				layoutConcern.setSelected(true);
			}
			Intent intent = new Intent();
			// Notifies other screens with REFRESH_CONCERN and extra_count set to +1 for follow or
			// -1 for unfollow.
			intent.setAction("com.velvozo.app.REFRESH_SUCCESS");
			intent.putExtra("refresh_params", GlobalData.RefreshParams.REFRESH_CONCERN);
			intent.putExtra("extra_count", r);
			sendBroadcast(intent);
			tvConcernCount.setText(concernCount + "");
		}
	}

	@Override
	public void onRefresh(Intent intent) {
		// Reloads the whole screen for the same company id; onLoadCompleted then rebuilds the
		// header and creates a new grid adapter.
		Alert.showWaiting(mContext);
		mHandler.onLoad(GlobalData.COMP_ID);
	}

}
