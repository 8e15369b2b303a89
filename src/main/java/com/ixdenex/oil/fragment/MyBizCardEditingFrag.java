/*
 * Edits a business card in two tabs: a basic and a detailed child fragment sharing one container.
 * onCreateView inflates through BaseFrag, then initView creates or recovers the children, and
 * initListener wires the three buttons. Each tab button shows one child, hides the other and
 * recolours both buttons; save asks the hosting MyBizCardActivity to switch to its first page. On
 * detach the child manager is dropped by reflection so that a later attach starts over.
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.MyBizCardActivity;

import java.lang.reflect.Field;

public class MyBizCardEditingFrag extends BaseFrag implements View.OnClickListener {
    private MyBizCardEditingBasalFrag basalFrag;
    private MyBizCardEditingDetailedFrag detailedFrag;
    private FragmentManager manager;

    private LinearLayout btn_basal, btn_detailed;
    private Button btn_save;

    /**
     * Root view returned by BaseFrag; initView searches it for the buttons.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes from BaseFrag, so view must be set before initView looks anything up.
        view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        initListener();
        return view;
    }

    @Override
    public int setContentView() {
        return R.layout.frag_mybizcard_editing;
    }

    private void initView() {
        // Both children are added once per child manager; a recreated view keeps the pair it
        // holds. Detailed starts hidden, so basic is the first visible tab.
        initFrag();
        btn_basal = (LinearLayout) view.findViewById(R.id.mybizcard_editing_btn_basal);
        btn_detailed = (LinearLayout) view.findViewById(R.id.mybizcard_editing_btn_detailed);
        btn_save = (Button) view.findViewById(R.id.mybizcard_editing_btn_save);
    }

    /**
     * The tags let a kept manager hand back the same pair. The early return stops a second copy of
     * both children from being added on top of them.
     */
    private void initFrag() {
        manager = getChildFragmentManager();
        basalFrag = (MyBizCardEditingBasalFrag) manager.findFragmentByTag("basal");
        detailedFrag = (MyBizCardEditingDetailedFrag) manager.findFragmentByTag("detailed");
        if (basalFrag != null) return;
        basalFrag = new MyBizCardEditingBasalFrag();
        detailedFrag = new MyBizCardEditingDetailedFrag();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.mybizcard_editing_content, basalFrag, "basal");
        transaction.add(R.id.mybizcard_editing_content, detailedFrag, "detailed");
        transaction.hide(detailedFrag);
        transaction.commit();
    }

    /**
     * Passing 0 shows basic and 1 shows detailed, with the active button turned blue and the other
     * hint. Any other value commits an empty transaction and leaves both children as they were.
     */
    private void showFrag(int which) {
        FragmentTransaction transaction = manager.beginTransaction();
        switch (which) {
            case 0:
                transaction.show(basalFrag);
                transaction.hide(detailedFrag);
                btn_basal.setBackgroundColor(getResources().getColor(R.color.blue));
                btn_detailed.setBackgroundColor(getResources().getColor(R.color.hint));
                break;
            case 1:
                transaction.show(detailedFrag);
                transaction.hide(basalFrag);
                btn_basal.setBackgroundColor(getResources().getColor(R.color.hint));
                btn_detailed.setBackgroundColor(getResources().getColor(R.color.blue));
                break;
        }
        transaction.commit();
    }

    private void initListener() {
        btn_basal.setOnClickListener(this);
        btn_detailed.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybizcard_editing_btn_basal:
                showFrag(0);
                break;
            case R.id.mybizcard_editing_btn_detailed:
                showFrag(1);
                break;
            case R.id.mybizcard_editing_btn_save:
                ((MyBizCardActivity) getActivity()).showFrag(0);
                break;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // mChildFragmentManager is a private field of the support Fragment. With it null, the
            // next getChildFragmentManager call builds a new manager, so after a reattach initFrag
            // finds no tagged children and adds a fresh pair. A missing field or refused access is
            // rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
