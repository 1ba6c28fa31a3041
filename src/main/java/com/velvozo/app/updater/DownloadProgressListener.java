package com.velvozo.app.updater;

/**
 * Defines a simple update event listener.
 *
 */
public interface DownloadProgressListener {
	public void onDownloadSize(int size);
}
