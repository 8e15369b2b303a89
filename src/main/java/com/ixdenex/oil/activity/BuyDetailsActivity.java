/*
 * Shows the details of one purchase request and lets a logged-in user follow or unfollow it.
 * onCreate reads the saved user and, when no createUser is stored, shows only the login prompt and
 * sends nothing. Otherwise it wires the service and follow buttons and calls httpDetails, which
 * stores the "id" extra that the follow request later reuses. Both replies come back through
 * httpDone, split by request id: 1 is the follow toggle, and any other id is handled as the detail
 * reply. The follow button stays hidden until the detail reply has been parsed.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.model.ModelBuy;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要求购详情
 */
public class BuyDetailsActivity extends FragBaseActivity {
	/**
	 * Its selected state shows whether the item is followed. The detail reply sets it first, and
	 * each follow reply then overwrites it.
	 */
	private ImageView btn_attn;// 关注
	private PromptDialog dialog;
	private TextView textTop;
	private TextView textTop1;
	private TextView textInfo;
	UserText userText;
	/**
	 * httpDetails fills this from the intent extra, and the follow click sends it, so it is only
	 * meaningful once httpDetails has run.
	 */
	private String id;
	/**
	 * The sure-listener is created once, so it reads this field at click time to act on the prompt
	 * type shown most recently.
	 */
	int typePrompt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_details);
		btn_attn = (ImageView) findViewById(R.id.btn_spare);
		// The button is made visible only after httpDone has parsed the details, so no follow
		// click can happen before id and the follow state are loaded.
		btn_attn.setVisibility(View.INVISIBLE);
		textTop = (TextView) findViewById(R.id.buy_details_top);
		textTop1 = (TextView) findViewById(R.id.buy_details_top1);
		textInfo = (TextView) findViewById(R.id.buy_details_info);
		userText = loginSave.getProduct(BuyDetailsActivity.this);
		String createUser = userText.getCreateUser();
		// An empty createUser, which is also sent as the token, means not logged in: no listeners
		// are attached and no request is made.
		if (TextUtils.isEmpty(createUser)) {
			showPrompt(3);
		} else {
			findViewById(R.id.buy_details_serve).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(BuyDetailsActivity.this, ServeActivity.class));
				}
			});
			// Sends request id 1. httpDone maps a reply type of "insert" to selected (followed)
			// and any other type to unselected.
			btn_attn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 关注
					http.onHttpJson(1, "/hhapp/payAttentionAdd", BuyDetailsActivity.this, 
							"mobileNum", userText.getMobileNum(),
							"token", userText.getCreateUser(), "id", id, "attentionType", "1");
				}
			});
			httpDetails();
		}
	}
	/**
	 * The dialog and its listeners are built only on the first call, and later calls just update
	 * typePrompt and the dialog type. Of the types, only 3 gets a message and is shown.
	 */
	private void showPrompt(int type) {
		typePrompt = type;
		if (dialog == null) {
			dialog = new PromptDialog(this);
			View.OnClickListener surListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Only the login prompt goes on to LoginActivity. Both buttons dismiss the
					// dialog, and cancel always closes this screen as well.
					if (typePrompt == 3) {
						Intent i = new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(i);
						finish();
					}
				}
			};
			View.OnClickListener cancelListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			};
			dialog.btnCancel.setOnClickListener(cancelListener);
			dialog.btnSure.setOnClickListener(surListener);
		}
		dialog.setType(typePrompt);
		switch (type) {
		case 3:
			dialog.show("请先登录");
			break;
		}
	}
	private void httpDetails() {
		id = getIntent().getStringExtra("id");
		// With a missing or empty id, the screen closes without sending a request.
		if (TextUtils.isEmpty(id)) {
			finish();
		} else {
			showHttpLoading(null, "正在加载数据...");
			// Request id 0. httpDone treats every id other than 1 as this detail reply.
			http.onHttpStatus(0, "/supplyDemandForApp/demandOilDetailForApp",
					this, "supDemId", id, "mobileNum", userText.getMobileNum(), "token",
					userText.getCreateUser());
		}
	}
	@Override
	public void httpDone(int httpId, String response) {
		super.httpDone(httpId, response);
		if (httpId == 1) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String msg = jsonObject.getString("msg");
				String type = jsonObject.getString("type");
				if (type.equals("insert")) {
					btn_attn.setSelected(true);
				} else {
					btn_attn.setSelected(false);
				}
				Utils.toastShort(BuyDetailsActivity.this, msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// The reply holds data.pdPayAttention as a boolean and data.pdSupplyDemand, whose
				// JSON text from getString is handed to Gson to build ModelBuy.
				boolean isAttention = jsonObject.getJSONObject("data").getBoolean("pdPayAttention");
				btn_attn.setSelected(isAttention);
				String strData = jsonObject.getJSONObject("data").getString("pdSupplyDemand");
				ModelBuy info = new Gson().fromJson(strData, ModelBuy.class);
				String nameTop = getStr("求购方：", info.companyName, true);
				// createDate arrives as a numeric string and is parsed to a long before it is
				// formatted as a time.
				String date = getStr("发布时间：", Utils.getTime(Long.parseLong(info.createDate)), true);
				textTop.setText(nameTop);
				textTop1.setText(date);
				String price;
				// A zero or negative price shows "商议" (negotiable). For example, 3200 becomes
				// "3200元/吨".
				if (info.productPrice <= 0) {
					price = "商议";
				} else {
					price = info.productPrice + "元/吨";
				}
				// Product type "1" shows grade (标号) and spec (规格) rows. Every other type shows
				// place of origin (产地) instead and has no spec row.
				if (info.productTypeId.equals("1")) {
					String str = getStr("种类：", KeyValue.getKind(info.productTypeId), true) +
							getStr("名称：", KeyValue.getNameByKind(info.productTypeId, info.productId), true) +
							getStr("标号：", info.productGrade, true) +
							getStr("质量标准：", info.productStandard, true) +
							getStr("产品价格：", price, true) +
							getStr("数量：", info.productNum + "吨", true) +
							getStr("规格：", info.specId, true) +
							getStr("交货地：", info.receiveAddrName, true) +
							getStr("提货方式：", KeyValue.getPickType(info.takeDeliveryType), true) +
							getStr("交易有效期：", Utils.getTime(info.effectiveDate), true) +
							getStr("备注：", info.remark, false);
					textInfo.setText(str);
				} else {
					String str = getStr("种类：", KeyValue.getKind(info.productTypeId), true) +
							getStr("名称：", KeyValue.getNameByKind(info.productTypeId, info.productId), true) +
							getStr("产地：", info.productPlace, true) +
							getStr("质量标准：", info.productStandard, true) +
							getStr("产品价格：", price, true) +
							getStr("数量：", info.productNum + "吨", true) +
							getStr("交货地：", info.receiveAddrName, true) +
							getStr("提货方式：", KeyValue.getPickType(info.takeDeliveryType), true) +
							getStr("交易有效期：", Utils.getTime(info.effectiveDate), true) +
							getStr("备注：", info.remark, false);
					textInfo.setText(str);
				}
				// The text is set to scroll inside the TextView, so long details stay readable
				// within its fixed area.
				textInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
				// If a JSONException is thrown, execution skips this line and the follow button
				// stays hidden.
				btn_attn.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Joins a title and a value, with a newline when isAddLine is true. For example, ("数量：",
	 * "20吨", true) gives "数量：20吨\n". The last row passes false, so the text has no trailing
	 * newline.
	 */
	private String getStr(String title, String value, boolean isAddLine) {
		return title + value + (isAddLine ? "\n" : "");
	}
}
