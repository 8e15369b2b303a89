/*
 * Holds one cargo shipping demand as public string fields and draws it into a list row through
 * ViewHolderShipper. The holder caches nine text views once per row view. setView then writes a
 * labelled line into each one, with the goods kind resolved through KeyValue.getKind from
 * productTypeId and the audit badge styled by the label it shows.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.utils.KeyValue;

public class ModelShipper {
	public String createDate;
	public String createUser;
	public String companyName;
	public String productGrade;
	public String productWeight;
	public String hopeDestinationName;
	public String deliveryStartDateFormat; // 装货时间开始时间
	public String productStandard;
	public String productId;
	public String productName;
	public String supDemId;// 供需id
	public String assignerUserId;// 分配人
	public String productNum;// 商品数量
	public String remark;// 备注
	public String lastUpdateDate;
	public String checkFlagName;// 审核状态名称
	public String lastUpdateUser;// 更新人
	public String anonymousFlag;// 是否匿名
	public String productTypeName;// 商品分类名称
	public String type;// 类型
	public String logisticsId;// 需求物流id
	public String productIdName;// 商品名称
	public String url;
	public String urlPublish;
	public String productTypeId;// 商品分类id
	public String loadingPalceName;// 装货地名称
	public String specId;
	public String receiveAddr;// 收货地址
	public String paymentType;// 付款方式
	public String companyId;
	public String takeDeliveryType;// 提货方式
	public String checkFlag;// 审核状态
	public String effectiveDate;// 有效时间
	public String supDemTypeName;// 供需需求类型名称
	public String supDemType;// 需求类型
	public String userId;// 用户id
	public String productPrice;// 商品价格
	public String surplusNum;// 需求剩余数量

	/**
	 * Its view fields have package access, so only classes in this package can reach them
	 * directly.
	 */
	public static class ViewHolderShipper {
		TextView shipper_item_type;
		TextView shipper_item_audit;
		TextView shipper_item_name;
		TextView shipper_item_place;
		TextView shipper_item_count;
		TextView shipper_item_norms;
		TextView shipper_item_destination;
		TextView shipper_item_date;
		TextView shipper_item_shipper;

		/**
		 * convertView must define all nine ids. A missing one leaves its field null, and setView
		 * then throws when it writes to that field.
		 */
		public ViewHolderShipper(View convertView, int position) {
			shipper_item_type = (TextView) convertView.findViewById(R.id.shipper_item_type);
			shipper_item_audit = (TextView) convertView.findViewById(R.id.shipper_item_audit);
			shipper_item_name = (TextView) convertView.findViewById(R.id.shipper_item_name);
			shipper_item_place = (TextView) convertView.findViewById(R.id.shipper_item_place);
			shipper_item_count = (TextView) convertView.findViewById(R.id.shipper_item_count);
			shipper_item_norms = (TextView) convertView.findViewById(R.id.shipper_item_norms);
			shipper_item_destination = (TextView) convertView.findViewById(R.id.shipper_item_destination);
			shipper_item_date = (TextView) convertView.findViewById(R.id.shipper_item_date);
			shipper_item_shipper = (TextView) convertView.findViewById(R.id.shipper_item_shipper);
		}

		public void setView(Context context, ModelShipper modelShipper, int position) {
			// Each line is a fixed label followed by a raw field value. A null field is
			// concatenated as the text "null", for example "品名：null".
			shipper_item_type.setText("货物类型：" + KeyValue.getKind(modelShipper.productTypeId));
			shipper_item_name.setText("品名：" + modelShipper.productIdName);
			// The spec line shows productGrade. productStandard and specId are not written to this
			// row.
			shipper_item_norms.setText("规格：" + modelShipper.productGrade);
			shipper_item_audit.setText(modelShipper.checkFlagName);
			// Matches only the exact label "审核成功". Any other label, including the empty text from
			// a null checkFlagName, takes the gray style. Both branches set background and text
			// color, so a recycled row is fully restyled.
			if (shipper_item_audit.getText().toString().equals("审核成功")) {
				shipper_item_audit.setBackgroundResource(R.drawable.corner_stroke_blue);
				shipper_item_audit.setTextColor(context.getResources().getColor(R.color.blue));
			} else {
				shipper_item_audit.setBackgroundResource(R.drawable.corner_stroke_gray);
				shipper_item_audit.setTextColor(context.getResources().getColor(R.color.gray_text));
			}
			shipper_item_place.setText("装货地：" + modelShipper.loadingPalceName);
			shipper_item_destination.setText("目的地：" + modelShipper.hopeDestinationName);
			// The count uses productWeight, not productNum, with a ton suffix. For example "12"
			// shows as "数量：12吨".
			shipper_item_count.setText("数量：" + modelShipper.productWeight + "吨");
			// deliveryStartDateFormat is shown exactly as received, with no parsing or formatting
			// here.
			shipper_item_date.setText("装货日期：" + modelShipper.deliveryStartDateFormat);
			shipper_item_shipper.setText("货主：" + modelShipper.companyName);
		}
	}
}
