/*
 * Builds one clickable text tab for each page of a ViewPager's adapter inside a horizontal
 * scroller. It keeps the current page's tab selected, coloured and scrolled into view.
 * setViewPager must be called after the pager has its adapter. It rebuilds the tabs and sets its
 * own page listener on the pager, replacing any listener set there before.
 */
package com.zalrivo.aframework.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvozo.app.R;

/**
 * ViewPager的标签栏：每页一个标签，当前页的标签高亮，点击标签切换到该页
 *
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private LinearLayout tabsContainer;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width when the tabs together are narrower than it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 12 density-independent pixels: at density 2 this gives 24 px on each side of a tab.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // Marks the starting page at once, since onPageSelected fires only on later page changes.
        markTab(pager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // The colour is set by position as well as the selected state, so the text colour does
            // not depend on a colour selector.
            tab.setTextColor(getResources().getColor(i == position ? R.color.txt_blue : R.color.txt_black));
        }
        // Scrolls so the selected tab's left edge lines up with the strip's left edge; the
        // scroller stops at its own ends.
        smoothScrollTo(tabsContainer.getChildAt(position).getLeft(), 0);
    }
}
