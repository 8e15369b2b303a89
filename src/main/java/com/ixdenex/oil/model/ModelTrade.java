/*
 * Holds one supply or demand entry as public string fields and draws it into a list row.
 * ViewHolderTrade is built once per row view: its constructor finds the child views and sets their
 * starting visibility. setView is then called with each model shown in that row. It picks an icon
 * from productTypeId and productId and writes the name, audit status, remaining amount, place,
 * price and spec into the text views. The holder keeps no reference to the model, so a reused row
 * shows whatever the last setView call wrote.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.oil.R;

/**
 * 供需列表
 */
public class ModelTrade {
	
	public String assignerDate;//指派日期
	public String assignerUserId;//指派人ID
	public String assignerUserName;//指派人名称
	public String checkAttId;//审批附件编号
	public String checkFlag;//审批状态
	public String checkFlagName;//审批状态名称
	public String checkReason;//审批意见
	public String claimUserId;//领单人
	public String logisticsFlag;//物流状态(1:可送达  2：不可送达  “”：请求接单)
	public String anonymousFlag;//匿名标识
	public String url;//点击详情连接
	public String urlPublish;//点击发情再次发布连接
	public String provinceId;//省份ID
	public String specId;//地区
	public String companyId;//公司ID
	public String companyName;//公司名称
	public String createDate;//创建时间
	public String createUser;//创建人
	public String deliveryAddr;//交货地点
	public String deliveryEndDate;//交货结束时间
	public String deliveryStartDate;//交货开始时间
	public String effectiveDate;//有效时间
	public String lastUpdateDate;//最后更新时间
	public String lastUpdateUser;//最后更新人
	public String paymentType;//支付方式##1：55担保 2:电汇  3：转帐支票4：现金
	public String productGrade;//商品等级
	public String productId;//商品编号
	public String productName;//商品名称
	public String productNum;//总量
	public String productPrice;//商品价格
	public String productStandard;//商品规格
	public String productTypeId;//商品种类ID
	public String productTypeName;//商品种类名称
	public String remark;//备注
	public String surplusNum;//剩余量
	public String supDemId;//供需ID
	public String supDemType;//供需类型
	public String supDemTypeName;//供需类型名称
	public String userId;//用户ID
	public String type;//1 采购  2 发布  3 暂存
	public String takeDeliveryType;// 1:自提 2：送货
	
	/**
	 * listview 复用
	 */
	public static class ViewHolderTrade {
		/**
		 * Found once in the constructor, so setView can rebind a recycled row without looking the
		 * views up again.
		 */
		public TextView  textType, textpThing, textAudit, textHotsale, textCount, textPlace, textPrice;
		public ImageView i1_4;
		public TextView trade_item_productStandard;
		
		/**
		 * The view must be inflated from a layout holding every trade_item id used here; a missing
		 * id leaves its field null, and the calls below or in setView then throw
		 * NullPointerException.
		 */
		public ViewHolderTrade(View view, int position) {
			
			textType = (TextView) view.findViewById(R.id.trade_item_type);
			textpThing = (TextView) view.findViewById(R.id.trade_item_thing);
			textAudit = (TextView) view.findViewById(R.id.trade_item_audit);
			textHotsale = (TextView) view.findViewById(R.id.trade_item_hotsale);
			textCount = (TextView) view.findViewById(R.id.trade_item_count);
			textPlace = (TextView) view.findViewById(R.id.trade_item_place);
			textPrice = (TextView) view.findViewById(R.id.trade_item_price);
			trade_item_productStandard = (TextView) view.findViewById(R.id.trade_item_productStandard);
			trade_item_productStandard.setVisibility(View.VISIBLE);
			// textAudit and textpThing start hidden, and setView changes only their text and
			// colours, so they stay hidden unless other code shows them.
			textAudit.setVisibility(View.GONE);
			textpThing.setVisibility(View.GONE);
		}
		
		/**
		 * productTypeId must be non-null, and so must productId when the type is "1" or "2",
		 * because equals and the String switch read them. The other fields may be null; string
		 * concatenation then shows the word null.
		 */
		public void setView(Context context, ModelTrade model, int position) {
			
			// imgId first holds an icon index from 0 to 5, then the drawable id. 8 matches no index
			// case, so an unknown productId gets the other icon. Example: type "2" with id "3"
			// gives index 2, which is propane.
			int imgId = 8;
			// 根据商品种类和商品编号选择图标
			if (model.productTypeId.equals("1")) {
				switch (model.productId) {
				case "1":
					imgId = 0;
					break;
				case "2":
					imgId = 1;
					break;
				case "3":
					imgId = 2;
					break;
				case "4":
					imgId = 3;
					break;
				case "5":
					imgId = 4;
					break;
				case "6":
					imgId = 5;
					break;
				default:
					break;
				}
				// The index becomes a drawable here; index 5 and any unmatched value both give the
				// other icon. Example: type "1" with id "4" gives index 3, then kerosene.
				switch (imgId) {
				case 0:
					imgId = R.drawable.diesel;// 柴油
					break;
				case 1:
					imgId = R.drawable.gasoline;// 汽油
					break;
				case 2:
					imgId = R.drawable.fuel_oil;// 燃料油
					break;
				case 3:
					imgId = R.drawable.kerosene;// 煤油
					break;
				case 4:
					imgId = R.drawable.crude_oil;// 原油
					break;
				case 5:
					imgId = R.drawable.other;// 其他
					break;
				default:
					imgId = R.drawable.other;
					break;
				}
			}else if (model.productTypeId.equals("2")) {
				// Same id-to-index table as the branch above, but the icons chosen below are gas
				// products.
				switch (model.productId) {
				case "1":
					imgId = 0;
					break;
				case "2":
					imgId = 1;
					break;
				case "3":
					imgId = 2;
					break;
				case "4":
					imgId = 3;
					break;
				case "5":
					imgId = 4;
					break;
				case "6":
					imgId = 5;
					break;
				default:
					break;
				}
				
				switch (imgId) {
				case 0:
					imgId = R.drawable.lpg;// LPG
					break;
				case 1:
					imgId = R.drawable.lng;// LNG
					break;
				case 2:
					imgId = R.drawable.propane;// 丙烷
					break;
				case 3:
					imgId = R.drawable.butane;// 丁烷
					break;
				case 4:
					imgId = R.drawable.propylene;// 丙烯
					break;
				case 5:
					imgId = R.drawable.other;// 其他
					break;
				default:
					imgId = R.drawable.other;
					break;
				}
			}else{
				// Any productTypeId other than "1" or "2" gets the other icon without reading
				// productId.
				imgId = R.drawable.other;
			}

			// The icon goes on the background of the type text view, not on an image view.
			textType.setBackgroundResource(imgId);

			// 是否热卖
			textHotsale.setVisibility(View.GONE);

			textpThing.setText(model.productName);
			textAudit.setText(model.checkFlagName);
			// Colour follows the text just set, so only that exact status name is blue; every
			// other value, empty included, is gray.
			if(textAudit.getText().toString().equals("审核成功")){
				textAudit.setBackgroundResource(R.drawable.corner_stroke_blue);
				textAudit.setTextColor(context.getResources().getColor(R.color.blue));
			}else{
				textAudit.setBackgroundResource(R.drawable.corner_stroke_gray);
				textAudit.setTextColor(context.getResources().getColor(R.color.gray_text));
			}
			
			
			// Example: surplusNum "20" shows as 剩余量：20吨, and a null value shows 剩余量：null吨.
			textCount.setText("剩余量："+model.surplusNum+"吨");
			textPlace.setText("发货地："+model.deliveryAddr);
			// Price is shown per ton, so "3500" becomes 3500元/吨.
			textPrice.setText(model.productPrice+"元/吨");
			
			trade_item_productStandard.setText(model.productStandard);
		}
	}
}
