/*
 * Lists the signed-in user's own supply records through the generic ListFrag and opens a record's
 * details when it is tapped. Every constructor funnels into the first one, which sets the request
 * parameters from the given UserText before anything loads. A click passes that row's supDemId to
 * SupplyDetailsActivity.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.SupplyDetailsActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelProvision;

public class ProvisionFrag extends ListFrag<ModelProvision, ModelProvision.ViewHolderProvision>
{


	public ProvisionFrag(int contentId, Class<ModelProvision> mc, Http h, UserText mUserText)
	{
		super(contentId, mc, h);
		// Alternating key/value pairs: the user's createUser value is sent as the token, and
		// selfTypeCondition is fixed at "1". mUserText must be non-null here or construction
		// throws.
		String[] keyValues = {"mobileNum", mUserText.getMobileNum(), "token", mUserText.getCreateUser(), "selfTypeCondition", "1"};
		setHttpData(keyValues, "/supplyDemandForApp/supplyDemandSelfListAjax");
	}
	

	public ProvisionFrag(int contentId, UserText mUserText)
	{
		// Delegates with the ModelProvision class and no Http instance.
		this(contentId, ModelProvision.class, null, mUserText);
	
	}
	
	public ProvisionFrag(UserText mUserText)
	{
		this(R.layout.provision_item,mUserText);
	}

	public ProvisionFrag(Http h, UserText mUserText)
	{
		this(R.layout.provision_item, ModelProvision.class, h, mUserText);
	}


	@Override
	public ModelProvision.ViewHolderProvision setItemView(ModelProvision modelProvision, ModelProvision.ViewHolderProvision holder, View v, int position)
	{
		// A null holder means a fresh row, so a holder is built from the view. Otherwise the
		// existing holder is rebound to this item through setView.
		if (holder == null)
		{
			holder = new ModelProvision.ViewHolderProvision(v, position);
		} else
		{
			holder.setView(getActivity(), modelProvision, position);
		}
		return holder;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		super.onItemClick(adapterView, view, position, id);
		Intent it =new Intent(getActivity(),SupplyDetailsActivity.class);
		// The tapped row's supDemId travels under the "id" extra that the details screen is
		// started with.
		it.putExtra("id",data.get(position).supDemId);
		startActivity(it);
	}
}
