/*
 * Builds the follow-list screen as five tabs. Each fragment gets the shared http object plus a
 * key/value parameter array and an endpoint before it is added. The two supply/demand tabs share
 * one endpoint and differ only by supplyDemandTypeCondition ("demand" or "supply"). The two
 * logistics tabs share another endpoint and differ by logisticsTypeCondition ("truck" or "goods"),
 * while the trade tab has its own endpoint and no type key.
 */
package com.ixdenex.oil.activity;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.BuyFrag;
import com.ixdenex.oil.fragment.OwnerFrag;
import com.ixdenex.oil.fragment.ProvisionFrag;
import com.ixdenex.oil.fragment.ShipperFrag;
import com.ixdenex.oil.fragment.TradeFrag;
import com.ixdenex.oil.viewpage.IndicatorFragmentActivity;

import java.util.List;

/**
 * 我的关注
 */
public class CollectionActivity extends IndicatorFragmentActivity {
	@Override
	public int setTitle() {
		return R.string.collection_title;
	}
	@Override
	protected int supplyTabs(List<TabInfo> tabs) {
		UserText userText = loginSave.getProduct(this);
		BuyFrag buyFrag = new BuyFrag(http, userText);
		// The array alternates key then value. begin and count are turned into strings from the
		// fragment's currentPage and countPage at build time, so they hold the fragment's starting
		// paging values.
		String[] keysValuesBuy = {"supplyDemandTypeCondition", "demand", "begin",
				"" + buyFrag.currentPage , "count", "" + buyFrag.countPage,
				"mobileNum", userText.getMobileNum(), "token", userText.createUser};
		buyFrag.setHttpData(keysValuesBuy, "/myAttentionForApp/myAttentionSupplyList");
		tabs.add(new TabInfo(0, getString(R.string.collection_buy), buyFrag));
		ProvisionFrag provisionFrag = new ProvisionFrag(http, userText);
		String[] keysValuesProvision = {"supplyDemandTypeCondition", "supply", "begin",
				"" + provisionFrag.currentPage , "count", "" + provisionFrag.countPage,
				"mobileNum", userText.getMobileNum(), "token", userText.getCreateUser()};
		provisionFrag.setHttpData(keysValuesProvision, "/myAttentionForApp/myAttentionSupplyList");
		tabs.add(new TabInfo(1, getString(R.string.collection_provision), provisionFrag));
		
		OwnerFrag ownerFrag = new OwnerFrag(http);
		// Both logistics fragments set jsonType to 0 before their request data is set.
		ownerFrag.jsonType = 0;
		String[] keysValuesOwner = {"logisticsTypeCondition", "truck", "begin",
				"" + ownerFrag.currentPage , "count", "" + ownerFrag.countPage,
				"mobileNum", userText.getMobileNum(), "token", userText.getCreateUser()};
		ownerFrag.setHttpData(keysValuesOwner, "/myAttentionForApp/myAttentionListAjax");
		tabs.add(new TabInfo(2, getString(R.string.collection_owner), ownerFrag));
		ShipperFrag shipperFrag = new ShipperFrag(http);
		shipperFrag.jsonType = 0;
		String[] keysValuesShipper = {"logisticsTypeCondition", "goods", "begin",
				"" + shipperFrag.currentPage , "count", "" + shipperFrag.countPage,
				"mobileNum", userText.getMobileNum(), "token", userText.getCreateUser()};
		shipperFrag.setHttpData(keysValuesShipper, "/myAttentionForApp/myAttentionListAjax");
		tabs.add(new TabInfo(3, getString(R.string.collection_shipper), shipperFrag));
		TradeFrag tradeFrag = new TradeFrag(http, userText);
		// Unlike the other tabs, the trade request carries no type condition, only paging and
		// login values.
		String[] keysValuesTrade = {"begin", "" + tradeFrag.currentPage ,
				"count", "" + tradeFrag.countPage, "mobileNum", userText.getMobileNum(),
				"token", userText.getCreateUser()};
		tradeFrag.setHttpData(keysValuesTrade, "/myAttentionForApp/myAttentionTradeList");
		// The tabs added here use ids 0 to 4.
		tabs.add(new TabInfo(4, getString(R.string.collection_trade), tradeFrag));
		return 0;
	}
}
