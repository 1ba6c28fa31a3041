/*
 * Keeps one process-wide static list of RefreshListener objects and passes each incoming intent to
 * them in the order they were added. Every member except getInstance is static, so the lazily
 * created instance carries no state of its own.
 */
package com.velvozo.app.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新监听管理
 *
 */
public class RefreshManager {

    private static List<RefreshListener> listeners = new ArrayList<RefreshListener>();

    private static RefreshManager manager;

    public static RefreshManager getInstance(){
        if (manager == null){
            manager = new RefreshManager();
        }
        return manager;
    }

    /**
     * The list is an ArrayList, so adding the same listener twice makes it receive each intent
     * twice.
     */
    public static void addListener(RefreshListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(RefreshListener listener) {
        listeners.remove(listener);
    }

    public static void clearListener() {
        listeners.clear();
    }

    public static void notifyListener(Intent intent) {
        // Iterates the live list, so adding or removing a listener from inside onRefresh makes the
        // iterator throw ConcurrentModificationException.
        for (RefreshListener listener : listeners) {
            listener.onRefresh(intent);
        }
    }

}
