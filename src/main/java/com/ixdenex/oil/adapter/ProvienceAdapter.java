/*
 * Lists region names for picking a province or city, one text row per RegionModel, showing the
 * list it was given or an empty one.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.RegionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市选择列表
 */
public class ProvienceAdapter extends BaseAdapter {

    private Context context;
    private List<RegionModel> list;

    /**
     * There is no setter, so a null list stays an empty list for this adapter's whole life.
     */
    public ProvienceAdapter(Context context, List<RegionModel> list) {
        this.context = context;
        // The city list is null until the cities have loaded.
        this.list = list == null ? new ArrayList<RegionModel>() : list;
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
        // The row position doubles as the id, so ids follow positions rather than regions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only new ones are inflated from provience_item, which must
        // contain a provience_item_name text view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.provience_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.provience_item_name);
        name.setText(list.get(position).getRegionName());
        return convertView;
    }
}
