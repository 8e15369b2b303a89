/*
 * Plain activity that only shows the activity_integral layout, with no behaviour of its own.
 */
package com.ixdenex.oil.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ixdenex.oil.R;

public class IntegralActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		
	}

}
