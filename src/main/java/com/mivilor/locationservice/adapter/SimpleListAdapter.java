/*
 * Base for list adapters that keep their items in a List and reuse row views through
 * RecyclerView.ViewHolder objects. Subclasses supply createHolder and bindHolder. getView creates
 * a holder the first time a row is needed and stores it as the row view's tag; when a row is
 * reused, it reads the holder back before binding the item at the given position. The list methods
 * change mList without calling notifyDataSetChanged.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivilor.locationservice.utils.IAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter implements IAdapter<T>{

    protected List<T> mList = new ArrayList<T>();

    @Override
    public void add(T model){
        this.mList.add(model);
    }

    @Override
    public void addAll(List<T> list){
        this.mList.addAll(list);
    }

    @Override
    public T get(int position){
        T m = null;
        // An out-of-range position yields null instead of throwing; for example, get(3) on a
        // two-item list returns null.
        try{ m = mList.get(position); }
        catch(IndexOutOfBoundsException e){}
        return m;
    }

    @Override
    public void clear(){
        this.mList.clear();
    }

    @Override
    public List<T> getList(){
        // Returns the backing list itself, so changes made through it alter the adapter's data.
        return this.mList;
    }

    @Override
    public int length(){
        return mList.size();
    }

    @Override
    public int getCount() {
        return length();
    }

    @Override
    public T getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecyclerView.ViewHolder holder;
        if(convertView == null){
            holder = createHolder(LayoutInflater.from(parent.getContext()));
            convertView = holder.itemView;
            // The tag carries the holder, so a recycled convertView skips inflation and view
            // lookup.
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        else{
            holder = (RecyclerView.ViewHolder) convertView.getTag();
        }
        bindHolder(holder, position);
        return convertView;
    }
}
