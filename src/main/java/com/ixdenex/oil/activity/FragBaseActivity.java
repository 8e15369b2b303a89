/*
 * Base FragmentActivity that registers itself with SysApplication, builds an Http client unless a
 * subclass opts out, and prepares one LoadingDialog reused by every request. As the Http listener
 * it dismisses that dialog on each reply and shows a toast on errors. A data error of "1000" or
 * the not-logged-in text also opens a prompt that leads to LoginActivity. With
 * isOutTouchHiddenInput on, a tap outside the focused EditText hides the keyboard.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixdenex.oil.SysApplication;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.LoadingDialog;
import com.ixdenex.oil.view.PromptDialog;

public class FragBaseActivity extends FragmentActivity implements Http.OnHttpListener {

	private PromptDialog dialog;
	public Http http;
	private LoadingDialog httpLoading = null;
	public boolean isOutTouchHiddenInput;
	/**
	 * Read during onCreate, so a subclass must set it before calling super.onCreate and then
	 * supply http itself.
	 */
	public boolean isNotInithttp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		if (!isNotInithttp) {
			http = new Http(this);
		}

		httpLoading = new LoadingDialog(this);
		httpLoading.setTitle("提示");
		httpLoading.setMessage("请稍候...");

	}

	@Override
	public void httpError(int httpId) {
		httpLoading.dismiss();
		Utils.toastShort(FragBaseActivity.this, "连接服务器异常");
	}

	@Override
	public void dataError(int httpId, String string) {

		Log.w("HTTP1",string);
		if(string.equals("1000")||string.equals("未登录")){
			showPrompt(3);
		}
		httpLoading.dismiss();
		Utils.toastShort(FragBaseActivity.this, string);

	}

	@Override
	public void httpDone(int httpId, String s) {
		Log.w("HTTP2",s);
		httpLoading.dismiss();
	}

	/**
	 * Held in a field because the click listeners are made only once and must see the type passed
	 * to the latest showPrompt call.
	 */
	int typePrompt;

	private void showPrompt(int type) {
		typePrompt = type;
		if (dialog == null) {
			dialog = new PromptDialog(this);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					if (typePrompt == 3) {

						Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			};
			View.OnClickListener listener1 = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			};
			dialog.btnCancel.setOnClickListener(listener1);
			dialog.btnSure.setOnClickListener(listener);
		}
		dialog.setType(typePrompt);
		// Only type 3 shows the dialog; any other type just records the type.
		if(typePrompt==3)
		dialog.show("请先登录");
	}

	/**
	 * A null or empty title or message keeps the text from the previous call, starting from the
	 * defaults set in onCreate.
	 */
	public void showHttpLoading(String title, String msg) {
		if (!TextUtils.isEmpty(title)) {
			httpLoading.setTitle(title);
		}
		if (!TextUtils.isEmpty(msg)) {
			httpLoading.setMessage(msg);
		}
		httpLoading.show();
	}

	public void dismissHttpLoading() {
		httpLoading.dismiss();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(!isOutTouchHiddenInput){
			return super.dispatchTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Compares the tap with the focused EditText's bounds in window coordinates, edges excluded. A
	 * field at (100, 200) sized 300 by 80 keeps focus for a tap at (150, 250), but loses it and
	 * returns true for (50, 250). A null or non-EditText view returns false.
	 */
	public  boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] location = {0, 0};
			v.getLocationInWindow(location);
			int left = location[0],
				top = location[1],
				bottom = top + v.getHeight(),
				right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				((EditText)v).clearFocus();
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(http!=null){
			http.clearCache();
		}

	}

}
