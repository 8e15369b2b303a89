/*
 * Inflates the layout id a subclass returns from setContentView and keeps the root view, so
 * findViewById searches it; calling findViewById before onCreateView hits a null view.
 */
package com.ixdenex.oil.fragment.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFrag extends Fragment{
	
	private View contentview;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentview = inflater.inflate(setContentView(), null);
		return contentview;
	}
	
	public abstract int setContentView();
	
	public View findViewById(int id){
		return contentview.findViewById(id);
	}
}
