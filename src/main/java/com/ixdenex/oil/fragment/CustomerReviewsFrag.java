/*
 * Shows the frag_customer_reviews layout through BaseFrag and adds no behaviour of its own.
 */
package com.ixdenex.oil.fragment;

import com.ixdenex.oil.R;

/**
 * 客户评论的Frag
 */
public class CustomerReviewsFrag extends BaseFrag {

	public CustomerReviewsFrag() {
	}

	@Override
	public int setContentView() {
		return R.layout.frag_customer_reviews;
	}

}
