/*
 * Lets a logged-in user move the account to a new phone number, using three requests on one Http
 * helper that httpDone tells apart by id. On create, id 2 fetches a random code that httpDone
 * keeps in data. Id 1 asks for an SMS code for the typed number, sending data and a signature
 * built from it. Id 0 submits the new number with the password and SMS code; reply code "1001"
 * saves the number under "phone" in the "user" preferences and closes the screen, and any other
 * code fetches a fresh random code.
 */
package com.ixdenex.oil.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.CodeView;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RevisePhoneActivity extends BaseActivity implements View.OnClickListener {

	
	private CodeView codeView;
	private EditText editNumber ,editCode,editPass;
	private SharedPreferences userSp ;
	private String strNumber;
	
	/* 用户实体类 */
	UserText userText;
	
	/**
	 * Random code from the id 2 reply; it stays empty until that reply is parsed, so an SMS
	 * request sent before then carries an empty randomCode.
	 */
	String data = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is already in place while the base class's
		// onCreate runs.
		isNotInithttp = true ;// 不需要初始请求
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revise_phone);
		
		userText = loginSave.getProduct(RevisePhoneActivity.this);
		http = new Http(this, 0);
		
		codeView = (CodeView) findViewById(R.id.revise_phone_btn_getcode);
		editNumber = (EditText) findViewById(R.id.revise_phone_edit_number);
		editCode = (EditText) findViewById(R.id.revise_phone_edit_code);
		editPass = (EditText) findViewById(R.id.revise_phone_edit_password);
		
		codeView.setEditText(editNumber);
		userSp = getSharedPreferences("user", MODE_PRIVATE);
		
		findViewById(R.id.revise_phone_btn_confirm).setOnClickListener(this);
		findViewById(R.id.revise_phone_btn_getcode).setOnClickListener(this);
		
		// Fetched at start so a random code is normally held before the user taps the code button.
		httpsendShortText();
	}
	
	private void httpsendShortText() {
		Timestamp time = new Timestamp(System.currentTimeMillis());
		// The current time as a string is sent as t, so successive random-code requests carry
		// different values.
		String t = time .toString();
		http.onHttpJson(2, HttpUrl.RANDOMCODE, this,"t",t);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.revise_phone_btn_getcode: // 获取验证码
			httpCode();
			break;
		case R.id.revise_phone_btn_confirm: // 提交修改
			revise();
			break;
		}
	}
	
	/**
	 * 发送验证码
	 */
	private void httpCode(){
		strNumber = editNumber.getText().toString().trim();
		// A code is requested only when the number is non-empty, toastIsPhoneNum returns true and
		// isMobileNum returns true.
		if (!Utils.toastStrEmpty(this, strNumber, "请输入手机号码！")) {
			if( Utils.toastIsPhoneNum(this, strNumber)){
				// 判断是否是手机号码
				if (!Utils.isMobileNum(this, strNumber, 0)) {
					Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
					return;
				} else {
					showHttpLoading(null, "正在发送验证码...");
					Map<String, String> map = new HashMap<String, String>();
					map.put("mobileNum", strNumber);
					map.put("randomCode", data);
				
					// The signature comes from HttpUrl.Md5 over data and the joined string
					// "randomCode"+data+"mobileNum"+number, e.g. "randomCodeabmobileNum123" for
					// data "ab" and number "123"; the reply arrives as id 1.
					http.onHttpOther(1, "/validate/sendShortText", this,
							"mobileNum", strNumber, "randomCode",data,"signature", HttpUrl.Md5(data, "randomCode"+data+"mobileNum"+strNumber));
				}
			}
			
		}
	}
	
	/**
	 * 确认修改
	 */
	private void revise(){
		String strPass = editPass.getText().toString().trim();
		// The password is checked before the number, so with every field empty only the password
		// prompt appears.
		if (Utils.toastStrEmpty(this, strPass, "请输入密码！")) {
			return;
		}
		strNumber = editNumber.getText().toString().trim();
		if (!Utils.toastStrEmpty(this, strNumber, "请输入手机号码！")) {
			if( Utils.toastIsPhoneNum(this, strNumber)){
				// 判断是否是手机号码
				if (!Utils.isMobileNum(this, strNumber, 0)) {
					Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
					return;
				} else {
					String strCode = editCode.getText().toString().trim();
					if (Utils.toastStrEmpty(this, strCode, "请输入验证码！")) {
						return;
					}
					showHttpLoading(null, "正在修改手机号码中...");
					
					// token is the stored user's createUser value, mobileNum the current number
					// and newmobile the typed one; the reply arrives as id 0.
					http.onHttpJson(0, "/hhapp/updtusername", this,
							"token", userText.getCreateUser(),"newmobile", strNumber,"passWord", strPass
							,"mobileNum", userText.getMobileNum(),"mobileCheckNum", strCode);
				}
			}
			
		}
	}
	
	@Override
	public void httpDone(int httpId, String s) {
		super.httpDone(httpId, s);
		if (httpId == 0) {
			try {
				JSONObject json = new JSONObject(s);
				String code=json.getString("code");
				if(code.equals("1001")){
					Utils.toastShort(this, "修改手机号码成功！");
					// strNumber is the number read by the latest revise or code request; commit
					// writes it before finish closes the screen.
					userSp.edit().putString("phone", strNumber).commit();
					finish();
				}else{
					// A rejected change fetches a new random code, so the next SMS request is
					// signed with a fresh one.
					httpsendShortText();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else if (httpId == 1) {
			
			try {
				JSONObject json = new JSONObject(s);
				String code=json.getString("code");
				if(code.equals("1001")){
					Utils.toastShort(this, "验证码已发送！");
					// The code button is started only after the server reports the SMS as sent.
					codeView.start();
				}else{
					Utils.toastShort(this, "验证码发送失败！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Utils.toastShort(this, "验证码发送失败！");
			}
		} else if (httpId == 2) {
			try {
				JSONObject jsonObject = new JSONObject(s);
				Log.w("aaa", s);
				// A reply without data throws before this assignment, leaving the previous random
				// code in place.
				data=jsonObject.getString("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

}
