/*
 * Shows the signed-in user's profile tab and sends its entries to other screens. Each time the tab
 * becomes visible it reloads the stored login record and posts its mobile number and token to the
 * profile endpoint. httpDone then fills in the name, company, level, badge and avatar, while
 * dataError with code "1000" swaps in the login block and disables most entries. One PromptDialog
 * is reused for the version, logout and login prompts, and typePrompt decides what its confirm
 * button does. Tapping the avatar opens UploadImageDialog; its crop result comes back through
 * onActivityResult, which uploads the image, and the reply refreshes the avatar.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.oil.R;
import com.ixdenex.oil.SysApplication;
import com.ixdenex.oil.activity.BusinessActivity;
import com.ixdenex.oil.activity.CollectionActivity;
import com.ixdenex.oil.activity.IntegralActivity;
import com.ixdenex.oil.activity.MyAccountActivity;
import com.ixdenex.oil.activity.MyOrderActivity;
import com.ixdenex.oil.activity.ServeActivity;
import com.ixdenex.oil.activity.TeamActivity;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.utils.UriUtils;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.PromptDialog;
import com.ixdenex.oil.view.UploadImageDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFrag extends BaseFrag implements View.OnClickListener {
    /**
     * Request id for the avatar upload. httpDone switches on it, so it must differ from LOGOUT
     * (-1) and GET_USERINFO (0).
     */
    public final static int UPLOAD_IMAGE = 5174;
    private static final int LOGOUT = -1;//注销
    //获取个人信息,UserText
    private final int GET_USERINFO = 0;
    /**
     * Profile endpoint, posted from onHiddenChanged with mobileNum and token.
     */
    private final String METHOD_USERINFO = "/hhapp/showUser";

    private CircleImageView head;
    private TextView textName, textComapyName, textLevel,certification;
    private LinearLayout frag_mine_btn_account, frag_mine_btn_collection, frag_mine_btn_team,
            frag_mine_line, frag_mine_line1;
    private RelativeLayout frag_mine_btn_business, frag_mine_btn_order, frag_mine_btn_exist;

    /**
     * Kind of the current prompt: 0 is the logout question, 1 the version and 3 the login request.
     * The shared confirm listener reads it at click time, not when the listener is built.
     */
    private int typePrompt;
    private PromptDialog dialog;
    UserText userText;
    /**
     * A new one is created on each avatar tap, and onActivityResult uses it, so results are
     * expected only after a tap has set it.
     */
    private UploadImageDialog uploadImageDialog;

    @Override
    public int setContentView() {
        return R.layout.frag_mine;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Login record, read again each time the tab is shown. The team gate, logout and upload
        // requests read mobileNum and createUser (sent as the token) from this copy.
        userText = loginSave.getProduct(getContext());
        // These entries are cached because dataError and the GET_USERINFO reply toggle them.
        // Integral, service and version are only wired for clicks and are never disabled.
        frag_mine_btn_account = (LinearLayout) findViewById(R.id.frag_mine_btn_account);
        frag_mine_btn_account.setOnClickListener(this);
        frag_mine_btn_collection = (LinearLayout) findViewById(R.id.frag_mine_btn_collection);
        frag_mine_btn_collection.setOnClickListener(this);
        findViewById(R.id.frag_mine_btn_integral).setOnClickListener(this);
        frag_mine_btn_team = (LinearLayout) findViewById(R.id.frag_mine_btn_team);
        frag_mine_btn_team.setOnClickListener(this);
        findViewById(R.id.frag_mine_btn_serve).setOnClickListener(this);
        frag_mine_btn_business = (RelativeLayout) findViewById(R.id.frag_mine_btn_business);
        frag_mine_btn_business.setOnClickListener(this);
        frag_mine_btn_order = (RelativeLayout) findViewById(R.id.frag_mine_btn_order);
        frag_mine_btn_order.setOnClickListener(this);
        findViewById(R.id.frag_mine_btn_version).setOnClickListener(this);
        frag_mine_btn_exist = (RelativeLayout) findViewById(R.id.frag_mine_btn_exist);
        frag_mine_btn_exist.setOnClickListener(this);
        frag_mine_line = (LinearLayout) findViewById(R.id.frag_mine_line);
        frag_mine_line1 = (LinearLayout) findViewById(R.id.frag_mine_line1);
        head = (CircleImageView) findViewById(R.id.frag_mine_head);
        head.setOnClickListener(this);
        textName = (TextView) findViewById(R.id.frag_mine_name);
        textComapyName = (TextView) findViewById(R.id.frag_mine_company_name);
        textLevel = (TextView) findViewById(R.id.frag_mine_level);
        certification = (TextView) findViewById(R.id.frag_mine_certification);
    }

    @Override
    public void dataError(int httpId, String code) {
        // Code "1000" switches the tab to its login block. The profile block is hidden, the
        // jump-to-login view gets this listener, the avatar and six entries stop taking taps, and
        // prompt type 3 offers LoginActivity. Any other code changes nothing here.
        if (code.equals("1000")) {
            findViewById(R.id.tiaozhuan_login).setOnClickListener(this);
            frag_mine_line.setVisibility(View.GONE);
            frag_mine_line1.setVisibility(View.VISIBLE);
            head.setClickable(false);
            frag_mine_btn_business.setClickable(false);
            frag_mine_btn_order.setClickable(false);
            frag_mine_btn_exist.setClickable(false);
            frag_mine_btn_account.setClickable(false);
            frag_mine_btn_collection.setClickable(false);
            frag_mine_btn_team.setClickable(false);
            showPrompt(3);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //Fragment显示
        if (!hidden) {
            // Read again from loginSave, so a login made after creation supplies the current token.
            userText = loginSave.getProduct(getContext());
            String[] keysValues = {
                    "mobileNum", userText.getMobileNum(),
                    "token", userText.getCreateUser()};
            // The reply arrives in httpDone under GET_USERINFO, or in dataError with its code.
            http.onHttpJson(GET_USERINFO, METHOD_USERINFO, this, keysValues);
        }
    }

    public void getUserHead(String filepath) {
        super.onResume();
        // filepath is the relative path taken from a profile or upload reply; it is appended to
        // the server base and the image prefix.
        Http.displayImage(getActivity(), Http.httpUrl + Http.URLIMG + filepath , head);
    }
    /**
     * Maps level codes "1" to "4" to their labels; any other text, such as "5" or "", gives the
     * unknown label. It calls equals on level, so level must not be null.
     */
    private String getLevel(String level){
        return level.equals("1")?"游客":level.equals("2")?"普通":level.equals("3")?"贵宾":
                level.equals("4")?"VIP":"未知";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tiaozhuan_login:
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.frag_mine_btn_account:
                //我的账户
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.frag_mine_btn_collection:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.frag_mine_btn_integral:
                //我的积分
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            // Each tap replaces the field with a fresh dialog; the crop that dialog produces is
            // handled in onActivityResult.
            case R.id.frag_mine_head:
                uploadImageDialog = new UploadImageDialog(getActivity());
                uploadImageDialog.show();
                break;
            case R.id.frag_mine_btn_team:
                // The gate reads the level from the login record field, not from the profile just
                // fetched. For example, "2" shows the prompt and returns, while "3" opens the team
                // screen.
                if(Integer.parseInt(userText.getUserLevel())<=2){
                    showSimplePrompt("请先升级用户权限");
                    return;
                }
                //我的团队
                startActivity(new Intent(getActivity(), TeamActivity.class));
                break;
            case R.id.frag_mine_btn_business:
                //商户信息
                startActivity(new Intent(getActivity(), BusinessActivity.class));
                break;
            case R.id.frag_mine_btn_order:
                //我的订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.frag_mine_btn_serve:
                //服务中心
                startActivity(new Intent(getActivity(), ServeActivity.class));
                break;
            case R.id.frag_mine_btn_version:
                // Version prompt: its confirm button only dismisses the dialog.
                showPrompt(1);
                break;
            case R.id.frag_mine_btn_exist:
                // Logout prompt: confirm sends the logout request, and its reply runs httpDone's
                // LOGOUT branch.
                showPrompt(0);
                break;
        }
    }

    /**
     * The dialog and its listener are built once. Because the listener reads typePrompt when
     * tapped, later calls with a new type change what confirm does without rebuilding anything.
     */
    private void showPrompt(int type) {
        typePrompt = type;
        if (dialog == null) {
            dialog = new PromptDialog(getActivity());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons dismiss the dialog first. Only confirm goes further, and only
                    // types 0 and 3 act, so confirm on the version prompt just closes it.
                    dialog.dismiss();
                    switch (v.getId()) {
                        case R.id.prompt_btn_sure:
                            if (typePrompt == 0) {

                                showHttpLoading("正在注销","请稍候...");
                                String[] keysValues = new String[]{
                                        "mobileNum", userText.getMobileNum(),
                                        "token", userText.getCreateUser()
                                };
                                http.onHttpJson(LOGOUT,"/hhapp/loginOut",MineFrag.this,keysValues);
                            } else if (typePrompt == 3) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                            }
                            break;
                    }
                }
            };
            dialog.btnCancel.setOnClickListener(listener);
            dialog.btnSure.setOnClickListener(listener);
        }
        dialog.setType(typePrompt);
        // Type 1 shows the app version and 0 the logout question; anything else, such as 3 from
        // dataError, shows the login request text.
        if (typePrompt == 1) {
            //版本
            dialog.show("V" + getString(R.string.app_version));
        } else if(typePrompt==0){
            dialog.show("是否退出登录？");   //退出登录
        }else {
            dialog.show("请先登录");
        }
    }

    /**
     * 网络请求完成，JSON数据返回后执行。
     * 可以自定义传递不同的httpId来实现区别
     * <p>
     * 同时重写父类（BaseFrag）方法需要特别注意！！
     *
     * @param httpId httpId，标识不同的线程
     * @param result String （返回的JSON字符串）
     */
    @Override
    public void httpDone(int httpId, String result) {
        // The parent's handling runs for every reply before the per-id branches below.
        super.httpDone(httpId, result);
        switch (httpId){
            case LOGOUT:
                // The stored login is cleared and the app-wide logout runs before LoginActivity
                // opens.
                loginSave.clear(getContext());
                SysApplication.getInstance().loginOut();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case GET_USERINFO:
                try {
                    // The reply must carry headAttachment and userinfo. A missing key throws
                    // JSONException before any view changes; it is only logged, so the tab keeps
                    // its previous state.
                    JSONObject jsonObject = new JSONObject(result);
                    String filepath = jsonObject.getString("headAttachment");
                    // The parsed profile goes into a local that shadows the field, so the team
                    // gate keeps using the login record's level.
                    UserText userText = JSON.parseObject(
                            jsonObject.getString("userinfo"),UserText.class);
                    // Logged in again after a "1000": the profile block and entries come back.
                    frag_mine_line.setVisibility(View.VISIBLE);
                    frag_mine_line1.setVisibility(View.GONE);
                    head.setClickable(true);
                    frag_mine_btn_business.setClickable(true);
                    frag_mine_btn_order.setClickable(true);
                    frag_mine_btn_exist.setClickable(true);
                    frag_mine_btn_account.setClickable(true);
                    frag_mine_btn_collection.setClickable(true);
                    frag_mine_btn_team.setClickable(true);

                    // TextUtils.isEmpty covers both null and "", so either shows "-".
                    textName.setText(TextUtils.isEmpty(userText.getUserName())?"-":userText.getUserName());
                    textComapyName.setText(TextUtils.isEmpty(userText.getCompanyName())?"-":userText.getCompanyName());
                    textLevel.setText("等级："+getLevel(userText.getUserLevel()));

                    //认证标识
                    if(Integer.parseInt(userText.getUserLevel())>=3){
                        certification.setText("已认证");
                        certification.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_solid_orange));
                    }else{
                        certification.setText("未认证");
                        certification.setBackground(getActivity().getResources().getDrawable(R.drawable.corner_solid_gray));
                    }
                    getUserHead(filepath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case UPLOAD_IMAGE:
                // 上传头像返回信息
                try {
                    // msg is toasted before filepath is read. A reply with msg but no filepath
                    // therefore shows msg and then the failure toast; a reply without msg shows
                    // only the failure toast.
                    JSONObject data = new JSONObject(result);
                    String msg = data.getString("msg");
                    Utils.toastShort(getActivity(), msg);
                    String path = data.getString("filepath");
                    // 显示上传后的头像
                    getUserHead(path);
                } catch (JSONException e) {
                    Utils.toastShort(getActivity(), "上传失败");
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 请求码为3时上传选好的头像，其余交给对话框处理
        if (requestCode == UploadImageDialog.REQUEST_CROP) {
            // The crop has finished. The cropped file at the dialog's path is read as a string and
            // posted as "bytes" with mobileNum and token, and the reply returns under
            // UPLOAD_IMAGE.
            String path = uploadImageDialog.getImagePath();
            String file = UriUtils.readStream(path);
            String[] keysValues = {
                    "bytes", file,
                    "mobileNum",userText.getMobileNum(),
                    "token",userText.getCreateUser()};
            http.onHttp(UPLOAD_IMAGE, "/hhapp/uploadUserHeader", this,
                    keysValues);
            Utils.uploadImageForOil(http,path,this,"2");
            showHttpLoading("图片上传","请稍候...");
        } else {
            // Every other request code is handed to the dialog unchanged.
            uploadImageDialog.activityresult(requestCode, resultCode, data);
        }
    }
}
