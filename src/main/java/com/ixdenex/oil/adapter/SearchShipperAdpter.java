/*
 * Adapts shipper search results to shipper_item rows, with ModelShipper's holder filling each row;
 * the cast in bind holds since every tag it receives came from newHolder below.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.View;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelShipper;

import java.util.ArrayList;

/**
 * 搜索货源结果列表，行与列表界面相同
 */
public class SearchShipperAdpter extends SearchAdpter<ModelShipper> {

    public SearchShipperAdpter(Context context, ArrayList<ModelShipper> data) {
        super(context, data, R.layout.shipper_item);
    }

    @Override
    protected Object newHolder(View view, int position) {
        return new ModelShipper.ViewHolderShipper(view, position);
    }

    @Override
    protected void bind(Object holder, ModelShipper model, int position) {
        ((ModelShipper.ViewHolderShipper) holder).setView(context, model, position);
    }
}
