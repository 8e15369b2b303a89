/*
 * Holds one trade order as plain string properties and draws it into a list row through the nested
 * ViewHolder. A holder is built once for each inflated row view and keeps that row's child views.
 * setView is then called on every bind. It rewrites each widget, including visibility and the
 * evaluate button's listener, because a recycled row keeps whatever the previous order left there.
 * The holder also owns a Handler whose callback redraws only the remaining-time text from a
 * ModelOrder sent as the message object, so that field can change without a full rebind.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.EvaluateActivity;
import com.ixdenex.oil.utils.Utils;

/**
 * Every value is kept as a String, including amounts, quantities and status codes. The view code
 * compares codes as text, for example orderType and orderStatus against "1". A stored "01"
 * therefore does not count as "1".
 */
public class ModelOrder {
	private String buyPrice;// 订单金额
	private String goodsId;// 商品id
	private String isCashFirst;// 款项流程
	private String sellerUserId;// 卖家id
	private String buyNum;// 购买数量
	private String buyRemainder;// 购买尾款
	private String orderType;// 订单类型
	private String deliveryStartDate;// 提货时间从
	private String payedPrice;// 支付定金
	private String sellerCashDeposit;// 卖家保证金
	private String orderStatusName;// 订单状态名称
	private String orderId;
	private String orderStatus;
	private String productName;
	private String deliveryEndDate;// 提货时间到
	private String orderPaymentStatus;// 支付状态
	private String buyCashDeposit;// 买家保证金
	private String sellerCashDepositStatus;// 卖家保证金支付状态
	private String sellerPayAccount;// 卖家支付账号
	private String userPayAccount;// 买家支付账号
	private String tradeDeliveryAddr;// 收货地址
	private String userId;
	private String buyCashDepositStatus;// 买家保证金支付状态
	private String tradeSpecId;// 标准规格
	private String buyRemainderStatus;// 支付尾款状态
	private String createDate;
	private String orderStartDate;// 下单时间
	private String orderEndDate;
	private String deliveryAddr;// 收货地址
	private String tradeProductGrade;// 商品规格
	private String tradeProductId;// 商品id
	private String tradeProductTypeId;// 商品类型
	private String tradeProductPrice;// 商品价格
	private String panicProductName;// 抢购商品名称
	private String createUser;
	private String lastUpdateUser;
	private String sellerCompanyId;// 企业id
	private String url;
	private String lastUpdateDate;


	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getIsCashFirst() {
		return isCashFirst;
	}

	public void setIsCashFirst(String isCashFirst) {
		this.isCashFirst = isCashFirst;
	}

	public String getLastUpdateUser() {
		return lastUpdateUser;
	}

	public void setLastUpdateUser(String lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getDeliveryStartDate() {
		return deliveryStartDate;
	}

	public void setDeliveryStartDate(String deliveryStartDate) {
		this.deliveryStartDate = deliveryStartDate;
	}

	public String getBuyRemainder() {
		return buyRemainder;
	}

	public void setBuyRemainder(String buyRemainder) {
		this.buyRemainder = buyRemainder;
	}

	public String getOrderEndDate() {
		return orderEndDate;
	}

	public void setOrderEndDate(String orderEndDate) {
		this.orderEndDate = orderEndDate;
	}

	public String getSellerPayAccount() {
		return sellerPayAccount;
	}

	public void setSellerPayAccount(String sellerPayAccount) {
		this.sellerPayAccount = sellerPayAccount;
	}

	public String getUserPayAccount() {
		return userPayAccount;
	}

	public void setUserPayAccount(String userPayAccount) {
		this.userPayAccount = userPayAccount;
	}

	public String getBuyCashDeposit() {
		return buyCashDeposit;
	}

	public void setBuyCashDeposit(String buyCashDeposit) {
		this.buyCashDeposit = buyCashDeposit;
	}

	public String getTradeSpecId() {
		return tradeSpecId;
	}

	public void setTradeSpecId(String tradeSpecId) {
		this.tradeSpecId = tradeSpecId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTradeProductPrice() {
		return tradeProductPrice;
	}

	public void setTradeProductPrice(String tradeProductPrice) {
		this.tradeProductPrice = tradeProductPrice;
	}

	public String getSellerUserId() {
		return sellerUserId;
	}

	public void setSellerUserId(String sellerUserId) {
		this.sellerUserId = sellerUserId;
	}

	public String getBuyCashDepositStatus() {
		return buyCashDepositStatus;
	}

	public void setBuyCashDepositStatus(String buyCashDepositStatus) {
		this.buyCashDepositStatus = buyCashDepositStatus;
	}

	public String getSellerCompanyId() {
		return sellerCompanyId;
	}

	public void setSellerCompanyId(String sellerCompanyId) {
		this.sellerCompanyId = sellerCompanyId;
	}

	public String getOrderPaymentStatus() {
		return orderPaymentStatus;
	}

	public void setOrderPaymentStatus(String orderPaymentStatus) {
		this.orderPaymentStatus = orderPaymentStatus;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getTradeProductTypeId() {
		return tradeProductTypeId;
	}

	public void setTradeProductTypeId(String tradeProductTypeId) {
		this.tradeProductTypeId = tradeProductTypeId;
	}

	public String getDeliveryEndDate() {
		return deliveryEndDate;
	}

	public void setDeliveryEndDate(String deliveryEndDate) {
		this.deliveryEndDate = deliveryEndDate;
	}

	public String getSellerCashDepositStatus() {
		return sellerCashDepositStatus;
	}

	public void setSellerCashDepositStatus(String sellerCashDepositStatus) {
		this.sellerCashDepositStatus = sellerCashDepositStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBuyRemainderStatus() {
		return buyRemainderStatus;
	}

	public void setBuyRemainderStatus(String buyRemainderStatus) {
		this.buyRemainderStatus = buyRemainderStatus;
	}

	public String getTradeProductId() {
		return tradeProductId;
	}

	public void setTradeProductId(String tradeProductId) {
		this.tradeProductId = tradeProductId;
	}

	public String getOrderStartDate() {
		return orderStartDate;
	}

	public void setOrderStartDate(String orderStartDate) {
		this.orderStartDate = orderStartDate;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getSellerCashDeposit() {
		return sellerCashDeposit;
	}

	public void setSellerCashDeposit(String sellerCashDeposit) {
		this.sellerCashDeposit = sellerCashDeposit;
	}

	public String getTradeProductGrade() {
		return tradeProductGrade;
	}

	public void setTradeProductGrade(String tradeProductGrade) {
		this.tradeProductGrade = tradeProductGrade;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getPayedPrice() {
		return payedPrice;
	}

	public void setPayedPrice(String payedPrice) {
		this.payedPrice = payedPrice;
	}

	public String getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getDeliveryAddr() {
		return deliveryAddr;
	}

	public void setDeliveryAddr(String deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}

	public String getTradeDeliveryAddr() {
		return tradeDeliveryAddr;
	}

	public void setTradeDeliveryAddr(String tradeDeliveryAddr) {
		this.tradeDeliveryAddr = tradeDeliveryAddr;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPanicProductName() {
		return panicProductName;
	}

	public void setPanicProductName(String panicProductName) {
		this.panicProductName = panicProductName;
	}

	/**
	 * Keeps the child views of one order row, so the findViewById lookups run once for each
	 * inflated view instead of on every bind. Use one holder per row view.
	 */
	public static class ViewHolder{
		private TextView tv_id;
		private TextView tv_time;
		private TextView tv_product_name;
		private TextView tv_product_num;
		private TextView tv_product_total;
		private TextView tv_remaining_time;
		private LinearLayout remaining_time;
		private Button btn_evaluate;
		private LinearLayout invalid_reason;
		private TextView tv_invalid_reason;

		/**
		 * Looks up the ten child views by id. convertView must come from a layout that defines
		 * every one of these ids. If an id is missing, its field stays null and the matching call
		 * in setView throws.
		 */
		public ViewHolder(View convertView){
			tv_id = (TextView) convertView.findViewById(R.id.item_order_tv_id);
			tv_time = (TextView) convertView.findViewById(R.id.item_order_tv_time);
			tv_product_name = (TextView) convertView.findViewById(R.id.item_order_tv_product_name);
			tv_product_num = (TextView) convertView.findViewById(R.id.item_order_tv_product_num);
			tv_product_total = (TextView) convertView.findViewById(R.id.item_order_tv_product_total);
			tv_remaining_time = (TextView) convertView.findViewById(R.id.item_order_tv_remaining_time);
			remaining_time = (LinearLayout) convertView.findViewById(R.id.item_order_remaining_time);
			btn_evaluate = (Button) convertView.findViewById(R.id.item_order_btn_evaluate);
			tv_invalid_reason = (TextView) convertView.findViewById(R.id.item_order_tv_invalid_reason);
			invalid_reason = (LinearLayout) convertView.findViewById(R.id.item_order_invalid_reason);
		}

		/**
		 * Copies one order's fields into the cached views. getOrderStartDate, getOrderType and
		 * getOrderStatus must return non-null values when bound, because substring and equals are
		 * called on them directly.
		 */
		public void setView(Context context, ModelOrder dataBean){
			tv_id.setText(dataBean.getOrderId());
			// Keeps characters 0 through 15. A 19-character date-time string loses its last 3
			// characters. A string shorter than 16 makes substring throw
			// StringIndexOutOfBoundsException, which stops the bind partway.
			tv_time.setText(dataBean.getOrderStartDate().substring(0,16));
			// Order type "1" takes its title from panicProductName. Any other non-null type, such
			// as "0" or "2", uses productName.
			if (dataBean.getOrderType().equals("1")) {
				tv_product_name.setText(dataBean.getPanicProductName());
			} else  {
				tv_product_name.setText(dataBean.getProductName());
			}

			// Quantity and amount are shown as the raw strings, with no unit or number formatting.
			// A null value shows as empty text.
			tv_product_num.setText(dataBean.getBuyNum());
			tv_product_total.setText(dataBean.getBuyPrice());
			// The Handler callback below uses the same formatting call on the same field, so both
			// ways of drawing give the same text.
			tv_remaining_time.setText(Utils.getDashedTimestamp(dataBean.getOrderEndDate()));
			// Only status "1" shows the countdown row; other statuses hide it, also in a recycled row.
			if (dataBean.getOrderStatus().equals("1")) {
				remaining_time.setVisibility(View.VISIBLE);
			} else {
				remaining_time.setVisibility(View.GONE);
			}
			// 评价：goodsId is the ordered listing's supDemId
			final String goodsId = dataBean.getGoodsId();
			// A new listener is set on every bind and replaces the old one. Because goodsId is
			// captured per bind, a recycled row opens evaluation for the order it shows now, not
			// for an earlier one.
			btn_evaluate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The Intent is built from the clicked view's own context. The target activity
					// receives goodsId under the extra key "id".
					Intent it = new Intent(v.getContext(), EvaluateActivity.class);
					it.putExtra("id", goodsId);
					v.getContext().startActivity(it);
				}
			});
		}

		/**
		 * The Handler is created while the holder is constructed, so it binds to the Looper of the
		 * thread that built the holder. Its callback casts msg.obj to ModelOrder, so every message
		 * sent to it must carry one; any other object makes the cast throw ClassCastException.
		 * Returning false lets the Handler's own handleMessage run after the callback.
		 */
		private Handler handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				ModelOrder model = (ModelOrder)msg.obj;
				// Only the remaining-time text is redrawn. Whether its row is visible stays as the
				// last setView call left it.
				tv_remaining_time.setText(Utils.getDashedTimestamp(model.getOrderEndDate()));
				return false;
			}
		});
		public Thread t;
	}
}
