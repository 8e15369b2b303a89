/*
 * Lets the user ask for a service entrustment, either by calling the service number directly or by
 * sending a phone number with a request text. The input is checked locally before the request goes
 * out.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.oil.R;
import com.ixdenex.oil.utils.Utils;

/**
 * 委托服务
 */
public class EntrustActivity extends BaseActivity implements View.OnClickListener {
	private EditText editNumber;
	private EditText editInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrust);
		isOutTouchHiddenInput = true;
		editNumber = (EditText) findViewById(R.id.entrust_edit_number);
		editInfo = (EditText) findViewById(R.id.entrust_edit_info);
		findViewById(R.id.entrust_btn_call).setOnClickListener(this);
		findViewById(R.id.entrust_btn_commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.entrust_btn_call:
			// ACTION_CALL dials the number directly instead of opening the dialer, which on
			// Android needs the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + getString(R.string.serve_number)));
			startActivity(intent);
			break;
		case R.id.entrust_btn_commit:
			entrust();
			break;
		}
	}
	private void entrust() {
		String number = editNumber.getText().toString();
		// The number has to pass, in order, the empty check, toastIsPhoneNum and isMobileNum with 0
		// before anything is sent.
		if (!Utils.toastStrEmpty(EntrustActivity.this, number, "请输入手机号码！")) {
			if (Utils.toastIsPhoneNum(EntrustActivity.this, number)) {
				if (!Utils.isMobileNum(EntrustActivity.this, number, 0)) {
					Utils.toastShort(EntrustActivity.this, "请输入正确格式的手机号！");
				} else {
					// The info is trimmed, so whitespace alone counts as empty. The number is not
					// trimmed.
					String info = editInfo.getText().toString().trim();
					if (!Utils.toastStrEmpty(EntrustActivity.this, info, "请输入委托信息！")) {
						showHttpLoading(null, "正在提交委托中...");
						// Request id 0 carries only the typed number and the text, with no login
						// token.
						http.onHttpJson(0, "/hhapp/quickadd", this,
								"mobileNum", number, "clientInfo", info);
					}
				}
			}
		}
	}
	@Override
	public void httpDone(int httpId, String response) {
		// Every reply that reaches this method is reported as success. Only the info field is
		// cleared, so the number stays for another request.
		super.httpDone(httpId, response);
		Utils.toastShort(EntrustActivity.this, "委托成功！");
		editInfo.setText(null);
	}
}
