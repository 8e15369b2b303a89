/*
 * Tapping this view opens an UploadImageDialog for picking a picture. The host then passes the
 * file path to setImage, which shows the decoded bitmap, hides the hint, and asks the listener to
 * upload it. It hands the listener its own Http and itself as the callback, so the HTTP results
 * come back through httpError, dataError and httpDone and are passed on to the listener. The
 * listener must be set before setImage or before any HTTP result arrives. The host must also
 * forward activity results through doResult, and it stores the server's image id with setImageId.
 * reset brings back the placeholder state.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;

public class UploadImageView extends FrameLayout implements View.OnClickListener, Http.OnHttpListener{
	private View view;
	private TextView tv_hint;
	private ImageView iv_main;
	private UploadImageDialog dialog;
	private UploadImageListener uploadImageListener;
	private String imageId = "";
	private String path = "";
	private Http http;

	public UploadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		// Inflated with no root, then added as the single child, so it takes this FrameLayout's
		// default layout params.
		view = LayoutInflater.from(context).inflate(R.layout.upload_image_view, null);
		addView(view);
		http = new Http(getContext());
		// Must run before initAttrs, which writes into the hint and image views it finds.
		initView();
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UploadImageView, defStyle, 0);
		initAttrs(a);
		a.recycle();
		initListener();
	}


	public UploadImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UploadImageView(Context context) {
		this(context, null, 0);
	}
	
	private void initView(){
		tv_hint = (TextView) view.findViewById(R.id.upload_image_tv_hint);
		iv_main = (ImageView) view.findViewById(R.id.upload_image_iv_main);
		dialog = new UploadImageDialog(UploadImageView.this);
	}
	
	@SuppressWarnings("deprecation")
	private void initAttrs(TypedArray a){
		// Only attributes present in the XML or style are visited; an image_src resolving to 0
		// keeps the layout's own image.
		int count = a.getIndexCount();
		for (int i = 0; i < count; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
			case R.styleable.UploadImageView_hint_text:
				tv_hint.setText(a.getString(attr));
				break;
				
			case R.styleable.UploadImageView_image_src:
				int src = a.getResourceId(attr, 0);
				if (src != 0) {
					iv_main.setImageResource(src);
				}
				break;
				
			default:
				break;
			}
		}
	}
	
	private void initListener(){
		view.setOnClickListener(UploadImageView.this);
	}

	public Bitmap getImage(){
		// Turns on drawing cache so the current bitmap as drawn can be returned; it may be null
		// before the first layout.
		iv_main.setDrawingCacheEnabled(true);
		return iv_main.getDrawingCache();
	}

	@SuppressWarnings("deprecation")
	public void setImage(String path){
		Bitmap image = BitmapFactory.decodeFile(path);
		android.view.ViewGroup.LayoutParams params = iv_main.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		iv_main.setLayoutParams(params);
		
		tv_hint.setVisibility(View.GONE);
		iv_main.setImageBitmap(image);
		this.path = path;
		uploadImageListener.upLoadImage(http, path, UploadImageView.this);
	}
	
	public void reset(){
		// Reverses setImage: the image shrinks back to wrap_content, the hint reappears, and the
		// id and path are cleared.
		android.view.ViewGroup.LayoutParams params = iv_main.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		iv_main.setLayoutParams(params);
		tv_hint.setVisibility(View.VISIBLE);
		iv_main.setImageResource(R.drawable.upload);
		path = "";
		imageId = "";
	}
	
	public void setUpLoadImageListener(UploadImageListener l){
		uploadImageListener = l;
	}
	
	public interface UploadImageListener{
		void upLoadImage(Http http, String path, Http.OnHttpListener httpListener);
		void onUpLoadImageDone(String message);
		void onUpLoadImageError(String error);
		void setCurUploadImageView(UploadImageView view);
	}
	
	public void doResult(int requestCode, int resultCode, Intent data){
		dialog.activityresult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// Only the inflated root has this listener, so any tap on the content opens the dialog.
		if (view.equals(UploadImageView.this.view)) {
			dialog.show();
			try {
				((UploadImageListener)getContext()).setCurUploadImageView(this);
			} catch (ClassCastException e) {
			}
		}
	}

	@Override
	public void httpError(int what) {
		// The request code is dropped and a fixed message is reported instead.
		uploadImageListener.onUpLoadImageError("HttpError");
	}

	@Override
	public void dataError(int what, String message) {
		uploadImageListener.onUpLoadImageError(message);
	}

	@Override
	public void httpDone(int what, String result) {
		uploadImageListener.onUpLoadImageDone(result);
	}

	/**
	 * Not set by the upload callbacks; the host stores the id it parsed from the upload result
	 * here.
	 */
	public void setImageId(String imageId){
		this.imageId = imageId;
	}
	
	public String getImageId() {
		return imageId;
	}
	
}
