/*
 * Gives its BaseFrag superclass the frag_mybizcard_editing_basal layout resource through
 * setContentView.
 */
package com.ixdenex.oil.fragment.fragment;

import com.ixdenex.oil.R;

public class MyBizCardEditingBasalFrag extends com.ixdenex.oil.fragment.BaseFrag {
	
	@Override
	public int setContentView() {
		return R.layout.frag_mybizcard_editing_basal;
	}

}
