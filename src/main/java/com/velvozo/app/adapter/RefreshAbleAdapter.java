package com.velvozo.app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 为满足多条加载使用的接口
 *
 * @param <T>
 */
public class RefreshAbleAdapter<T> extends ArrayAdapter<T> {

    /**
     * The constructor stores the caller's list itself, not a copy. ArrayAdapter gets the same
     * list, so changes made here also change the caller's list.
     */
    protected List<T> objects = new ArrayList<T>();
    protected Context context;
    protected int resourceId;

    public RefreshAbleAdapter(Context context, int textViewResourceId,
                              List<T> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        this.resourceId = textViewResourceId;
    }

    /**
     * 添加一个列表中所有的元素
     *
     * @param list List<T> object
     */
    public void appendList(List<T> list) {
        objects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加一个列表中所有的元素
     *
     * @param list List<T> object
     */
    public void appendList(Object list) {
        // Unchecked cast. The argument must be a List whose elements are T. A non-List fails here,
        // and wrong element types fail later when rows read them.
        objects.addAll((List<T>) list);
        notifyDataSetChanged();
    }

    /**
     * 添加一个元素
     *
     * @param obj <T>
     */
    public void appendItem(T obj) {
        objects.add(obj);
        notifyDataSetChanged();
    }

    /**
     * 清空适配数据
     */
    @Override
    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取当前适配器已配置的数据
     *
     * @return List<T>
     */
    public List<T> getObjects() {
        return this.objects;
    }

    /**
     * 设置适配器中数据
     *
     * @param objects List<T>
     */
    public void setObjects(List<T> objects) {
        // Replaces only this field. ArrayAdapter keeps the constructor's list, while getCount and
        // getItem here read the new one.
        this.objects = objects;
        notifyDataSetChanged();
    }

    public void setObjects(Object objects) {
        this.objects = (List<T>) objects;
        notifyDataSetChanged();
    }

    /**
     * 根据所在的位置删除指定数据
     *
     * @param position 被删除数据的位置下标
     */
    public void deleteItem(int position) {
        // Positions at or beyond size() are ignored, and no refresh is made.
        if (objects instanceof List) {
            if (objects.size() > position) {
                objects.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (objects == null) ? 0 : objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * @param value String原字符串
     * @param start int 设定风格的起始位置
     * @param end   int 设定风格的结束位置
     * @param colorId int 设定风格的色彩id
     */
    protected void setMultiStyleValue(String value, int start, int end,
                                   int colorId, TextView view) {
        SpannableStringBuilder strBuild = new SpannableStringBuilder(value);
        int color = context.getResources().getColor(colorId);
        CharacterStyle span = new ForegroundColorSpan(color);
        // Text later inserted at either edge is not coloured. start and end must lie within the
        // string, with start not after end.
        strBuild.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(strBuild);
    }

    /**
     * 获取对应id的字符串
     *
     * @param id 字符串对应id
     * @return
     */
    protected String getIString(int id) {
        return context.getResources().getString(id);
    }
}
