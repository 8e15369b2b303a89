/*
 * Shows a screen whose spinner is filled with a fixed list of five city names.
 */
package com.ixdenex.oil.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ixdenex.oil.R;
import com.ixdenex.oil.view.MySpinner;

import java.util.ArrayList;
import java.util.List;

public class ConfirmActivity extends Activity {
	private MySpinner mySpinner;
	private List<String> dataList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm);
		// initData has to run before initView, because initView hands dataList to the spinner and
		// would pass null otherwise.
		initData();
		initView();
	}
	private void initData() {
		dataList = new ArrayList<>();
		dataList.add("上海");
		dataList.add("北京");
		dataList.add("天津");
		dataList.add("福州");
		dataList.add("宁德");
	}
	private void initView() {
		mySpinner = (MySpinner) findViewById(R.id.confirm_spn_from);
		mySpinner.setData(dataList);
	}
}
