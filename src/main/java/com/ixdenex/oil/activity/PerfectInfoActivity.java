/*
 * Collects a contact and company profile, checks it, and submits it to /hhapp/updtCompanys
 * together with the saved login's token and mobile number. The save button calls perfect through
 * onClick. Any reply routed to httpDone is toasted as success, and the screen then closes.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.Utils;

/**
 * 完善资料
 */
public class PerfectInfoActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Contact name and phone, then company name, address, phone, fax and email, in the order
	 * perfect checks them.
	 */
	private EditText editName,editNumber,editCompanyName,editCompanyLocation,editCompanyNumber,editCompanyTax,editCompanyEmail;

	UserText userText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.perfectinfo);
		// The saved login supplies the token and mobile number that are sent with the update.
		userText = loginSave.getProduct(this);
		editName = (EditText)findViewById(R.id.perfectinfo_edit_name);
		editCompanyName = (EditText)findViewById(R.id.perfectinfo_edit_company_name);
		editNumber = (EditText)findViewById(R.id.perfectinfo_edit_number);
		editCompanyLocation = (EditText)findViewById(R.id.perfectinfo_edit_company_location);;
		editCompanyNumber = (EditText)findViewById(R.id.perfectinfo_edit_company_number);;
		editCompanyTax = (EditText)findViewById(R.id.perfectinfo_edit_company_tax);;
		editCompanyEmail = (EditText)findViewById(R.id.perfectinfo_edit_company_email);;

		findViewById(R.id.perfectinfo_btn_save).setOnClickListener(this);
	}
	
	/**
	 * Fields are checked in form order, and the first failure stops the submit. The Utils checks
	 * show their own toast.
	 */
	private void perfect(){
		String strName = editName.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strName, "请输入姓名！"))return;
		String strNnm = editNumber.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strNnm, "请输入联系电话！"))return;
		if(!Utils.toastIsPhoneNum(this, strNnm))return;
		String strCompanyName = editCompanyName.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strCompanyName, "请输入公司名称！"))return;
		String strCompanyLocation = editCompanyLocation.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strCompanyLocation, "请输入公司地址！"))return;
		String strCompanyNum = editCompanyNumber.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strCompanyNum, "请输入公司电话！"))return;
		// The company phone check uses toastIsTelOrFax with mode 0 (landline), and the fax check below
		// uses toastIsTelOrFax with mode 1.
		if(!Utils.toastIsTelOrFax(this, strCompanyNum, 0)){
			return;
		}
		String strCompanyTax = editCompanyTax.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strCompanyTax, "请输入公司传真！"))return;
		if(!Utils.toastIsTelOrFax(this, strCompanyTax, 1)){
			return;
		}
		String strCompanyEmail = editCompanyEmail.getText().toString().trim();
		if(Utils.toastStrEmpty(this, strCompanyEmail, "请输入公司邮箱！"))return;
		if(!Utils.toastIsEmail(this, strCompanyEmail))return;
		
		// Arguments alternate key then value. headimgid is always sent as "0", and linkmobile
		// carries the contact phone checked above.
		String []keysValues = new String[]{
				"compemail",strCompanyEmail,
				"comptax",strCompanyTax,
				"comptel",strCompanyNum,
				"headimgid","0",
				"linkmobile",strNnm,
				"compname",strCompanyName,
				"compaddr",strCompanyLocation,
				"linkname",strName,
				"token",userText.getCreateUser(),
				"mobileNum",userText.getMobileNum()
		};
		// Request id 0 is not examined in httpDone, since this screen sends only one request.
		http.onHttpJson(0, "/hhapp/updtCompanys", this, keysValues);
		showHttpLoading("正在提交", "请稍候...");
	}
	
	@Override
	public void onClick(View v) {
		perfect();
	}
	
	@Override
	public void httpDone(int httpId, String result) {
		super.httpDone(httpId, result);
		// The result body is not read here, so any reply delivered to httpDone is shown as a
		// successful submit.
		Utils.toastShort(this, "提交成功！");
		finish();
	}
	
	@Override
	public void httpError(int httpId) {
		// Both error callbacks only defer to the base class.
		super.httpError(httpId);
	}
	@Override
	public void dataError(int httpId, String message) {
		super.dataError(httpId, message);
	}
}
