/*
 * Shows a paged list of trade search results for the text passed in the "content" extra, using a
 * pull-to-refresh list view. Each fetch rebuilds the request parameters from currentPage and
 * countPage and passes them to http.onHttp with a request id of 0 (pull-down) or 1 (load more).
 * httpDone uses that same id to decide whether to clear the list before it appends the parsed
 * ModelTrade rows. Tapping a row opens TradeDetailsActivity with that row's supDemId.
 */
package com.ixdenex.oil.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.adapter.SearchTradeAdpter;
import com.ixdenex.oil.list.PullToRefreshBase;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.model.ModelTrade;
import com.ixdenex.oil.utils.GsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTradeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener {

    protected PullToRefreshListView list;
    SearchTradeAdpter adapter;
    Context mContext;
    public ArrayList<ModelTrade> data;
    /**
     * Sent as the "begin" parameter. It starts at 1, is reset to 1 on pull-down, and is
     * incremented in httpDone after each non-empty page.
     */
    public int currentPage = 1;
    /**
     * Page size, sent as "count". httpDone also uses it as the threshold: a page with exactly this
     * many rows means more may follow.
     */
    public int countPage = 5;
    /**
     * Flat key/value array with keys at even indexes and values at odd ones. setHttpData rebuilds
     * it before every request.
     */
    protected String[] httpData = null;
    private Class<ModelTrade> clazz= ModelTrade.class;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mContext=this;
        setHttpData();

        list = (PullToRefreshListView) findViewById(R.id.search_list);
        list.setOnRefreshListener(this);
        list.setPullLoadEnabled(false);
        // The pull-up gesture is off and scroll loading is on, so further pages are requested by
        // scrolling to the end rather than by pulling.
        list.setScrollLoadEnabled(true);
        data = new ArrayList<>();
        adapter = new SearchTradeAdpter(mContext, data);
        list.getRefreshableView().setAdapter(adapter);
        list.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.line)));
        list.getRefreshableView().setDividerHeight(1);
        list.getRefreshableView().setAdapter(adapter);
        list.getRefreshableView().setOnItemClickListener(this);

        // The first load uses id 1, so httpDone appends to the empty list instead of clearing it,
        // with currentPage still 1.
        doHttp(1);
    }

    /**
     * Example: content "abc", currentPage 2 and countPage 5 give type=1, searchConditon=abc,
     * begin=2, count=5. The four extra slots after baseLength hold the paging pairs.
     */
    public void setHttpData() {
        String[] keysValues = {
                "type", "1",
                "searchConditon",getIntent().getStringExtra("content")
        };
        int baseLength = keysValues.length;
        String[] allKeysValues = new String[baseLength + 4];
        for (int i = 0; i < keysValues.length; i++) {
            allKeysValues[i] = keysValues[i];
        }
        allKeysValues[baseLength] = "begin";
        allKeysValues[baseLength + 1] = "" + currentPage;
        allKeysValues[baseLength + 2] = "count";
        allKeysValues[baseLength + 3] = "" + countPage;
        httpData = allKeysValues;
    }

    // 0 = pull down (refresh), 1 = pull up (load more)
    private void doHttp(int listStatusId) {
        setHttpData();
        http.onHttp(listStatusId, "/searchForApp/searchTradeAjax", this,
                httpData);
        endPull(listStatusId);
    }

    protected void endPull(int httpId) {
        if (httpId == 0) {
            list.onPullDownRefreshComplete();
        } else {
            list.onPullUpRefreshComplete();
        }
    }

    public void doPullRefresh() {
        list.doPullRefreshing(true, 0);
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // This must be reset before doHttp, because setHttpData reads currentPage when it builds
        // the request.
        currentPage = 1;
        doHttp(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses currentPage as left by the last non-empty response, so this asks for the next page.
        doHttp(1);
    }

    @Override
    public void httpDone(int httpId, String s) {
        super.httpDone(httpId, s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String object = jsonObject.getString("data");
            List<ModelTrade> dataCache = GsonData.fromJsonArray(object, clazz);
            if (httpId == 0) {
                data.clear();
            }
            if (dataCache.size() > 0)
                currentPage++;
            data.addAll(dataCache);
            boolean hasMore = dataCache.size() == countPage;
            list.setHasMoreData(hasMore);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent it = new Intent(mContext, TradeDetailsActivity.class);
        it.putExtra("id",data.get(position).supDemId);
        startActivity(it);
    }

}
