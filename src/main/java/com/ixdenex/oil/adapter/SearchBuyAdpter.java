/*
 * Adapts buy search results to buy_item rows, letting ModelBuy's holder fill each row; the cast in
 * bind holds because every tag passed in was made by newHolder here.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.View;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelBuy;

import java.util.ArrayList;

/**
 * 搜索求购结果列表，行与列表界面相同
 */
public class SearchBuyAdpter extends SearchAdpter<ModelBuy> {

    public SearchBuyAdpter(Context context, ArrayList<ModelBuy> data) {
        super(context, data, R.layout.buy_item);
    }

    @Override
    protected Object newHolder(View view, int position) {
        return new ModelBuy.ViewHolderBuy(view, position);
    }

    @Override
    protected void bind(Object holder, ModelBuy model, int position) {
        ((ModelBuy.ViewHolderBuy) holder).setView(context, model, position);
    }
}
