/*
 * Shows the user's account screen: it reads the saved login record, highlights the user's current
 * level among three labels, lists two service entries that open the password and phone change
 * screens, and answers the info and upgrade buttons with text in a prompt dialog. onCreate's order
 * matters: the login record must be loaded before initData reads it, initView must find the level
 * labels before initData colors them, and initData must build the dialog and service list before
 * initAdapter and initListener use them.
 */
package com.ixdenex.oil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.adapter.ServeAdapter;
import com.ixdenex.oil.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    /**
     * Labels for the user levels "2", "3" and "4", in that order; initData colors the current one
     * orange.
     */
    private TextView level1,level2,level3;//等级的选择
    private TextView btn_intro_level; //介绍等级vip
    private Button btn_level_up; //升级按钮

    private List<String> serveList;

    private PromptDialog dialog;

    private String mobileNum;//手机号
    private String token;//userID

    /**
     * Saved login record from loginSave; the source of the mobile number, user id and level.
     */
    UserText userText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);

        // Must run before initData, which reads this record without a null check.
        userText = loginSave.getProduct(this);

        initView();
        initData();
        initAdapter();
        initListener();

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.myaccount_lv_main);

        level1 = (TextView) findViewById(R.id.myaccount_tv_lv1);
        level2 = (TextView) findViewById(R.id.myaccount_tv_lv2);
        level3 = (TextView) findViewById(R.id.myaccount_tv_lv3);
        btn_intro_level = (TextView) findViewById(R.id.myaccount_btn_intro_level);
        btn_level_up = (Button) findViewById(R.id.myaccount_btn_level_up);
    }

    private void initData() {
        mobileNum = userText.getMobileNum(); //手机号
        token = userText.getCreateUser();//userID

        dialog = new PromptDialog(this);
        dialog.setType(1);

        // The order of entries must match the positions handled in onItemClick: index 0 opens
        // password change and index 1 opens phone change.
        serveList = new ArrayList<String>();
        serveList.add("修改密码");
        serveList.add("更换手机");

        //获取用户等级
        String level = userText.getUserLevel();
        // Maps the level string to a highlighted label, for example "3" turns only the middle
        // label orange. "4" also hides the upgrade button because no higher level is shown. Any
        // other value leaves every label in its layout color.
        switch (level) {
            case "2":
                level1.setTextColor(getResources().getColor(R.color.orange));
                level2.setTextColor(getResources().getColor(R.color.normal));
                level3.setTextColor(getResources().getColor(R.color.normal));
                break;
            case "3":
                level1.setTextColor(getResources().getColor(R.color.normal));
                level2.setTextColor(getResources().getColor(R.color.orange));
                level3.setTextColor(getResources().getColor(R.color.normal));
                break;
            case "4":
                level1.setTextColor(getResources().getColor(R.color.normal));
                level2.setTextColor(getResources().getColor(R.color.normal));
                level3.setTextColor(getResources().getColor(R.color.orange));
                btn_level_up.setVisibility(View.GONE);//隐藏升级
                break;
        }

    }

    private void initAdapter() {
        listView.setAdapter(new ServeAdapter(this, serveList));
    }

    private void initListener() {
        // The dialog's buttons share this activity's onClick with the screen buttons, so every id
        // it handles must be distinct.
        dialog.btnSure.setOnClickListener(this);
        dialog.btnCancel.setOnClickListener(this);
        btn_intro_level.setOnClickListener(this);
        btn_level_up.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow serveList's order; any position beyond 1 does nothing.
                switch (position) {
                    case 0:
                        //修改密码
                        startActivity(new Intent(MyAccountActivity.this, RevisePassActivity.class));
                        break;
                    case 1:
                        //更换手机
                        startActivity(new Intent(MyAccountActivity.this, RevisePhoneActivity.class));
                        break;
                }
            }
        });
    }


    private final int LEVEL_UP = 0;
    private final String METHOD = "/hhapp/upgradeUser";

    private void levelUp() {
        String[] keysValues = {
                "mobileNum", mobileNum,
                "token", token
        };
        http.onHttp(LEVEL_UP, METHOD, this, keysValues);
    }

    @Override
    public void onClick(View v) {
        // Neither info button sends a request: both only put a message into the shared dialog, and
        // its sure button closes it again.
        switch (v.getId()) {
            case R.id.myaccount_btn_intro_level:
                //介绍等级vip
                dialog.show("请前往-->客服中心-->帮助文档 查看等级说明");
                break;
            case R.id.myaccount_btn_level_up:
                //升级VIP
                dialog.show("请前往Web端执行升级操作");
                break;
            case R.id.prompt_btn_sure:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void httpDone(int httpId,String s) {
        super.httpDone(httpId, s);
        switch (httpId){
            case LEVEL_UP:
                startActivity(new Intent(this, PerfectInfoActivity.class));
                break;
        }
    }

    @Override
    public void httpError(int mId) {
        super.httpError(mId);
    }

    @Override
    public void dataError(int mId,String state) {
        super.dataError(mId, state);
    }
}
