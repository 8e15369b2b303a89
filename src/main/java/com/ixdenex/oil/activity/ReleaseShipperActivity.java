/*
 * Lets a logged-in user publish a shipment offer. The form is built from spinners and text fields,
 * checked in save, and sent as one request whose result arrives in httpDone. Province spinners
 * cascade into city spinners, and the kind spinner cascades into the name spinner, through choose.
 * choose depends on click having recorded the touched spinner in curSpinner. Every spinner list
 * starts with a "请选择" placeholder at position 0, so a chosen position p maps to model index p - 1.
 * Without a token the form is never built and a login prompt appears instead.
 */
package com.ixdenex.oil.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.model.RegionModel;
import com.ixdenex.oil.utils.Cities;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.DateSelection;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseShipperActivity extends BaseActivity implements
		View.OnClickListener, MySpinner.OnChooseListener {
	private Button btn_save, btn_reset;
	private MySpinner spn_place_pr, spn_place_city, spn_dest_pr, spn_dest_city,
			spn_kind, spn_name, date_eff, date_pick;

	private EditText edit_km, edit_price, edit_other;
	private EditText edit_num, edit_place_details, edit_dest_details;
	private EditText edit_grade;

	private List<String> provinceList;// 省
	private List<RegionModel> provinceModelList;
	/**
	 * City models for the loading province, refilled whenever spn_place_pr picks a province; save
	 * indexes it with the city spinner's position minus one.
	 */
	private List<RegionModel> cityModelList1;
	/**
	 * City models for the destination province, filled by choose for spn_dest_pr and read by save
	 * in the same way.
	 */
	private List<RegionModel> cityModelList2;
	/**
	 * One-entry placeholder list; resetMySpinner and initData hand this same instance to several
	 * spinners at once.
	 */
	private List<String> emptyList;// 清空的数据
	/**
	 * Written only by click; choose compares it with each spinner to decide which cascade to run.
	 */
	private MySpinner curSpinner; // 当前点击的spinner

	private String token;// 令牌
	private String mobileNum;// 手机号

	private PromptDialog dialog;

	/**发布资源*/
	private final int SAVE = 1;
	/**
	 * Publishing endpoint; its response comes back tagged with SAVE.
	 */
	private final String METHOD_SAVE = "/hhapp/publishLogisticsGoodsAdd";
	UserText userText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release_shipper);
		userText = loginSave.getProduct(this);
		String createUser=userText.getCreateUser();
		// An empty createUser means there is no login token, so the else branch asks for a login
		// instead of building the form.
		if(!TextUtils.isEmpty(createUser)){
			// Levels below 3 may not publish: the dialog finishes the activity whether its button
			// is pressed or it is cancelled. The form is still built underneath, so only the
			// dialog blocks it.
			if(Integer.parseInt(userText.getUserLevel())<3){
				final PromptDialog dialog=new PromptDialog(this);
				dialog.setType(1);
				dialog.btnSure.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						finish();
					}
				});
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
						finish();
					}
				});
				dialog.show("您的用户等级没有发布权限，请先升级您的用户等级");
			}
			// Order matters: initData and initListener use the views that initView looks up.
			initView();
			initData();
			initListener();
		}else{
			showPrompt(3);
		}

		
	}
	int typePrompt;
	/**
	 * Creates the dialog once and reuses it. Its listeners read typePrompt at click time, so a
	 * later call with another type changes what the buttons do. Cancel always finishes; confirm
	 * dismisses and, for type 3, opens LoginActivity and finishes. Only type 3 shows a message.
	 */
	private void showPrompt(int type) {
		this.typePrompt = type;
		if (dialog == null) {
			dialog = new PromptDialog(this);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (typePrompt == 3) { // 登录失效
						Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			};
			View.OnClickListener listener1 = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				};
			};
			dialog.btnCancel.setOnClickListener(listener1);
			dialog.btnSure.setOnClickListener(listener);
		}
		dialog.setType(typePrompt);
		if (typePrompt == 3) {
			dialog.show("请先登录");
		}
	}
	
	/**
	 * Fills every spinner with its starting list, and save treats position 0 as "not chosen".
	 * City, name and date spinners hold only the placeholder until choose or the date picker fills
	 * them.
	 */
	private void initData() {
		token = userText.getCreateUser();
	    mobileNum = userText.getMobileNum();
		emptyList = new ArrayList<String>();
		emptyList.add(0, "请选择");

		provinceList = Cities.getInstance().getProvinceList();// 省
		provinceModelList = Cities.getInstance().getProvinceModelList();
		// Inserting the placeholder shifts province positions by one, which choose undoes with
		// index - 1.
		provinceList.add(0, "请选择");

		spn_place_pr.setData(provinceList);
		spn_place_pr.setSelect(0);
		spn_dest_pr.setData(provinceList);
		spn_dest_pr.setSelect(0);

		spn_place_city.setData(emptyList);
		spn_place_city.setSelect(0);
		spn_dest_city.setData(emptyList);
		spn_dest_city.setSelect(0);

		List<String> kindList = KeyValue.getKindList();
		kindList.add(0, "请选择");
		spn_kind.setData(kindList);
		spn_kind.setSelect(0);

		spn_name.setData(emptyList);
		spn_name.setSelect(0);

		date_pick.setData(emptyList);
		date_pick.setSelect(0);
		date_eff.setData(emptyList);
		date_eff.setSelect(0);
	}

	private void initView() {
		btn_save = (Button) findViewById(R.id.release_shipper_btn_save);
		btn_reset = (Button) findViewById(R.id.release_shipper_btn_reset);

		spn_place_pr = (MySpinner) findViewById(R.id.release_shipper_spinner_place_pr);
		spn_place_city = (MySpinner) findViewById(R.id.release_shipper_spinner_place_city);
		spn_dest_pr = (MySpinner) findViewById(R.id.release_shipper_spinner_dest_pr);
		spn_dest_city = (MySpinner) findViewById(R.id.release_shipper_spinner_dest_city);
		spn_kind = (MySpinner) findViewById(R.id.release_shipper_spinner_kind);
		spn_name = (MySpinner) findViewById(R.id.release_shipper_spinner_name);
		date_pick = (MySpinner) findViewById(R.id.release_shipper_spinner_pick_date);
		date_eff = (MySpinner) findViewById(R.id.release_shipper_spinner_eff_date);

		edit_km = (EditText) findViewById(R.id.release_shipper_edit_km);
		edit_price = (EditText) findViewById(R.id.release_shipper_edit_price);
		edit_num = (EditText) findViewById(R.id.release_shipper_edit_num);

		edit_place_details = (EditText) findViewById(R.id.release_shipper_edit_place_details);
		edit_dest_details = (EditText) findViewById(R.id.release_shipper_edit_dest_details);
		edit_grade = (EditText) findViewById(R.id.release_shipper_edit_grade);
		edit_other = (EditText) findViewById(R.id.release_shipper_edit_other);
	}

	/**
	 * Only the province and kind spinners cascade, so only they get the choose listener; the date
	 * spinners open a picker through onClick instead.
	 */
	private void initListener() {
		spn_place_pr.setChooseListener(this);
		spn_dest_pr.setChooseListener(this);
		spn_kind.setChooseListener(this);

		date_pick.setOnClickListener(this);
		date_eff.setOnClickListener(this);

		btn_save.setOnClickListener(this);
		btn_reset.setOnClickListener(this);
	}

	/** 保存 */
	private void save() {
		// Position 0 is the placeholder, so the save stops if any of these four is still
		// unselected.
		if (spn_place_city.getLasetPosition() == 0
				|| spn_dest_city.getLasetPosition() == 0
				|| spn_kind.getLasetPosition() == 0
				|| spn_name.getLasetPosition() == 0) {
			Utils.toastShort(this, "请填写必填（*）信息");
			return;
		}

		// Example: the third city sits at position 3 and reads cityModelList1.get(2). A non-zero
		// city position means a loading province was chosen, so the list has been set.
		String loadingPalce = cityModelList1.get(
				spn_place_city.getLasetPosition() - 1).getRegionId();// 装货地
		String loadingPalceDetail = edit_place_details.getText().toString()
				.trim();// 详细
		String deliveryStartDateString = date_pick.getObject();// 提货日期

		String hopeDestination = cityModelList2.get(
				spn_dest_city.getLasetPosition() - 1).getRegionId();// 目的地
		String hopeDestinationDetail = edit_dest_details.getText().toString()
				.trim();// 详细
		String effectiveDateString = date_eff.getObject();// 有效期

		String productKilometre = edit_km.getText().toString().trim();// 公里数
		String price = edit_price.getText().toString().trim();// 期望费用
		String otherRequirement = edit_other.getText().toString().trim();// 其他要求

		// Kind and name are sent as their spinner positions, which the check above keeps at 1 or
		// more; position 2 in spn_kind is sent as "2".
		String productTypeId = String.valueOf(spn_kind.getLasetPosition());// 物品种类
		String productId = String.valueOf(spn_name.getLasetPosition());// 名称
		String productGrade = edit_grade.getText().toString().trim();// 物品标准
		String productWeight = edit_num.getText().toString().trim();// 物品数量

		if (TextUtils.isEmpty(productTypeId)) {
			Utils.toastShort(this, "种类不可为空");
			return;
		}
		if (TextUtils.isEmpty(productId)) {
			Utils.toastShort(this, "名称不可为空");
			return;
		}
		if (TextUtils.isEmpty(productGrade)) {
			Utils.toastShort(this, "规格不可为空");
			return;
		}
		if (TextUtils.isEmpty(productWeight)) {
			Utils.toastShort(this, "数量不可为空");
			return;
		}
		
		if (TextUtils.isEmpty(productKilometre)) {
			Utils.toastShort(this, "公里数不可为空");
			return;
		}
		
		if (TextUtils.isEmpty(loadingPalce)) {
			Utils.toastShort(this, "装货地不可为空");
			return;
		}
		// A date spinner that still holds only the placeholder returns "请选择", which counts as no
		// date. A chosen date is rejected if Utils.isExpirationDate reports it as past.
		if (TextUtils.isEmpty(deliveryStartDateString)
				|| deliveryStartDateString.equals("请选择")) {
			Utils.toastShort(this, "提货时间不可为空");
			return;
		}else if(Utils.isExpirationDate(deliveryStartDateString)){
			Utils.toastShort(this, "提货时间已过期!");
			return;
		}

		if (TextUtils.isEmpty(hopeDestination)) {
			Utils.toastShort(this, "目的地不可为空");
			return;
		}
		if (TextUtils.isEmpty(effectiveDateString)
				|| effectiveDateString.equals("请选择")) {
			Utils.toastShort(this, "上诉内容有效期不可为空");
			return;
		}else if(Utils.isExpirationDate(effectiveDateString)){
			Utils.toastShort(this, "有效期已过期!");
			return;
		}

		if (TextUtils.isEmpty(price)) {
			Utils.toastShort(this, "期望费用不可为空");
			return;
		}

		// Entries alternate between key and value. The pickup date is widened to the start of its
		// day and the validity date to the end of its day, so the offer stays valid for the whole
		// of the chosen last day.
		String[] keysValues = { "mobileNum", mobileNum, "token", token,
				"loadingPalce", loadingPalce, "loadingPalceDetail",// 装货地详细
				loadingPalceDetail, "deliveryStartDateString", 
				deliveryStartDateString +" 00:00:00", "hopeDestination",// 目的地
				hopeDestination, "hopeDestinationDetail",// 目的地详情
				hopeDestinationDetail, "effectiveDateString", 
				effectiveDateString+" 23:59:59", "productKilometre",// 公里数
				productKilometre, "price", price, "otherRequirement",// 其他要求
				otherRequirement, "productTypeId",// 品种
				productTypeId,
				"productId", productId,
				"productGrade",// 规格
				productGrade, "productWeight",// 数量
				productWeight,
		};
		// The response comes back to httpDone or dataError with id SAVE; the loading indicator
		// appears once the request has been started.
		http.onHttp(SAVE, METHOD_SAVE, this, keysValues);
		showHttpLoading("正在保存", "请稍后...");
	}
	/** 重置 */
	private void reset() {
		// Returns the form to its first state. The city and name spinners are emptied directly
		// rather than left to the setSelect(0) calls on the province and kind spinners.
		edit_grade.setText("");
		edit_num.setText("");

		spn_place_pr.setSelect(0);
		resetMySpinner(spn_place_city);
		edit_place_details.setText("");
		resetMySpinner(date_pick);

		spn_dest_pr.setSelect(0);
		resetMySpinner(spn_dest_city);
		edit_dest_details.setText("");
		resetMySpinner(date_eff);

		edit_km.setText("");
		edit_price.setText("");
		edit_other.setText("");

		spn_kind.setSelect(0);
		resetMySpinner(spn_name);

		// Scrolls the form back to the top so the first fields are visible again.
		findViewById(R.id.release_shipper_sv_content).setScrollY(0);
	}

	@Override
	public void dataError(int httpId, String msg) {
		// Server code "1000" means the login has expired, so the login prompt is shown; the code
		// is still toasted and passed to the base class.
		if(msg.equals("1000")){
			showPrompt(3);
		}
		Utils.toastShort(this, msg);
		super.dataError(httpId, msg);
	}
	@Override
	public void httpDone(int httpId, String s) {
		super.httpDone(httpId, s);
		JSONObject json;
		switch (httpId) {
		case SAVE:
			// A successful publish shows the server's msg and closes the form. If the body is not
			// JSON or lacks msg, the activity stays open and only the stack trace is printed.
			try {
				json = new JSONObject(s);
				String msg = json.getString("msg");// 信息
				Utils.toastShort(this, msg);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void httpError(int httpId) {
		super.httpError(httpId);
	}
	
	/** 重置MySpinner */
	private void resetMySpinner(MySpinner mySpinner) {
		// Puts back the shared placeholder list and selects it, so save reads the spinner as
		// unselected.
		mySpinner.setData(emptyList);
		mySpinner.setSelect(0);
	}

	@Override
	public void choose(int index, String name) {
		// curSpinner must already be set by click; if choose ran first, equals would be called on
		// null.
		if (curSpinner.equals(spn_kind)) { // 物品种类
			if (index == 0) {
				resetMySpinner(spn_name);
			} else {
				// The kind's position is used directly as the kind key, so a kind at position 2
				// loads getNameListByKind("2").
				List<String> nameList = KeyValue.getNameListByKind(String
						.valueOf(index));
				nameList.add(0, "请选择");
				spn_name.setData(nameList);
				spn_name.setSelect(0);
			}
		} else if (curSpinner.equals(spn_place_pr)) { // 选择省
			if (index == 0) {
				resetMySpinner(spn_place_city);
			} else {
				// index - 1 undoes the placeholder: index 3 reads provinceModelList.get(2).
				String pid = provinceModelList.get(index - 1).getRegionId(); // 省份选择的ID
				List<String> cityList = Cities.getInstance().getCityList(pid);// 城市
				cityList.add(0, "请选择");
				// The model list lines up with cityList minus its placeholder, since save reads it
				// with the city position minus one.
				cityModelList1 = Cities.getInstance().getCityModelList(pid);// 城市
				spn_place_city.setData(cityList);
				spn_place_city.setSelect(0);
			}
		} else if (curSpinner.equals(spn_dest_pr)) { // 目的地
			if (index == 0) {
				resetMySpinner(spn_dest_city);
			} else {
				String pid = provinceModelList.get(index - 1).getRegionId(); // 省份选择的ID
				List<String> cityList = Cities.getInstance().getCityList(pid);
				cityList.add(0, "请选择");
				// Same as the loading side, but stored in cityModelList2 for the destination.
				cityModelList2 = Cities.getInstance().getCityModelList(pid);// 城市
				spn_dest_city.setData(cityList);
				spn_dest_city.setSelect(0);
			}
		}
	}

	@Override
	public void click(View v) {
		// The cast assumes that only MySpinner views report clicks through this callback.
		curSpinner = (MySpinner) v;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.release_shipper_spinner_pick_date: // 提货时间
		case R.id.release_shipper_spinner_eff_date: // 有效期
			// Both date spinners share one picker. v is final, so the confirm handler writes the
			// date into whichever spinner was tapped.
			final DateSelection dateSelection = new DateSelection(this);
			dateSelection.show();
			dateSelection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					List<String> list = new ArrayList<String>();
					// The picked date replaces the spinner's list with a single entry, so
					// getObject in save returns it instead of the placeholder.
					list.add(Utils.getStringDate(dateSelection.getMs()));
					((MySpinner) v).setData(list);
					((MySpinner) v).setSelect(0);
					dateSelection.dismiss();
				}
			});
			break;
		case R.id.release_shipper_btn_save: // 保存
			save();
			break;
		case R.id.release_shipper_btn_reset: // 重置
			reset();
			break;
		}
	}
}
