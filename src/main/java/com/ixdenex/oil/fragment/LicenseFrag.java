/*
 * Shows a license image loaded from a server path passed to setImage, which needs the view from
 * initView and an attached activity. Tapping the image opens an ImagePop with its bitmap, and the
 * host can check whether that pop-up is showing or close it.
 */
package com.ixdenex.oil.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.view.ImagePop;

public class LicenseFrag extends BaseFrag implements OnClickListener {

	private ImageView iv;
	private ImagePop pop;

	@Override
	public int setContentView() {
		return R.layout.frag_license;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created before the views so the click handler always has a pop-up to show.
		pop = new ImagePop(getActivity());
		initView();
		initListener();
	}

	private void initView() {
		iv = (ImageView) findViewById(R.id.license_iv);
	}
	private void initListener() {
		iv.setOnClickListener(this);
	}
	
	public void setImage(String checkAttachment){
		//设置图片
		Http.displayImage(getActivity().getApplicationContext(), Http.httpUrl + Http.URLIMG + checkAttachment, iv);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.license_iv://显示大图
				// Shown only once a bitmap is in place; before the image is set the tap does nothing.
				if (iv.getDrawable() instanceof BitmapDrawable) {
					pop.show(view,((BitmapDrawable)iv.getDrawable()).getBitmap());
				}
				break;
		}
	}

	/**
	 * Reports whether the enlarged-image pop-up is currently open.
	 */
	public boolean IsShowingImagePop(){
		return pop.isShowing();
	}
	
	public void dismissImagePop(){
		pop.dismiss();
	}
}
