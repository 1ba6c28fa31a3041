/*
 * Reads a file from the app's assets into a string.
 */
package com.velvozo.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets资源
 * 
 */
public class ARUtil {

	/**
	 * 读取assets中文件的文本（UTF-8），读取失败返回null
	 */
	public static String getAssetData(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Decodes the bytes only after the whole file has been collected, so a UTF-8 character
			// split across two 4096-byte reads is still decoded correctly.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
