/*
 * Shows the detail page of one panic-buy offer with two tabs, product details and pictures, and a
 * live countdown. onCreate checks the saved login. With a token it requests the detail, looks up
 * the tab fragments and views, and starts a one-second Timer; without one it asks the user to log
 * in. httpDone parses the response into a Qianggou, and bindData fills the views and fragments.
 * Each Timer tick is passed through the Handler to the main thread, where modifyRecylerData
 * advances the shared clock in HttpUrl and recomputes the countdown and the dakai flag that gates
 * the order button.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ServeActivity;
import com.ixdenex.oil.activity.TradeConfirmActivity;
import com.ixdenex.oil.activity.home.Qianggouliebiao.frgament.QGcpxqFragment;
import com.ixdenex.oil.activity.home.Qianggouliebiao.frgament.QGtpFragment;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.LicenseFrag;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;
import com.ixdenex.oil.viewpage.IndicatorFragmentActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢购 详情 页面
 * 
 * 
 */
public class QianggouxiangqingActivity extends IndicatorFragmentActivity
		implements View.OnClickListener {
	/**
	 * The tab ids: supplyTabs registers the fragments under them and initkj reads them back with
	 * getFragmentById.
	 */
	public static final int PRODUCT_DETAILS_FRAG = 0;// 产品
	public static final int LICENSE_FRAG = 1;// 图片
	Button btn_contact, btn_order;
	TextView supply_details_tv_name_2, supply_details_tv_price,
			supply_details_tv_price2, supply_details_tv_num,
			supply_details_label_ship_addr;
	ImageView supply_details_iv_product;
	QGcpxqFragment gcpxqFragment;
	LicenseFrag licenseFrag;
	QGtpFragment qGtp;// 图片
	UserText userText;
	Qianggou qg;
	String panicBuyId;
	private PromptDialog dialog;
	/**
	 * Kept in a field because the dialog's listeners are created only once, and they read the
	 * latest type when clicked.
	 */
	int typePrompt;
	/**
	 * The picture attachment value from the detail response, handed to LicenseFrag.setImage.
	 */
	private String checkAttachment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userText = loginSave.getProduct(this);
		// The saved user's createUser serves as the token; an empty value counts as not logged in.
		String token = userText.getCreateUser();
		panicBuyId = this.getIntent().getStringExtra("panicBuyId");
		if (!TextUtils.isEmpty(token)) {
			loadDetail();
			initkj();
			shijian();
		} else {
			showPrompt(3);
		}
	}

	public void initkj(){
		// The casts rely on supplyTabs adding a QGcpxqFragment and a LicenseFrag under these ids.
		gcpxqFragment = (QGcpxqFragment) getFragmentById(PRODUCT_DETAILS_FRAG).fragment;
		licenseFrag = (LicenseFrag) getFragmentById(LICENSE_FRAG).fragment;
		supply_details_tv_name_2 = (TextView) findViewById(R.id.supply_details_tv_name_2);
		supply_details_tv_price = (TextView) findViewById(R.id.supply_details_tv_price);
		supply_details_tv_price2 = (TextView) findViewById(R.id.supply_details_tv_price2);
		supply_details_tv_num = (TextView) findViewById(R.id.supply_details_tv_num);
		supply_details_label_ship_addr = (TextView) findViewById(R.id.supply_details_label_ship_addr);
		supply_details_iv_product = (ImageView) findViewById(R.id.supply_details_iv_product);

		btn_contact = (Button) findViewById(R.id.supply_details_btn_contact);
		btn_order = (Button) findViewById(R.id.trade_details_btn_order);
		btn_contact.setOnClickListener(this);
		btn_order.setOnClickListener(this);


	}
	
	private void loadDetail() {
		// Alternating key and value entries for the request; the trailing comma in the initializer
		// is legal Java.
		String keysValues[] = { "mobileNum", userText.getMobileNum(), "token",
				userText.getCreateUser(), "panicBuyId", panicBuyId, };
		http.onHttpJson(GET_DETAIL, HttpUrl.PANICBUYDETAIL, this, keysValues);
	}

	/** 显示提示框 */
	private void showPrompt(int type) {
		typePrompt = type;
		// The dialog is built once. Cancel always closes the page, and the confirm button opens
		// login and closes the page only for type 3, which is also the only type that shows a
		// message here.
		if (dialog == null) {
			dialog = new PromptDialog(this);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (typePrompt == 3) {
						Intent intent = new Intent(getApplicationContext(),
								LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			};
			View.OnClickListener listener1 = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			};
			dialog.btnCancel.setOnClickListener(listener1);
			dialog.btnSure.setOnClickListener(listener);
		}
		dialog.setType(typePrompt);
		if (typePrompt == 3) {
			dialog.show("请先登录");
		}
	}
	@Override
	public void httpDone(int httpId, String json) {
		super.httpDone(httpId, json);
		switch (httpId) {
		case GET_DETAIL:
			JSONObject jsonObject;
			try {
				// On a JSONException the error is only printed, qg stays null and every countdown
				// tick returns at once.
				jsonObject = new JSONObject(json);
				Log.w("jsonObject",jsonObject.toString());
				JSONObject data = jsonObject.getJSONObject("data");
				// getString gives the nested panicBuyMap value as JSON text, which Gson then maps
				// onto Qianggou fields.
				qg = new Gson().fromJson(data.getString("panicBuyMap"),
						Qianggou.class);
				checkAttachment = data.getString("propagandaPictureAttachment");
				bindData();
			} catch (JSONException e) {
				e.printStackTrace();

			}

			break;
		default:
			break;
		}
	}

	public static final int GET_DETAIL = 1;

	/**
	 * One Timer thread per page; onDestroy cancels it, and a cancelled Timer cannot schedule
	 * again.
	 */
	Timer timer = new Timer();
	int days = 0;
	int hours = 0;
	int minutes = 0;
	int ss = 0;
	long diff = 0;
	
	TimerTask task;

	public void shijian() {
		// Cancelling the previous task keeps repeated calls from stacking several ticks per
		// second.
		if (task != null) {
			task.cancel();
		}
		// 新建一个任务
		task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				// The TimerTask runs on the Timer's own thread, so it posts a message to a Handler
				// created on the main thread, where the views may be touched.
				Handler.sendMessage(message);
			}
		};
		// The first tick comes after one second, then one per second; each delay is counted from
		// the previous run.
		timer.schedule(task, 1000, 1000);

	}

	private Handler Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				modifyRecylerData();
				break;
			}
		}
	};
	
	/**
	 * Set to 1 whenever the clock is past the start, which includes after the end, and read by the
	 * order button; it stays 0 until a detail has loaded.
	 */
	public int dakai=0;//是否打开抢购
	private void modifyRecylerData() {
		// 详情尚未加载完成
		if (qg == null) {
			return;
		}

		// The clock is read before it is advanced; the +1000 step on each tick takes effect on the
		// next tick. It is shared with the lists, so it does not stop at this item's start or end.
		long sysTime = HttpUrl.getSysTime();
		HttpUrl.setSysTime(sysTime + 1000);

		long end=qg.getPanicBuyEndDate();
		long start=qg.getPanicBuyStartDate();
		// The comparison is strict, so when the clock equals the start the page still counts down
		// to the start, with diff 0.
		if (sysTime > start) {
			diff = HttpUrl.getSecondsUntil(end, sysTime);
			dakai=1;
		} else {
			diff = HttpUrl.getSecondsUntil(start, sysTime);
			dakai=0;
		}
		// After the end the countdown stays at zero.
		if (diff < 0) {
			diff = 0;
		}

		// diff is in seconds. Example: 93784 gives 1 day (86400), which leaves 7384, so 2 hours
		// (7200), which leaves 184, so 3 minutes and 4 seconds.
		days = (int) (diff / (24 * 60 * 60));
		hours = (int) ((diff - days * 24 * 60 * 60) / (60 * 60));
		minutes = (int) ((diff - days * 24 * 60 * 60 - hours * 60 * 60) / 60);
		ss = (int) (diff - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
		// Note the argument order: days is passed last.
		qg.setCountDownDesc(Utils.getTime(hours, minutes, ss, days));

		supply_details_label_ship_addr.setText(qg.getCountDownDesc());
	}

	public void bindData() {
		supply_details_tv_name_2.setText(qg.getProductName());
		supply_details_tv_price.setText(qg.getPanicBuyPrice());
		supply_details_tv_price2.setText("原价：" + qg.getOriginalPrice()
				+ "元/吨");
		// OR-ing the strike-through flag into the existing paint flags keeps the other flags set.
		supply_details_tv_price2.getPaint().setFlags(supply_details_tv_price2.getPaint().getFlags()
				| Paint.STRIKE_THRU_TEXT_FLAG);
		supply_details_tv_num.setText(qg.getSurplusNum() + " ");

		List<String> kind = KeyValue.getKindList();
		// A productTypeId of "1" reads the first kind. Kind names other than the two checked leave
		// the image unchanged.
		String type = kind.get(Integer.parseInt(qg.getProductTypeId()) - 1);
		if (type.equals("油类")) {
			supply_details_iv_product.setImageResource(R.drawable.you);
		} else if (type.equals("气类")) {
			supply_details_iv_product.setImageResource(R.drawable.qi);
		}
		// bindData relies on initkj having assigned these views and fragments; the call to
		// modifyRecylerData fills the countdown at once and also advances the shared clock by one
		// step.
		gcpxqFragment.bindData(qg);
		licenseFrag.setImage(checkAttachment);
		modifyRecylerData();
	}

	@Override
	protected int getMainViewResId() {
		return R.layout.activity_qianggouxiangqing;
	}

	@Override
	protected int supplyTabs(List<TabInfo> tabs) {
		tabs.add(new TabInfo(PRODUCT_DETAILS_FRAG, "产品详情",
				new QGcpxqFragment()));
		tabs.add(new TabInfo(LICENSE_FRAG, "图片", new LicenseFrag()));
		return 0;
	}

	@Override
	public int setTitle() {
		return R.string.rob_xiangqing;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticks so the handler no longer updates this page's views, and ends the Timer
		// thread.
		if (task != null) {
			task.cancel();
		}
		// Cancelling the Timer ends its thread; cancelling the task first stops any further tick
		// from being queued.
		timer.cancel();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		/** 点击客服 */
		case R.id.supply_details_btn_contact:
			Intent intent = new Intent(this, ServeActivity.class);
			startActivity(intent);
			break;
		/** 点击订单 */
		case R.id.trade_details_btn_order: {

			// dakai can only be 1 after qg has loaded, so qg is non-null here.
			if (dakai == 1) {
				Intent intent1 = new Intent(this, TradeConfirmActivity.class);
				intent1.putExtra("mobileNum", userText.getMobileNum());
				intent1.putExtra("token", userText.getCreateUser());
				intent1.putExtra("panicBuyId", qg.getPanicBuyId());
				intent1.putExtra("surplusNum", qg.getSurplusNum());
				intent1.putExtra("leastBuyNum", qg.getLeastBuyNum());
				intent1.putExtra("price", qg.getPanicBuyPrice());
				startActivity(intent1);
			} else {
				// A local dialog, separate from the login prompt; only its confirm button gets a
				// listener, and that listener just dismisses it.
				final PromptDialog dialog = new PromptDialog(this);
			dialog.btnSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.setType(1);
			dialog.show("抢购还没有开始！");
			}
		}
			break;
		}
	}
}
