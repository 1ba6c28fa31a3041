/*
 * Shows the logged-in user's bills as a paged list inside a pull-to-refresh scroll view, together
 * with an unread-message badge. Setup waits in BaseFragment's lazyLoad until the view is inflated
 * and the fragment is visible. It then creates the MainBillHandler and fetches page 1 and the
 * message count. pageIndex is the shared state: pulls change it before each request, and
 * onGetBillCompleted rolls it back when a later page fails or comes back empty, then replaces or
 * appends adapter rows. Login and logout broadcasts reach onRefresh and restart from page 1.
 */
package com.velvozo.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.compInfo.BaseFragment;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.adapter.MainBillAdapter;
import com.velvozo.app.bean.CheckMessageOut;
import com.velvozo.app.bean.GetBillListOut;
import com.velvozo.app.bean.OrderInfoBean;
import com.velvozo.app.handler.ConfigHandler;
import com.velvozo.app.handler.MainBillHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.widget.MListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class MainBillFragment extends BaseFragment implements RefreshListener,
		MainBillHandler.UICallback, ConfigHandler.UICallback {
	private View layoutNetworkError;
	private View layoutNoContent;
	private View btnAlarm;
	private TextView tvMsgNum;
	private TextView tvTitle;
	private PullToRefreshScrollView refreshView;
	private RefreshReceiver receiver;

	private MListView listview;
	private MainBillAdapter adapter;

	private MainBillHandler mHandler;
	private Context mContext;

	private int pageIndex;

	/**
	 * Request code for the notification screen. A RESULT_OK reply hides the badge.
	 */
	private static final int REQ_MSG = 201;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so setup runs only on the first call and later calls return
		// the same view.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_bill, container,
					false);
			mContext = getActivity();
			isPrepare = true;
			lazyLoad();
		}
		ViewGroup parent = (ViewGroup) mainView.getParent();
		// A view can have only one parent, so the cached view is detached from its previous
		// container before it is returned again.
		if (parent != null) {
			parent.removeView(mainView);
		}
		return mainView;
	}

	@Override
	protected void lazyLoad() {
		// Setup runs only once onCreateView has set isPrepare and the fragment is also visible.
		// Otherwise it waits for a later call.
		if (!isPrepare || !isVisible) {
			return;
		} else {
			mHandler = new MainBillHandler(mContext, this);
			initView(mainView);
			initEvent();
		}
	}

	private void initView(View view) {
		tvTitle = (TextView) view.findViewById(R.id.title);
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(R.string.title_bill);
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
		tvMsgNum = (TextView) view.findViewById(R.id.tv_msg_num);
		btnAlarm = view.findViewById(R.id.btn_alarm);
		btnAlarm.setVisibility(View.VISIBLE);
		listview = (MListView) view.findViewById(R.id.listview);
		listview.setDivider(getResources().getDrawable(
				R.drawable.divider_drawable));
		listview.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.main_bill_divider_height));
		refreshView = (PullToRefreshScrollView) view
				.findViewById(R.id.refresh_view);
		// BOTH allows pulling from the top to reload and from the bottom to load more.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		receiver = new RefreshReceiver();
		receiver.addListener(this);
		// While logged out, only the empty placeholder shows and nothing is fetched.
		if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
			layoutNoContent.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		} else {
			layoutNoContent.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);

			Alert.showWaiting(mContext);
			pageIndex = 1;
			mHandler.onGetBill(pageIndex);
			ConfigHandler.getInstance().onCheck(mContext, this);
		}
	}

	private void initEvent() {
		btnAlarm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mContext,
							NotificationActivity.class);
					startActivityForResult(intent, REQ_MSG);
				}
			}
		});

		refreshView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Pulling from the start reloads page 1, and pulling from the end asks for
						// the next page. pageIndex advances before the response and goes back if
						// that page comes back empty or fails.
						if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							pageIndex = 1;
							mHandler.onGetBill(pageIndex);
						} else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							pageIndex += 1;
							mHandler.onGetBill(pageIndex);
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code is ignored, and the superclass call is skipped with it.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQ_MSG) {
				tvMsgNum.setVisibility(View.GONE);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onGetBillCompleted(GetBillListOut result, int code) {
		Alert.hideWaiting(mContext);
		refreshView.onRefreshComplete();
		// After a failed request a later page is rolled back. For example, a pull from page 2 to 3
		// that fails returns to 2, while page 1 stays 1.
		if (code != 0) {
			if (pageIndex > 1) {
				pageIndex--;
			}
			layoutNetworkError.setVisibility(View.VISIBLE);
		} else {
			layoutNetworkError.setVisibility(View.GONE);

			if (result == null) {
				layoutNoContent.setVisibility(View.VISIBLE);
			} else {
				List<OrderInfoBean> list = result.getOrders();
				// A null list on page 1 means there are no bills. On a later page it means the end
				// was passed, so the index steps back and a load-over message shows.
				if (list==null&&pageIndex == 1) {
					layoutNoContent.setVisibility(View.VISIBLE);
				} else {
					isLoaded = true;
					if (list == null) {
						pageIndex--;
						Alert.showMessage(mContext, R.string.txt_load_over);
					} else if (list.size() == 0 && pageIndex == 1) {
						layoutNoContent.setVisibility(View.VISIBLE);
					} else if (list.size() == 0) {
						pageIndex--;
						Alert.showMessage(mContext, R.string.txt_load_over);
					} else {
						if (list.size() > 0) {
							layoutNoContent.setVisibility(View.GONE);
							refreshView.setVisibility(View.VISIBLE);
							listview.setVisibility(View.VISIBLE);
						}

						// The first non-empty result creates the adapter. After that, page 1
						// replaces the rows and later pages append, so loading pages 1, 2 and 3
						// shows the rows of all three.
						if (adapter == null) {
							adapter = new MainBillAdapter(mContext, list);
							listview.setAdapter(adapter);
						} else {
							if (pageIndex == 1) {
								adapter.setObjects(list);
							} else {
								adapter.appendList(list);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onCheckCompleted(CheckMessageOut result) {
		// A null result leaves the badge as it is. The badge shows getNews_num only when getNews
		// is positive.
		if (result != null) {
			if (result.getNews() <= 0) {
				tvMsgNum.setVisibility(View.GONE);
			} else {
				tvMsgNum.setText(result.getNews_num() + "");
				tvMsgNum.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onRefresh(Intent intent) {
		// A missing extra reads as 0 and is ignored. A login refetches page 1 and the badge. A
		// logout hides the badge and the list, then refetches page 1.
		int params = intent.getIntExtra("refresh_params", 0);
		switch (params) {
		case GlobalData.RefreshParams.REFRESH_LOGIN_IN:
			pageIndex = 1;
			mHandler.onGetBill(pageIndex);
			ConfigHandler.getInstance().onCheck(mContext, this);
			break;
		case GlobalData.RefreshParams.REFRESH_LOGIN_OUT:
			// The list is hidden and page 1 is requested again, and the reply goes through
			// onGetBillCompleted like any other.
			tvMsgNum.setVisibility(View.GONE);
			listview.setVisibility(View.GONE);
			pageIndex = 1;
			mHandler.onGetBill(pageIndex);
			break;
		default:
			break;
		}
	}
}
