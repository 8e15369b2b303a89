/*
 * Lists the user's purchase entries. The constructor builds key-value request data from the
 * logged-in user's mobile number and token and passes it with a path to setHttpData. A tapped row
 * opens BuyDetailsActivity for that entry.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BuyDetailsActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelBuy;

/**
 * 采购的Frag
 */
public class BuyFrag extends ListFrag<ModelBuy, ModelBuy.ViewHolderBuy> {

	public BuyFrag(int layoutIds, Class<ModelBuy> clazz, Http http, UserText userText) {
		super(layoutIds, clazz, http);
		// Keys and values alternate; selfTypeCondition is fixed at "2" for this list.
		final String[] keysValues = { "mobileNum", userText.getMobileNum(), "token", userText.getCreateUser(),
				"selfTypeCondition", "2" };
		setHttpData(keysValues, "/supplyDemandForApp/supplyDemandSelfListAjax");
	}

	public BuyFrag(int layoutIds, UserText userText) {
		this(layoutIds, ModelBuy.class, null, userText);
	}

	public BuyFrag(Http http, UserText userText) {
		this(R.layout.buy_item, ModelBuy.class, http, userText);
	}

	public BuyFrag(UserText userText) {
		this(R.layout.buy_item, userText);
	}

	@Override
	public ModelBuy.ViewHolderBuy setItemView(ModelBuy model, ModelBuy.ViewHolderBuy holder, View view, int position) {
		// When holder is null a new one is only created from the row view; a reused holder is
		// refilled with model.
		if (holder == null) {
			holder = new ModelBuy.ViewHolderBuy(view, position);
		} else {
			holder.setView(getActivity(), model, position);
		}
		return holder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		super.onItemClick(parent, view, pos, id);
		Intent it = new Intent(getActivity(), BuyDetailsActivity.class);
		// The clicked row's supDemId is passed as the "id" extra.
		it.putExtra("id", data.get(pos).supDemId);
		startActivity(it);
	}

}
