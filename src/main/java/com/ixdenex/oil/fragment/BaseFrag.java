/*
 * Base for the app's fragments: onCreateView inflates the layout id from setContentView and
 * creates an Http helper and a loading dialog. As the Http listener it closes the loading dialog
 * on every error, data error or finished request, so subclasses that override these callbacks call
 * super to keep that. Data error code "1000" also opens a login prompt that leads to
 * LoginActivity. findViewById and the loading helpers rely on onCreateView having run first.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.LoadingDialog;
import com.ixdenex.oil.view.PromptDialog;

/**
 * Fragment的基类
 */
public abstract class BaseFrag extends Fragment implements Http.OnHttpListener {

	protected View contentview;// 视图的根节点
	public Http http;// http请求类
	public boolean isInitData = false;// 判断是否初始化数据
	private PromptDialog dialog;// 重新登录的显示dialog
	private LoadingDialog httpLoading = null;// 请求等待的dialog
	PromptDialog promptDialog;
	int typePrompt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentview = inflater.inflate(setContentView(), null);
		http = new Http(getActivity());
		httpLoading = new LoadingDialog(getActivity());
		httpLoading.setTitle("提示");
		// These defaults stay until showHttpLoading gets a non-empty title or message.
		httpLoading.setMessage("请稍后...");
		return contentview;
	}

	/**
	 * 设置视图布局
	 */
	public abstract int setContentView();

	/**
	 * 根据id查找视图
	 */
	public View findViewById(int id) {
		return contentview.findViewById(id);
	}

	@Override
	public void httpError(int type) {
		httpLoading.dismiss();
	}

	@Override
	public void dataError(int type, String bz) {
		// Only "1000" opens the login prompt; every code is also shown as a toast.
		if (bz.equals("1000")) {
			showPrompt(3);
		}
		httpLoading.dismiss();
		Utils.toastShort(getActivity(), bz);
	}

	/**
	 * 显示重新登录提示框
	 */
	private void showPrompt(int type) {
		// Kept in a field so the shared click listener reads the latest type when a button is
		// clicked.
		typePrompt = type;
		// The dialog and its listener are built once and reused for later prompts.
		if (dialog == null) {
			dialog = new PromptDialog(getActivity());
			View.OnClickListener listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (typePrompt == 3) {
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					}
				}
			};
			dialog.btnCancel.setOnClickListener(listener);
			dialog.btnSure.setOnClickListener(listener);
		}
		dialog.setType(typePrompt);
		// Other types only update the dialog's type and show nothing.
		if (typePrompt == 3) {
			dialog.show("请先登录");
		}
	}

	@Override
	public void httpDone(int type, String data) {
		httpLoading.dismiss();
	}

	/**
	 * 显示请求等待的dialog
	 * 
	 * @param title
	 *            标题
	 * @param msg
	 *            内容
	 */
	public void showHttpLoading(String title, String msg) {
		// Empty arguments keep the earlier text: ("", "Saving") changes only the message.
		if (!TextUtils.isEmpty(title))
			httpLoading.setTitle(title);
		if (!TextUtils.isEmpty(msg))
			httpLoading.setMessage(msg);
		httpLoading.show();
	}

	/**
	 * 隐藏http请求等待的dialog
	 */
	public void dismissHttpLoading() {
		httpLoading.dismiss();
	}

	/**
	 * 标记数据已初始化
	 */
	public void initData() {
		isInitData = true;
	}

	/**
	 * 简单的提示提示框
	 */
	public void showSimplePrompt(String content) {
		// A new dialog is made on each call; only its sure button gets a listener, which dismisses
		// it.
		promptDialog = new PromptDialog(getActivity());
		promptDialog.btnSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				promptDialog.dismiss();
			}
		});
		promptDialog.setType(1);
		promptDialog.show(content);
	}
}
