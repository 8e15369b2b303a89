/*
 * Shows a list of evaluations for one entry, plus a five-star summary. The five star views are
 * collected in onActivityCreated, and setData later builds the request from the given supDemId and
 * the saved login. When a response arrives, httpDone runs the superclass handling first. It then
 * reads qualityPointAvg from the first item and lights that many stars, so the stars must already
 * be collected by then.
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelEvaluation;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论的frag
 */
public class EvaluationFrag extends ListFrag<ModelEvaluation, ModelEvaluation.ViewHolder> {

	private final String METHOD = "/tradeCenterForApp/tradeEvaluationListAjax";
	public static final int GET_DATA = 0;
	private List<ImageView> stars;

	public EvaluationFrag(int layoutId, Class<ModelEvaluation> clazz, Http http) {
		super(layoutId, clazz, http);
	}

	public EvaluationFrag() {
		this(R.layout.evaluation_item);
	}

	public EvaluationFrag(int layoutId) {
		this(layoutId, ModelEvaluation.class, null);
	}

	public EvaluationFrag(int layoutId, Class<ModelEvaluation> clazz) {
		this(layoutId, clazz, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	private void initView() {
		// Order matters: index 0 is the first star, so selected stars fill from the left.
		stars = new ArrayList<ImageView>();
		ImageView star1 = (ImageView) findViewById(R.id.evaluation_star1);
		ImageView star2 = (ImageView) findViewById(R.id.evaluation_star2);
		ImageView star3 = (ImageView) findViewById(R.id.evaluation_star3);
		ImageView star4 = (ImageView) findViewById(R.id.evaluation_star4);
		ImageView star5 = (ImageView) findViewById(R.id.evaluation_star5);
		stars.add(star1);
		stars.add(star2);
		stars.add(star3);
		stars.add(star4);
		stars.add(star5);
	}

	/**
	 * Call this with the entry's supDemId to give the list its request data; the token and mobile
	 * number come from the saved login.
	 */
	public void setData(String supDemId) {
		UserText userText = loginSave.getProduct(getContext());
		final String[] keysValues = { "supDemId", supDemId, "token", userText.getCreateUser(), "mobileNum",
				userText.getMobileNum() };
		setHttpData(keysValues, METHOD);
	}

	@Override
	public ModelEvaluation.ViewHolder setItemView(ModelEvaluation model, ModelEvaluation.ViewHolder holder, View view,
			int position) {

		if (holder == null) {
			holder = new ModelEvaluation.ViewHolder(view);
		} else {
			holder.setView(getActivity(), model, position);
		}
		return holder;
	}

	@Override
	public int setContentView() {
		return R.layout.frag_evaluation;
	}

	@Override
	public void httpDone(int type, String data) {
		super.httpDone(type, data);
		// With an empty list the stars keep their previous state.
		if (!Utils.isEmptyList(this.data)) {
			String avg = this.data.get(0).qualityPointAvg;
			// isDigitsOnly rejects values such as "3.5" or "-1", leaving all stars unselected.
			for (ImageView star : stars) {
				// Cleared first so that a lower average in a later response does not leave older
				// stars lit.
				star.setSelected(false);
			}
			if (!TextUtils.isEmpty(avg) && TextUtils.isDigitsOnly(avg)) {
				int count = Integer.parseInt(avg);
				// For example, avg "3" selects stars 0 to 2 and leaves stars 3 and 4 cleared.
				for (int i = 0; i < count; i++) {
					stars.get(i).setSelected(true);
				}
			}
		}
	}

}
