/*
 * Hosts two child fragments, basal and detailed, in one container and switches between them with
 * two tab buttons; a save button calls showFrag(0) on the host MyBizCardActivity. onCreateView
 * builds the view, then initView creates or recovers the children and finds the buttons, then
 * initListener wires the clicks. Every later switch goes through showFrag on the shared child
 * manager. onDetach clears the child manager field by reflection.
 */
package com.ixdenex.oil.fragment.fragment;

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

public class MyBizCardEditingFrag extends com.ixdenex.oil.fragment.BaseFrag implements View.OnClickListener{

	private 	LinearLayout 	btn_basal;
	private 	LinearLayout 	btn_detailed;
	private		Button			btn_save;

	private		MyBizCardEditingBasalFrag 		basalFrag;
	private		MyBizCardEditingDetailedFrag 	detailedFrag;
	private		FragmentManager 				manager;

	private		View			view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view must be stored before initView runs, because initView looks up the buttons in
		// it, and initListener then needs those buttons.
		view = super.onCreateView(inflater, container, savedInstanceState);
		initView();
		initListener();
		return view;
	}
	
	@Override
	public int setContentView() {
		return R.layout.frag_mybizcard_editing;
	}
	/**
	 * 显示控件
	 */
	private void initView() {
		// 添加两个fragment
		initFrag();

		btn_basal = (LinearLayout) view.findViewById(R.id.mybizcard_editing_btn_basal);
		btn_detailed = (LinearLayout) view.findViewById(R.id.mybizcard_editing_btn_detailed);
		btn_save = (Button) view.findViewById(R.id.mybizcard_editing_btn_save);
	}
	/**
	 * 初始化fragment
	 */
	private void initFrag(){
		// 子管理器已有的两个fragment（视图重建时）直接沿用
		manager = getChildFragmentManager();
		basalFrag = (MyBizCardEditingBasalFrag) manager.findFragmentByTag("basal");
		detailedFrag = (MyBizCardEditingDetailedFrag) manager.findFragmentByTag("detailed");
		// Both children are added in one transaction, so finding basal by tag is taken to mean
		// detailed exists too; on first creation detailed starts hidden, which leaves basal
		// visible.
		if (basalFrag != null) return;
		basalFrag = new MyBizCardEditingBasalFrag();
		detailedFrag = new MyBizCardEditingDetailedFrag();

		FragmentTransaction transaction = manager.beginTransaction();

		transaction.add(R.id.mybizcard_editing_content,basalFrag,"basal");
		transaction.add(R.id.mybizcard_editing_content,detailedFrag,"detailed");
		transaction.hide(detailedFrag);

		transaction.commit();
	}
	/**
	 * 显示Frag
	 */
	private void showFrag(int id){
		FragmentTransaction transaction = manager.beginTransaction();
		// Id 0 shows basal and marks its button blue, with the other button in the hint colour; 1
		// does the reverse; any other id commits an empty transaction.
		switch (id){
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
	/**
	 * 初始化监听
	 */
	private void initListener() {
		btn_basal.setOnClickListener(this);
		btn_detailed.setOnClickListener(this);
		btn_save.setOnClickListener(this);
	}

	/**
	* 点击事件
	*/
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.mybizcard_editing_btn_basal:
				showFrag(0);
				break;
			case R.id.mybizcard_editing_btn_detailed:
				showFrag(1);
				break;
			// Requires the host activity to be MyBizCardActivity; any other host makes this cast
			// throw ClassCastException.
			case R.id.mybizcard_editing_btn_save:
				((MyBizCardActivity)getActivity()).showFrag(0);
				break;
		}
	}
	/**
	 * 通过反射清空mChildFragmentManager
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Depends on the support Fragment class declaring a private field with exactly this
			// name; if it is missing, the checked exception is rethrown unchecked and detaching
			// fails.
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
