/*
 * Hosts the order-confirmation steps in one container, chooses the first fragment from the
 * launching Intent and exposes the Intent extras through getters. initFrag copies seven string
 * extras into fields, then shows frag1 when panicBuyId is null or empty and fragment3 otherwise.
 * frag2 appears only when showFrag2 is called. Each swap uses replace, so the container holds one
 * fragment at a time.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.home.Qianggouliebiao.frgament.QGConFragment3;
import com.ixdenex.oil.fragment.TradeConfirm1Frag;
import com.ixdenex.oil.fragment.TradeConfirm2Frag;

public class TradeConfirmActivity extends FragBaseActivity {
    private FragmentManager manager;
    private TradeConfirm1Frag frag1;
    private TradeConfirm2Frag frag2;
    private QGConFragment3 fragment3;
    private String price;
    private String id;
    private String leastBuyNum;
    private String surplusNum;
    private String panicBuyId;
    private String mobileNum;
    private String token;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_trade_confirm);
        initFrag ();
    }

    private void initFrag () {
        price = getIntent ().getStringExtra ("price");
        id = getIntent ().getStringExtra ("id");
        leastBuyNum = getIntent ().getStringExtra ("leastBuyNum");
        surplusNum = getIntent ().getStringExtra ("surplusNum");
        panicBuyId = getIntent ().getStringExtra ("panicBuyId");
        mobileNum = getIntent ().getStringExtra ("mobileNum");
        token = getIntent ().getStringExtra ("token");
        frag1 = new TradeConfirm1Frag ();
        frag2 = new TradeConfirm2Frag ();
        fragment3 = new QGConFragment3 ();
        // Kept in a field so showFrag2 can start later transactions on the same manager.
        manager = getSupportFragmentManager ();

        // TextUtils.isEmpty treats a missing extra (null) as empty, so a launch without
        // panicBuyId, such as the one from the order button of the detail screen, gets frag1.
        if (TextUtils.isEmpty (panicBuyId)) {
            FragmentTransaction transaction = manager.beginTransaction ();
            transaction.replace (R.id.trade_confirm_content, frag1);
            transaction.commit ();
        } else {
            FragmentTransaction transaction = manager.beginTransaction ();
            transaction.replace (R.id.trade_confirm_content, fragment3);
            transaction.commit ();
        }
    }

    /**
     * Replaces whatever fragment is in the container with frag2, the instance created in initFrag,
     * so each call shows that same instance.
     */
    public void showFrag2 () {
        FragmentTransaction transaction = manager.beginTransaction ();
        transaction.replace (R.id.trade_confirm_content, frag2);
        transaction.commit ();
    }

    /**
     * Plain getters for the extras; each returns null when the launching Intent did not carry that
     * key.
     */
    public String getPrice () {
        return price;
    }

    public String getId () {
        return id;
    }

    public String getLeastBuyNum () {
        return leastBuyNum;
    }

    public String getPanicBuyId () {
        return panicBuyId;
    }

    public String getSurplusNum () {
        return surplusNum;
    }

    public String getMobileNum () {
        return mobileNum;
    }

    public String getToken () {
        return token;
    }
}
