/*
 * Hosts a supply list and a buy list as child fragments, switched by a radio group, plus popups
 * that pick a product kind and filters. onActivityCreated loads the saved user, finds views,
 * prepares icons, wires listeners and adds both lists hidden; showFrag then reveals the checked
 * one. Every popup callback rebuilds the request pairs with getKeyValues, stores them on the
 * matching list and triggers its pull refresh. productId and lastFragIndex are shared state read
 * by those callbacks, so a kind picked earlier stays in effect for later filter requests.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ReleaseBuyActivity;
import com.ixdenex.oil.activity.ReleaseProvisionActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.ChildBuyfilterPop;
import com.ixdenex.oil.view.ChildSupplyKindPop;
import com.ixdenex.oil.view.ChildSupplyfilterPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 有两个fragment 分别提供数据
 */

public class SupplyFrag extends BaseFrag implements View.OnClickListener, RadioGroup.OnCheckedChangeListener

{
	private TextView kinds;// 商品种类
	private TextView filtrate;// 筛选
	private TextView publish;// 发布
	private ChildSupplyKindPop provisionFragKindpop;// 供应品种类
	private ChildSupplyfilterPop provisionFragfilterpop;// 供应筛选
	private ChildBuyfilterPop buyfilterPop; //求购筛选

	private RadioGroup groupLabels;//标签组
	private FragmentManager fragManager = null;
	/**
	 * Maps radio button ids to the two child fragments. showFrag looks up both the old and the new
	 * fragment here.
	 */
	private HashMap<Integer, Fragment> hashFrags = null;
	ProvisionFrag provisionFrag;
	BuyFrag buyFrag;
	UserText userText;
	/**
	 * Radio id of the list now shown; 0 means none has been shown yet.
	 */
	private int lastFragIndex;//上一个选中的按钮
	private ArrayList<Drawable> drawables = new ArrayList<>();
	/**
	 * Product id chosen in the kind popup, "0" by default and for the "全部" entry. It is shared by
	 * both lists and by the oil and gas choices.
	 */
	String productId = "0";

	public SupplyFrag()
	{
	}

	@Override
	public int setContentView()
	{
		return R.layout.frag_supply;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The user must load before initFrag, whose fragment constructors read it. findId must
		// precede setListener, because the listeners go on the views and popups it creates.
		userText = loginSave.getProduct(getContext());
		findId();
		getDrawables();
		setListener();
		initFrag();
	}

	private void findId()
	{
		kinds = (TextView) findViewById(R.id.child_supply_products_kinds);
		filtrate = (TextView) findViewById(R.id.child_supply_filtrate);
		publish = (TextView) findViewById(R.id.supply_title_publish);
		groupLabels = (RadioGroup) findViewById(R.id.supply_frag_rg);
		provisionFragfilterpop = new ChildSupplyfilterPop(getActivity());
		provisionFragKindpop = new ChildSupplyKindPop(getActivity());
		buyfilterPop = new ChildBuyfilterPop(getActivity());
	}

	private void setListener()
	{
		groupLabels.setOnCheckedChangeListener(this);
		kinds.setOnClickListener(this);
		filtrate.setOnClickListener(this);//筛选
		publish.setOnClickListener(this);

		//----------------放在最下面了-------------------------
		setonPopListener();
	}

	private void initFrag()
	{
		//使用fragmentManager来管理Frag
		fragManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragManager.beginTransaction();

		hashFrags = new HashMap<Integer, Fragment>();

		provisionFrag = new ProvisionFrag(userText);
		// Replaces the self-list request set in ProvisionFrag's constructor with supply type "1",
		// product "0", address "0" and every other filter empty, against the oil index URL.
		provisionFrag.setHttpData(getKeyValues("1", "0", "", "", "0","", "", "","",""), HttpUrl.OILINDEXAJAX);
		provisionFrag.httpMethod="onHttpJson";
		buyFrag = new BuyFrag(userText);
		// Same default request with type "2", for the buy list.
		buyFrag.setHttpData(getKeyValues("2", "0", "", "", "0","", "", "","",""), HttpUrl.OILINDEXAJAX);
		buyFrag.httpMethod="onHttpJson";
		hashFrags.put(R.id.supply_title_supply, provisionFrag);
		hashFrags.put(R.id.supply_title_buy, buyFrag);

		// Both fragments are added to the same container and hidden in one transaction, so nothing
		// shows until a radio button is checked. HashMap iteration order does not matter, because
		// every entry ends up hidden.
		Iterator<?> iter = hashFrags.entrySet().iterator();
		while (iter.hasNext())
		{
			Map.Entry<Integer, Fragment> entry = (Map.Entry) iter.next();
			Fragment frag = entry.getValue();
			fragmentTransaction.add(R.id.frag_supply_content, frag);
			fragmentTransaction.hide(frag);
		}
		fragmentTransaction.commit();
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// When this fragment becomes visible and no list has been shown yet, checking the supply
		// button fires onCheckedChanged, which runs showFrag for the supply list.
		if (!hidden && lastFragIndex == 0)
		{
			((RadioButton) findViewById(R.id.supply_title_supply)).setChecked(true);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.child_supply_products_kinds:
				provisionFragKindpop.show(v);
				break;
			case R.id.child_supply_filtrate:
				// Any state other than the supply list being shown, including none shown yet,
				// opens the buy filter.
				if (lastFragIndex == R.id.supply_title_supply)
				{
					provisionFragfilterpop.setFocusable(true);
					provisionFragfilterpop.show(v);
				}else
				{
					buyfilterPop.setFocusable(true);
					buyfilterPop.show(v);
				}
				break;
			case R.id.supply_title_publish:
				// Publishing follows the visible list: a hidden supply list opens the buy form,
				// and otherwise the supply form opens.
				if (provisionFrag.isHidden())
				{
					startActivity(new Intent(getActivity(), ReleaseBuyActivity.class));
				} else
				{
					startActivity(new Intent(getActivity(), ReleaseProvisionActivity.class));
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		showFrag(checkedId);
	}

	/**
	 * 控制Fragment的切换
	 *
	 * @param checkedId
	 */
	public void showFrag(int checkedId)
	{
		// Rechecking the current button does nothing, so initData runs only on an actual switch.
		if (lastFragIndex != checkedId)
		{
			fragManager = getChildFragmentManager();
			//fragmentTransaction用来批处理
			FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
			// Skipped on the first switch, because 0 has no entry in hashFrags.
			if (lastFragIndex != 0)
			{
				fragmentTransaction.hide(hashFrags.get(lastFragIndex));
			}

			BaseFrag baseFrag = (BaseFrag) hashFrags.get(checkedId);
			// initData runs on every switch to a list, before that list is shown.
			baseFrag.initData();
			fragmentTransaction.show(hashFrags.get(checkedId));

			fragmentTransaction.commit();

			// Set after the commit so later callbacks target the list now shown.
			lastFragIndex = checkedId;
		}
	}

	public RadioGroup getGroupLabels()
	{
		return groupLabels;
	}


	//------------控制 pop 筛选 --------------------------
	private void setonPopListener()
	{
		provisionFragKindpop.setonCheckedChangeListener(new ChildSupplyKindPop.onCheckedChangeListener()
		{
			@Override
			public void checkOilBtn(String name)
			{
				// Maps the oil button's label to an id; an unknown label leaves productId
				// unchanged. For example, "柴油" sets "1", and the shown list is then refetched from
				// the oil index with that id and every other filter reset.
				switch (name)
				{
					case "全部":
						productId="0";
						break;
					case "汽油":
						productId="2";
						break;
					case "柴油":
						productId="1";
						break;
					case "煤油":
						productId = "4";
						break;
					case "燃料油":
						productId = "3";
						break;
					case "原油":
						productId = "5";
						break;
					case "其他":
						productId = "6";
						break;
					default:
						break;
				}
				// Anything other than the supply list being shown, including none shown, refreshes
				// the buy list.
				if (lastFragIndex==R.id.supply_title_supply){
					provisionFrag.setHttpData(getKeyValues("1", productId, "", "", "0","", "", "","",""), HttpUrl.OILINDEXAJAX);
					provisionFrag.doPullRefresh();
				}else {
					buyFrag.setHttpData(getKeyValues("2", productId, "", "", "0","", "", "","",""), HttpUrl.OILINDEXAJAX);
					buyFrag.doPullRefresh();
				}
			}

			@Override
			public void checkAirBtn(String name)
			{
				// Gas labels use their own numbering, for example "LNG" gives "2", and the request
				// goes to the gas index URL instead.
				switch (name)
				{
					case "全部":
						productId="0";
						break;
					case "LPG":
						productId = "1";
						break;
					case "LNG":
						productId ="2";
						break;
					case "丙烷":
						productId = "3";
						break;
					case "丁烷":
						productId = "4";
						break;
					case "丙烯":
						productId = "5";
						break;
					case "其他":
						productId = "6";
						break;
					default:
						break;
				}
				if (lastFragIndex==R.id.supply_title_supply){
					provisionFrag.setHttpData(getKeyValues("1", productId, "", "", "0","", "", "","",""), HttpUrl.GASINDEXAJAX);
					provisionFrag.doPullRefresh();
				}else {
					buyFrag.setHttpData(getKeyValues("2", productId, "", "", "0","", "", "","",""), HttpUrl.GASINDEXAJAX);
					buyFrag.doPullRefresh();
				}
			}
		});
		provisionFragfilterpop.setOnClickListener(new ChildSupplyfilterPop.onClickListener()
		{

			@Override
			public void onClick(String priceOrder, String priceLow, String priceHigh, String numLow, String numHigh,String address)
			{
				// Keeps the current productId and fills the price range, price order, address and
				// quantity range. The two order fields that belong to the buy list stay empty.
				String[] keysValuesProvision = getKeyValues("1", productId, priceLow, priceHigh, address,priceOrder, "", "",numLow,numHigh);

				// The kind popup's type chooses the URL: "1" selects the oil index and any other
				// value the gas index. A null type throws here.
				if (provisionFragKindpop.getType().equals("1"))
				{
					provisionFrag.setHttpData(keysValuesProvision, HttpUrl.OILINDEXAJAX);
				} else
				{
					provisionFrag.setHttpData(keysValuesProvision, HttpUrl.GASINDEXAJAX);
				}
				provisionFrag.doPullRefresh();
			}
		});
		//筛选回调

		buyfilterPop.setOnClickListener(new ChildBuyfilterPop.onClickListener()
		{
			@Override
			public void onClick(String numOrder, String dateOrder) {
				// Buy filters send only the quantity and date order, address "0" and the current
				// productId.
				String[] keysValuesProvision = getKeyValues("2", productId, "", "", "0","", numOrder, dateOrder,"","");

				if (provisionFragKindpop.getType().equals("1"))
				{
					buyFrag.setHttpData(keysValuesProvision, HttpUrl.OILINDEXAJAX);
				} else
				{
					buyFrag.setHttpData(keysValuesProvision, HttpUrl.GASINDEXAJAX);
				}
				buyFrag.doPullRefresh();
			}
		});
	}


	/**
	 * Each drawable gets bounds at its minimum size, so it has a drawing area before use. The
	 * order is kinds normal, kinds selected, filter normal, filter selected, and every call
	 * appends four more.
	 */
	public ArrayList<Drawable> getDrawables()
	{
		Drawable kinds_normal = getResources().getDrawable(R.drawable.arrowdown);
		kinds_normal.setBounds(0, 0, kinds_normal.getMinimumWidth(), kinds_normal.getMinimumHeight());
		Drawable kinds_selected = getResources().getDrawable(R.drawable.arrowdown_act);
		kinds_selected.setBounds(0, 0, kinds_selected.getMinimumWidth(), kinds_selected.getMinimumHeight());
		Drawable filtrate_normal = getResources().getDrawable(R.drawable.filter);
		filtrate_normal.setBounds(0, 0, filtrate_normal.getMinimumWidth(), filtrate_normal.getMinimumHeight());
		Drawable filtrate_selected = getResources().getDrawable(R.drawable.filter_act);
		filtrate_selected.setBounds(0, 0, filtrate_selected.getMinimumWidth(), filtrate_selected.getMinimumHeight());

		drawables.add(kinds_normal);
		drawables.add(kinds_selected);
		drawables.add(filtrate_normal);
		drawables.add(filtrate_selected);
		return drawables;
	}

  String [] getKeyValues(String supplyDemand,String productId,String pricelow,String pricehigh,String addressCondition,String priceOrder,String numOrder,String dateOrder,String numberlow,String numberhigh){
	  // Builds 12 alternating key/value pairs in a fixed order that differs from the parameter
	  // order. checkFlagCondition is always empty, and r gets a fresh Utils timestamp on each
	  // call. For example, getKeyValues("2", "1", ...) yields supplyDemand=2 and productId=1.
	  String[] keyValues={"supplyDemand",supplyDemand,"productId",productId,"pricelow",pricelow,"pricehigh",pricehigh,"checkFlagCondition","","addressCondition",addressCondition,"priceOrder",priceOrder,"numOrder",numOrder,"effectiveDateOrder",dateOrder,"numberlow",numberlow,"r", Utils.getTimestamp(),"numberhigh",numberhigh};
	  return keyValues;
  }

}
