/*
 * Lists the user's logistics trucks through ListFrag and opens OwnerDetailsActivity for a tapped
 * row, passing its logisticsId.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.OwnerDetailsActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelOwner;

public class OwnerFrag  extends ListFrag<ModelOwner,ModelOwner.ViewHolderOwner> {

    public OwnerFrag(int layoutId,Class<ModelOwner> clazz,Http http){
        super(layoutId,clazz,http);
        // Every constructor chains here, so each instance sets the parent's jsonType to 1 after
        // ListFrag's constructor has run.
        jsonType = 1;
    }

    public OwnerFrag(int layoutId){
        this(layoutId,ModelOwner.class,null);
    }

    public OwnerFrag(){
        this(R.layout.owner_item);
    }

    public OwnerFrag(Http http){
        this(R.layout.owner_item,ModelOwner.class,http);
    }

    /**
     * Reads the stored login record and sends its mobileNum and token to the truck list path
     * through setHttpData.
     */
    private void initHttpData(){
        UserText userText = loginSave.getProduct(getContext());
        String []keysValues = {
                "mobileNum",userText.getMobileNum(),
                "token",userText.getCreateUser()
        };
        setHttpData(keysValues,"/hhapp/myLogisticsTruckListAjax");
    }

    @Override
    public ModelOwner.ViewHolderOwner setItemView(ModelOwner item, ModelOwner.ViewHolderOwner holder, View v,int position) {
        // A null holder means a new row view, so a holder keyed by position is built. Otherwise
        // the existing holder is rebound to the item and position.
        if (holder == null) {
            holder = new ModelOwner.ViewHolderOwner(v,position);
        } else {
            holder.setView(getActivity(), item,position);
        }
        return holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent it = new Intent(getActivity(), OwnerDetailsActivity.class);
        // position indexes ListFrag's data list directly; the detail screen receives that row's
        // logisticsId as extra "id".
        it.putExtra("id", data.get(position).logisticsId);
        startActivity(it);
    }
}
