/*
 * Binds search results into list rows. Adapter position 0 is always a header stating the result
 * count and keyword, and each later position is one result card. The two view types keep separate
 * recycling pools, and each row's child views are cached in a holder kept as the view tag. Server
 * text may carry <em> markers, which are stripped while the marked span turns red.
 */
package com.velvozo.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.flowlayout.FlowLayout;
import com.velvozo.app.R;
import com.velvozo.app.bean.OrgInfoBean;

import java.util.List;

public class SearchResultAdapter extends RefreshAbleAdapter<OrgInfoBean> {

	private LayoutInflater li;
	/**
	 * Only the header shows count; keyword also sets the length of the red span in result names.
	 */
	private int count;
	private String keyword;

	public SearchResultAdapter(Context context, List<OrgInfoBean> objects, int count, String keyword) {
		super(context, R.layout.item_search_result, objects);
		li = LayoutInflater.from(context);
		this.count = count;
		this.keyword = keyword;
	}
	
	/**
	 * Only stores the values; the header text changes the next time position 0 is rebound.
	 */
	public void setCount(int count, String keyword) {
		this.count = count;
		this.keyword = keyword;
	}
	
	/**
	 * Returns 0 for the header and 1 otherwise; each value must stay below getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position != 0) {
			return 1;
		}
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (position) {
		case 0:
			HeaderHolder headerHolder;
			if (convertView == null) {
				headerHolder = new HeaderHolder();
				convertView = li.inflate(R.layout.textview_search_result_count, null);
				
				headerHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);

				convertView.setTag(headerHolder);
			} else {
				headerHolder = (HeaderHolder) convertView.getTag();
			}
			
			// The resource must split into at least three pieces, because String.split drops
			// trailing empty ones. For example, pieces A, B, C with count 12 and keyword x give
			// A12BxC, coloured blue from 1 to 3.
			String[] tip = context.getResources().getString(R.string.txt_search_result_count).split(",");
			String message = tip[0] + count + tip[1] + keyword + tip[2];
			setMultiStyleValue(message, tip[0].length(), String.valueOf(count).length() + tip[0].length(), R.color.txt_blue, headerHolder.tvCount);
			
			break;
		default:
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				convertView = li.inflate(resourceId, null);

				holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
				holder.layoutKeywords = (FlowLayout) convertView.findViewById(R.id.layout_keywords);
				holder.layoutKeyword = convertView.findViewById(R.id.layout_keyword);
				holder.tvKeyword = (TextView) convertView.findViewById(R.id.tv_keyword);
				holder.tvRegCapital = (TextView) convertView.findViewById(R.id.tv_registered_capital);

				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			// The adapter position indexes the list directly, so result rows read entries from
			// index 1 onward.
			OrgInfoBean bean = objects.get(position);

			// Cleared so that a recycled row whose bean has an empty name does not keep the
			// previous name.
			holder.tvName.setText(null);
			if (!TextUtil.isEmpty(bean.getMc())) {
				String name = bean.getMc().replaceAll("<em>|</em>", "");
				// The first marker's offset also fits the stripped name, because nothing before it
				// is removed. For example, AB<em>CD</em>E gives ABCDE and start 2, so keyword CD
				// is red from 2 to 4.
				int start = bean.getMc().indexOf("<em>");
				int end = bean.getMc().lastIndexOf("</em>");
				if (start >= 0 && end > 0) {
					String subName = bean.getMc().substring(start, end);
					int length = 0;
					// keyword must be non-null here. If it is absent from the name, the span runs
					// from the first to the last marker, so <em>A</em>B<em>C</em> colours all of
					// ABC.
					if (name.indexOf(keyword) != -1) {
						length = keyword.length();
					} else {
						length = subName.replaceAll("<em>|</em>", "").length();
					}
					setMultiStyleValue(name, start, start + length , R.color.txt_red, holder.tvName);
				} else {
					holder.tvName.setText(name);
				}
			}

			ViewGroup.LayoutParams lp = holder.tvName.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			holder.tvName.setLayoutParams(lp);

			if (!TextUtil.isEmpty(bean.getJyzt())) {
				holder.tvStatus.setVisibility(View.VISIBLE);
				holder.tvStatus.setText(bean.getJyzt());
				
				setStatusBg(bean.getJyzt(), holder.tvStatus);

			} else {
				holder.tvStatus.setVisibility(View.GONE);
			}

			// Clears the chips that a recycled row kept from its previous item.
			holder.layoutKeywords.removeAllViews();
			String[] tips = context.getResources().getString(R.string.txt_search_result_unknown_info).split(",");

			if (!TextUtil.isEmpty(bean.getQymc())) {
				holder.layoutKeywords.addView(setFeature(bean.getQymc(), tips[0]));
			}

			if (!TextUtil.isEmpty(bean.getFddbr())) {
				holder.layoutKeywords.addView(setFeature(bean.getFddbr(), tips[1]));
			}

			if (!TextUtil.isEmpty(bean.getClsj())) {
				holder.layoutKeywords.addView(setFeature(bean.getClsj(), tips[2]));
			}

			holder.tvRegCapital.setText(null);
			if (!TextUtil.isEmpty(bean.getZczb())) {
				String feature = bean.getZczb();
				// zczb must be an integer string, or Integer.valueOf throws. For example, 500 with
				// zcbz X shows 500X, and 0 shows the fourth tips piece.
				if (Integer.valueOf(feature) != 0) {
					if (!TextUtil.isEmpty(bean.getZcbz())) {
						feature += bean.getZcbz();
					}
					holder.tvRegCapital.setText(feature);
				} else {
					holder.tvRegCapital.setText(tips[3]);
				}
			}

			// Hidden again on each bind. If both gd and cpmc are set, the cpmc line replaces the
			// gd line in tvKeyword, and only the text after the label is red.
			holder.layoutKeyword.setVisibility(View.GONE);
			if (!TextUtil.isEmpty(bean.getGd())) {

				holder.layoutKeyword.setVisibility(View.VISIBLE);
				
				String tipGd = context.getResources().getString(R.string.txt_gd);
				setMultiStyleValue(tipGd + bean.getGd(), tipGd.length(), (tipGd + bean.getGd()).length(),  R.color.txt_red, holder.tvKeyword);
			}
			if (!TextUtil.isEmpty(bean.getCpmc())) {
				String tip1 = context.getResources().getString(R.string.txt_cpmc);
				holder.layoutKeyword.setVisibility(View.VISIBLE);
				setMultiStyleValue(tip1 + bean.getCpmc(), tip1.length(), (tip1 + bean.getCpmc()).length(), R.color.txt_red, holder.tvKeyword);
			}

			break;
		}

		return convertView;
	}

	/**
	 * Matches the status by substring against two array resources. Any red entry wins, and green
	 * is tried only when no red entry matched. A status matching neither gets a grey background
	 * and grey text.
	 */
	private void setStatusBg(String value, TextView view) {
		
		// 红色标签
		String[] statusRed = context.getResources().getStringArray(R.array.comp_red_status);
		// 绿色标签
		String[] statusGreen = context.getResources().getStringArray(R.array.comp_green_status);
		
		boolean isSeted = false;
		
		view.setTextColor(context.getResources().getColor(R.color.txt_white));
		
		for (int i = 0; i < statusRed.length; i++) {
			if (value.indexOf(statusRed[i]) >= 0) {
				view.setBackgroundResource(R.drawable.txtv_red_bg);
				isSeted = true;
			}
		}
		
		if (!isSeted) {
			for (int i = 0; i < statusGreen.length; i++) {
				if (value.indexOf(statusGreen[i]) >= 0) {
					view.setBackgroundResource(R.drawable.txtv_green_bg);
					isSeted = true;
				}
			}
		}
		
		if (!isSeted) {
			view.setBackgroundResource(R.drawable.txtv_grey_radio_bg_2);
			view.setTextColor(context.getResources().getColor(R.color.txt_grey));
		}
		
	}
	
	/**
	 * Builds a fresh chip on each call, so the caller clears the flow layout first. Marked values
	 * lose their <em> markers and turn red, other values are grey, and an empty value shows tips.
	 */
	@SuppressLint("ResourceAsColor")
	private View setFeature(String value, String tips) {
		View view = li.inflate(R.layout.textview_grey_radio, null);
		TextView tvFeauture = (TextView) view.findViewById(R.id.tv_feature);

		if (!TextUtil.isEmpty(value)) {
			if (value.indexOf("<em>") != -1) {
				String text = value.replaceAll("<em>|</em>", "");
				tvFeauture.setTextColor(context.getResources().getColor(R.color.txt_red));
				tvFeauture.setText(text);
			} else {
				tvFeauture.setTextColor(context.getResources().getColor(R.color.txt_grey));
				tvFeauture.setText(value);
			}
		} else {
			tvFeauture.setText(tips);
		}

		return view;

	}

	class HeaderHolder {
		TextView tvCount;
	}

	/**
	 * Holds the child views of a result row, kept as the row's tag.
	 */
	class Holder {
		TextView tvName;
		TextView tvStatus;
		FlowLayout layoutKeywords;
		View layoutKeyword;
		TextView tvKeyword;
		TextView tvRegCapital;
	}

}
