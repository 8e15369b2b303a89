/*
 * Shows a bundled HTML help page in a WebView with JavaScript on, chosen by the int extra
 * shuoming.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixdenex.oil.R;

public class HelpActivity extends BaseActivity {
	WebView webview_bz;
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		int shuoming = getIntent().getIntExtra("shuoming", 0);
		webview_bz = (WebView) findViewById(R.id.webview_bz);
		webview_bz.getSettings().setJavaScriptEnabled(true);
		// Values 1 to 4 and 6 pick an asset page; any other value, including 0 when the extra is
		// absent, leaves url as initialised before loadUrl.
		switch (shuoming) {
		case 1:
			url = "file:///android_asset/zhuce.html";
			break;
		case 2:
			url = "file:///android_asset/guibinUser.html";
			break;
		case 3:
			url = "file:///android_asset/VIPuser.html";
			break;
		case 4:
			url = "file:///android_asset/trading.html";
			break;
		case 6:
			url = "file:///android_asset/supplyDemand.html";
			break;
		default:
			break;
		}
		webview_bz.loadUrl(url);
	}
}
