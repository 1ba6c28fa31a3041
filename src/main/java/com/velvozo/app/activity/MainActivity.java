/*
 * Hosts a three-page swipeable pager (home, bill, my) and a bottom bar of three tab views whose
 * selected state follows the current page, whether the page changes by a tap or a swipe. On
 * creation it registers with ActivityUtils, starts an update check, a hot-search request and an
 * error upload, and registers a RefreshReceiver that onDestroy unregisters. Update results come
 * back through the two onCheckCompleted callbacks. Each callback shows a dialog whose upgrade
 * button passes the returned URL to startLoad. Two back presses within two seconds finish all
 * tracked activities and end the process.
 */
package com.velvozo.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.zalrivo.aframework.view.ExViewPager;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.adapter.MainViewPagerAdapter;
import com.velvozo.app.bean.UpdateInfoOut;
import com.velvozo.app.handler.ConfigHandler;
import com.velvozo.app.handler.QuickSearchHandler;
import com.velvozo.app.handler.SysInfoHandler;
import com.velvozo.app.util.ActivityUtils;
import com.velvozo.app.util.Alert;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements SysInfoHandler.UICallback {
	private Context mContext;
	private SysInfoHandler mHandler;
	private QuickSearchHandler handler;

	private ExViewPager mainPager;
	private MainViewPagerAdapter adapter;
	private RefreshReceiver receiver;

	// 退出
	private long firstPressBackTime;// 按了退出键的时间

	// 导航布局
	private View tabHome;
	private View tabBill;
	private View tabMy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActivityUtils.add(this);
		mContext = this;
		// Both handlers must exist before initView, because initView calls checkUpdate and
		// onHotSearch on them.
		mHandler = new SysInfoHandler(mContext);
		handler = new QuickSearchHandler(mContext);
		initView();
		initEvent();
	}

	private void initView() {
		tabHome = findViewById(R.id.tab_home);
		tabBill = findViewById(R.id.tab_bill);
		tabMy = findViewById(R.id.tab_my);
		// Home starts selected to match the pager's initial page 0.
		tabHome.setSelected(true);

		mainPager = (ExViewPager) findViewById(R.id.vp_main);

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new MainHomeFragment());
		fragments.add(new MainBillFragment());
		fragments.add(new MainMyFragment());
		adapter = new MainViewPagerAdapter(getSupportFragmentManager(),
				fragments);
		// A limit of 2 keeps both off-screen pages of the three alive, so no fragment view is torn
		// down when switching tabs.
		mainPager.setOffscreenPageLimit(2);
		mainPager.setAdapter(adapter);
		receiver = new RefreshReceiver();
		// The receiver stays registered for the activity's whole life, and onDestroy clears its
		// listeners and unregisters it.
		IntentFilter filter = new IntentFilter("com.velvozo.app.REFRESH_SUCCESS");
		filter.setPriority(1000);
		registerReceiver(receiver, filter);
		mHandler.checkUpdate();
		handler.onHotSearch();
		ConfigHandler.getInstance().upLoadErr(mContext);
	}

	@Override
	protected void onDestroy() {
		receiver.clearListener();
		unregisterReceiver(receiver);
		ActivityUtils.remove(this);
		super.onDestroy();
	}

	private void initEvent() {

		tabHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on the already-selected tab does nothing. Otherwise the highlight moves
				// and the pager jumps, which also fires onPageSelected below.
				if (!tabHome.isSelected()) {
					tabHome.setSelected(true);
					tabBill.setSelected(false);
					tabMy.setSelected(false);
					mainPager.setCurrentItem(0);
				}

			}
		});
		tabBill.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While logged out, only the first tap (count 0) opens the login screen. Since
				// count then stays above 0, later taps switch to the bill page even if the user is
				// still logged out.
				if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN && count <= 0) {
					count++;
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else if (!tabBill.isSelected()) {
					tabHome.setSelected(false);
					tabBill.setSelected(true);
					tabMy.setSelected(false);
					mainPager.setCurrentItem(1);

				}

			}
		});
		tabMy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!tabMy.isSelected()) {
					tabHome.setSelected(false);
					tabBill.setSelected(false);
					tabMy.setSelected(true);
					mainPager.setCurrentItem(2);

				}

			}
		});
		mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Clearing all three first leaves exactly one tab selected for pages 0 to 2, which
				// keeps the bar in step when the user swipes instead of tapping.
				setSelected(false);
				switch (arg0) {
				case 0:
					tabHome.setSelected(true);
					break;
				case 1:
					tabBill.setSelected(true);
					break;
				case 2:
					tabMy.setSelected(true);
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	private void setSelected(boolean isSelected) {
		tabHome.setSelected(isSelected);
		tabBill.setSelected(isSelected);
		tabMy.setSelected(isSelected);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsume = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long secondTime = System.currentTimeMillis();
			// The first press, or a press more than 2000 ms after the last prompt, only shows a
			// prompt and records the time. For example, presses at 10000 and 11500 ms exit, while
			// presses at 10000 and 12500 ms prompt twice.
			if (secondTime - firstPressBackTime > 2000) {
				Alert.showMessage(mContext, "再按一次退出程序");
				firstPressBackTime = secondTime;
				isConsume = true;
			} else {
				// Finishes every activity tracked by ActivityUtils, then ends the process.
				ActivityUtils.finish();
				System.exit(0);
			}
			break;
		default:
			isConsume = super.onKeyDown(keyCode, event);
			break;
		}
		return isConsume;
	}

	/**
	 * Hands the URL to whatever app handles ACTION_VIEW for it, such as a browser.
	 */
	public void startLoad(String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}

	@Override
	public void onCheckCompleted(final UpdateInfoOut result) {
		// An isKey of 1 marks a mandatory update, so the dialog cannot be cancelled. The left button
		// finishes this activity, and any other value opens the update URL.
		if (result.getIsKey() == 1) {

			Alert.showDialog(mContext, "信用视界" + result.getVerName(),
					result.getDescription(), "退出", "升级", false,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == Alert.LEFT_BUTTON) {
								finish();
							} else {
								startLoad(result.getUrl());
							}
						}
					});
		} else if (result.getIsKey() != 1) {

			Alert.showDialog(mContext, "信用视界 " + result.getVerName(),
					result.getDescription(), "下次再说", "升级", true,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Optional update: the dialog can be dismissed, and only the right
							// button opens the URL.
							if (which == Alert.RIGHT_BUTTON) {
								startLoad(result.getUrl());
							}
						}
					});
		}
	}

	@Override
	public void onCheckCompleted(final String url) {

		// The dialog cannot be cancelled, and either button, the left one included, opens the URL.
		Alert.showDialog(mContext, "升级提示", "有一个关键版本需要升级", "退出", "升级", false,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startLoad(url);
					}
				});
	}

	/**
	 * Counts login prompts opened from the bill tab. It is never reset, so the prompt appears at
	 * most once per activity instance.
	 */
	private int count = 0;

}
