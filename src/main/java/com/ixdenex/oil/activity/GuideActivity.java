/*
 * Chooses between first-run guide pages and a splash screen. On the first launch for the current
 * app_version string it fills a ViewPager with the guide images and one indicator dot per page,
 * records the flag at once, and opens HomeActivity on reaching the last page. Later launches show
 * the splash image and post a runnable that opens HomeActivity after 2000 ms, which onDestroy
 * cancels.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener{
	private ViewPager viewPager;
	private GuideAdapter adapter;
	/**
	 * Stays empty on later launches, so the pager has no pages and no dots are drawn.
	 */
	private List<View> viewList = new ArrayList<View>();
	private View view;
	private ImageView qidongye;
	private int[] guideId_first = new int[] { R.drawable.guide1,
			R.drawable.guide2};
	private Handler handle=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		qidongye=(ImageView) findViewById(R.id.qidongye);

		initView();
		initData();
		initOval();
		initListener();
	}

	private void initView() {
		String code = getString(R.string.app_version);
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		// The preference key is the version string itself, so a new app_version value shows the
		// guide again.
		Boolean isFirst = sp.getBoolean(code, true);
		if (isFirst) {
			for (int id : guideId_first) {

				View view = getLayoutInflater().inflate(R.layout.guide_item,
						null);
				ImageView iv = (ImageView) view
						.findViewById(R.id.guide_item_iv_main);
				iv.setImageResource(id);
				viewList.add(view);
			}
			SharedPreferences.Editor editor = sp.edit();
			// Written before the guide is seen, so leaving part-way through still counts as having
			// shown it.
			editor.putBoolean(code, false);
			editor.apply();
		}
		else {
			qidongye.setImageResource(R.drawable.splash);
			qidongye.setVisibility(View.VISIBLE);
			handle.postDelayed(new splashhandler(), 2000);
		}
		// Looked up in both branches because initData, initOval and initListener all use the
		// pager.
		viewPager = (ViewPager) findViewById(R.id.guide_vp_main);
		
	}

	private void initData() {
		adapter = new GuideAdapter(this, viewList);
		viewPager.setAdapter(adapter);
	}

	private void initListener() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				updateOval();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// With two guide pages this fires once position 1, the last page, is the one
				// reported; with an empty list the target is -1 and never matches.
				if (position == viewList.size() - 1) {
					Intent intent = new Intent(GuideActivity.this,
							HomeActivity.class);
					startActivity(intent);
					GuideActivity.this.finish();

				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void initOval() {
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.guide_oval);

		viewGroup.removeAllViews();

		for (int i = 0; i < viewList.size(); i++) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.selector_guide_oval);
			iv.setPadding(12, 12, 12, 12);
			viewGroup.addView(iv);
		}
		updateOval();
	}

	private void updateOval() {
		int curPage = viewPager.getCurrentItem();

		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.guide_oval);
		if (curPage == viewList.size() - 1) {
			viewGroup.setVisibility(View.INVISIBLE);
		} else {
			viewGroup.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View v = viewGroup.getChildAt(i);
			// Only the dot at the current page index is enabled, and the whole row of dots is
			// hidden on the last page.
			if (i == curPage) {
				v.setEnabled(true);
			} else {
				v.setEnabled(false);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving during the splash drops the pending start of HomeActivity.
		handle.removeCallbacksAndMessages(null);
	}

	class splashhandler implements Runnable{
		@Override
		public void run() {
			startActivity(new Intent(getApplication(), HomeActivity.class));
			GuideActivity.this.finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		default:
			break;
		}
	}
}
