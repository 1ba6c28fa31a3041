/*
 * Broadcast receiver that forwards each received intent to RefreshManager's listeners. Its add,
 * remove and clear methods act on that shared static list rather than on this receiver, and the
 * constructor only makes sure the manager instance exists.
 */
package com.velvozo.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新接收器
 *
 */
public class RefreshReceiver extends BroadcastReceiver {

    /**
     * 构造函数
     */
    public RefreshReceiver() {
        RefreshManager.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RefreshManager.notifyListener(intent);
    }

    public void addListener(RefreshListener listener) {
        RefreshManager.addListener(listener);
    }

    public void removeListener(RefreshListener listener) {
        RefreshManager.removeListener(listener);
    }

    public void clearListener() {
        RefreshManager.clearListener();
    }

}
