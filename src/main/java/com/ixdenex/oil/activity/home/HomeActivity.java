/*
 * Hosts the app's main screen, where a radio group of five tabs picks which of five fragments is
 * visible in one shared content container. Every fragment is created and added hidden once at
 * start-up. After that, a tab change hides the previous fragment and shows the chosen one, keyed
 * by the radio button's view id, which also records the current tab. At start-up the activity
 * registers itself with the application, asks the city list to refresh over HTTP, and loads the
 * saved user. It then opens on the mine tab if that user has a creator value, and on the home tab
 * otherwise.
 */
package com.ixdenex.oil.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixdenex.oil.R;
import com.ixdenex.oil.SysApplication;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.HomeFrag;
import com.ixdenex.oil.fragment.LogisticsFrag;
import com.ixdenex.oil.fragment.MineFrag;
import com.ixdenex.oil.fragment.SupplyFrag;
import com.ixdenex.oil.fragment.TradeFrag;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.utils.Cities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HomeActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener{

	/**
	 * Id of the radio button whose fragment is visible. It stays 0 until the first tab is checked,
	 * and showFrag reads 0 as "nothing to hide yet".
	 */
	private int lastFragIndex;
	/**
	 * Maps each tab's radio button id to its fragment. initFrag fills it, and every later lookup
	 * here assumes it is already filled.
	 */
	private HashMap<Integer, Fragment> hashFrags = null;
	private FragmentManager fragManager = null;
	private RadioGroup groupLabels=null;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
	 * the first press always shows the hint.
	 */
	long lastClick;
	
	UserText userText;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initFrag builds a fresh set of fragments, so none are restored from a saved state;
		// restored ones would stack under the new set.
		super.onCreate(null);
		SysApplication.getInstance().addActivity(this);
		Cities.getInstance().updateDataFromHttp(new Http(this));

		setContentView(R.layout.home);
		findId();
		setListener();
		// The user must be loaded before initFrag, because TradeFrag receives it in its
		// constructor.
		userText=loginSave.getProduct(this);
		initFrag();
		
		// Checking a button fires onCheckedChanged, which shows the first fragment, so this must
		// run after both initFrag and setListener.
		String createUser=userText.getCreateUser();
		if(TextUtils.isEmpty(createUser)){
			 ((RadioButton) findViewById(R.id.home_radio_home)).setChecked(true);

		}else{
			 ((RadioButton) findViewById(R.id.home_radio_mine)).setChecked(true);

		}

	}
	
	private void findId() {
		groupLabels = (RadioGroup) findViewById(R.id.home_group_labels);
	}
	
	private void setListener() {
		groupLabels.setOnCheckedChangeListener(this);
	}
	
	
	
	private void initFrag() {
		fragManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
		
		hashFrags = new HashMap<Integer, Fragment>();
		hashFrags.put(R.id.home_radio_home, new HomeFrag());
		hashFrags.put(R.id.home_radio_supplydemand, new SupplyFrag());
		hashFrags.put(R.id.home_radio_logistics, new LogisticsFrag());
		hashFrags.put(R.id.home_radio_transaction, new TradeFrag(userText));
		hashFrags.put(R.id.home_radio_mine, new MineFrag());
		// All fragments go into the same container and are hidden in one transaction. They all
		// stay alive and keep their state across tab switches, and none is visible until a tab is
		// checked.
		Iterator<?> iter = hashFrags.entrySet().iterator();
		while(iter.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, Fragment> entry = (Map.Entry<Integer, Fragment>)iter.next();
			Fragment frag = entry.getValue();
			fragmentTransaction.add(R.id.home_content, frag);
			fragmentTransaction.hide(frag);
		}
		fragmentTransaction.commit();
	}
	
	
	private void showFrag(int id) {
		// A repeat of the current id skips the transaction entirely.
		if(lastFragIndex != id) {
			fragManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
			
			if(lastFragIndex != 0) {
				fragmentTransaction.hide(hashFrags.get(lastFragIndex));
			}
			
			fragmentTransaction.show(hashFrags.get(id));
			fragmentTransaction.commit();
			lastFragIndex = id;
			// initData runs on every switch to the trade tab, not just the first.
			if(lastFragIndex == R.id.home_radio_transaction) {
				((TradeFrag)hashFrags.get(lastFragIndex)).initData();
			}
		}
	}
	
	
	/**
	 * Selects the supply tab and then the supply title inside SupplyFrag. This needs SupplyFrag to
	 * have built its own radio group already.
	 */
	public void showSupplyFrag(){
		groupLabels.check(R.id.home_radio_supplydemand);
		((SupplyFrag)hashFrags.get(R.id.home_radio_supplydemand)).getGroupLabels().check(R.id.supply_title_supply);

	}

	@Override
	public void onCheckedChanged(RadioGroup view, int id) {
		showFrag(id);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean toHome = false;;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: with lastClick at 0, a press at 10000 ms shows the hint and stores 10000.
			// Another press at 12000 (a 2000 ms gap) exits, while one at 14000 (a 4000 ms gap)
			// shows the hint again.
			if(System.currentTimeMillis() - lastClick > 3000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastClick = System.currentTimeMillis();
			} else {
				SysApplication.getInstance().exit();
			}
			return true;
		}else{
			// Search and enter are consumed on every tab but are passed to HomeFrag only while the
			// home tab is visible.
			if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER){
				if(lastFragIndex == R.id.home_radio_home) {
					((HomeFrag)hashFrags.get(R.id.home_radio_home)).onKeyDown(keyCode, event);
				}
			toHome=true;
			}
		}
		return toHome? true : super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the mine fragment, whatever the request code.
		hashFrags.get(R.id.home_radio_mine).onActivityResult(requestCode, resultCode, data);
	}
	
}
