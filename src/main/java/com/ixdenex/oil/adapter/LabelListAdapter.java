/*
 * Shows a list of label and value pairs, filling the two text views of each row from one
 * LabelModel.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.LabelModel;

import java.util.List;

/**
 * 详情列表：左边名称，右边值
 */
public class LabelListAdapter extends ArrayAdapter<LabelModel> {

    private int layoutId;

    public LabelListAdapter(Context context, int layoutId, List<LabelModel> list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated from the constructor's layout only when no recycled row is passed in;
        // that layout must contain label_label and label_value text views.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        LabelModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.label_label)).setText(model.getLabel());
        ((TextView) convertView.findViewById(R.id.label_value)).setText(model.getValue());
        return convertView;
    }
}
