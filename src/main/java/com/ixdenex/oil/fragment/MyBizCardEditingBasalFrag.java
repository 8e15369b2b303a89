/*
 * Basic-details child tab of the card editor; it only inflates its layout.
 */
package com.ixdenex.oil.fragment;

import com.ixdenex.oil.R;

public class MyBizCardEditingBasalFrag extends BaseFrag {
    @Override
    public int setContentView() {
        return R.layout.frag_mybizcard_editing_basal;
    }
}
