/*
 * Hosts the business card screen, which swaps a read-only fragment and an editing fragment in one
 * container. onCreate builds both fragments once and shows the read-only one; the title's edit
 * text switches to editing, and back either returns to the read-only view or closes the screen.
 * curFrag records which fragment is showing so that back knows which of the two to do.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.fragment.BaseFrag;
import com.ixdenex.oil.fragment.MyBizCardEditingFrag;
import com.ixdenex.oil.fragment.MyBizCardNormalFrag;

/**
 * 我的名片
 */
public class MyBizCardActivity extends FragmentActivity implements View.OnClickListener {

    private MyBizCardNormalFrag normalFrag;
    private MyBizCardEditingFrag editingFrag;
    /**
     * Fragment now in the container; onBackPressed decides by its type.
     */
    private BaseFrag curFrag;
    private FragmentManager manager;

    private TextView btn_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybizcard);

        initView();

        initListener();

    }

    /**
     * Both fragments are created once and reused on every switch; the saved manager is required by
     * showFrag.
     */
    private void initFrag() {
        normalFrag = new MyBizCardNormalFrag();
        editingFrag = new MyBizCardEditingFrag();

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.mybizcard_content, normalFrag);
        transaction.commit();
        curFrag = normalFrag;

    }

    /**
     * Flag 0 shows the read-only card and the edit button; 1 shows the editor and hides the button
     * (INVISIBLE keeps its space). Any other flag commits an empty transaction and changes
     * nothing.
     */
    public void showFrag(int flag) {

        FragmentTransaction transaction = manager.beginTransaction();
        switch (flag) {
            case 0:
                transaction.replace(R.id.mybizcard_content, normalFrag);

                btn_edit.setVisibility(View.VISIBLE);
                curFrag = normalFrag;
                break;
            case 1:
                transaction.replace(R.id.mybizcard_content, editingFrag);

                btn_edit.setVisibility(View.INVISIBLE);
                curFrag = editingFrag;
                break;
        }
        transaction.commit();
    }

    private void initView() {
        initFrag();
        // The edit button is the "other" text inside the title view, not a view of its own.
        btn_edit = (TextView) findViewById(R.id.titleView).findViewById(R.id.text_other);
    }

    private void initListener() {
        btn_edit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_other:
                //编辑
                showFrag(1);
                break;
        }
    }

    /**
     * From the editor, back returns to the read-only card instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        //返回
        if (curFrag instanceof MyBizCardNormalFrag)
            finish();
        else
            showFrag(0);
    }
}
