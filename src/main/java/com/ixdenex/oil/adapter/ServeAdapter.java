package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdenex.oil.R;

import java.util.List;

/**
 * 服务列表，每行一个名称
 */
public class ServeAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ServeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.serve_item, parent, false);
        }
        TextView label = (TextView) convertView.findViewById(R.id.serve_item_label);
        label.setText(list.get(position));
        return convertView;
    }
}
