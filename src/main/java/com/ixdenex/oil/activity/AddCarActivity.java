/*
 * Collects a new tank truck's details on one form and submits them to the save endpoint. The
 * car-type spinner drives the product spinner: choosing a type reloads the product names for that
 * kind, and choosing the placeholder empties the list again. Each of the six image slots uploads
 * its picture on its own and keeps the returned file id. curUploadImageView records which slot the
 * picker result and upload callbacks belong to. save() checks the form in a fixed order, stops at
 * the first failure with a toast, and otherwise posts everything; httpDone closes the screen once
 * the server replies with a readable message.
 */
package com.ixdenex.oil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.UploadImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加车辆Activity
 */
public class AddCarActivity extends BaseActivity implements UploadImageView.UploadImageListener,
        View.OnClickListener, MySpinner.OnChooseListener {

	public static void startActivity(Context context){
		Intent intent = new Intent(context, AddCarActivity.class);
		context.startActivity(intent);
	}


	//车型
	public final String[] CAR_TYPE = new String[]{"请选择","油罐车","气罐车"};

	/**
	 * Save sends the form after validation, while reset only clears the fields and images without
	 * any request.
	 */
	private Button btn_save,btn_reset;
	/**
	 * Index 0 of both spinners is always the "请选择" placeholder, so position 0 means nothing chosen
	 * and real entries start at 1.
	 */
	private MySpinner spn_car_type,spn_product;
	private EditText et_load_cap,et_car_plate_nos,et_vmt,et_brand,et_contact_name,et_contact_phone;

	/**
	 * In order, these hold the driving licence of the vehicle, the road transport permit, the
	 * mobile tank registration, the driver's licence, the work permit and the escort permit, all
	 * required by save().
	 */
	private UploadImageView uploadImageView1,uploadImageView2,uploadImageView3,uploadImageView4,uploadImageView5,uploadImageView6;
	/**
	 * Set through setCurUploadImageView; onActivityResult, onUpLoadImageDone and
	 * onUpLoadImageError all act on whichever slot was stored last.
	 */
	private UploadImageView curUploadImageView;//当前选择的UploadImageView

	private List<String> carTypeList;
	/**
	 * Holds only the placeholder; it backs the product spinner until a car type is picked, and
	 * again after the type goes back to position 0.
	 */
	private ArrayList<String> emptyList;

	/**
	 * Request id passed to http.onHttp so httpDone can tell the save response apart.
	 */
	private final int SAVE = 1;
	private final String METHOD_SAVE = "/hhapp/publishTruckAdd";

	/**
	 * Filled from the stored login in initData and sent with the save request; token takes the
	 * user's createUser value.
	 */
	private String mobileNum = "",token = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_car);

		// initData must run before bindData because bindData reads carTypeList and emptyList, and
		// initView must run before initListener so the views exist when listeners are attached.
		initData();
		initView();
		initListener();
		bindData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		token = loginSave.getProduct(this).getCreateUser();
		mobileNum = loginSave.getProduct(this).getMobileNum();

		emptyList = new ArrayList<>();
		emptyList.add(0, "请选择");
		// Assigns a new Http bound to this activity to the http field inherited from BaseActivity,
		// replacing the instance set up in BaseActivity.onCreate.
		http = new Http(this);

		carTypeList = new ArrayList<>();

		for (String carType : CAR_TYPE) {
			carTypeList.add(carType);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_save = (Button) findViewById(R.id.add_car_btn_save);
		btn_reset = (Button) findViewById(R.id.add_car_btn_reset);

		spn_car_type = (MySpinner) findViewById(R.id.add_car_spn_car_type);
		spn_product = (MySpinner) findViewById(R.id.add_car_spn_product);
		et_load_cap = (EditText) findViewById(R.id.add_car_et_load_cap);
		et_car_plate_nos = (EditText) findViewById(R.id.add_car_et_car_plate_nos);
		et_vmt = (EditText) findViewById(R.id.add_car_et_vmt);
		et_brand = (EditText) findViewById(R.id.add_car_et_brand);
		et_contact_name = (EditText) findViewById(R.id.add_car_et_contact_name);
		et_contact_phone = (EditText) findViewById(R.id.add_car_et_contact_phone);

		uploadImageView1 = (UploadImageView) findViewById(R.id.add_car_uliv_1);
		uploadImageView2 = (UploadImageView) findViewById(R.id.add_car_uliv_2);
		uploadImageView3 = (UploadImageView) findViewById(R.id.add_car_uliv_3);
		uploadImageView4 = (UploadImageView) findViewById(R.id.add_car_uliv_4);
		uploadImageView5 = (UploadImageView) findViewById(R.id.add_car_uliv_5);
		uploadImageView6 = (UploadImageView) findViewById(R.id.add_car_uliv_6);
	}

	/**
	 * 初始化监听器
	 */
	private void initListener() {
		spn_car_type.setChooseListener(this);
		btn_save.setOnClickListener(this);
		btn_reset.setOnClickListener(this);

		uploadImageView1.setUpLoadImageListener(this);
		uploadImageView2.setUpLoadImageListener(this);
		uploadImageView3.setUpLoadImageListener(this);
		uploadImageView4.setUpLoadImageListener(this);
		uploadImageView5.setUpLoadImageListener(this);
		uploadImageView6.setUpLoadImageListener(this);
	}

	/**
	 * 绑定数据
	 */
	private void bindData() {
		spn_car_type.setData(carTypeList);
		spn_car_type.setSelect(0);

		spn_product.setData(emptyList);
		spn_product.setSelect(0);
	}

	@Override
	public void httpDone(int httpId, String string) {
		// The base call logs the reply and dismisses the loading dialog; afterwards a SAVE reply
		// shows the server's msg and closes the screen. If the reply cannot be parsed, the
		// activity stays open.
		super.httpDone(httpId, string);
		switch (httpId) {
			case SAVE:
				try {
					JSONObject json = new JSONObject(string);
					Utils.toastShort(this,json.getString("msg"));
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

	@Override
	public void dataError(int httpId, String string) {
		super.dataError(httpId, string);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the picker result to the slot the user last tapped, which then starts its own
		// upload through upLoadImage.
		curUploadImageView.doResult(requestCode, resultCode, data);
	}

	@Override
	public void setCurUploadImageView(UploadImageView view) {
		curUploadImageView = view;
	}

	@Override
	public void upLoadImage(Http http, String imageName, Http.OnHttpListener onHttpListener) {
		// The loading dialog opens right after the upload is started and is closed in
		// onUpLoadImageDone or onUpLoadImageError.
		Utils.uploadImageForOil(http, imageName, onHttpListener, "1");
		showHttpLoading("图片上传", "请稍候...");
	}

	@Override
	public void onUpLoadImageDone(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// The slot keeps the server's fileId, which save() later reads back through
			// getImageId; a reply without fileId is treated as a failed upload.
			curUploadImageView.setImageId(json.getString("fileId"));
			Utils.toastShort(this, "上传成功");
		} catch (JSONException e) {
			onUpLoadImageError("解析失败");
			e.printStackTrace();
		}
		dismissHttpLoading();
	}

	@Override
	public void onUpLoadImageError(String errMsg) {
		Utils.toastShort(this, "上传失败");
		// Clears the failed slot so its empty image id makes save() reject the form until the
		// picture is uploaded again.
		curUploadImageView.reset();
		dismissHttpLoading();
	}

	/**
	 * 保存
	 */
	private void save(){

		// Both values are spinner positions turned into strings, e.g. choosing "气罐车" gives
		// truckType "2"; "0" means the placeholder is still selected.
		String truckType = String.valueOf(spn_car_type.getLasetPosition());
		String productId = String.valueOf(spn_product.getLasetPosition());

		String deadWeirht = et_load_cap.getText().toString().trim();
		String plateNum = et_car_plate_nos.getText().toString().trim();
		// Driving distance and brand are sent as typed and are never checked, so they may be
		// empty.
		String driveDistance = et_vmt.getText().toString().trim();
		String truckBrand = et_brand.getText().toString().trim();
		String truckUserName = et_contact_name.getText().toString().trim();
		String truckMobileNum = et_contact_phone.getText().toString().trim();

		String vehicleDrivingAttId = uploadImageView1.getImageId();//车辆行驶证
		String roadTransportAttId = uploadImageView2.getImageId();//道路运输证
		String containerAttId = uploadImageView3.getImageId();//移动式槽罐使用登记证
		String drivingAttId = uploadImageView4.getImageId();//驾驶证
		String occupationAttId = uploadImageView5.getImageId();//从业证
		String escortingAttId = uploadImageView6.getImageId();//押运证

		if (truckType.equals("0")) {
			Utils.toastShort(this,"车辆类型不可为空");
		}else if (productId.equals("0")) {
			Utils.toastShort(this,"货品名不可为空");
		}else if (TextUtils.isEmpty(deadWeirht)) {
			Utils.toastShort(this,"载重量不可为空");
		}else if (TextUtils.isEmpty(plateNum)) {
			Utils.toastShort(this,"车牌号不可为空");
		}else if (TextUtils.isEmpty(truckUserName)) {
			Utils.toastShort(this,"联系人姓名不可为空");
		}else if (TextUtils.isEmpty(truckMobileNum)) {
			Utils.toastShort(this,"联系人电话不可为空");
		}else if (Utils.toastIsPhoneNum(this,truckMobileNum)){
			if (TextUtils.isEmpty(vehicleDrivingAttId)) {
				Utils.toastShort(this,"车辆行驶证不可为空");
			}else if (TextUtils.isEmpty(roadTransportAttId)){
				Utils.toastShort(this,"道路运输证不可为空");
			}else if (TextUtils.isEmpty(containerAttId)){
				Utils.toastShort(this,"移动式槽罐使用登记证不可为空");
			}else if (TextUtils.isEmpty(drivingAttId)){
				Utils.toastShort(this,"驾驶证不可为空");
			}else if (TextUtils.isEmpty(occupationAttId)){
				Utils.toastShort(this,"从业证不可为空");
			}else if (TextUtils.isEmpty(escortingAttId)){
				Utils.toastShort(this,"押运证不可为空");
			}else {
				// Name/value pairs in alternating order; the key names, including "deadWeirht",
				// are what gets sent to the server.
				String[] keyValues = {
						"mobileNum",mobileNum,
						"token",token,
						"truckType",truckType,
						"productId",productId,
						"deadWeirht",deadWeirht,
						"plateNum",plateNum,
						"driveDistance",driveDistance,
						"truckBrand",truckBrand,
						"truckUserName",truckUserName,
						"truckMobileNum",truckMobileNum,
						"vehicleDrivingAttId",vehicleDrivingAttId,
						"roadTransportAttId",roadTransportAttId,
						"containerAttId",containerAttId,
						"drivingAttId",drivingAttId,
						"occupationAttId",occupationAttId,
						"escortingAttId",escortingAttId
				};
				http.onHttp(SAVE, METHOD_SAVE, this, keyValues );
				showHttpLoading("正在保存","请稍候...");
			}
		}
	}

	/**
	 * 重置
	 */
	private void reset() {
		spn_car_type.setSelect(0);
		spn_product.setSelect(0);
		et_load_cap.setText("");
		et_car_plate_nos.setText("");
		et_vmt.setText("");
		et_brand.setText("");
		et_contact_name.setText("");
		et_contact_phone.setText("");
		uploadImageView1.reset();
		uploadImageView2.reset();
		uploadImageView3.reset();
		uploadImageView4.reset();
		uploadImageView5.reset();
		uploadImageView6.reset();

		// Scrolls the form back to the top after clearing it so the user starts again at the first
		// field.
		findViewById(R.id.add_car_sv_content).setScrollY(0);
	}

	/**
	 * Puts the placeholder-only list back and selects it, so the product position becomes 0 and
	 * save() rejects the form until a type and product are chosen again.
	 */
	private void resetMySpinner(MySpinner mySpinner){
		mySpinner.setData(emptyList);
		mySpinner.setSelect(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_car_btn_save:{
				save();
			}break;
			case R.id.add_car_btn_reset:{
				reset();
			}break;
		}
	}

	@Override
	public void choose(int position, String name) {
		if (position == 0) {
			resetMySpinner(spn_product);
		}else {
			// The car-type position is used as the kind key; e.g. position 1 asks KeyValue for
			// kind "1". The placeholder is then put in front so product indices line up with the
			// spinner's other lists.
			List<String> spnDatas = KeyValue.getNameListByKind(String.valueOf(position));
			spnDatas.add(0,"请选择");

			spn_product.setData(spnDatas);
			spn_product.setSelect(0);
		}
	}

	/**
	 * Required by MySpinner.OnChooseListener; this activity does nothing on it.
	 */
	@Override
	public void click(View v) {

	}
}
