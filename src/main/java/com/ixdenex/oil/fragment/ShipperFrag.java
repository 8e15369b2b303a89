/*
 * Lists logistics goods records through the generic ListFrag, creating or rebinding a ModelShipper
 * row holder for each item. A tap opens ShipperDetailsActivity with that record's logisticsId.
 * Every constructor funnels into the first one, which sets jsonType to 1 after the superclass
 * setup.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ShipperDetailsActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelShipper;

public class ShipperFrag extends ListFrag<ModelShipper,ModelShipper.ViewHolderShipper>
{
	public ShipperFrag(int contentId, Class<ModelShipper> mc, Http h)
	{
		super(contentId, mc, h);
		// Set after super(...) returns, so this is the value in place once construction ends.
		jsonType=1;
	}

	public ShipperFrag(int contentId)
	{
		this(contentId, ModelShipper.class,null);

	}
	
	public ShipperFrag(Http h)
	{
		this(R.layout.shipper_item, ModelShipper.class, h);
	}

	public ShipperFrag()
	{
		// The no-argument path uses the shipper_item row layout and no Http instance.
		this(R.layout.shipper_item);
	}

	private void initHttpData(){
		UserText userText = loginSave.getProduct(getContext());
		String[] keyValues = {"mobileNum",userText.getMobileNum(),"token",userText.getCreateUser()};
		setHttpData(keyValues, "/hhapp/myLogisticsGoodsListAjax");
	}


	@Override
	public ModelShipper.ViewHolderShipper setItemView(ModelShipper modelChipper, ModelShipper.ViewHolderShipper holder, View v, int position)
	{
		// A null holder means a fresh row built from the view; an existing holder is rebound to
		// this item through setView.
		if (holder == null)
		{
			holder = new ModelShipper.ViewHolderShipper(v,position); // 这个接口被重写，目的就是为了调用构造函数
		} else
		{
			holder.setView(getActivity(), modelChipper, position);
		}
		return holder;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		Intent it=new Intent(getActivity(), ShipperDetailsActivity.class);
		// Sends the row's logisticsId under the "id" extra. Unlike a plain click handler chain, it
		// does not call the superclass onItemClick first.
		it.putExtra("id",data.get(position).logisticsId);
		startActivity(it);
	}
}
