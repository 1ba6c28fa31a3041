/*
 * Draws a white 3-pixel square outline centred in the view. Its size comes from frameOf, which
 * CropImageView also calls, so the two agree on the crop area when both views have the same size.
 * setCrop shows or hides the outline and redraws.
 */
package com.zalrivo.aframework.view.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 裁剪框：叠在 CropImageView 上，画出裁剪区域（居中的正方形）
 */
public class CropperFrame extends View {
    private final Paint paint = new Paint();
    /**
     * The frame is shown until setCrop(false) is called.
     */
    private boolean crop = true;

    public CropperFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /**
     * 显示或隐藏裁剪框
     */
    public void setCrop(boolean crop) {
        this.crop = crop;
        invalidate();
    }

    /**
     * 宽 width、高 height 的视图中的裁剪框：居中，边长为短边的 4/5
     */
    static Rect frameOf(int width, int height) {
        // Integer arithmetic: a 1080x1920 view gives side 864, left 108 and top 528.
        int side = Math.min(width, height) * 4 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (crop) {
            canvas.drawRect(frameOf(getWidth(), getHeight()), paint);
        }
    }
}
