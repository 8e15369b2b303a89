/*
 * Only supplies its layout resource to BaseFrag, with no behaviour of its own.
 */
package com.ixdenex.oil.fragment;

import com.ixdenex.oil.R;

public class MyBizCardNormalFrag extends BaseFrag {

    @Override
    public int setContentView() {
        return R.layout.frag_mybizcard_normal;
    }
}
