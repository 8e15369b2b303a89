package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelOwner;

import java.util.ArrayList;

/**
 * 搜索车源结果列表，行与列表界面相同
 */
public class SearchOwnerAdpter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelOwner> data;

    public SearchOwnerAdpter(Context context, ArrayList<ModelOwner> data) {
        this.context = context;
        this.data = data;
    }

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
        ModelOwner.ViewHolderOwner holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.owner_item, parent, false);
            holder = new ModelOwner.ViewHolderOwner(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ModelOwner.ViewHolderOwner) convertView.getTag();
        }
        holder.setView(context, data.get(position), position);
        return convertView;
    }
}
