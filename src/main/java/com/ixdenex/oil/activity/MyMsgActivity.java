/*
 * Shows the my-messages screen by setting its layout on the base activity, with no logic of its
 * own.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;

import com.ixdenex.oil.R;

/**
 * 我的消息
 */
public class MyMsgActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
    }
}
