/*
 * Shows a bitmap fit-centred and maps the square frame that CropperFrame computes for the same
 * view size back into bitmap pixels, so that part can be cut out.
 */
package com.zalrivo.aframework.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 居中完整显示图片（fitCenter），可取出裁剪框（与同尺寸的 CropperFrame 相同）内的部分
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * 图片在裁剪框内的部分（按图片原尺寸）
     */
    public Bitmap getCroppedImage() {
        Rect frame = CropperFrame.frameOf(getWidth(), getHeight());
        // Fit-centre scale: a 1000x500 bitmap in a 500x500 view gives 0.5, drawn 500x250 at left 0
        // and top 125.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        // The frame edges are clamped to the bitmap. In that example the frame 50..450 gives x
        // from 100 to 900 and y from 0 to 500, because the frame reaches past the image above and
        // below.
        int x = Math.max(0, Math.round((frame.left - left) / scale));
        int y = Math.max(0, Math.round((frame.top - top) / scale));
        int right = Math.min(bitmap.getWidth(), Math.round((frame.right - left) / scale));
        int bottom = Math.min(bitmap.getHeight(), Math.round((frame.bottom - top) / scale));
        return Bitmap.createBitmap(bitmap, x, y, right - x, bottom - y);
    }
}
