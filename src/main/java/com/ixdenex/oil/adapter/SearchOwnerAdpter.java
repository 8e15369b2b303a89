/*
 * Adapts owner search results to owner_item rows through ModelOwner's holder; the cast in bind
 * holds because the base only ever passes back a tag this class's newHolder created.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.View;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelOwner;

import java.util.ArrayList;

/**
 * 搜索车源结果列表，行与列表界面相同
 */
public class SearchOwnerAdpter extends SearchAdpter<ModelOwner> {

    public SearchOwnerAdpter(Context context, ArrayList<ModelOwner> data) {
        super(context, data, R.layout.owner_item);
    }

    @Override
    protected Object newHolder(View view, int position) {
        return new ModelOwner.ViewHolderOwner(view, position);
    }

    @Override
    protected void bind(Object holder, ModelOwner model, int position) {
        ((ModelOwner.ViewHolderOwner) holder).setView(context, model, position);
    }
}
