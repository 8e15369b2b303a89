/*
 * Shows the user's orders in three tabs (awaiting payment, paid and voided) under a tip banner.
 * The indicator base activity gets the layout from getMainViewResId, the tabs from supplyTabs and
 * the title from setTitle.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.OrderFrag;
import com.ixdenex.oil.viewpage.IndicatorFragmentActivity;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends IndicatorFragmentActivity {

    @Override
    protected int getMainViewResId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTips = (TextView)findViewById(R.id.myorder_tv_tips);
        String tips = "注意:为保证您的交易安全，APP不提供支付功能，下完订单后请登录电脑版“示例交易网”" +
                    "支付交易保证金。将为您保留2小时的有效付款时间。<font color='#ff0000'>(<u>www.trade-portal.example</u>)</font>";
        // Html.fromHtml renders the font and u tags, so the trailing address shows red and
        // underlined.
        tvTips.setText(Html.fromHtml(tips));

    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        UserText user = loginSave.getProduct(this);
        OrderFrag waitingFrag = new OrderFrag();
        // Each tab's fragment gets a status code of "1", "2" or "3" plus the same user record; the
        // codes follow the tab order below.
        waitingFrag.setData("1", user);
        OrderFrag finishFrag = new OrderFrag();
        finishFrag.setData("2",user);
        OrderFrag destroyFrag = new OrderFrag();
        destroyFrag.setData("3",user);

        tabs.add(new TabInfo(0, "等待付款", waitingFrag));
        tabs.add(new TabInfo(1, "已付款", finishFrag));
        tabs.add(new TabInfo(2, "已作废", destroyFrag));
        return 0;
    }

    @Override
    public int setTitle() {
        return R.string.my_order_title;
    }
}
