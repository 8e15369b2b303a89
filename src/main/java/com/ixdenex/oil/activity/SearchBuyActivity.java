/*
 * Lists search results for the text in the "content" extra, fetched page by page from the
 * supply/demand search with type "2", and opens BuyDetailsActivity with the tapped row's supDemId.
 * Each request rebuilds its parameters from currentPage and countPage. Id 0 restarts at page 1 and
 * clears the rows when the reply arrives; id 1 appends. currentPage moves on only when a reply
 * holds rows, and further loading is allowed only after a full page.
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
import com.ixdenex.oil.adapter.SearchBuyAdpter;
import com.ixdenex.oil.list.PullToRefreshBase;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.model.ModelBuy;
import com.ixdenex.oil.utils.GsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchBuyActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener{


	SearchBuyAdpter adapter;
	/**
	 * The adapter holds this same list, so rows are cleared and appended in place and then shown
	 * by notifyDataSetChanged.
	 */
	public ArrayList<ModelBuy> data;
    protected PullToRefreshListView list;
    Context mContext;
    public int currentPage=1;    // 当前页
    /**
     * Sent as count and also compared with the reply size to decide whether another page exists.
     */
    public int countPage=5;    //  每页条数

    protected String[] httpData = null;
    
    private Class<ModelBuy> clazz = ModelBuy.class;
	

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		mContext = this;
		
        setHttpData();  // 拿到本页的请求信息
                
        list = (PullToRefreshListView) findViewById(R.id.search_list);
        list.setOnRefreshListener(this);
        list.setPullLoadEnabled(false);
        list.setScrollLoadEnabled(true);      
        data = new ArrayList<ModelBuy>();
        adapter = new SearchBuyAdpter(mContext, data);
        list.getRefreshableView().setAdapter(adapter);
        list.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.line)));
        list.getRefreshableView().setDividerHeight(1);
        list.getRefreshableView().setAdapter(adapter);
        list.getRefreshableView().setOnItemClickListener(this);
        
        // The first load takes the append path (id 1); with data empty and currentPage 1 this
        // fetches page 1.
        doHttp(1);  
        
	}
	
	

	/**
	 * 设置分页参数
	 */
	public void setHttpData(){
		String[] keysValues ={"type","2",
							  "searchConditon",getIntent().getStringExtra("content")};
		int le = keysValues.length;
		// Four extra slots hold the paging pairs; with currentPage 3 the array ends
		// "begin","3","count","5".
		String[] kv = new String[le + 4];
		
        for(int i=0;i<keysValues.length;i++){
        	kv[i] = keysValues[i];
        }
		
        kv[le] = "begin";
        kv[le+1] = "" + currentPage;
        kv[le+2] = "count";
        kv[le+3] = "" + countPage;
        
        
        httpData = kv;
	}
	
	/**
	 * 获取信息
	 * @param listStatusId 状态
	 */
	private void doHttp(int listStatusId){
		// Rebuilt here so begin carries currentPage as it stands at the time of each request.
		setHttpData();
		http.onHttp(listStatusId, "/searchForApp/searchSupplyDemand", SearchBuyActivity.this, httpData);
		// Takes the request's id: 0 finishes the pull-down indicator, any other value the pull-up
		// one.
		endPull(listStatusId);
	}
	
	protected void endPull(int httpId) {
		if (httpId == 0) {
			list.onPullDownRefreshComplete();
		} else {
			list.onPullUpRefreshComplete();
		}
	}

	// 刷新
	public void doPullRefresh() {
		list.doPullRefreshing(true, 0);
	}
	
	/** 重新加载第一页 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		currentPage = 1; 
		doHttp(0);
	}

	/** 加载下一页 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		doHttp(1);
	}
	
	/**
	 * 返回数据
	 */
	@Override
	public void httpDone(int httpId, String s) {
		super.httpDone(httpId, s);		
		try {
			
	        // A reply lacking data throws JSONException, leaving rows and currentPage unchanged.
	        String ja = new JSONObject(s).getString("data");  // 获取json中数据数组
    		List<ModelBuy> DataCache = GsonData.fromJsonArray(ja, clazz);  //转json
    	        		
            if (httpId == 0) { data.clear();  } //	如果是刷新数据 ，清空旧数据
            
	        if( DataCache.size()>0 ){  //保存分页信息，设置分页                 
	            // Example: page 1 returns 3 rows, so currentPage becomes 2; an empty reply leaves
	            // it where it is, so the same page is asked for again.
	            currentPage++;
	        }	        
	        data.addAll(DataCache);  //添加至原数据里
	        
	        // With countPage 5, a reply of 5 rows keeps loading on, while 4 or fewer turns it off.
	        boolean hasMoreData = DataCache.size() == countPage;  // 判断是否有下一页
	        list.setHasMoreData(hasMoreData);  
	        adapter.notifyDataSetChanged();  			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent it =new Intent(mContext,BuyDetailsActivity.class);
		it.putExtra("id", data.get(position).supDemId);
		startActivity(it);
	}
}
