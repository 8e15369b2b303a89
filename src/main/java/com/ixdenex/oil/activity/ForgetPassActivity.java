/*
 * Runs the password-reset screen through three requests that httpDone tells apart by id. On
 * creation it asks for a random code (id 2) and keeps it in data. The get-code button sends the
 * phone number, that code and a signature over both (id 1), and starts the CodeView countdown on
 * success. Confirm posts the number, new password and SMS code (id 0), and any reset reply code
 * other than "1001" fetches a fresh random code.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.CodeView;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {

	private EditText editNumber, editPassword, editPassword_;
	private CodeView codeView;
	private String strNumber, strPassword;
	private EditText editCode;
	/**
	 * Holds the random code from the id 2 reply; it keeps its empty initial value until that reply
	 * is parsed, and httpCode sends whatever it holds at that moment.
	 */
	String data="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		isNotInithttp = true;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forgetpass);

		http = new Http(this,0);

		isOutTouchHiddenInput = true;

		codeView = (CodeView) findViewById(R.id.forgetpass_btn_getcode);

		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.forgetpass_btn_confim).setOnClickListener(this);
		
		editNumber = (EditText) findViewById(R.id.forgetpass_edit_number);
		editPassword = (EditText) findViewById(R.id.forgetpass_edit_password);
		editPassword_ = (EditText) findViewById(R.id.forgetpass_edit_password_);
		editCode = (EditText) findViewById(R.id.forgetpass_edit_code);
		httpsendShortText();
		codeView.setEditText(editNumber);
		codeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgetpass_btn_getcode:
			httpCode();
			break;
		case R.id.forgetpass_btn_confim:
			commit();
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * Checks stop at the first failure, each with its own toast, in this order: phone number
	 * present and passing the phone-number check, password, repeated password, then SMS code. The
	 * two passwords are compared only once all four are present, and only a match sends the id 0
	 * request.
	 */
	private void commit() {
		strNumber = editNumber.getText().toString().trim();
		if (!Utils.toastStrEmpty(this, strNumber, "请输入手机号码！")
				&& Utils.toastIsPhoneNum(this, strNumber)) {
			strPassword = editPassword.getText().toString().trim();
			if (!Utils.toastStrEmpty(this, strPassword, "请输入密码！")) {
				String strPassword_ = editPassword_.getText().toString().trim();
				if (!Utils.toastStrEmpty(this, strPassword_, "请再次输入密码！")) {
						String strCode = editCode.getText().toString();
						if(!Utils.toastStrEmpty(this, strCode, "请输入验证码！")){
						if (!strPassword_.equals(strPassword)) {
							Utils.toastShort(this, "密码不一致！");

						} else {
							showHttpLoading(null, "正在提交中...");
							http.onHttpJson(0, "/hhapp/updtpsw", this,
									"mobileNum", strNumber, "passWord",
									strPassword,"mobileCheckNum",strCode);
						}
					}
				}
			}
		}
	}

	private void httpCode() {
		strNumber = editNumber.getText().toString().trim();
		showHttpLoading(null, "正在发送验证码...");
		Map map = new HashMap<String, String>();
		map.put("mobileNum", strNumber);
		map.put("randomCode",data);
		// The signature is HttpUrl.Md5 with the random code as its first argument and a message
		// built as randomCode + code + mobileNum + number; for code "ab12" and number 13800000000
		// that message is "randomCodeab12mobileNum13800000000".
		http.onHttpOther(1, "/validate/sendShortText", this, "mobileNum",
				strNumber,"randomCode",data,"signature",HttpUrl.Md5(data, "randomCode"+data+"mobileNum"+strNumber));
	}

	private void httpsendShortText() {
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		String t = ts.toString();
		http.onHttpJson(2, HttpUrl.RANDOMCODE, this, "t",
				t);
	}
	@Override
	public void httpDone(int httpId, String s) {
		super.httpDone(httpId, s);
		JSONObject json;
		try {
			if(httpId==0){
			json = new JSONObject(s);
			if (json.getString("code").equals("1001")) {
				// The number and new password go back on the launching intent with result code 1,
				// so the caller can read them in its result callback.
				getIntent().putExtra("number", strNumber);
				getIntent().putExtra("password", strPassword);
				setResult(1, getIntent());
				Utils.toastShort(this, "密码修改成功！");
				finish();
			}else{
				httpsendShortText();
			}
			}else if(httpId==1){
				try {
					json = new JSONObject(s);
					if(json.getString("code").equals("1001")){
						Utils.toastShort(this, "验证码已发送！");
						codeView.start();
					}else{
						Utils.toastShort(this, "验证码发送失败！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Utils.toastShort(this, "验证码发送失败！");
				}
			}else if(httpId==2){
					try {
						JSONObject jsonObject = new JSONObject(s);
						Log.w("aaa", s);
						data = jsonObject.getString("data");
					} catch (JSONException e) {
						e.printStackTrace();
					}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
