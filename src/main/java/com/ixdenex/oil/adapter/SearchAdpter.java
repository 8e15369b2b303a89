/*
 * Serves a list of search results, inflating each new row from one layout and leaving holder
 * creation and binding to subclasses; the holder is kept in the row's tag so a recycled row reuses
 * it.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 搜索结果列表的公共部分：行布局与列表界面相同，每次绑定都调用模型的ViewHolder
 */
public abstract class SearchAdpter<M> extends BaseAdapter {

    protected Context context;
    private ArrayList<M> data;
    private int layoutId;

    public SearchAdpter(Context context, ArrayList<M> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    /** 为新行创建模型的ViewHolder */
    protected abstract Object newHolder(View view, int position);

    /** 用ViewHolder显示一行 */
    protected abstract void bind(Object holder, M model, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The holder gets the position of the row it was first made for; later binds pass the
            // current position instead.
            convertView.setTag(newHolder(convertView, position));
        }
        // Runs for new and recycled rows alike, so bind must set every part of the row.
        bind(convertView.getTag(), data.get(position), position);
        return convertView;
    }
}
