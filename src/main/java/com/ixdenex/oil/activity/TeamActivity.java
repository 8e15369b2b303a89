/*
 * Shows the user's team of up to three linkmen, each with a name and a mobile field, and lets the
 * user send all six values back. onCreate reads the stored user, wires the add button and calls
 * init, which finds the six EditTexts and starts the team request with id 0. The reply arrives in
 * httpDone, which counts the filled slots into the team title and copies the values into the
 * fields. Pressing the add button sends the current field contents with id 1, and that reply only
 * raises a toast.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Stored login data; its mobile number and its getCreateUser value go out as mobileNum and
	 * token on both requests.
	 */
	UserText userText;
	private EditText linkmanName1;
	private EditText linkmanName2;
	private EditText linkmanName3;
	private EditText linkmanMobile1;
	private EditText linkmanMobile2;
	private EditText linkmanMobile3;
	private TextView textTeam;
	/**
	 * Number of filled linkman slots counted in httpDone; each counted slot adds one to the
	 * current value, which starts at 0.
	 */
	int memberCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team);
		// Must be set before init, because the team request built in http reads it.
		userText = loginSave.getProduct(TeamActivity.this);

		this.findViewById(R.id.time_add).setOnClickListener(this);// 添加
		textTeam = (TextView) findViewById(R.id.team_mine);

		init();
	}

	private void init() {
		linkmanName1 = (EditText) findViewById(R.id.linkmanName1);
		linkmanName2 = (EditText) findViewById(R.id.linkmanName2);
		linkmanName3 = (EditText) findViewById(R.id.linkmanName3);
		linkmanMobile1 = (EditText) findViewById(R.id.linkmanMobile1);
		linkmanMobile2 = (EditText) findViewById(R.id.linkmanMobile2);
		linkmanMobile3 = (EditText) findViewById(R.id.linkmanMobile3);
		// The request goes out only after all six fields are found, so the reply in httpDone can
		// write into them.
		http();
	}

	private void http() {
		showHttpLoading(null, "正在加载数据...");
		http.onHttpJson(0, "/hhapp/myTeam", this, "mobileNum",
				userText.getMobileNum(), "token", userText.getCreateUser());
	}

	/**
	 * Each field is sent trimmed, including empty ones, so all three slots go to the server every
	 * time; a blank third row goes as empty linkmanMobile3 and linkmanName3.
	 */
	private void submitTeam() {
		String mb1 = linkmanMobile1.getText().toString().trim();
		String mb2 = linkmanMobile2.getText().toString().trim();
		String mb3 = linkmanMobile3.getText().toString().trim();
		String name1 = linkmanName1.getText().toString().trim();
		String name2 = linkmanName2.getText().toString().trim();
		String name3 = linkmanName3.getText().toString().trim();
		http.onHttpJson(1, HttpUrl.MMEMBERADD, this, "mobileNum",
				userText.getMobileNum(), "token", userText.getCreateUser(),
				"linkmanMobile1", mb1, "linkmanName1", name1, "linkmanMobile2",
				mb2, "linkmanName2", name2, "linkmanMobile3", mb3,
				"linkmanName3", name3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_add:
			submitTeam();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void httpDone(int httpId, String s) {

		super.httpDone(httpId, s);

		try {
			// Id 1 is the submit request from submitTeam; every other id is handled as the team-list
			// reply requested with id 0.
			if (httpId == 1) {
				Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.w("团队人数", s.toString());
				JSONObject jsonObject = new JSONObject(s);
				// The linkman values sit in the pdCompany object; a missing key throws
				// JSONException, which is caught below before any field or the title is changed.
				JSONObject json = jsonObject.getJSONObject("pdCompany");

				String name1 = json.getString("linkman1Name");
				String name2 = json.getString("linkman2Name");
				String name3 = json.getString("linkman3Name");
				String num1 = json.getString("linkman1Mobile");
				String num2 = json.getString("linkman2Mobile");
				String num3 = json.getString("linkman3Mobile");

				boolean isEmptyName1 = TextUtils.isEmpty(name1);
				boolean isEmptyNum1 = TextUtils.isEmpty(num1);
				// A slot counts when either its name or its mobile is non-empty; e.g. name1 "A"
				// with empty num1, an empty slot 2, and only num3 set gives 0 + 1 + 0 + 1 = 2.
				memberCount = (isEmptyName1 && isEmptyNum1) ? memberCount : (memberCount + 1);

				boolean isEmptyName2 = TextUtils.isEmpty(name2);
				boolean isEmptyNum2 = TextUtils.isEmpty(num2);
				memberCount = (isEmptyName2 && isEmptyNum2) ? memberCount : (memberCount + 1);

				boolean isEmptyName3 = TextUtils.isEmpty(name3);
				boolean isEmptyNum3 = TextUtils.isEmpty(num3);

				memberCount = (isEmptyName3 && isEmptyNum3) ? memberCount : (memberCount + 1);
				textTeam.setText("我的团队" + memberCount + "人");
				linkmanName1.setText(name1);
				linkmanName2.setText(name2);
				linkmanName3.setText(name3);
				linkmanMobile1.setText(num1);
				linkmanMobile2.setText(num2);
				linkmanMobile3.setText(num3);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setDataByTextId(int id, String s) {
		TextView textView = (TextView) findViewById(id);
		textView.setText(s);
	}
}
