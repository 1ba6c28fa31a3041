/*
 * Holds one search key as a name plus an int type.
 */
package com.velvozo.app.bean.local;

/**
 * 搜索Key对象
 *
 */
public class SearchKeyBean {
    private String name;
    private int type;

}
