/*
 * Adapts trade search results to trade_item rows through ModelTrade's holder, made once per
 * inflated row and reused on recycling; the cast in bind holds because newHolder made every tag.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.View;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.ModelTrade;

import java.util.ArrayList;

/**
 * 搜索交易结果列表，行与列表界面相同
 */
public class SearchTradeAdpter extends SearchAdpter<ModelTrade> {

    public SearchTradeAdpter(Context context, ArrayList<ModelTrade> data) {
        super(context, data, R.layout.trade_item);
    }

    @Override
    protected Object newHolder(View view, int position) {
        return new ModelTrade.ViewHolderTrade(view, position);
    }

    @Override
    protected void bind(Object holder, ModelTrade model, int position) {
        ((ModelTrade.ViewHolderTrade) holder).setView(context, model, position);
    }
}
