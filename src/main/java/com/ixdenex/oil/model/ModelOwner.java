/*
 * Holds one truck logistics listing as public string fields and draws it into a list row through
 * ViewHolderOwner. The holder looks up its seven text views once and fills them on each setView
 * call. The audit badge is styled from the label shown, and both branches set the background and
 * the text color, so a recycled row never keeps the previous row's style.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;

public class ModelOwner {
	public String companyId;// 所属公司id
	public String isBan;// 是否禁用
	public String logisticsId;// 货源物流id
	public String checkFlag;// 审核状态
	public String userId;// 用户id
	public String productTypeId;// 产品分类id (油品：1 液化气：2)
	public String deadWeirht;// 载重量
	public String hopeDestination;// 目的地
	public String hopeDestinationName;// 目的地名称
	public String deliveryStartDate;// 装货时间
	public String truckType;// 车类型
	public String effectiveDate;// 有效时间
	public String createUser;// 创建人
	public String createDate;// 创建时间
	public String lastUpdateUser;// 最近更新人
	public String plateNum;// 车牌号
	public String truckPalceName;// 车辆位置名称
	public String linkmanName;// 联系人姓名
	public String companyName;// 所属公司名称
	public String lastUpdateDate;// 最近更新时间
	public String checkFlagName;// 审核状态名称
	public String logisticsType;// 货源物流类型
	public String truckTypeName;// 车类型名称
	public String startKilometre;// 起始公里
	public String truckBrand;// 车辆品牌
	public String deliveryEndDate;// 装货时间
	public String price;// 价格
	public String productId;// 产品id
	public String assignerUserId;// 分配人
	public String linkmanMobileNum;// 联系人电话
	public String truckId;// 卡车id
	public String truckPalce;// 车辆当前位置



	public static class ViewHolderOwner {
		public TextView owner_item_car;
		public TextView owner_item_status;
		public TextView owner_item_audit;
		public TextView owner_item_load;
		public TextView owner_item_place;
		public TextView owner_item_destination;
		public TextView owner_item_price;

		/**
		 * convertView must contain all seven ids. A missing id leaves its field null, and setView
		 * then throws when it writes to that field.
		 */
		public ViewHolderOwner(View convertView, int position) {
			owner_item_car = (TextView) convertView.findViewById(R.id.owner_item_car);
			owner_item_status = (TextView) convertView.findViewById(R.id.owner_item_status);
			owner_item_audit = (TextView) convertView.findViewById(R.id.owner_item_audit);
			owner_item_load = (TextView) convertView.findViewById(R.id.owner_item_load);
			owner_item_place = (TextView) convertView.findViewById(R.id.owner_item_place);
			owner_item_destination = (TextView) convertView.findViewById(R.id.owner_item_destination);
			owner_item_price = (TextView) convertView.findViewById(R.id.owner_item_price);
		}

		public void setView(Context context, ModelOwner modelOwner, int position) {
			owner_item_car.setText(modelOwner.truckTypeName);
			owner_item_audit.setText(modelOwner.checkFlagName);
			// Checks the label read back from the view instead of checkFlagName. A null name has
			// already become empty text in the TextView, so it takes the gray branch instead of
			// throwing.
			if (owner_item_audit.getText().toString().equals("审核成功")) {
				owner_item_audit.setBackgroundResource(R.drawable.corner_stroke_blue);
				owner_item_audit.setTextColor(context.getResources().getColor(R.color.blue));
			} else {
				owner_item_audit.setBackgroundResource(R.drawable.corner_stroke_gray);
				owner_item_audit.setTextColor(context.getResources().getColor(R.color.gray_text));
			}
			// String concatenation turns a null deadWeirht into the literal text "null". For
			// example "20" shows as "载重量：20吨", and null shows as "载重量：null吨".
			owner_item_load.setText("载重量：" + modelOwner.deadWeirht + "吨");
			owner_item_place.setText(modelOwner.truckPalceName);
			owner_item_destination.setText(modelOwner.hopeDestinationName);
			// Price gets the per-ton-per-kilometre unit suffix. For example "1.5" shows as
			// "1.5元/吨/公里".
			owner_item_price.setText(modelOwner.price + "元/吨/公里");
		}
	}
}
