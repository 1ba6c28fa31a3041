/*
 * Callback through which RefreshManager hands each refresh intent to the registered screens.
 */
package com.velvozo.app.activity;

import android.content.Intent;

public interface RefreshListener {
    public void onRefresh(Intent intent);
}
