/*
 * Contract for adapter logic: an implementation creates and binds RecyclerView holders and also
 * owns the list of T items behind them.
 */
package com.mivilor.locationservice.utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public interface IAdapter<T> {

    RecyclerView.ViewHolder createHolder(LayoutInflater inflater);

    void bindHolder(final RecyclerView.ViewHolder holder, int position);

    /**
     * Should match the size of getList(), since bindHolder positions index into the same items.
     */
    int length();// 长度

    T get(int index);

    List<T> getList();

    void add(T t);// 添加一个对象

    void addAll(List<T> collection);

    void clear();

}
