/*
 * Builds the business screen as tabs on IndicatorFragmentActivity: provision, buy and deal. Each
 * fragment gets the stored login user, and the first two also get the activity's http client.
 */
package com.ixdenex.oil.activity;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.BuyFrag;
import com.ixdenex.oil.fragment.ProvisionFrag;
import com.ixdenex.oil.fragment.TradeFrag;
import com.ixdenex.oil.viewpage.IndicatorFragmentActivity;

import java.util.List;

public class BusinessActivity extends IndicatorFragmentActivity {


    @Override
    public int setTitle() {
        return R.string.business_title;
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        // Read once here and shared by all three fragments; the tab ids are 0, 1 and 4, and the
        // method returns 0.
        UserText userText = loginSave.getProduct(this);
        tabs.add(new TabInfo(0, getString(R.string.business_provision), new ProvisionFrag(http, userText)));
        tabs.add(new TabInfo(1, getString(R.string.business_buy), new BuyFrag(http, userText)));
        tabs.add(new TabInfo(4, getString(R.string.business_deal), new TradeFrag(userText)));
        return 0;
    }

}
