/*
 * Gives its BaseFrag superclass the frag_mine layout through setContentView.
 */
package com.ixdenex.oil.fragment.fragment;

import com.ixdenex.oil.R;

public class MineFrag extends com.ixdenex.oil.fragment.BaseFrag {
	@Override
	public int setContentView() {
		return R.layout.frag_mine;
	}
}
