/*
 * Rates a finished trade on two five-star rows, product quality and seller honesty, plus an
 * optional text. It then posts the scores with the trade id from the "id" extra. Tapping a star
 * sets that row's count to the star's position and redraws the row. commit checks the id and both
 * counts before sending, and any reply shows a toast and closes the screen.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request id passed to onHttpJson. httpDone does not check it, because this screen sends only
	 * one kind of request.
	 */
	private final int COMMIT = 0;
	private final String METHOD = "/tradeCenterForApp/publishTradeEvaluationAdd";
	private List<ImageView> productStars;
	private List<ImageView> sellerStars;
	private EditText edit;
	private Button btn_commit;
	/**
	 * 0 means not rated yet, and commit refuses to send while either count is 0. After a tap the
	 * count is between 1 and 5.
	 */
	private int productCount = 0;// 产品评价数目
	private int sellerCount = 0;// 卖方评价数目
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		initView();
		initListener();
	}
	private void initView() {
		ImageView iv_product_star1 = (ImageView) findViewById(R.id.evaluate1_star1);
		ImageView iv_product_star2 = (ImageView) findViewById(R.id.evaluate1_star2);
		ImageView iv_product_star3 = (ImageView) findViewById(R.id.evaluate1_star3);
		ImageView iv_product_star4 = (ImageView) findViewById(R.id.evaluate1_star4);
		ImageView iv_product_star5 = (ImageView) findViewById(R.id.evaluate1_star5);
		ImageView iv_seller_star1 = (ImageView) findViewById(R.id.evaluate2_star1);
		ImageView iv_seller_star2 = (ImageView) findViewById(R.id.evaluate2_star2);
		ImageView iv_seller_star3 = (ImageView) findViewById(R.id.evaluate2_star3);
		ImageView iv_seller_star4 = (ImageView) findViewById(R.id.evaluate2_star4);
		ImageView iv_seller_star5 = (ImageView) findViewById(R.id.evaluate2_star5);
		// The order matters: index i holds star i+1, and updateStars selects stars by index.
		productStars = new ArrayList<ImageView>();
		productStars.add(iv_product_star1);
		productStars.add(iv_product_star2);
		productStars.add(iv_product_star3);
		productStars.add(iv_product_star4);
		productStars.add(iv_product_star5);
		
		sellerStars = new ArrayList<ImageView>();
		sellerStars.add(iv_seller_star1);
		sellerStars.add(iv_seller_star2);
		sellerStars.add(iv_seller_star3);
		sellerStars.add(iv_seller_star4);
		sellerStars.add(iv_seller_star5);
		edit = (EditText) findViewById(R.id.evaluate_edit);
		btn_commit = (Button) findViewById(R.id.evaluate_btn_commit);
		
	}
	private void initListener() {
		for (ImageView iv : productStars) {
			iv.setOnClickListener(this);
		}
		for (ImageView iv : sellerStars) {
			iv.setOnClickListener(this);
		}
		btn_commit.setOnClickListener(this);
	}
	/**
	 * Type 1 redraws the product row and any other type redraws the seller row. Stars below the
	 * count are selected and the rest cleared. For example, with productCount 3, indices 0 to 2
	 * are selected and 3 and 4 cleared, so tapping a lower star also lowers the rating.
	 */
	private void updateStars(int type) {
		if (type == 1) {
			for (int i = 0; i < productCount; i++) {
				productStars.get(i).setSelected(true);
			}
			for (int j = productCount; j < productStars.size(); j++) {
				productStars.get(j).setSelected(false);
			}
		} else {
			for (int i = 0; i < sellerCount; i++) {
				sellerStars.get(i).setSelected(true);
			}
			for (int j = sellerCount; j < sellerStars.size(); j++) {
				sellerStars.get(j).setSelected(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each case sets the count to the star's position in its row before redrawing, so the
		// count always matches the highest selected star.
		case R.id.evaluate1_star1:
			productCount = 1;
			updateStars(1);
			break;
		case R.id.evaluate1_star2:
			productCount = 2;
			updateStars(1);
			break;
		case R.id.evaluate1_star3:
			productCount = 3;
			updateStars(1);
			break;
		case R.id.evaluate1_star4:
			productCount = 4;
			updateStars(1);
			break;
		case R.id.evaluate1_star5:
			productCount = 5;
			updateStars(1);
			break;
		case R.id.evaluate2_star1:
			sellerCount = 1;
			updateStars(2);
			break;
		case R.id.evaluate2_star2:
			sellerCount = 2;
			updateStars(2);
			break;
		case R.id.evaluate2_star3:
			sellerCount = 3;
			updateStars(2);
			break;
		case R.id.evaluate2_star4:
			sellerCount = 4;
			updateStars(2);
			break;
		case R.id.evaluate2_star5:
			sellerCount = 5;
			updateStars(2);
			break;
		case R.id.evaluate_btn_commit:
			// 提交评价
			commit();
			break;
		}
	}
	private void commit() {
		String id = getIntent().getStringExtra("id");
		// The counts are sent as decimal strings, for example 4 becomes "4". veractiyPoint is the
		// key the request uses.
		String qualityPoint = productCount + "";
		String veractiyPoint = sellerCount + "";
		String evaluateContent = edit.getText().toString().trim();
		// Checks run in order: id, then product score, then seller score. The first one that fails
		// shows a toast and nothing is sent. The text may be empty.
		if (TextUtils.isEmpty(id)) {
			Utils.toastShort(EvaluateActivity.this, "交易单号错误");
		} else if (productCount == 0) {
			Utils.toastShort(EvaluateActivity.this, "请评价货物品质");
		} else if (sellerCount == 0) {
			Utils.toastShort(EvaluateActivity.this, "请评价卖家诚信");
		} else {
			UserText userText = loginSave.getProduct(EvaluateActivity.this);
			// The login values come from the saved user at commit time, not from onCreate.
			String[] keysValues = {"mobileNum", userText.getMobileNum(),
					"token", userText.getCreateUser(), "supDemId", id, "qualityPoint", qualityPoint,
					"veractiyPoint", veractiyPoint, "evaluateContent", evaluateContent};
			http.onHttpJson(COMMIT, METHOD, this, keysValues);
			showHttpLoading("正在提交", getString(R.string.loading_msg));
		}
	}
	@Override
	public void httpDone(int httpId, String response) {
		super.httpDone(httpId, response);
		// The screen closes after any reply, so the same trade cannot be rated twice from here.
		Utils.toastShort(EvaluateActivity.this, "评价成功!");
		finish();
	}
}
