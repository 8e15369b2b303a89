/*
 * Service screen with two collapsible sections (contact and words), a back button, a call button
 * that dials the serve_number string, and six info buttons. Each info button opens HelpActivity
 * with "shuoming" set to its own number from 1 to 6. onClick handles the back, toggle and call
 * buttons by view id. The info buttons get their own listeners in initInfo.
 */
package com.ixdenex.oil.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ixdenex.oil.R;

public class ServeActivity extends Activity implements OnClickListener{
	
	/**
	 * Sections shown or hidden by the contact and words buttons. The image beside each one shows
	 * arrow when it is open and more when it is closed.
	 */
	private View viewContact,viewWords;
	private ImageView imgContact,imgWords;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serve);
		viewContact=findViewById(R.id.serve_layout_contact);
		viewWords=findViewById(R.id.serve_layout_words);
		imgContact=(ImageView)findViewById(R.id.serve_contact_status);
		imgWords=(ImageView)findViewById(R.id.serve_words_status);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.serve_btn_contact).setOnClickListener(this);
		findViewById(R.id.serve_btn_words).setOnClickListener(this);
		findViewById(R.id.serve_btn_call).setOnClickListener(this);
		initInfo();
	}
	
	/**
	 * Each info button's tag is set to the same number its listener passes as the "shuoming"
	 * extra. The listeners pass literal values rather than reading the tag.
	 */
	private  void initInfo(){
		OnClickListener listener=new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				startActivity(it);
			}
		};
		findViewById(R.id.serve_btn_info1).setTag(1);
		findViewById(R.id.serve_btn_info1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				it.putExtra("shuoming", 1);
				startActivity(it);
			}
		});
		findViewById(R.id.serve_btn_info2).setTag(2);
		findViewById(R.id.serve_btn_info2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				it.putExtra("shuoming", 2);
				startActivity(it);
			}
		});
		findViewById(R.id.serve_btn_info3).setTag(3);
		findViewById(R.id.serve_btn_info3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				it.putExtra("shuoming", 3);
				startActivity(it);
			}
		});
		findViewById(R.id.serve_btn_info4).setTag(4);
		findViewById(R.id.serve_btn_info4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				it.putExtra("shuoming", 4);
				startActivity(it);
			}
		});
		findViewById(R.id.serve_btn_info5).setTag(5);
		findViewById(R.id.serve_btn_info5).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				it.putExtra("shuoming", 5);
				startActivity(it);
			}
		});
		findViewById(R.id.serve_btn_info6).setTag(6);
		findViewById(R.id.serve_btn_info6).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(ServeActivity.this,HelpActivity.class);
				it.putExtra("shuoming", 6);
				startActivity(it);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.serve_btn_contact:
			// Reads the current state before flipping it. GONE becomes VISIBLE with the arrow
			// icon, and anything else (VISIBLE or INVISIBLE) becomes GONE with the more icon.
			boolean isGone=viewContact.getVisibility()==View.GONE;
			viewContact.setVisibility(isGone?View.VISIBLE:View.GONE);
			imgContact.setImageResource(isGone?R.drawable.arrow:R.drawable.more);
			break;
		case R.id.serve_btn_words:
			// Reuses the isGone declared in the previous case. Java switch cases share one scope,
			// so the variable is assigned here, not redeclared.
			isGone=viewWords.getVisibility()==View.GONE;
			viewWords.setVisibility(isGone?View.VISIBLE:View.GONE);
			imgWords.setImageResource(isGone?R.drawable.arrow:R.drawable.more);
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.serve_btn_call:
			// ACTION_CALL places the call directly rather than opening the dialer. On Android this
			// needs the CALL_PHONE permission, and without it startActivity throws a
			// SecurityException.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.serve_number)));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
