/*
 * Shows the details of a published shipment to a logged-in user and lets them toggle following it.
 * onCreate reads the saved login. With no createUser it only shows a login prompt. Otherwise it
 * wires the views and requests details for the "id" extra. Both requests report to httpDone: id 1
 * is the follow toggle, and any other id is treated as the detail reply, which fills two text
 * blocks and then shows the follow button. createUser is sent as the token on both requests.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.model.DetailsShipper;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布货源  详情
 *
 */
public class ShipperDetailsActivity extends BaseActivity {

    /**
     * Stays invisible until the detail reply sets its selected state from pdPayAttention.
     */
    private ImageView btn_attn;//收藏
    private TextView textTop,textInfo;

    /**
     * Set from the "id" extra in httpDetails. The follow request reuses it as "id", with
     * attentionType "2".
     */
    private String id;
	private PromptDialog dialog;// 提示框
	/**
	 * Holds the type last passed to showPrompt, so the listeners (created once) act on the current
	 * type when clicked.
	 */
	int typePrompt;
	UserText userText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipper_details);

		userText = loginSave.getProduct(this);
		String createUser=userText.getCreateUser();
		// Without a login token the views are never looked up and no request is sent, so btn_attn,
		// textTop and textInfo stay null.
		if(!TextUtils.isEmpty(createUser)){
			btn_attn=(ImageView)findViewById(R.id.btn_spare);
			btn_attn.setVisibility(View.INVISIBLE);
			textTop=(TextView)findViewById(R.id.shipper_details_top);
			textInfo=(TextView)findViewById(R.id.shipper_details_info);
			btn_attn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					http.onHttpJson(1, "/hhapp/payAttentionAdd", ShipperDetailsActivity.this, "mobileNum",userText.getMobileNum(),"token",userText.getCreateUser(),"id",id,"attentionType","2");
				}
			});
			findViewById(R.id.shipper_details_serve).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ShipperDetailsActivity.this, ServeActivity.class));
				}
			});
			httpDetails();
		}else{
			showPrompt(3);
		}
    }

	/**
	 * The dialog and its two listeners are created on the first call only and then reused. Only
	 * type 3 shows a message. Confirming it opens LoginActivity and closes this screen; cancelling
	 * closes this screen.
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
	
	private void httpDetails(){
        id=getIntent().getStringExtra("id");
	    // A missing or empty id closes the screen without sending any request.
	    if(TextUtils.isEmpty(id)){
            finish();
        }else{
	         showHttpLoading(null,"正在加载数据...");
            // Request id 0 routes the reply to the detail branch of httpDone.
            http.onHttpJson(0,"/hhapp/logisticsGoodsDetail",this,"logisticsId",id,"mobileNum",userText.getMobileNum(),"token",userText.getCreateUser());

        }
    }

    @Override
    public void httpDone(int httpId, String s) {
        super.httpDone(httpId, s);
        if(httpId==1){
            try {
                JSONObject jsonObject=new JSONObject(s);
                String msg=jsonObject.getString("msg");
                if(jsonObject.getString("type").equals("insert")){
                    btn_attn.setSelected(true);
                }else{
                    btn_attn.setSelected(false);
                }
                Utils.toastShort(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            try {
                JSONObject jsonObject=new JSONObject(s);
                btn_attn.setSelected(jsonObject.getBoolean("pdPayAttention"));
                DetailsShipper detailsShipper=new Gson().fromJson(jsonObject.getString("pdLogistics"),DetailsShipper.class);
                // Every getStr call except the last in each block appends a newline, so each block
                // has one line per field and no trailing break. A null field prints as "null"
                // through string concatenation.
                String strTop=getStr("货主：",detailsShipper.companyName,true)+
                        getStr("发布时间：",detailsShipper.createDateFormat,false);
                textTop.setText(strTop);
                String strInfo=getStr("种类：",detailsShipper.productIdName,true)+
                        getStr("规格：",detailsShipper.productGrade,true)+
                        getStr("数量：",detailsShipper.productWeight+"吨",true)+
								getStr("装货地：",detailsShipper.loadingPalceName,true)+
                        getStr("目的地：",detailsShipper.hopeDestinationName,true)+
                        getStr("车辆所在地：",detailsShipper.loadingPalceName,true)+
								getStr("装货时间：",Utils.getStringDate(detailsShipper.deliveryStartDate),true)+
                        getStr("期望花费：",detailsShipper.price+"元",true)+
                        getStr("公里数：",detailsShipper.productKilometre,true)+
                        getStr("备注：",detailsShipper.otherRequirement,false);
                textInfo.setText(strInfo);
				btn_attn.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: getStr("备注：", "x", false) gives "备注：x", and with true it gives "备注：x\n".
     */
    private String getStr(String title,String value,boolean isAddLine){
	    return title+value+(isAddLine?"\n":"");
    }

}
