/*
 * Turns a list of ModelGQ supply entries into provision_item rows for an AdapterView. getView
 * inflates a row only when no recycled one is given and caches its child views in a ViewHolder
 * stored as the row's tag. It then rewrites every field from the entry at that position: an icon
 * chosen from product type and product id, the audit label and its colour, quantity and price with
 * units, the supplier name or a mask, the formatted creation time, and either spec and grade or
 * the product standard. Tapping the row opens SupplyDetailsActivity with the entry's supDemId.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.SupplyDetailsActivity;
import com.ixdenex.oil.activity.home.ModelGQ;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;

public class QianggouAdpter1 extends BaseAdapter {
	/**
	 * Held by reference, not copied, so getCount and getView always see the caller's current list
	 * contents.
	 */
	private ArrayList<ModelGQ> datas;
	private Context context;
	LayoutInflater layoutInflater;

	public QianggouAdpter1(ArrayList<ModelGQ> datas, Context context) {
		this.datas = datas;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so it is not stable for an entry whose position
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Views are looked up once per inflated row; recycled rows reuse the cached holder, which
		// is why every view below must be set again, including both visibility states.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.provision_item, null);
			viewHolder.textType = (TextView) convertView
					.findViewById(R.id.provision_item_type);
			viewHolder.textpThing = (TextView) convertView
					.findViewById(R.id.provision_item_thing);
			viewHolder.textAudit = (TextView) convertView
					.findViewById(R.id.provision_item_audit);
			viewHolder.textHotsale = (TextView) convertView
					.findViewById(R.id.provision_item_hotsale);
			viewHolder.textCount = (TextView) convertView
					.findViewById(R.id.provision_item_count);
			viewHolder.textPlace = (TextView) convertView
					.findViewById(R.id.provision_item_place);
			viewHolder.textProvision = (TextView) convertView
					.findViewById(R.id.provision_item_provision);
			viewHolder.textDate = (TextView) convertView
					.findViewById(R.id.provision_item_date);
			viewHolder.textPrice = (TextView) convertView
					.findViewById(R.id.provision_item_price);
			viewHolder.provision_item_specId = (TextView) convertView
					.findViewById(R.id.provision_item_specId);
			viewHolder.provision_item_productGrade = (TextView) convertView
					.findViewById(R.id.provision_item_productGrade);
			viewHolder.provision_item_productStandard = (TextView) convertView
					.findViewById(R.id.provision_item_productStandard);
			viewHolder.provision_buju = (LinearLayout) convertView
					.findViewById(R.id.provision_buju);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 设置数据
		int id = -1;
		// For type "1", product ids "1" to "6" first become 0 to 5 and then a drawable; any other
		// id leaves -1 and falls to the default icon. Example: type "1", product "3" gives 2, so
		// fuel_oil. productTypeId and productId must be non-null, because equals and a String
		// switch throw NullPointerException on null.
		if (datas.get(position).getProductTypeId().equals("1")) {
			switch (datas.get(position).getProductId()) {
			case "1":
				id=0;
				break;
			case "2":
				id=1;
				break;
			case "3":
				id=2;
				break;
			case "4":
				id=3;
				break;
			case "5":
				id=4;
				break;
			case "6":
				id=5;
				break;
			}
			switch (id) {
			case 0:
				id = R.drawable.diesel;
				break;
			case 1:
				id = R.drawable.gasoline;
				break;
			case 2:
				id = R.drawable.fuel_oil;
				break;
			case 3:
				id = R.drawable.kerosene;
				break;
			case 4:
				id = R.drawable.crude_oil;
				break;
			case 5:
				id = R.drawable.other;
				break;
			default:
				id = R.drawable.other;
				break;
			}
		} else if (datas.get(position).getProductTypeId().equals("2")) {
			// Type "2" maps product ids straight to drawables, for example "2" gives lng. Any
			// other type, and any unmatched id, gets the "other" icon.
			switch (datas.get(position).getProductId()) {
			case "1":
				id = R.drawable.lpg;
				break;
			case "2":
				id = R.drawable.lng;
				break;
			case "3":
				id = R.drawable.propane;
				break;
			case "4":
				id = R.drawable.butane;
				break;
			case "5":
				id = R.drawable.propylene;
				break;
			case "6":
				id = R.drawable.other;
				break;

			default:
				id = R.drawable.other;
				break;
			}
		} else {
			id = R.drawable.other;
		}
		// By this point id holds a drawable resource, not the intermediate 0 to 5 index.
		viewHolder.textType.setBackgroundResource(id);
		viewHolder.textpThing
				.setText(datas.get(position).getSupDemTypeName());
		// The goods-type text is filled in but the view is then hidden.
		viewHolder.textpThing.setVisibility(View.GONE);
		viewHolder.textAudit.setText(datas.get(position).getCheckFlagName());
		// The style is chosen by comparing the displayed text with the exact string "审核成功"; every
		// other status gets the gray outline and gray text.
		if (viewHolder.textAudit.getText().toString().equals("审核成功")) {
			viewHolder.textAudit
					.setBackgroundResource(R.drawable.corner_stroke_blue);
			viewHolder.textAudit.setTextColor(context.getResources().getColor(
					R.color.blue));
		} else {
			viewHolder.textAudit
					.setBackgroundResource(R.drawable.corner_stroke_gray);
			viewHolder.textAudit.setTextColor(context.getResources().getColor(
					R.color.gray_text));
		}
		viewHolder.textHotsale.setVisibility(View.GONE);
		viewHolder.textCount.setText("数量：" + datas.get(position).getProductNum()
				+ "吨");
		viewHolder.textPlace.setText(datas.get(position).getDeliveryAddr());
		viewHolder.textPrice.setText(datas.get(position).getProductPrice()
				+ "元/吨");
		// Only the flag value "1" shows the company name; any other value shows the masked
		// supplier.
		if (datas.get(position).getAnonymousFlag().equals("1")) {
			viewHolder.textProvision.setText("供应方："
					+ datas.get(position).getCompanyName());
		} else {
			viewHolder.textProvision.setText("供应方：******");
		}
		String time = datas.get(position).getCreateDate();

		try {
			// createDate is treated as a numeric timestamp and formatted by Utils.getTime. If it
			// does not parse, the exception is swallowed and the raw string is shown, so "abc" is
			// displayed as "abc".
			time = Utils.getTime(Long.parseLong(time));
		} catch (Exception e) {

		}
		viewHolder.textDate.setText("发布时间：" + time);
		// Type "2" shows only the product standard; every other type shows spec and grade and
		// hides the standard.
		if (datas.get(position).getProductTypeId().equals("2")) {
			viewHolder.provision_item_productStandard.setVisibility(View.VISIBLE);
			viewHolder.provision_item_specId.setVisibility(View.GONE);
			viewHolder.provision_item_productGrade.setVisibility(View.GONE);
			viewHolder.provision_item_productStandard.setText(datas.get(
					position).getProductStandard());
		} else {
			viewHolder.provision_item_specId.setVisibility(View.VISIBLE);
			viewHolder.provision_item_productGrade.setVisibility(View.VISIBLE);
			viewHolder.provision_item_productStandard.setVisibility(View.GONE);
			viewHolder.provision_item_specId.setText(datas.get(position)
					.getSpecId());
			viewHolder.provision_item_productGrade.setText(datas.get(position)
					.getProductGrade());
		}
		// A new listener is set on each bind and captures the final position, so a tap opens the
		// entry that was bound to this row most recently.
		viewHolder.provision_buju.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						SupplyDetailsActivity.class);
				intent.putExtra("id", datas.get(position).getSupDemId());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	public class ViewHolder {
		public TextView textType;// 类型
		public TextView textpThing;// 货物类型
		public TextView textAudit; // 审核中
		public TextView textHotsale;// 热销
		public TextView textCount;// 数量
		public TextView textPlace;// 交货地点
		public TextView textProvision;// 供应
		public TextView textDate;// 日期
		public TextView textPrice;// 价格

		/**
		 * The row container whose tap opens the supply details.
		 */
		public LinearLayout provision_buju;

		public TextView provision_item_specId; // 规格与等级

		public TextView provision_item_productGrade;// 品牌

		public TextView provision_item_productStandard; // 产品标准
	}

}
