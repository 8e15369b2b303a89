/*
 * Logistics screen hosting two child lists, truck owners and shippers, switched by a radio group,
 * with popups that narrow each list. onActivityCreated finds the views and builds the popups,
 * wires their callbacks, then adds both child lists hidden. The first time this fragment is shown,
 * the owner button is checked, which shows that list and triggers its load. Each popup callback
 * rebuilds one child's full query with setHttpData and calls doPullRefresh on it. Whether
 * carOwnerFrag is hidden or visible decides which child a popup or the publish button targets, and
 * lastFragIndex records the radio id of the list on screen.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ReleaseOwnerActivity;
import com.ixdenex.oil.activity.ReleaseShipperActivity;
import com.ixdenex.oil.view.LogisticsKindPop;
import com.ixdenex.oil.view.LogisticsfilterPop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 物流：车主与货主列表
 */
public class LogisticsFrag extends BaseFrag implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * Created in initFrag; the popup and click handlers below call into them.
	 */
	OwnerFrag carOwnerFrag;
	ShipperFrag shipperFrag;
	private FragmentManager fragManager = null;
	/**
	 * Maps a radio button id to its child list; showFrag looks fragments up by the checked id.
	 */
	private HashMap<Integer, Fragment> hashFrags = null;
	private RadioGroup groupLabels = null;
	/**
	 * Radio id of the list on screen, 0 until showFrag first runs; 0 means there is nothing to
	 * hide.
	 */
	private int lastFragIndex;
	private TextView publish;
	TextView status;
	TextView kind;
	TextView filter;

	/**
	 * carKindpop and goodsKindpop both anchor to the kind view; onClick picks one by which list is
	 * on screen.
	 */
	LogisticsKindPop carKindpop;
	LogisticsKindPop goodsKindpop;
	LogisticsKindPop statuspop;
	LogisticsfilterPop filterpop;
	LogisticsfilterPop shipperfilterpop;// 货主

	@Override
	public int setContentView() {
		return R.layout.frag_logistics;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// findId must run first, because it also builds the popups that setListener attaches
		// callbacks to.
		findId();
		setListener();
		initFrag();
	}

	private void findId() {
		groupLabels = (RadioGroup) findViewById(R.id.logistics_frag_rg);
		kind = (TextView) findViewById(R.id.logistics_kinds);
		status = (TextView) findViewById(R.id.logistics_status);
		filter = (TextView) findViewById(R.id.logistics_filtrate);
		publish = (TextView) findViewById(R.id.logistics_title_publish);
		initPop();
	}

	// 实例化一下pop
	private void initPop() {
		carKindpop = new LogisticsKindPop(getActivity(), kind, 0);
		goodsKindpop = new LogisticsKindPop(getActivity(), kind, 2);
		statuspop = new LogisticsKindPop(getActivity(), status, 1);
		filterpop = new LogisticsfilterPop(getActivity(), 1);
		shipperfilterpop = new LogisticsfilterPop(getActivity(), 2);
	}

	private void setListener() {
		groupLabels.setOnCheckedChangeListener(this);
		kind.setOnClickListener(this);
		status.setOnClickListener(this);
		filter.setOnClickListener(this);
		publish.setOnClickListener(this);
		// 车主
		carKindpop.setLogKindOnClickListener(new LogisticsKindPop.onLogKindClickListener() {

			@Override
			public void onClick(String kindStr) {
				// The label picks productTypeIdCondition 0, 1 or 2, and every other value goes
				// back to its default, so an earlier status or weight choice is dropped. An
				// unmatched label keeps the old query but still refreshes.
				switch (kindStr) {
				case "全部":
					carOwnerFrag.setHttpData(getCarKeyValues("truck", "0", "0",
							"0", "0", "1000000"), "/hhapp/logisticsIndexListAjax?");
					break;
				case "油罐车":
					carOwnerFrag.setHttpData(getCarKeyValues("truck", "0", "1",
							"0", "0", "1000000"), "/hhapp/logisticsIndexListAjax?");
					break;
				case "气罐车":
					carOwnerFrag.setHttpData(getCarKeyValues("truck", "0", "2",
							"0", "0", "1000000"), "/hhapp/logisticsIndexListAjax?");
					break;
				default:
					break;
				}
				carOwnerFrag.doPullRefresh();
			}
		});
		// 货主
		goodsKindpop.setLogKindOnClickListener(new LogisticsKindPop.onLogKindClickListener() {

			@Override
			public void onClick(String kindStr) {
				// Same for the shipper list; the delivery dates go back to empty strings.
				switch (kindStr) {
				case "全部":
					shipperFrag.setHttpData(getShipperKeyValues("goods", "0",
							"0", "0", "", ""), "/hhapp/logisticsIndexListAjax?");
					break;
				case "油类":
					shipperFrag.setHttpData(getShipperKeyValues("goods", "0",
							"1", "0", "", ""), "/hhapp/logisticsIndexListAjax?");
					break;
				case "气类":
					shipperFrag.setHttpData(getShipperKeyValues("goods", "0",
							"2", "0", "", ""), "/hhapp/logisticsIndexListAjax?");
					break;
				default:
					break;
				}
				shipperFrag.doPullRefresh();
			}
		});
		// 车主和货主
		statuspop.setLogKindOnClickListener(new LogisticsKindPop.onLogKindClickListener() {

			@Override
			public void onClick(String kindStr) {

				// Sets checkFlagCondition 0, 1 or 2 on whichever list carOwnerFrag.isHidden()
				// points to; unlike the kind popups, an unmatched label refreshes nothing.
				switch (kindStr) {
				case "全部":
					if (carOwnerFrag.isHidden()) {
						shipperFrag.setHttpData(getShipperKeyValues("goods",
								"0", "0", "0", "", ""), "/hhapp/logisticsIndexListAjax?");
						shipperFrag.doPullRefresh();
					} else {
						carOwnerFrag.setHttpData(getCarKeyValues("truck", "0",
								"0", "0", "0", "1000000"), "/hhapp/logisticsIndexListAjax?");
						carOwnerFrag.doPullRefresh();
					}
					break;
				case "未审核":
					if (carOwnerFrag.isHidden()) {
						shipperFrag.setHttpData(getShipperKeyValues("goods",
								"1", "0", "0", "", ""), "/hhapp/logisticsIndexListAjax?");
						shipperFrag.doPullRefresh();
					} else {
						carOwnerFrag.setHttpData(getCarKeyValues("truck", "1",
								"0", "0", "0", "1000000"), "/hhapp/logisticsIndexListAjax?");
						carOwnerFrag.doPullRefresh();
					}
					break;
				case "已审核":
					if (carOwnerFrag.isHidden()) {
						shipperFrag.setHttpData(getShipperKeyValues("goods",
								"2", "0", "0", "", ""), "/hhapp/logisticsIndexListAjax?");
						shipperFrag.doPullRefresh();
					} else {
						carOwnerFrag.setHttpData(getCarKeyValues("truck", "2",
								"0", "0", "0", "1000000"), "/hhapp/logisticsIndexListAjax?");
						carOwnerFrag.doPullRefresh();
					}
					break;
				default:
					break;
				}
			}
		});
		filterpop.setLogFilterOnClickListener(new LogisticsfilterPop.onLogFilterClickListener() {

			@Override
			public void onClick(String leftStr, String rightStr) {
				// The two values become deadweightLow and deadweightHigh, while kind and status
				// revert to "0".
				carOwnerFrag.setHttpData(getCarKeyValues("truck", "0", "0",
						"0", leftStr, rightStr), "/hhapp/logisticsIndexListAjax?");
				carOwnerFrag.doPullRefresh();
			}
		});
		shipperfilterpop
				.setLogFilterOnClickListener(new LogisticsfilterPop.onLogFilterClickListener() {

					@Override
					public void onClick(String leftStr, String rightStr) {
						// For shippers the two values become deliveryStartDate and
						// deliveryEndDate.
						shipperFrag.setHttpData(getShipperKeyValues("goods",
								"0", "0", "0", leftStr, rightStr), "/hhapp/logisticsIndexListAjax?");
						shipperFrag.doPullRefresh();
					}
				});
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logistics_title_publish:
			// Before either tab is chosen both children are hidden, so isVisible is false and the
			// shipper release screen opens.
			if (carOwnerFrag.isVisible()) {
				Intent intent = new Intent(getActivity(),
						ReleaseOwnerActivity.class);
				this.startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(),
						ReleaseShipperActivity.class);
				this.startActivity(intent);
			}
			break;
		case R.id.logistics_kinds:
			// isHidden is true when the shipper list is showing or no tab has been chosen yet, so
			// the shipper popup is used then.
			if (carOwnerFrag.isHidden()) {
				goodsKindpop.show(v);
			} else {
				carKindpop.show(v);
			}
			break;
		case R.id.logistics_status:
			statuspop.show(v);
			break;
		case R.id.logistics_filtrate:
			if (carOwnerFrag.isHidden()) { // 货主页面 自定义
				shipperfilterpop.show(v);
			} else {
				filterpop.show(v);
			}
			break;
		default:
			break;
		}
	}

	private void initFrag() {
		// Both children are added and hidden in one transaction; map order is irrelevant since
		// none is shown. setHttpData can run this early because it touches only the query fields.
		fragManager = this.getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
		hashFrags = new HashMap<Integer, Fragment>();
		carOwnerFrag = new OwnerFrag();
		carOwnerFrag.setHttpData(getCarKeyValues("truck", "0", "0", "0", "0",
				"10000000"), "/hhapp/logisticsIndexListAjax?");
		// jsonType 2 makes httpDone read rows from data and also store sysTime.
		carOwnerFrag.jsonType = 2;
		carOwnerFrag.httpMethod = "onHttpJson";
		shipperFrag = new ShipperFrag();
		shipperFrag.setHttpData(getShipperKeyValues("goods", "0", "0", "0", "",
				""), "/hhapp/logisticsIndexListAjax?");
		shipperFrag.jsonType = 2;
		shipperFrag.httpMethod = "onHttpJson";
		hashFrags.put(R.id.logistics_title_carowner, carOwnerFrag);
		hashFrags.put(R.id.logistics_title_shipper, shipperFrag);
		Iterator<?> iter = hashFrags.entrySet().iterator();
		while (iter.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, Fragment> entry = (Map.Entry<Integer, Fragment>) iter
					.next();

			Fragment frag = entry.getValue();
			fragmentTransaction.add(R.id.frag_supply_content, frag);
			fragmentTransaction.hide(frag);
		}
		fragmentTransaction.commit();
	}

	private void showFrag(int checkedId) {
		// Checking the tab already on screen does nothing.
		if (lastFragIndex != checkedId) {
			fragManager = this.getChildFragmentManager();
			FragmentTransaction fragmentTransaction = fragManager
					.beginTransaction();
			// On the first switch there is no earlier list to hide.
			if (lastFragIndex != 0) {
				fragmentTransaction.hide(hashFrags.get(lastFragIndex));
			}
			// checkedId must be one of the two ids put in hashFrags, otherwise the lookup returns
			// null. initData runs on the child before it is shown, on every switch.
			BaseFrag frag = (BaseFrag) hashFrags.get(checkedId);
			frag.initData();
			fragmentTransaction.show(hashFrags.get(checkedId));
			fragmentTransaction.commit();
			lastFragIndex = checkedId;
		}
	}

	// 单选按钮集合监听
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		showFrag(checkedId);
		switch (checkedId) {
		// Only the shipper tab relabels the kind view; switching back leaves that text in place.
		case R.id.logistics_title_shipper:
			kind.setText("货物类型");
			break;
		default:
			break;
		}
	}

	// 车主获取请求数据
	String[] getCarKeyValues(String logisticsTypeCondition,
			String checkFlagCondition, String productTypeIdCondition,
			String productIdCondition, String deadweightLow, String deadweightHigh) {
		// Twelve alternating key/value entries; setHttpData appends begin and count after them.
		// Example: getCarKeyValues("truck","1","0","0","0","1000000") asks for checkFlagCondition
		// 1 with weight bounds 0 to 1000000.
		String[] keyValues = { "logisticsTypeCondition",
				logisticsTypeCondition, "checkFlagCondition",
				checkFlagCondition, "productTypeIdCondition",
				productTypeIdCondition, "productIdCondition",
				productIdCondition,
				"deadweightLow", deadweightLow, "deadweightHigh",
				deadweightHigh, };
		return keyValues;
	}

	// 货主获取请求数据
	String[] getShipperKeyValues(String logisticsTypeCondition,
			String checkFlagCondition, String productTypeIdCondition,
			String productIdCondition, String deliveryStartDate,
			String deliveryEndDate) {
		// Same layout with delivery dates in place of weight bounds; values pass through as given.
		String[] keyValues = { "logisticsTypeCondition",
				logisticsTypeCondition, "checkFlagCondition",
				checkFlagCondition, "productTypeIdCondition",
				productTypeIdCondition, "productIdCondition",
				productIdCondition,
				"deliveryStartDate", deliveryStartDate, "deliveryEndDate",
				deliveryEndDate };
		return keyValues;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// On the first reveal, checking the owner button makes the RadioGroup call
		// onCheckedChanged, which shows and loads the owner list; later reveals keep the current
		// tab.
		if (!hidden && lastFragIndex == 0) {
			RadioButton rb = (RadioButton) findViewById(R.id.logistics_title_carowner);
			rb.setChecked(true);
		}
	}

}
