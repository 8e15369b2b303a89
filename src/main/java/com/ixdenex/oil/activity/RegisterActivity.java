/*
 * Registers an account from a phone number, SMS code, user name and password. At start it fetches
 * a random code (request 2) and keeps its data field. The get-code button sends the phone number,
 * that random code and an Md5 signature to the SMS endpoint (request CODE). Register checks the
 * form and posts request 0. Reply code "1001" shows the success panel and returns the number and
 * password with result 1; any other code fetches a fresh random code.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.CodeView;
import com.ixdenex.oil.view.PromptDialog;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	/** 获取验证码 */
	private final static int CODE = 1;
	/**
	 * editPassword_ is the confirm-password field.
	 */
	private EditText editPassword,editPassword_,editCode,editNumber,editUsername;
	private CheckBox check;
	/**
	 * Saved when a request is sent, so httpDone can put them in the result intent.
	 */
	private String strNumber,strPassword;
	private CodeView codeView;
	private View viewSuccessful;
	/**
	 * The random code from request 2. It stays empty until that reply arrives, and httpCode sends
	 * whatever it holds at the time.
	 */
	String data  ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag is set before super.onCreate runs, and http is then created here with the
		// two-argument constructor.
		isNotInithttp = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		http = new Http(this,0);
		isOutTouchHiddenInput = true;
		check = (CheckBox) findViewById(R.id.register_agree);

		codeView = (CodeView)findViewById(R.id.register_btn_getcode);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.register_btn_register).setOnClickListener(this);
		findViewById(R.id.register_btn_skip).setOnClickListener(this);
		findViewById(R.id.register_btn_upgrade_member).setOnClickListener(this);
		findViewById(R.id.register_btn_look_member).setOnClickListener(this);
		codeView.setOnClickListener(this);
		editNumber = (EditText)findViewById(R.id.register_edit_number);
		editPassword = (EditText)findViewById(R.id.register_edit_password);
		editPassword_ = (EditText)findViewById(R.id.register_edit_password_);
		editCode = (EditText)findViewById(R.id.register_edit_code);
		editUsername = (EditText)findViewById(R.id.register_edit_username);
		viewSuccessful = findViewById(R.id.layout_register_successful);
		// The random code is requested at once so it is normally present before the user asks for
		// an SMS code.
		httpsendShortText();
		
		// The code button is handed the phone field.
		codeView.setEditText(editNumber);
		TextView textLookMember = (TextView) findViewById(R.id.register_member);
        // Underlines the membership text.
        textLookMember.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textLookMember.getPaint().setAntiAlias(true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_look_member:
			startActivity(new Intent(this, ServeActivity.class));
			break;
		case R.id.register_btn_upgrade_member:
			// A type 1 prompt whose sure button only dismisses it, showing the menu path for
			// upgrading.
			final PromptDialog dialog = new PromptDialog(this);
			dialog.btnSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			dialog.setType(1);
			dialog.show("登录-->我的账户-->升级我的账户");
			
			break;
		case R.id.register_btn_skip:
			finish();
			break;
		case R.id.register_btn_getcode:
			httpCode();
			break;
		case R.id.register_btn_register:
			register();
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void register(){
		strNumber = editNumber.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strNumber, "请输入手机号码！"))return;
		if(!Utils.toastIsPhoneNum(this, strNumber))return;
		// After the toast-based check, isMobileNum with mode 0 must also pass; this branch makes
		// its own toast.
		if(!Utils.isMobileNum(this, strNumber, 0)){
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
			return;
		}
		// The code is not trimmed, unlike the other fields.
		String strCode = editCode.getText().toString();
		if(Utils.toastStrEmpty(this, strCode, "请输入验证码！"))return;
		String username = editUsername.getText().toString().trim();
		if(Utils.toastStrEmpty(this, username, "请输入用户名！"))return;
		strPassword = editPassword.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strPassword, "请输入密码！"))return;
		// At least 6 characters after trimming, so "abc12" (5) is rejected.
		if(strPassword.length()<6){
			Utils.toastShort(this, "请输入密码至少6位");
			return;
		}
		String strPassword_ = editPassword_.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strPassword_, "请再次输入密码！"))return;
		if(!strPassword_.equals(strPassword)){
			Utils.toastShort(this, "密码不一致！");
			return;
		}else if(!check.isChecked()){
			Utils.toastShort(this, "您还未同意用户使用协议！");
			return;
		}
		
		showHttpLoading(null, "正在注册中...");
		http.onHttpJson(0, "/hhapp/register", this,"mobileNum",strNumber,"passWord",strPassword,"mobileCheckNum",strCode,"userName",username);
	}
	
	private void httpsendShortText(){
		// Timestamp.toString gives the current time in yyyy-mm-dd hh:mm:ss.fffffffff form, sent as
		// t.
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		String t = ts.toString();
		http.onHttpJson(2, HttpUrl.RANDOMCODE, this, "t",t);
	}
	
	private void httpCode(){
		strNumber = editNumber.getText().toString().trim();
		if(!Utils.isMobileNum(this, strNumber, 0)){
			Utils.toastShort(this, "请输入正确格式的手机号！");
			return;
		}
		showHttpLoading(null, "正在发送验证码...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobileNum", strNumber);
		map.put("randomCode", data);
		// The signature is HttpUrl.Md5 with data as its first argument and the string
		// "randomCode"+data+"mobileNum"+number as its second. For 13800000000 that is "randomCode"
		// followed by data, then "mobileNum13800000000".
		http.onHttpOther(CODE,"/validate/sendShortText",this,"mobileNum",strNumber,"randomCode",data,
				"signature",HttpUrl.Md5(data,"randomCode"+data+"mobileNum"+strNumber));
	}
	
	@Override
	public void httpDone(int httpId, String result) {
		super.httpDone(httpId, result);
		if(httpId==0){
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if(code.equals("1001")){
					viewSuccessful.setVisibility(View.VISIBLE);
					// The number and password are put on this activity's own intent, which is
					// returned through setResult(1).
					getIntent().putExtra("number", strNumber);
					getIntent().putExtra("password", strPassword);
					setResult(1, getIntent());
				}else{
					// A failed registration fetches a new random code for the next SMS request.
					httpsendShortText();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(httpId == CODE){
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				if(code.equals("1001")){
					Utils.toastShort(this, "验证码已发送！");
					// The countdown starts only when the code was sent.
					codeView.start();
				}else{
					Utils.toastShort(this, "验证码发送失败！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply that cannot be parsed is also reported as a failed send.
				Utils.toastShort(this, "验证码发送失败！");
			}
		}else if(httpId==2){
			try {
				JSONObject jsonObject = new JSONObject(result);
				Log.w("aaa", result);
				data  =jsonObject.getString("data");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}
}
