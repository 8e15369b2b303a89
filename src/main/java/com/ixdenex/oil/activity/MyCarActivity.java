/*
 * Lists the user's trucks in a pull-to-refresh list, fetched from the server with the mobile
 * number, user id, a begin index and a count. A refresh starts each time the screen comes to the
 * front, so the list reloads after returning from the add car screen. Loading more raises count by
 * 10 and fetches again from begin, and the adapter's data is replaced by the whole result.
 * Success, data error and network error each end both the pull-down and pull-up indicators.
 */
package com.ixdenex.oil.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.adapter.MyCarListAdapter;
import com.ixdenex.oil.list.PullToRefreshBase;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.model.TruckModel;
import com.ixdenex.oil.utils.GsonData;
import com.ixdenex.oil.view.TitleView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的车
 */
public class MyCarActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    /**
     * Request id passed to http.onHttp and matched again in httpDone.
     */
    public static final int GET_DATA = 0;

    private PullToRefreshListView listView;

    private TextView btn_add;
    private String mobileNum = "";
    private String token = "";

    /**
     * begin stays at 1; only count changes, growing 10, 20, 30 as more is loaded.
     */
    private int begin = 1;
    private int count = 10;

    UserText userText;

    private List<TruckModel> truckModelList;

    private MyCarListAdapter myCarListAdapter;

    private final String METHOD = "/hhapp/myTruckListAjax";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar);

        // Loaded before initData, which reads the user id and mobile number from it.
        userText = loginSave.getProduct(this);

        initData();

        initView();

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so returning from another screen shows fresh
        // data.
        listView.doPullRefreshing(true,0L);
    }

    private void initData() {
        token = userText.getCreateUser();
        mobileNum = userText.getMobileNum();
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        btn_add = (TextView) titleView.findViewById(R.id.text_other);

        listView = (PullToRefreshListView) findViewById(R.id.mycar_lv_main);
        listView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.line)));
        listView.getRefreshableView().setDividerHeight(1);

        listView.setScrollLoadEnabled(true);
        listView.setPullLoadEnabled(false);

        // Starts with no data; httpDone fills it.
        myCarListAdapter = new MyCarListAdapter(this,R.layout.mycar_item,null);
        listView.getRefreshableView().setAdapter(myCarListAdapter);
    }

    private void initListener() {
        btn_add.setOnClickListener(this);

        listView.setOnRefreshListener(this);
    }

    private void getDataFromHttp() {
        String[] keysValues = {
                "mobileNum", mobileNum,
                "token", token,
                "begin",String.valueOf(begin),
                "count",String.valueOf(count)
        };
        http.onHttp(GET_DATA, METHOD, this, keysValues);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_other:
                //添加车辆
                AddCarActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getDataFromHttp();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is widened rather than moved on, so a second load asks for items from begin 1
        // with count 20 and receives the first ten again along with the next ten.
        count = count + 10;
        getDataFromHttp();
    }

    @Override
    public void dataError(int mId,String state) {
        super.dataError(mId, state);
        // Both indicators are ended because the error may follow either gesture.
        listView.onPullDownRefreshComplete();
        listView.onPullUpRefreshComplete();
    }

    @Override
    public void httpDone(int httpId,String s) {
        super.httpDone(httpId, s);
        switch (httpId) {
            case GET_DATA:
                listView.onPullDownRefreshComplete();
                listView.onPullUpRefreshComplete();
                try {
                    // Expects {"data":{"result":[...]}}. If parsing fails the trace is printed and
                    // the list keeps its previous rows.
                    JSONObject obj = new JSONObject(s);
                    JSONObject data = obj.getJSONObject("data");
                    truckModelList = GsonData.fromJsonArray(data.getString("result"), TruckModel.class);

                    // Replaces the adapter's list instead of appending to it, which suits the
                    // growing count.
                    myCarListAdapter.setData(truckModelList);
                    myCarListAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void httpError(int mId) {
        super.httpError(mId);
        listView.onPullDownRefreshComplete();
        listView.onPullUpRefreshComplete();
    }
}
