/*
 * Shows one supply/demand listing on a tabbed screen, with a product-details tab and an image tab,
 * and lets a logged-in user follow it. After the login check, onCreate sends the detail request,
 * fetches the two tab fragments registered by supplyTabs, finds the views and wires the clicks, in
 * that order. httpDone with GET_DATA stores the attachment and follow flag, maps pdSupplyDemand
 * with Gson and calls bindData to fill the header and both fragments. UPDATE_ATTN applies the
 * result of a follow toggle. Without a saved token only the login prompt is shown.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.LicenseFrag;
import com.ixdenex.oil.fragment.ProductDetailsFrag1;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.SupplyDemandModel;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;
import com.ixdenex.oil.view.TitleView;
import com.ixdenex.oil.viewpage.IndicatorFragmentActivity;
import com.ixdenex.oil.viewpage.TitleIndicator;
import com.ixdenex.oil.viewpage.ViewPagerCompat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyDetailsActivity extends IndicatorFragmentActivity implements OnClickListener {

	/**
	 * Request ids passed to Http and switched on in httpDone.
	 */
	public static final int GET_DATA = 0;
	public static final int UPDATE_ATTN = 1;

	/**
	 * Tab ids given to TabInfo in supplyTabs. initFrag uses them to fetch the same fragments back.
	 */
	public static final int PRODUCT_DETAILS_FRAG = 0;
	public static final int LICENSE_FRAG = 1;

	private TitleIndicator tabs_main;

	private ViewPagerCompat vp_content;

	private final String METHOD = "/supplyDemandForApp/supplyOilDetailForApp";
	private final String METHOD_ATTN = "/hhapp/payAttentionAdd";

	/**
	 * Filled in initData from the "id" extra and the saved login, with createUser as the token.
	 * updateAttn reuses them.
	 */
	private String mobileNum = "", supDemId = "", token = "";

	private TitleView titleView;

	private ImageView btn_attn;

	/**
	 * Set from pdPayAttention before bindData runs. bindData unboxes it into setSelected, and each
	 * follow toggle keeps it in step with the button.
	 */
	private Boolean isAttn;

	private Button btn_contact;

	private ProductDetailsFrag1 productDetailsFrag;
	private LicenseFrag licenseFrag;

	private TextView tv_name_1, tv_price, tv_num, tv_ship_addr;

	private SupplyDemandModel supplyDemandModel;

	ImageView supply_details_iv_product;

	private String sampleAttachment;
	/**
	 * Image reference passed to licenseFrag.setImage in bindData.
	 */
	private String checkAttachment;
	private PromptDialog dialog;// 提示框
	int typePrompt;
	UserText userText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userText = loginSave.getProduct(this);
		String createUser=userText.getCreateUser();
		if(!TextUtils.isEmpty(createUser)){
			// initData assigns http and the ids that updateAttn later reuses. initFrag depends on
			// the fragments registered by supplyTabs.
			initData();
			initFrag();
			initView();
			initListener();
		}else{
			showPrompt(3);
		}
	}

	/**
	 * Builds the dialog once and reads typePrompt at click time. Cancel dismisses the dialog and
	 * closes the screen. Confirm on type 3 opens LoginActivity and then closes this screen.
	 */
	private void showPrompt(int type) {
		typePrompt = type;
		if (dialog == null) {
			dialog = new PromptDialog(this);
			OnClickListener listener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (typePrompt == 3) {
						Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
			};
			OnClickListener listener1 = new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			};
			dialog.btnCancel.setOnClickListener(listener1);
			dialog.btnSure.setOnClickListener(listener);
		}
		dialog.setType(typePrompt);
		if (typePrompt == 3) {
			dialog.show("请先登录");
		}
	}

	private void initData() {

		supDemId = getIntent().getStringExtra("id");
		token = userText.getCreateUser();
		mobileNum = userText.getMobileNum();
		// Assigns a new Http bound to this activity. Later calls, including updateAttn, go through
		// it.
		http = new Http(this);
		String[] keysValues = { "supDemId", supDemId, "mobileNum", mobileNum, "token", token };
		http.onHttpStatus(GET_DATA, METHOD, this, keysValues);
		showHttpLoading("正在加载详情", "请稍后...");
	}

	private void initFrag() {
		// These ids are the same ones added in supplyTabs, so the casts match the fragment types
		// registered there.
		productDetailsFrag = (ProductDetailsFrag1) getFragmentById(PRODUCT_DETAILS_FRAG).fragment;
		licenseFrag = (LicenseFrag) getFragmentById(LICENSE_FRAG).fragment;
	}

	private void initView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		btn_attn = (ImageView) titleView.findViewById(R.id.btn_spare);
		btn_contact = (Button) findViewById(R.id.supply_details_btn_contact);
		tv_name_1 = (TextView) findViewById(R.id.supply_details_tv_name_1);
		tv_price = (TextView) findViewById(R.id.supply_details_tv_price);
		tv_num = (TextView) findViewById(R.id.supply_details_tv_num);
		tv_ship_addr = (TextView) findViewById(R.id.supply_details_tv_ship_addr);
	}

	private void initListener() {
		btn_attn.setOnClickListener(this);
		btn_contact.setOnClickListener(this);
	}

	/**
	 * The type and product ids are 1-based positions in the KeyValue lists. Example: productTypeId
	 * "2" picks index 1 of getKindList, and productId "3" picks index 2 of the names for kind "2".
	 * A non-numeric id throws NumberFormatException, and an id past the end of its list throws
	 * IndexOutOfBoundsException; neither is caught here.
	 */
	private void bindData() {
		btn_attn.setSelected(isAttn);
		List<String> productTypeList = KeyValue.getKindList();
		String productType = productTypeList.get(Integer.parseInt(supplyDemandModel.getProductTypeId()) - 1);
		List<String> productList = KeyValue.getNameListByKind(supplyDemandModel.getProductTypeId());
		String product = productList.get(Integer.parseInt(supplyDemandModel.getProductId()) - 1);
		tv_name_1.setText(product);
		tv_price.setText(supplyDemandModel.getProductPrice());
		tv_num.setText(supplyDemandModel.getProductNum());
		tv_ship_addr.setText(supplyDemandModel.getDeliveryAddrName());
		supply_details_iv_product = (ImageView) findViewById(R.id.supply_details_iv_product);
		// Only these two kinds set an image; any other kind keeps the image from the layout.
		if (productType.equals("油类"))
			supply_details_iv_product.setImageResource(R.drawable.you);
		else if (productType.equals("气类"))
			supply_details_iv_product.setImageResource(R.drawable.qi);
		Log.w("说明类型", "" + productType);
		productDetailsFrag.bindData(supplyDemandModel);
		licenseFrag.setImage(checkAttachment);
	}

	@Override
	public void httpDone(int httpId, String s) {
		super.httpDone(httpId, s);
		switch (httpId) {
		case GET_DATA:
			try {
				JSONObject jsonObject = new JSONObject(s);
				JSONObject data = jsonObject.getJSONObject("data");
				checkAttachment = data.getString("checkAttachment");
				sampleAttachment = data.getString("sampleAttachment");
				isAttn = data.getBoolean("pdPayAttention");
				supplyDemandModel = new Gson().fromJson(data.getString("pdSupplyDemand"), SupplyDemandModel.class);
				bindData();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case UPDATE_ATTN:
			try {
				JSONObject jsonObject = new JSONObject(s);
				String msg = jsonObject.getString("msg");
				if (jsonObject.getString("type").equals("insert")) {
					btn_attn.setSelected(true);
					isAttn = true;
				} else {
					btn_attn.setSelected(false);
					isAttn = false;
				}
				Utils.toastShort(this, msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected int supplyTabs(List<TabInfo> tabs) {
		tabs.add(new TabInfo(PRODUCT_DETAILS_FRAG, "产品详情", new ProductDetailsFrag1()));
		tabs.add(new TabInfo(LICENSE_FRAG, "图片", new LicenseFrag()));
		return 0;
	}

	@Override
	public int setTitle() {
		return R.string.supply_details_title;
	}

	@Override
	protected int getMainViewResId() {
		return R.layout.activity_supply_details;
	}

	@Override
	public void onClick(View v) {
		// btn_spare is the follow button inside the title view. The contact button opens
		// ServeActivity.
		int id = v.getId();
		switch (id) {
		case R.id.btn_spare:
			updateAttn();
			break;
		case R.id.supply_details_btn_contact:
			startActivity(new Intent(this, ServeActivity.class));
			break;
		}
	}

	private void updateAttn() {
		// This sends attentionType "1" to the same endpoint that ShipperDetailsActivity calls with
		// "2".
		String[] keysValues = { "mobileNum", mobileNum, "token", token, "id", supDemId, "attentionType", "1" };
		http.onHttpJson(UPDATE_ATTN, METHOD_ATTN, this, keysValues);
	}

	/**
	 * While the license image popup is open, back closes the popup instead of leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		// licenseFrag is not set when the user is not logged in
		if (licenseFrag != null && licenseFrag.IsShowingImagePop())
			licenseFrag.dismissImagePop();
		else
			finish();
	}
}
