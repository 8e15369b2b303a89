/*
 * Lets the logged-in user change the login password. revise checks the three fields and sends the
 * old and new passwords with the token and phone number. httpDone then reports success, removes
 * the stored password and closes the screen.
 */
package com.ixdenex.oil.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.Utils;

public class RevisePassActivity extends BaseActivity implements View.OnClickListener {

	private EditText editPass_, editOldPass, editPass;
	private String strOldPass, strPass;
	private SharedPreferences userSp;
	UserText userText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revise_pass);
		userText = loginSave.getProduct(this);
		
		isOutTouchHiddenInput = true;

		editPass_ = (EditText) findViewById(R.id.revise_pass_edit_newpass_);
		editOldPass = (EditText) findViewById(R.id.revise_pass_edit_oldpass);
		editPass = (EditText) findViewById(R.id.revise_pass_edit_newpass);
		// The same "user" preferences file whose "password" entry httpDone removes after a change.
		userSp = getSharedPreferences("user", MODE_PRIVATE);

		TextView btn_confirm = (TextView) findViewById(R.id.revise_pass_btn_confirm);
		btn_confirm.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the confirm button registers this listener, so every click runs revise.
		revise();
	}

	// 修改登录密码
	private void revise() {
		strOldPass = editOldPass.getText().toString().trim();
		// Each toastStrEmpty guard shows its message and stops on an empty field; fields are
		// trimmed first, so input that is only spaces counts as empty.
		if (Utils.toastStrEmpty(this, strOldPass, "请输入旧密码！")) {
			return;
		}

		strPass = editPass.getText().toString().trim();
		String strPass_ = editPass_.getText().toString().trim();
		if (Utils.toastStrEmpty(this, strPass, "请输入新密码！")) {
			return;
		}
		if (Utils.toastStrEmpty(this, strPass_, "请再次输入新密码！")) {
			return;
		}

		// Both new-password entries must match exactly before anything is sent.
		if (!strPass_.equals(strPass)) {
			Utils.toastShort(this, "密码不一致！");
			return;
		}

		showHttpLoading(null, "正在修改登录密码中...");
		http.onHttpJson(0, "/hhapp/updtloginpsw", this, "token",
						userText.getCreateUser(), "newpassWord", strPass,
						"passWord", strOldPass, "mobileNum", userText.getMobileNum());
	}

	@Override
	public void httpDone(int httpId, String s) {
		super.httpDone(httpId, s);

		Utils.toastShort(this, "修改登录密码成功！");
		
		// Any completed request is treated as success here. The saved password is removed because
		// the old one it held no longer works, and commit writes the change before finish.
		userSp.edit().remove("password").commit();
		finish();
	}
}
