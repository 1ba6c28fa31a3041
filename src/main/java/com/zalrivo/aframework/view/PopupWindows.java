/*
 * Shows a list of strings in a popup at the bottom of the anchor's window, with a cancel button.
 * setResourceId must come before initListView, which inflates that layout, fills its list and
 * shows the popup in one call. A tapped row closes the popup. The row's text and position reach
 * the Context only when that Context implements the nested listener interface; otherwise the
 * choice goes unreported.
 */
package com.zalrivo.aframework.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velvozo.app.R;

import java.util.List;

/**
 * 从底部弹出的选项列表；点击一项时，若Context实现了OnPopUpWindowItemClickListener则通知它
 *
 */
public class PopupWindows extends PopupWindow {

    public interface OnPopUpWindowItemClickListener {
        void onPopUpWindowItemClick(String value, int position);
    }

    private Context context;
    private View anchor;
    private int resourceId;

    public PopupWindows(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal depends on a background being set, so a fully transparent one is
        // given.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** 弹出框的布局，需含 lv_popup 列表和 btn_cancel */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /** 填充列表并显示在anchor所在窗口的底部 */
    public void initListView(final List<String> values) {
        View view = LayoutInflater.from(context).inflate(resourceId, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, values));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismisses before notifying, so the listener already sees the popup closed.
                dismiss();
                if (context instanceof OnPopUpWindowItemClickListener) {
                    ((OnPopUpWindowItemClickListener) context).onPopUpWindowItemClick(values.get(position), position);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Gravity.BOTTOM with zero offsets puts the popup at the bottom edge of the anchor's
        // window, not just under the anchor view.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
