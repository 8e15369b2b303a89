/*
 * Detail screen that only supplies the frag_car_details layout to BaseFrag.
 */
package com.ixdenex.oil.fragment;

import com.ixdenex.oil.R;

/**
 * 我是车主的详情的Frag
 */
public class CarDetailsFrag extends BaseFrag {

	public CarDetailsFrag() {
	}

	@Override
	public int setContentView() {
		return R.layout.frag_car_details;
	}

}
