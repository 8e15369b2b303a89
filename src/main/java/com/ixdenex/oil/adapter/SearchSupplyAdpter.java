/*
 * Adapts supply search results to provision_item rows, where ModelProvision's holder, created once
 * per inflated row, fills the row on each bind; the cast holds because newHolder made every tag.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.View;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelProvision;

import java.util.ArrayList;

/**
 * 搜索供应结果列表，行与列表界面相同
 */
public class SearchSupplyAdpter extends SearchAdpter<ModelProvision> {

    public SearchSupplyAdpter(Context context, ArrayList<ModelProvision> data) {
        super(context, data, R.layout.provision_item);
    }

    @Override
    protected Object newHolder(View view, int position) {
        return new ModelProvision.ViewHolderProvision(view, position);
    }

    @Override
    protected void bind(Object holder, ModelProvision model, int position) {
        ((ModelProvision.ViewHolderProvision) holder).setView(context, model, position);
    }
}
