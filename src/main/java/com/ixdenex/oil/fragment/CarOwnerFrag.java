/*
 * Lists the user's trucks. Request data is built in onActivityCreated from the saved login, and
 * http(page) sends it through onHttp, or only ends the pull while none is set. Rows are bound
 * through ModelOwner's owner view holder.
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelOwner;

/**
 * 作为车主的Frag
 */
public class CarOwnerFrag extends ListFrag<ModelOwner, ModelOwner.ViewHolderOwner> {

	public CarOwnerFrag(int layoutId, Class<ModelOwner> clazz, Http http) {
		super(layoutId, clazz, http);
	}

	public CarOwnerFrag(int layoutId) {
		this(layoutId, ModelOwner.class, null);
	}

	public CarOwnerFrag() {
		this(R.layout.owner_item);
	}

	@Override
	protected void http(int page) {
		// Requests only after setHttpData has run; with no request data it only ends the pull.
		if (httpData != null) {
			http.onHttp(page, httpUrl, this, httpData);
		} else {
			endPull(page);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Request data exists only from this point on, so any http call made earlier only ends the
		// pull.
		initHttpData();
	}

	private void initHttpData() {
		UserText userText = loginSave.getProduct(getContext());
		// begin and count are fixed as strings here; for example, currentPage 1 and countPage 10
		// give "1" and "10". The page to load is passed to onHttp separately.
		final String[] keysValues = { "begin", currentPage + "", "count", countPage + "", "mobileNum",
				userText.getMobileNum(), "token", userText.getCreateUser() };
		setHttpData(keysValues, "/hhapp/myLogisticsTruckListAjax");
	}

	@Override
	public ModelOwner.ViewHolderOwner setItemView(ModelOwner model, ModelOwner.ViewHolderOwner holder, View view,
			int position) {
		if (holder == null) {
			holder = new ModelOwner.ViewHolderOwner(view, position);
		} else {
			holder.setView(getActivity(), model, position);
		}
		return holder;
	}

}
