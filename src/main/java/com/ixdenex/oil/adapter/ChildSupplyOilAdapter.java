/*
 * Binds a list of TradeProductsModel rows to supply_products_list_item2 views for a ListView,
 * reusing each row's views through a ViewHolder stored as the row's tag. getView rebinds every
 * field on each call, so a recycled row shows the current item's values. The type flag given at
 * construction decides, for all rows at once, whether the status label is shown, and each item's
 * product type string chooses the colour of its type badge.
 */
package com.ixdenex.oil.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.model.TradeProductsModel;

import java.util.ArrayList;

public class ChildSupplyOilAdapter extends BaseAdapter {
	protected static final String TAG = "ListViewAdapter";

	private ArrayList<TradeProductsModel> datas;
	private Activity context;
	/**
	 * 0 hides status_tv in every row; any other value shows it.
	 */
	private int type;

	public ChildSupplyOilAdapter(Activity context,
			ArrayList<TradeProductsModel> datas , int type ) {
		this.datas = datas;
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		// datas must not be null; the list is used as given, so changes to it appear after the
		// adapter is notified.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.supply_products_list_item2,
					null);
			holder = new ViewHolder();
			holder.type = (TextView) convertView
					.findViewById(R.id.supply_products_type);
			holder.status = (TextView) convertView
					.findViewById(R.id.supply_products_status);
			holder.sell_status = (TextView) convertView
					.findViewById(R.id.supply_products_sell_status);
			holder.name = (TextView) convertView
					.findViewById(R.id.supply_products_name);
			holder.num = (TextView) convertView
					.findViewById(R.id.supply_products_num);
			holder.address = (TextView) convertView
					.findViewById(R.id.supply_products_address);
			holder.price = (TextView) convertView
					.findViewById(R.id.supply_products_price);
			holder.company_tv = (TextView) convertView
					.findViewById(R.id.supply_opponent_tv);
			holder.company = (TextView) convertView
					.findViewById(R.id.supply_opponent);
			holder.date = (TextView) convertView
					.findViewById(R.id.supply_date);
			holder.status_tv = (TextView) convertView
					.findViewById(R.id.supply_products_tv);
			holder.collected = (ImageView) convertView
					.findViewById(R.id.supply_is_collected);
			// The layout's original image is captured once per newly inflated row, so it can be
			// restored when a reused row goes from collected back to uncollected.
			holder.uncollected = holder.collected.getDrawable();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.type.setText(datas.get(position).getType());
		
		if(type == 0){
			holder.status_tv.setVisibility(View.GONE);
		}else{
			holder.status_tv.setVisibility(View.VISIBLE);
		}
		String productType = datas.get(position).getType();
		// The badge colour comes from exact string matches: three of the values share the yellow
		// shape, one uses red and one uses green.
		if(productType.equals("柴油")){
			holder.type.setBackground(context.getResources()
					.getDrawable(R.drawable.button_yellow_shape));
		}else if(productType.equals("煤油")){
			holder.type.setBackground(context.getResources()
					.getDrawable(R.drawable.button_yellow_shape));
		}else if(productType.equals("燃料油")){
			holder.type.setBackground(context.getResources()
					.getDrawable(R.drawable.button_red_shape));
		}else if(productType.equals("原油")){
			holder.type.setBackground(context.getResources()
					.getDrawable(R.drawable.button_green_shape));
		}else if(productType.equals("其他")){
			holder.type.setBackground(context.getResources()
					.getDrawable(R.drawable.button_yellow_shape));
		}
		
		// An empty sell status hides the label, otherwise it is shown with that text; visibility
		// is set on every bind, so a reused row doesn't keep the previous item's label.
		if(datas.get(position).getSellStatus().equals("")){
			holder.sell_status.setVisibility(View.GONE);
		}else{
			holder.sell_status.setVisibility(View.VISIBLE);
			holder.sell_status.setText(datas.get(position).getSellStatus());
		}
		holder.status.setText(datas.get(position).getStatus());
		holder.name.setText(datas.get(position).getName());
		holder.num.setText(datas.get(position).getNum());
		holder.address.setText(datas.get(position).getAddress());
		holder.price.setText(datas.get(position).getPrice());
		// The supplier text goes to company_tv and the opponent text goes to company.
		holder.company_tv.setText(datas.get(position).getSupplier());
		holder.company.setText(datas.get(position).getOpponent());
		holder.date.setText(datas.get(position).getDate());
		// Collected items show the selected drawable; others get back the row's original image
		// saved in holder.uncollected.
		if(datas.get(position).isCollected()){
			holder.collected.setImageResource(R.drawable.selected);
		}else{
			holder.collected.setImageDrawable(holder.uncollected);
		}
		return convertView;
	}

	/**
	 * Caches one row's view lookups so findViewById runs only when the row is first inflated;
	 * uncollected keeps that row's initial collection icon.
	 */
	class ViewHolder {
		private TextView type;
		private TextView status;
		private TextView sell_status;
		private TextView name;
		private TextView num;
		private TextView address;
		private TextView price;
		private TextView date;
		private TextView company_tv;
		private TextView company;
		private ImageView collected;
		private Drawable uncollected;
		private TextView status_tv;
	}
}
