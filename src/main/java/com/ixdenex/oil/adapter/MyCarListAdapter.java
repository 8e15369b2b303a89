/*
 * Adapts a list of TruckModel objects to rows of a caller-chosen layout, showing each truck's
 * type, passed through KeyValue.getTruckType for display, and its plate number. A null list is
 * replaced by an empty one both in the constructor and in setData, so getCount never sees null.
 * The layout passed in must contain mycar_item_tv_truck_type and mycar_item_tv_plate_num.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.TruckModel;
import com.ixdenex.oil.utils.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class MyCarListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TruckModel> truckModelList;
    private int layoutId;
    private Context context;

    public MyCarListAdapter(Context context, int layoutId, List<TruckModel> truckModelList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        if(truckModelList == null){
            this.truckModelList = new ArrayList<TruckModel>();
        }else{
            this.truckModelList = truckModelList;
        }
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setData(List<TruckModel> truckModelList){
        if(truckModelList == null){
            this.truckModelList = new ArrayList<TruckModel>();
        }else{
            this.truckModelList = truckModelList;
        }
    }

    @Override
    public int getCount() {
        return truckModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return truckModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(view == null){
            // Passing the parent with attachToRoot false applies the layout's own layout
            // parameters without adding the row, since the ListView adds it itself.
            view = inflater.inflate(layoutId, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.truckType = view.findViewById(R.id.mycar_item_tv_truck_type);
            viewHolder.plateNum = view.findViewById(R.id.mycar_item_tv_plate_num);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        TruckModel truckModel = truckModelList.get(i);
        viewHolder.truckType.setText(KeyValue.getTruckType(truckModel.getTruckType()));
        viewHolder.plateNum.setText(truckModel.getPlateNum());


        return view;
    }

    /**
     * Holds the two TextViews so their lookups happen only when a row is first inflated.
     */
    static final class ViewHolder{
        TextView truckType;
        TextView plateNum;
    }
}
