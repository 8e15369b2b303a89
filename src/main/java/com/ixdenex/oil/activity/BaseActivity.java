/*
 * Common base for the app's screens: it registers the activity with SysApplication, creates the
 * shared Http client and loading dialog, and implements the three Http callbacks that subclasses
 * extend by calling super first. Every callback closes the loading dialog. A data error of "1000"
 * opens a prompt that sends the user to login. Prompt helpers, an optional
 * hide-keyboard-on-outside-touch behaviour and cache clearing on destroy complete it.
 */
package com.ixdenex.oil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity implements Http.OnHttpListener {


	public Http http;
	/**
	 * Read only inside onCreate, so a subclass must set it before calling super.onCreate; when
	 * set, http stays null.
	 */
	public boolean isNotInithttp;//是否不初始化http

	private LoadingDialog httpLoading = null;
	public boolean isOutTouchHiddenInput;//点击外部是否隐藏键盘

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		// Every Http created here reports back to this activity, which is why the subclasses can
		// override httpDone, httpError and dataError.
		if (!isNotInithttp) http = new Http(this);
		this.httpLoading = new LoadingDialog(this);
		httpLoading.setTitle("提示");
		httpLoading.setMessage("请稍候...");
	}

	@Override
	public void httpError(int httpId) {
		httpLoading.dismiss();
		Utils.toastShort(this, "连接服务器异常");
	}

	@Override
	public void dataError(int httpId, String string) {
		Log.w("HTTP", string);
		// "1000" is the error string that makes this activity send the user to login; any other
		// string is only shown as a toast.
		if (string.equals("1000")) {
			showPrompt(3);
		}
		httpLoading.dismiss();
		Utils.toastShort(this, string);
	}

	/**
	 * Stored in a field so the single click listener created with the dialog reads the type of the
	 * most recent showPrompt call.
	 */
	int typePrompt;

	@Override
	public void httpDone(int httpId, String string) {
		Log.w("HTTP", string);
		try {
			JSONObject json = new JSONObject(string);
			String msg = json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		httpLoading.dismiss();
	}

	private PromptDialog dialog;

	/**
	 * 提示类型界面
	 */
	private void showPrompt(int type) {
		typePrompt = type;
		// The dialog and its listeners are built once and reused; later calls only change the type
		// and message.
		if (dialog == null) {
			dialog = new PromptDialog(this);
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					switch (typePrompt) {
						case 3:
							Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(intent);
							finish();
							break;
						default:
							break;
					}
				}
			};
			View.OnClickListener listener1 = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Cancelling the login prompt closes the current screen instead of staying on
					// it.
					finish();
				}
			};
			dialog.btnCancel.setOnClickListener(listener1);
			dialog.btnSure.setOnClickListener(listener);
		}

		dialog.setType(typePrompt);
		switch (typePrompt) {
			case 3:
				dialog.show("请先登录");
				break;
		}
	}

	PromptDialog promptDialog;

	public void showSimplePrompt(String msg) {
		// Dismissing first keeps only one simple prompt on screen, since each call builds a new
		// dialog.
		dismissPrompt();
		promptDialog = new PromptDialog(this);
		promptDialog.btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				promptDialog.dismiss();
			}
		});
		promptDialog.setType(1);
		promptDialog.show(msg);
	}

	public void showSimplePrompt(String msg, View.OnClickListener listener) {
		dismissPrompt();
		promptDialog = new PromptDialog(this);
		promptDialog.btnSure.setOnClickListener(listener);
		promptDialog.setType(1);
		promptDialog.show(msg);
	}

	public void dismissPrompt() {
		if (promptDialog != null && promptDialog.isShowing()) {
			promptDialog.dismiss();
		}
	}

	/**
	 * 显示网络loading
	 */
	public void showHttpLoading(String title, String content) {

		// Empty arguments keep the previous text, so a title or message set by an earlier call
		// stays until replaced.
		if (!TextUtils.isEmpty(title)) {
			httpLoading.setTitle(title);
		}
		if (!TextUtils.isEmpty(content)) {
			httpLoading.setMessage(content);
		}
		httpLoading.show();
	}

	public void dismissHttpLoading() {
		httpLoading.dismiss();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With the flag off, touches reach the views exactly as in a plain Activity.
		if (!isOutTouchHiddenInput) return super.dispatchTouchEvent(ev);

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// Only a press can hide the keyboard; isShouldHideInput also clears focus from the
			// EditText when the press falls outside it.
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			// Example: an EditText at left 100 and top 200, 300 wide and 50 high, keeps the
			// keyboard only for touches with x between 100 and 400 and y between 200 and 250. The
			// checks are strict, so a touch exactly on an edge counts as outside.
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				((EditText) v).clearFocus();
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// http is null when isNotInithttp was set, hence the check before clearing the cache.
		if(http != null){
			http.clearCache();
		}
	}
}
