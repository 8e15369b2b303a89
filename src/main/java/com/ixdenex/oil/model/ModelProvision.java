/*
 * Holds one supply listing as public string fields and draws it into a list row through
 * ViewHolderProvision. setView picks a product icon from two codes, first productTypeId and then
 * productId. It styles the audit badge from its label, hides the supplier name unless
 * anonymousFlag is "1", and formats the creation time when it is a numeric string. It then shows
 * either the standard field or the spec and grade fields. Each view it toggles gets an explicit
 * state in both branches, so recycled rows are fully reset. productTypeId, productId and
 * anonymousFlag must be non-null when bound.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.utils.Utils;

public class ModelProvision {
	public String userId;// 用户id
	public String createUser;// 创建人
	public String productId;// 商品id
	public String effectiveDate;// 有效时间
	public String remark;// 备注
	public String checkAttId;// 审核单id
	public String checkReason;// 审核原因
	public String type;// 类型
	public String companyName;// 所属公司名称
	public String lastUpdateDate;// 最近更新时间
	public String checkFlagName;// 审核状态名称
	public String lastUpdateUser;// 最近更新人
	public String deliveryStartDate;// 装货时间
	public String deliveryEndDate;// 装货时间
	public String logisticsFlag;// 是否物流
	public String companyId;// 所属公司id
	public String productName;// 产品名字
	public String assignerUserName;// 分配人名字
	public String productStandard;// 商品规格 （液化气：规格）
	public String productGrade;// 商品等级（油品）
	public String paymentType;// 付款方式
	public String supDemTypeName;// 供需需求类型名称
	public String productTypeName;// 产品分类名称
	public String takeDeliveryType;// 提货方式
	public String urlPublish;// 发布id
	public String surplusNum;// 剩余数量
	public String specId;// 商品规格（油品：参考执行标准）
	public String provinceId;// 省份id
	public String productPrice;// 商品价格
	public String productNum;// 商品数量
	public String anonymousFlag;// 是否匿名
	public String createDate;// 创建时间
	public String checkFlag;// 审核状态
	public String url;// 发布id
	public String supDemType;// 需求类型
	public String productTypeId;// 产品分类id
	public String assignerUserId;// 分配人
	public String assignerDate;// 分配日期
	public String supDemId;// 供需id
	public String claimUserId;// 申请人
	public String deliveryAddr;// 交货地址


	public static class ViewHolderProvision {
		public TextView textType;
		public TextView textpThing;
		public TextView textAudit;
		public TextView textHotsale;
		public TextView textCount;
		public TextView textPlace;
		public TextView textProvision;
		public TextView textDate;
		public TextView textPrice;
		public ImageView i1_4;
		public TextView provision_item_specId;// 油品
		public TextView provision_item_productGrade;// 油品
		public TextView provision_item_productStandard;// 液化气特有

		/**
		 * Uses the generic findViewById, so no casts are needed. The layout must define all twelve
		 * ids looked up here, or the matching setView call throws.
		 */
		public ViewHolderProvision(View convertView, int position) {
			textType = convertView.findViewById(R.id.provision_item_type);
			textpThing = convertView.findViewById(R.id.provision_item_thing);
			textAudit = convertView.findViewById(R.id.provision_item_audit);
			textHotsale = convertView.findViewById(R.id.provision_item_hotsale);
			textCount = convertView.findViewById(R.id.provision_item_count);
			textPlace = convertView.findViewById(R.id.provision_item_place);
			textProvision = convertView.findViewById(R.id.provision_item_provision);
			textDate = convertView.findViewById(R.id.provision_item_date);
			textPrice = convertView.findViewById(R.id.provision_item_price);
			provision_item_specId = convertView.findViewById(R.id.provision_item_specId);
			provision_item_productGrade = convertView.findViewById(R.id.provision_item_productGrade);
			provision_item_productStandard = convertView.findViewById(R.id.provision_item_productStandard);
		}

		public void setView(Context context, ModelProvision modelProvision, int position) {

			// Examples of the icon choice: type "1" with product "3" gives fuel_oil, and type "2"
			// with product "3" gives propane. Type "1" with product "9" falls to default and gives
			// other, and so does any type other than "1" and "2". A switch on a null productId
			// throws NullPointerException.
			if (modelProvision.productTypeId.equals("1")) {// 油品 'diesel':柴油, 'gasoline': 汽油, 'fuel_oil': 燃料油, 'kerosene': 煤油, 'crude_oil': 原油, 'other': 其他
				switch (modelProvision.productId) {
					case "1" :
						textType.setBackgroundResource(R.drawable.diesel);// 柴油
						break;
					case "2" :
						textType.setBackgroundResource(R.drawable.gasoline);// 汽油
						break;
					case "3" :
						textType.setBackgroundResource(R.drawable.fuel_oil);// 燃料油
						break;
					case "4" :
						textType.setBackgroundResource(R.drawable.kerosene);// 煤油
						break;
					case "5" :
						textType.setBackgroundResource(R.drawable.crude_oil);// 原油
						break;
					case "6" :
						textType.setBackgroundResource(R.drawable.other);// 其他
						break;
					default:
						textType.setBackgroundResource(R.drawable.other);// 其他
				}
			} else if (modelProvision.productTypeId.equals("2")) {// 液化气 'lpg': LPG, 'lng': LNG, 'propane': 丙烷, 'butane': 丁烷, 'propylene': 丙烯, 'other': 其他
				switch (modelProvision.productId) {
					case "1" :
						textType.setBackgroundResource(R.drawable.lpg);// LPG
						break;
					case "2" :
						textType.setBackgroundResource(R.drawable.lng);// LNG
						break;
					case "3" :
						textType.setBackgroundResource(R.drawable.propane);// 丙烷
						break;
					case "4" :
						textType.setBackgroundResource(R.drawable.butane);// 丁烷
						break;
					case "5" :
						textType.setBackgroundResource(R.drawable.propylene);// 丙烯
						break;
					case "6" :
						textType.setBackgroundResource(R.drawable.other);// 其他
						break;
					default:
						textType.setBackgroundResource(R.drawable.other);// 其他
				}
			} else {
				textType.setBackgroundResource(R.drawable.other);// 其他
			}
			// The text is set before the view is hidden, so if the view is made visible again it
			// shows the current row's value.
			textpThing.setText(modelProvision.supDemTypeName);
			textpThing.setVisibility(View.GONE);
			textAudit.setText(modelProvision.checkFlagName);
			// Matches only the exact label "审核成功". Any other label, including the empty text that
			// a null checkFlagName becomes, takes the gray style.
			if (textAudit.getText().toString().equals("审核成功")) {
				textAudit.setBackgroundResource(R.drawable.corner_stroke_blue);
				textAudit.setTextColor(context.getResources().getColor(R.color.blue));
			} else {
				textAudit.setBackgroundResource(R.drawable.corner_stroke_gray);
				textAudit.setTextColor(context.getResources().getColor(R.color.gray_text));
			}

			textHotsale.setVisibility(View.GONE);
			// Quantity is shown in tons. For example "30" shows as "数量：30吨", and a null productNum
			// shows as "null" inside the text.
			textCount.setText("数量：" + modelProvision.productNum + "吨");
			textPlace.setText(modelProvision.deliveryAddr);// 交货地址
			textPrice.setText(modelProvision.productPrice + "元/吨");
			// Only the exact string "1" shows companyName. "0", an empty string or any other value
			// shows the masked supplier, and a null flag throws on equals.
			if (modelProvision.anonymousFlag.equals("1")) // 分 匿名0 和 不匿名1
				textProvision.setText("供应方：" + modelProvision.companyName);
			else
				textProvision.setText("供应方：******");

			// createDate may be a numeric string or text that is already formatted, and
			// Long.parseLong decides which case applies. If parsing or Utils.getTime throws, date
			// keeps the raw value, so a non-numeric string appears unchanged after the label. A
			// null createDate appears as "null".
			String date = modelProvision.createDate;
			try {
				 date = Utils.getTime(Long.parseLong(date));
			} catch (Exception e) {
				// 不是时间戳时显示原值
			}
			textDate.setText("发布时间：" + date);

			// Type "2" shows only productStandard. Every other type, including "1" and unknown
			// codes, shows specId and productGrade and hides the standard field.
			if (modelProvision.productTypeId.equals("2")) {
				provision_item_productStandard.setVisibility(View.VISIBLE);
				provision_item_specId.setVisibility(View.GONE);
				provision_item_productGrade.setVisibility(View.GONE);
				provision_item_productStandard.setText(modelProvision.productStandard);
			} else {
				provision_item_specId.setVisibility(View.VISIBLE);
				provision_item_productGrade.setVisibility(View.VISIBLE);
				provision_item_productStandard.setVisibility(View.GONE);
				provision_item_specId.setText(modelProvision.specId);
				provision_item_productGrade.setText(modelProvision.productGrade);

			}
		}
	}
}
