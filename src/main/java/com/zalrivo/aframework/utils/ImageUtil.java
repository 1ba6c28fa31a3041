/*
 * Supports picking and preparing an image: it resolves a gallery result to a file path, reads that
 * file's bytes, decodes them into a Bitmap and scales the Bitmap down to fit a size limit. The
 * methods share no state, so each can be called alone or chained in that order.
 */
package com.zalrivo.aframework.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：相册结果的路径、读文件、字节转图片、按尺寸缩小
 */
public class ImageUtil {

    /**
     * 相册返回结果中图片的文件路径：file:// 取其路径，content:// 从媒体库的 DATA 列查出
     */
    public static String getPictureSelectedPath(Intent data, Activity activity) {
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // query can return null, and an empty cursor leaves path null, so callers must handle a
        // null result.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 读出文件的全部字节
     */
    public static byte[] readStream(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static Bitmap byteToBitmap(byte[] data) {
        // BitmapFactory returns null when the bytes cannot be decoded as an image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 等比缩小到不超过 maxWidth x maxHeight，本已不超过的原样返回
     */
    public static Bitmap comp(Bitmap bitmap, int maxWidth, int maxHeight) {
        // Takes the smaller ratio so that both sides fit: fitting 2000x1000 into 800x800 gives
        // min(0.4, 0.8) = 0.4, which yields 800x400.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
