/*
 * Shows one market trade entry in three tabs and lets a logged-in user follow it, contact service
 * or start an order. onCreate checks the stored user. With a createUser value it sends the detail
 * request, collects the tab fragments, finds the views and sets listeners; without one it only
 * shows a login prompt. The detail reply in httpDone parses the entry and calls bindData, which
 * fills the header views and passes data to each tab. Following toggles through a second request
 * whose reply sets the button state, and ordering opens TradeConfirmActivity with values from the
 * parsed model.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.EvaluationFrag;
import com.ixdenex.oil.fragment.LicenseFrag;
import com.ixdenex.oil.fragment.ProductDetailsFrag;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.SupplyDemandModel;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;
import com.ixdenex.oil.view.TitleView;
import com.ixdenex.oil.viewpage.IndicatorFragmentActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 市场交易的详情界面
 */
public class TradeDetailsActivity extends IndicatorFragmentActivity
        implements View.OnClickListener {

    /**
     * Server paths: METHOD loads the detail and METHOD_ATTN toggles the follow state; both are
     * sent through http.
     */
    private final String METHOD = "/tradeCenterForApp/tradeDetail";
    private final String METHOD_ATTN = "/hhapp/payAttentionAdd";

    private TitleView titleView;
    private ImageView btn_attn;//关注按钮
    ImageView supply_details_iv_product;
    private Button btn_contact;//联系按钮
    private Button btn_order;//下单按钮

    private TextView tv_name_1;//标题
    private TextView tv_price;//期望价格
    private TextView tv_num;//剩余数量
    private TextView tv_ship_addr;//收货地址

    private String sampleAttachment;//跟多产品图片下载链接
    private String checkAttachment;//厂家证明图片下载链接
    /**
     * Follow state read from the detail reply and overwritten by each follow reply; it sets the
     * selected state of btn_attn.
     */
    private Boolean isAttn;//是否关注
    private String mobileNum = "";//手机号
    private String supDemId = "";//需求标记
    private String token = "";

    private ProductDetailsFrag productDetailsFrag;
    private LicenseFrag licenseFrag;
    private EvaluationFrag evaluateFrag;

    private SupplyDemandModel supplyDemandModel;

    /**
     * Request ids passed to http and switched on in httpDone to tell the two replies apart.
     */
    public static final int GET_DATA = 0;
    public static final int UPDATE_ATTN = 1;

    /**
     * Tab ids; supplyTabs registers each fragment under one of these, and initFrag looks the
     * fragments up by the same ids.
     */
    public static final int PRODUCT_DETAILS_FRAG = 0;//产品详情片段
    public static final int LICENSE_FRAG = 1;//资质证书片段
    public static final int EVALUATE_FRAG = 2;//客户评价片段
    UserText userText;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        userText = loginSave.getProduct(this);

        String createUser = userText.getCreateUser();

        // An empty or null createUser counts as not logged in, so no request is sent and no view
        // or fragment field is set; only the prompt is shown.
        if (!TextUtils.isEmpty(createUser)) {

            initData ();

            initFrag ();

            initView ();

            initListener ();

        } else {

            showPrompt(3);
        }

    }

    private PromptDialog dialog;

    /**
     * The dialog and its two listeners are built once, and the OK listener reads typePrompt only
     * when clicked, so a later call with another type changes what OK does without rebuilding the
     * dialog. For type 3, OK opens LoginActivity and closes this screen, while cancel just closes
     * it.
     */
    private void showPrompt (int type) {

        typePrompt = type;

        if (dialog == null) {

            dialog = new PromptDialog (this);

            View.OnClickListener listener = new View.OnClickListener() {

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

            View.OnClickListener listener1 = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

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
    private void initData () {
        // The entry id from the launching Intent is kept in supDemId and reused by the follow
        // request and the evaluation tab.
        supDemId = getIntent ().getStringExtra ("id");

        token = userText.getCreateUser();
        mobileNum = userText.getMobileNum();
        http = new Http (this);
        String[] keysValues =
                {"supDemId", supDemId, "mobileNum", mobileNum, "token", token};
        http.onHttp (GET_DATA, METHOD, this, keysValues);
        showHttpLoading ("正在加载详情", getString (R.string.loading_msg));
    }

    private void initFrag () {
        // The casts hold because supplyTabs put exactly these classes under these ids.
        productDetailsFrag = (ProductDetailsFrag) getFragmentById (PRODUCT_DETAILS_FRAG).fragment;
        licenseFrag = (LicenseFrag) getFragmentById (LICENSE_FRAG).fragment;
        evaluateFrag = (EvaluationFrag) getFragmentById (EVALUATE_FRAG).fragment;
    }

    @Override
    protected int supplyTabs (List<TabInfo> tabs) {
        tabs.add (new TabInfo (PRODUCT_DETAILS_FRAG, "产品详情", new ProductDetailsFrag ()));
        tabs.add (new TabInfo (LICENSE_FRAG, "图片", new LicenseFrag ()));
        tabs.add (new TabInfo (EVALUATE_FRAG, "客户评价", new EvaluationFrag ()));
        return 0;
    }

    private void initView () {
        titleView = (TitleView) findViewById (R.id.titleView);
        btn_attn = (ImageView) titleView.findViewById (R.id.btn_spare);
        btn_contact = (Button) findViewById (R.id.supply_details_btn_contact);
        btn_order = (Button) findViewById (R.id.trade_details_btn_order);
        tv_name_1 = (TextView) findViewById (R.id.supply_details_tv_name_1);
        tv_price = (TextView) findViewById (R.id.supply_details_tv_price);
        tv_num = (TextView) findViewById (R.id.supply_details_tv_num);
        tv_ship_addr = (TextView) findViewById (R.id.supply_details_tv_ship_addr);
    }

    private void initListener () {
        btn_attn.setOnClickListener (this);
        btn_contact.setOnClickListener (this);
        btn_order.setOnClickListener (this);
    }

    private void bindData () {
        btn_attn.setSelected (isAttn);

        List<String> productTypeList = KeyValue.getKindList ();

        // Type and product ids are 1-based positions in the KeyValue lists; e.g. productTypeId "2"
        // reads index 1. An id beyond the list size throws IndexOutOfBoundsException, and a
        // non-numeric id throws NumberFormatException.
        String productType = productTypeList.get (Integer.parseInt (supplyDemandModel.getProductTypeId ()) - 1);

        // The product list is chosen by the type id, so productId is a position within that type's
        // list.
        List<String> productList = KeyValue.getNameListByKind (supplyDemandModel.getProductTypeId ());

        String product = productList.get (Integer.parseInt (supplyDemandModel.getProductId ()) - 1);

        tv_name_1.setText(product);
        tv_price.setText(supplyDemandModel.getProductPrice());//期望价格
        tv_num.setText(supplyDemandModel.getSurplusNum());//剩余数量
        tv_ship_addr.setText(supplyDemandModel.getDeliveryAddrName());//收货地址
        // The order button is hidden when the entry's userId matches the stored user's id, so
        // users cannot order from their own entry.
        if (supplyDemandModel.getUserId ().equals (userText.getUserId())) {
            btn_order.setVisibility (View.GONE);
        }

        supply_details_iv_product = (ImageView) findViewById (R.id.supply_details_iv_product);


        // Only these two types get a picture; any other type leaves the image view as the layout
        // sets it.
        if (productType.equals ("油类")) {

            supply_details_iv_product.setImageResource (R.drawable.you);

        } else if (productType.equals ("气类")) {

            supply_details_iv_product.setImageResource (R.drawable.qi);

        }
        Log.w ("说明类型", "" + productType);
        // The tabs get data only now, after the reply: the details tab gets the model, the picture
        // tab gets checkAttachment and the evaluation tab gets the entry id.
        productDetailsFrag.bindData (supplyDemandModel);
        licenseFrag.setImage (checkAttachment);
        evaluateFrag.setData (supDemId);
    }

    @Override
    public void httpDone (int httpId, String s) {
        super.httpDone (httpId, s);
        switch (httpId) {
            case GET_DATA://供需详情
                try {
                    JSONObject json = new JSONObject (s);
                    JSONObject data = json.getJSONObject ("data");

                    checkAttachment = data.getString ("checkAttachment");
                    sampleAttachment = data.getString ("sampleAttachment");
                    isAttn = data.getBoolean ("pdPayAttention");//是否关注

                    // The entry itself is a nested JSON string handed to Gson. The fields above
                    // are read first because bindData uses checkAttachment and isAttn.
                    supplyDemandModel = new Gson ().fromJson (data.getString ("pdSupplyDemand"), SupplyDemandModel.class);
                    bindData ();

                } catch (JSONException e) {
                    e.printStackTrace ();
                }
                break;
            case UPDATE_ATTN:
                try {
                    JSONObject json = new JSONObject (s);
                    String msg = json.getString ("msg");
                    String type = json.getString ("type");
                    // The reply's type says what the server did: insert means the entry is now
                    // followed, and any other value means it is not.
                    if (type.equals ("insert")) {
                        btn_attn.setSelected (true);
                        isAttn = true;
                    } else {
                        btn_attn.setSelected (false);
                        isAttn = false;
                    }
                    Utils.toastShort (this, msg);
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
                break;
        }
    }

    @Override
    public int setTitle () {
        return R.string.trade_details_title;
    }

    @Override
    protected int getMainViewResId () {
        return R.layout.activity_trade_details;
    }

    @Override
    public void onClick (View v) {
        switch (v.getId ()) {
            case R.id.btn_spare://关注
                updateAttn();

                break;
            case R.id.supply_details_btn_contact:
                startActivity (new Intent (this, ServeActivity.class));
                break;

            case R.id.trade_details_btn_order:// 下单
                // Nothing to order until the detail reply has been read.
                if (supplyDemandModel == null) {
                    break;
                }

                Intent intent = new Intent (this, TradeConfirmActivity.class);

                // panicBuyId, mobileNum and token are not put, so TradeConfirmActivity finds
                // panicBuyId empty and opens its first fragment.
                intent.putExtra ("id", supplyDemandModel.getSupDemId ());
                intent.putExtra ("price", supplyDemandModel.getProductPrice ());
                intent.putExtra ("leastBuyNum", supplyDemandModel.getLeastBuyNum ());
                intent.putExtra ("surplusNum", supplyDemandModel.getSurplusNum ());
                startActivity (intent);

                break;
        }
    }

    /**
     * 关注
     */
    private void updateAttn () {
        String[] keysValues =
                {"mobileNum", mobileNum, "token", token, "id", supDemId, "attentionType", "1"};
        http.onHttpJson (UPDATE_ATTN, METHOD_ATTN, this, keysValues);
    }

    @Override
    public void onBackPressed () {
        // Back first closes an open image popup, and only finishes the screen when none is
        // showing. licenseFrag is not set when the user is not logged in.
        if (licenseFrag != null && licenseFrag.IsShowingImagePop ()) {
            licenseFrag.dismissImagePop ();
        } else {
            finish ();
        }
    }
    int typePrompt;

}
