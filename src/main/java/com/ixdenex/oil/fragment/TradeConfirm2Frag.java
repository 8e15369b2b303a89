/*
 * Second and final step of trade confirmation: it shows its layout, and its one button closes the
 * hosting activity.
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixdenex.oil.R;

/**
 * 交易确认/ 第二步
 */
public class TradeConfirm2Frag extends BaseFrag {

    @Override
    public int setContentView() {
        return R.layout.frag_trade_confirm_2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button btn = (Button) findViewById(R.id.trade_confirm_2_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole confirmation screen instead of going back to step one.
                getActivity().finish();
            }
        });
    }
}
