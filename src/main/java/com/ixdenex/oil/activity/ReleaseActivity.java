/*
 * A menu screen whose four buttons each open one release screen: provision, shipper, purchase
 * (ReleaseBuyActivity) and owner. It extends plain Activity and sends no requests.
 */
package com.ixdenex.oil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdenex.oil.R;

/**
 * 发布通道
 * 
 */
public class ReleaseActivity extends Activity implements View.OnClickListener {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release);
		findViewById(R.id.release_btn_provision).setOnClickListener(this);
		findViewById(R.id.release_btn_owner).setOnClickListener(this);
		findViewById(R.id.release_btn_shipper).setOnClickListener(this);
		findViewById(R.id.release_btn_purchase).setOnClickListener(this);
	}

	/**
	 * Ids other than the four buttons fall to default and do nothing.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.release_btn_provision:
			startActivity(new Intent(this, ReleaseProvisionActivity.class));
			break;
		case R.id.release_btn_shipper:
			startActivity(new Intent(this, ReleaseShipperActivity.class));
			break;
		case R.id.release_btn_purchase:
			startActivity(new Intent(this, ReleaseBuyActivity.class));
			break;
		case R.id.release_btn_owner:
			startActivity(new Intent(this, ReleaseOwnerActivity.class));
			break;
		default:
			break;
		}
	}

}
