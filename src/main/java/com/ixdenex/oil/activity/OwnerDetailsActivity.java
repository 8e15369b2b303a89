/*
 * Shows one truck listing's details and lets the user follow or unfollow it. onCreate reads the
 * saved login. With a non-empty createUser it finds the views, sends the detail request and only
 * then registers the click listeners; otherwise it shows the login prompt. The detail reply
 * reaches httpDone under GET_DATA, which parses the follow flag and a LogisticsModel, and bindData
 * then fills the header views and the label list. The follow icon posts to METHOD_ATTN under
 * UPDATE_ATTN, and the reply's type field sets both the icon's selected state and isAttn.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.adapter.LabelListAdapter;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.LabelModel;
import com.ixdenex.oil.model.LogisticsModel;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;
import com.ixdenex.oil.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆详情
 */
@SuppressWarnings("ALL")
public class OwnerDetailsActivity extends FragBaseActivity implements View.OnClickListener {
	private PromptDialog dialog;

	/**
	 * Request ids given to onHttpJson and switched on in httpDone, so the two replies are told
	 * apart.
	 */
	public final static int GET_DATA = 0;
	public final static int UPDATE_ATTN = 1;
	private final String METHOD = "/hhapp/logisticsTruckDetail";

	private final String METHOD_ATTN = "/hhapp/payAttentionAdd";

	private ListView listView;

	/**
	 * Backing list shared with labelListAdapter; bindData appends rows to it and then notifies the
	 * adapter.
	 */
	private List<LabelModel> labelModelList = new ArrayList<>();
	private LabelListAdapter labelListAdapter;
	private TitleView titleView;

	private Button btn_contact;
	private ImageView btn_attn;
	private TextView tv_truck_type;
	private TextView tv_price;
	private TextView tv_car_load;
	private TextView tv_ship_addr;
	private TextView tv_target_addr;
	private TextView tv_owner;
	private TextView tv_pub_date;

	private LogisticsModel logisticsModel;
	/**
	 * Set from the detail reply's pdPayAttention, then kept in step with the icon by each
	 * UPDATE_ATTN reply.
	 */
	private Boolean isAttn;

	/**
	 * These three are filled in initData from the intent and the saved login, and are sent with
	 * both requests.
	 */
	private String mobileNum = "";
	private String logisticsId = "";
	private String token = "";

	UserText userText;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_owner_details);
		userText = loginSave.getProduct(this);
		String createUser = userText.getCreateUser();
		// An empty createUser counts as not logged in: no views, data or listeners are set up, and
		// only prompt type 3 is shown.
		if (!TextUtils.isEmpty(createUser)) {
			initView();
			initData();
			initListener();
		} else {
			showPrompt(3);
		}
	}

	/**
	 * The type from the last showPrompt call. The sure listener reads it at click time because the
	 * dialog and its listeners are built once and reused.
	 */
	int typePrompt;

	/**
	 * Builds the dialog on the first call only; later calls just set the type and, for type 3,
	 * show it. Sure with type 3 opens LoginActivity and finishes this screen; cancel always
	 * finishes it.
	 */
	private void showPrompt(int type) {
		typePrompt = type;
		if (dialog == null) {
			dialog = new PromptDialog(this);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override public void onClick(View v) {
					dialog.dismiss();
					if (typePrompt == 3) {
						Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			};

			View.OnClickListener listener1 = new View.OnClickListener() {
				@Override public void onClick(View v) {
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

	private void initData() {
		// The "id" extra names the listing and is sent as logisticsId, and as id in updateAttn.
		logisticsId = getIntent().getStringExtra("id");

		token = userText.getCreateUser();
		mobileNum = userText.getMobileNum();

		labelListAdapter = new LabelListAdapter(this, R.layout.label, labelModelList);
		listView.setAdapter(labelListAdapter);

		// http is created here. initListener runs after initData in the same branch, so updateAttn
		// always finds it set.
		http = new Http(this);
		// Arguments alternate key then value, giving three parameters.
		String[] keysValues = new String[] { "logisticsId", logisticsId, "mobileNum", mobileNum, "token", token };
		http.onHttpJson(GET_DATA, METHOD, this, keysValues);
		showHttpLoading("正在加载详情", "请稍后...");

	}

	private void initView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		// The follow icon is the title view's spare button, so it is looked up inside titleView.
		btn_attn = (ImageView) titleView.findViewById(R.id.btn_spare);

		btn_contact = (Button) findViewById(R.id.owner_details_btn_contact);
		tv_truck_type = (TextView) findViewById(R.id.owner_details_tv_car_type);
		tv_price = (TextView) findViewById(R.id.owner_details_tv_price);
		tv_car_load = (TextView) findViewById(R.id.owner_details_tv_car_load);
		tv_ship_addr = (TextView) findViewById(R.id.owner_details_tv_ship_addr);
		tv_target_addr = (TextView) findViewById(R.id.owner_details_tv_target_addr);

		// Owner, publish date and the label list sit inside the owner_details_vp_content view and
		// are found through it.
		View carDetailsFrag = findViewById(R.id.owner_details_vp_content);
		tv_owner = (TextView) carDetailsFrag.findViewById(R.id.car_details_tv_owner);
		tv_pub_date = (TextView) carDetailsFrag.findViewById(R.id.car_details_tv_pub_date);
		listView = (ListView) carDetailsFrag.findViewById(R.id.car_details_lv_main);
	}

	private void initListener() {
		btn_attn.setOnClickListener(this);
		btn_contact.setOnClickListener(this);
	}

	private void bindData() {

		btn_attn.setSelected(isAttn);
		String pubDate = Utils.getStringDate(logisticsModel.getCreateDate());
		String startDate = Utils.getStringDate(logisticsModel.getDeliveryStartDate());
		String endDate = Utils.getStringDate(logisticsModel.getDeliveryEndDate());
		String effDate = Utils.getStringDate(logisticsModel.getEffectiveDate());

		tv_truck_type.setText(logisticsModel.getTruckTypeName());
		tv_price.setText(logisticsModel.getPrice());
		tv_car_load.setText(logisticsModel.getDeadWeight());
		tv_ship_addr.setText(logisticsModel.getTruckPalceName());
		tv_target_addr.setText(logisticsModel.getHopeDestinationName());
		tv_owner.setText(logisticsModel.getCompanyName());
		tv_pub_date.setText(pubDate);

		// Ten rows are added in a fixed order. Some repeat header values, such as truck type,
		// location and destination. The pickup row joins the two dates as "start - end", and the
		// distance row appends 公里, so 120 shows as "120公里".
		LabelModel labelModel = new LabelModel("车辆类型", logisticsModel.getTruckTypeName());
		labelModelList.add(labelModel);
		LabelModel labelModel1 = new LabelModel("期望装载货品名", logisticsModel.getProductIdName());
		labelModelList.add(labelModel1);
		LabelModel labelModel2 = new LabelModel("期望接货时间", startDate + " - " + endDate);
		labelModelList.add(labelModel2);
		LabelModel labelModel3 = new LabelModel("有效期", effDate);
		labelModelList.add(labelModel3);
		LabelModel labelModel4 = new LabelModel("车辆所在地", logisticsModel.getTruckPalceName());
		labelModelList.add(labelModel4);
		LabelModel labelModel5 = new LabelModel("期望目的地", logisticsModel.getHopeDestinationName());
		labelModelList.add(labelModel5);
		LabelModel labelModel6 = new LabelModel("车辆行驶里程", logisticsModel.getDriveDistance() + "公里");
		labelModelList.add(labelModel6);
		LabelModel labelModel7 = new LabelModel("车牌号", logisticsModel.getPlateNum());
		labelModelList.add(labelModel7);
		LabelModel labelModel8 = new LabelModel("车辆联系人", logisticsModel.getLinkmanName());
		labelModelList.add(labelModel8);
		LabelModel labelModel9 = new LabelModel("联系人手机", logisticsModel.getLinkmanMobileNum());
		labelModelList.add(labelModel9);
		// Called once, after all ten rows are added.
		labelListAdapter.notifyDataSetChanged();
	}

	@Override public void httpDone(int httpId, String result) {
		super.httpDone(httpId, result);
		switch (httpId) {
		case GET_DATA:
			try {
				JSONObject data = new JSONObject(result);
				// pdLogistics holds a JSON string that Gson maps to LogisticsModel. A missing key
				// throws JSONException, which is caught below, so bindData is not run and the
				// views stay unfilled.
				isAttn = data.getBoolean("pdPayAttention");
				logisticsModel = new Gson().fromJson(data.getString("pdLogistics"), LogisticsModel.class);
				bindData();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case UPDATE_ATTN:
			try {
				JSONObject jsonObject = new JSONObject(result);
				String msg = jsonObject.getString("msg");
				// "insert" means the follow was added; any other type clears it. The server's msg
				// is toasted in both cases.
				if (jsonObject.getString("type").equals("insert")) {
					btn_attn.setSelected(true);
					isAttn = true;

				} else {
					btn_attn.setSelected(false);
					isAttn = false;
				}
				Utils.toastShort(this, msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.owner_details_btn_contact:
			startActivity(new Intent(this, ServeActivity.class));
			break;
		case R.id.btn_spare:
			updateAttn();
			break;
		default:
			break;
		}
	}

	private void updateAttn() {
		// The same request is sent whether or not the listing is followed. The new state comes
		// only from the reply's type field in httpDone.
		String[] keysValues = new String[] { "mobileNum",mobileNum, "token", token, "id", logisticsId, "attentionType", "2" };
		http.onHttpJson(UPDATE_ATTN, METHOD_ATTN, this, keysValues);
	}

}
