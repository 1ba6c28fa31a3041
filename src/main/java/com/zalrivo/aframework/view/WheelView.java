/*
 * A plain View subclass with only the layout-inflation constructor and no drawing of its own.
 */
package com.zalrivo.aframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件，其监听接口在 view.wheelview 包中
 *
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
