/*
 * Loads the "manager" category once through OrgDetailInfoHandler and shows every returned person
 * as a name-and-position cell in a GridLayout, with a count line above it. The view is inflated
 * once and reused; lazyLoad starts the request only when the fragment is both prepared and
 * visible. onGetDetailCompleted then picks the error, empty or content state and builds the grid.
 * There is no paging: a single page 1 request fills the whole grid.
 */
package com.velvozo.app.activity.compInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvozo.app.R;
import com.velvozo.app.adapter.CompInfoManagerAdapter;
import com.velvozo.app.bean.compinfo.CrOrgManagerBean;
import com.velvozo.app.bean.compinfo.OrgDetailOut;
import com.velvozo.app.handler.OrgDetailInfoHandler;
import com.velvozo.app.util.Alert;

import java.util.List;

/**
 * 主要岗位人员
 */
public class MainPersonFragment extends BaseFragment implements
		OrgDetailInfoHandler.UICallback {
	private Context mContext;
	private OrgDetailInfoHandler mHandler;
	private ScrollView scrollview;
	private GridLayout gridLayout;
	private CompInfoManagerAdapter adapter;
	private TextView tvCount;
	private View layoutNoContent, layoutNetworkError;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in mainView, so later onCreateView calls reuse it and lazyLoad
		// is triggered only on the first inflate.
		if (null == mainView) {
			mainView = inflater.inflate(R.layout.fragment_main_person,
					container, false);
			isPrepare = true;
			lazyLoad();
		}
		// A reused view may still be attached to its old container, and Android refuses to add a
		// view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) mainView.getParent();
		if (parent != null) {
			parent.removeView(mainView);
		}
		return mainView;
	}

	@Override
	protected void lazyLoad() {
		// Returns early until the view exists (isPrepare) and the fragment is visible; each run
		// that passes creates a new handler, rebinds the views and asks for page 1 again.
		if (!isPrepare || !isVisible) {
			return;
		}
		mContext = getActivity();
		mHandler = new OrgDetailInfoHandler(mContext, this);
		initView(mainView);
		Alert.showWaiting(mContext);
		mHandler.onGetDetailInfo(1,
				"manager");
	}

	private void initView(View view) {
		scrollview = (ScrollView) view.findViewById(R.id.scrollview);
		tvCount = (TextView) view.findViewById(R.id.tv_count);
		gridLayout = (GridLayout) view.findViewById(R.id.gl_person);
		layoutNoContent = view.findViewById(R.id.layout_no_content);
		layoutNetworkError = view.findViewById(R.id.layout_network_error);
	}

	@Override
	public void onGetDetailCompleted(OrgDetailOut result) {
		Alert.hideWaiting(mContext);
		if (result == null) {
			// The count line is hidden too, so no stale total shows above the error screen.
			layoutNetworkError.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.GONE);
			tvCount.setVisibility(View.GONE);
		} else {
			// Every branch sets all three views explicitly, so a reload after an error or empty
			// result leaves no earlier state visible.
			layoutNetworkError.setVisibility(View.GONE);
			if (result.getT_cr_org_manager_count() == 0) {
				layoutNoContent.setVisibility(View.VISIBLE);
				tvCount.setVisibility(View.GONE);
				scrollview.setVisibility(View.GONE);
			} else {
				layoutNoContent.setVisibility(View.GONE);
				tvCount.setVisibility(View.VISIBLE);
				scrollview.setVisibility(View.VISIBLE);
				// isLoaded is set only for a non-empty result, not for an error or an empty list.
				isLoaded = true;
				String messge = getIString(R.string.txt_string_sum)
						+ result.getT_cr_org_manager_count()
						+ getIString(R.string.txt_manager_count);
				// A count of 12 gives end = 2 + 1 = 3, so characters 1 to 3 are styled.
				int end = String.valueOf(
						result.getT_cr_org_manager_count())
						.length() + 1;
				setMultiStyleValue(messge, 1, end, tvCount);
				List<CrOrgManagerBean> list = result
						.getT_cr_org_manager();
				onDisplayPerson(list);
			}
		}
	}

	public void onDisplayPerson(List<CrOrgManagerBean> list) { // 展示数据
		// Clearing the grid first keeps a repeated call from adding the same people twice.
		gridLayout.removeAllViews();
		for (CrOrgManagerBean bean : list) {
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.item_main_person, null);
			gridLayout.addView(view);
			TextView tvName = (TextView) view.findViewById(R.id.tv_name);
			TextView tvPosition = (TextView) view
					.findViewById(R.id.tv_position);
			tvName.setText(bean.getXm());
			tvPosition.setText(bean.getZw());
		}
	}

}
