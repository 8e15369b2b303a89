package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelTrade;

import java.util.ArrayList;

/**
 * 搜索交易结果列表，行与列表界面相同
 */
public class SearchTradeAdpter extends BaseAdapter {

    private Context context;
    private ArrayList<ModelTrade> data;

    public SearchTradeAdpter(Context context, ArrayList<ModelTrade> data) {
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
        ModelTrade.ViewHolderTrade holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trade_item, parent, false);
            holder = new ModelTrade.ViewHolderTrade(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ModelTrade.ViewHolderTrade) convertView.getTag();
        }
        holder.setView(context, data.get(position), position);
        return convertView;
    }
}
