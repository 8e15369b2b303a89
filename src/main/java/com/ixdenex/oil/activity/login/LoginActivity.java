/*
 * Lets the user log in with a phone number and password. onCreate wires the buttons and prefills
 * the fields from the "user" preferences. login checks the input and posts it to /hhapp/login, and
 * httpDone handles the reply by saving the returned userInfo through loginSave and opening
 * HomeActivity. The register and forgot-password screens are started for a result, and the number
 * and password they return are copied back into the fields. strNumber and strPass are shared by
 * autoEdit, login and httpDone, and autoEdit must set userSp before httpDone writes to it.
 */
package com.ixdenex.oil.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BaseActivity;
import com.ixdenex.oil.activity.ForgetPassActivity;
import com.ixdenex.oil.activity.RegisterActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements OnClickListener {

	private EditText editNumber;
	private EditText editPass;
	private SharedPreferences userSp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		isOutTouchHiddenInput=true;
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.login_btn_register).setOnClickListener(this);
		findViewById(R.id.login_btn_login).setOnClickListener(this);
		findViewById(R.id.login_btn_password).setOnClickListener(this);
		editNumber=(EditText)findViewById(R.id.login_edit_number);
		editPass=(EditText)findViewById(R.id.login_edit_password);
		autoEdit();
	}
	public void autoEdit(){
		// Either stored value can be null when nothing has been saved yet, and setText(null) then
		// leaves the field empty.
		userSp=getSharedPreferences("user", Activity.MODE_PRIVATE);
		strNumber=userSp.getString("phone", null);
		strPass=userSp.getString("password", null);
		editNumber.setText(strNumber);
		editPass.setText(strPass);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_login://登录
			  login();
			break;
		case R.id.login_btn_register://注册
			Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
			// Both child screens use request code 1, which onActivityResult compares against the
			// result code.
			startActivityForResult(intent, 1);//requestCode
			break;
		case R.id.login_btn_password:
			Intent intent2 = new Intent(LoginActivity.this,ForgetPassActivity.class);
			startActivityForResult(intent2, 1);//requestCode
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode,
			 int resultCode, Intent data) {
		// The fields are filled only when the result code equals the request code, which is 1 for
		// both child screens, so a cancelled return (RESULT_CANCELED is 0) is ignored.
		if (requestCode ==resultCode) {
			 editNumber.setText(data.getStringExtra("number"));
			 editPass.setText(data.getStringExtra("password"));
		}
	}
	private String strNumber;
	private String strPass;
	private void login() {
		strNumber =editNumber.getText().toString();
		// Validation stops at the first failing check, so the request goes out only once the
		// number is non-empty and passes the phone check and the password is non-empty.
		if(Utils.toastStrEmpty(this,strNumber, "请输入手机号码！"))return ;
		if(!Utils.toastIsPhoneNum(this,strNumber))return ;
		strPass=editPass.getText().toString();
		if(Utils.toastStrEmpty(this,strPass, "请输入密码！"))return ;
		showHttpLoading(null,null);
		http.onHttpJson(0, "/hhapp/login", this, "mobileNum",strNumber,"password",strPass);
	}

	@Override
	public void httpDone(int code, String json) {
		super.httpDone(code, json);
		try {
			// The reply must hold a userInfo string field; if it doesn't, or the JSON is
			// malformed, the JSONException branch shows a failure toast and the user stays on this
			// screen.
			JSONObject jObject=new JSONObject(json);
			Gson gson=new Gson();
			UserText text=gson.fromJson(jObject.getString("userInfo"), UserText.class);
			//存储本地
			loginSave.saveProduct(text, this);
			// Only the phone is kept for the next prefill and the password entry is removed, so
			// the next autoEdit leaves the password field empty.
			userSp.edit().putString("phone", strNumber).remove("password").commit();
			startActivity(new Intent(this, HomeActivity.class));
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
			Utils.toastShort(this, "登录失败！");
		}
		//登录完成
	}
}
