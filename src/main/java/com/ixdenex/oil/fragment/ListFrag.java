/*
 * Base for fragments that show a paged, pull-to-refresh list filled from JSON replies. A caller
 * first stores query key/value pairs with setHttpData. onActivityCreated then builds the list view
 * and the row adapter over data, and creates an Http client if none was passed in. Pulling down
 * resets currentPage to 1 and sends request id 0, while scrolling to the end sends id 1; http
 * writes the current page and page size into the query and picks the call by httpMethod. Replies
 * come back through httpDone, which stops the pull indicator, parses rows of type T, replaces (id
 * 0) or extends (id 1) data and advances the page.
 */
package com.ixdenex.oil.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.list.PullToRefreshBase;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.utils.GsonData;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面_列表_抽取类
 * 泛型
 */
public abstract class ListFrag<T, V> extends BaseFrag implements Http.OnHttpListener,
		PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

	/**
	 * Endpoint path passed to every Http call; only setHttpData or setHttpData1 set it.
	 */
	protected String httpUrl;
	/**
	 * Alternating keys and values whose last four entries must be "begin", page, "count", size,
	 * because http overwrites the page and size slots by position. While this is null, http sends
	 * nothing and just ends the pull.
	 */
	protected String[] httpData;

	protected PullToRefreshListView list;
	protected BaseAdapter adapter;
	/**
	 * Holds the rows and is null until onActivityCreated; setHttpData may run earlier
	 * because it never touches this list.
	 */
	public List<T> data;

	public int currentPage = 1;			//当前页码
	public int countPage = 5;			//每页个数
	/**
	 * 1 reads rows from data.result; any other value reads data directly, and 2 also stores
	 * sysTime.
	 */
	public int jsonType;				//定义两种json格式
	
	/**
	 * Either handed to the constructor or created in onActivityCreated; it must exist before the
	 * first refresh.
	 */
	public Http http;
	/**
	 * Element class given to GsonData to parse the row array of each reply.
	 */
	private Class<T> clazz;
	/**
	 * Row layout, inflated only when getView gets no view to recycle.
	 */
	private int layoutId;
	/**
	 * Chooses the call in http: "onHttpJson", "onHttpOther", or any other value for onHttp.
	 */
	public String httpMethod = "onHttpJson";
	
	public ListFrag(int layoutId, Class<T> clazz, Http http) {
		this.httpData = null;
		this.layoutId = layoutId;
		this.clazz = clazz;
		this.http = http;

	}
	
	public ListFrag(int layoutId, Class<T> clazz) {
		this(layoutId, clazz, null);
	}
	
	/**
	 * Starts a refresh from code; list exists only after onActivityCreated, so an earlier call
	 * fails.
	 */
	public void doPullRefresh(){
		list.doPullRefreshing(true,0);
	}
	
	/**
	 * 绑定布局
	 */
	@Override
	public int setContentView() {
		return R.layout.frag_list;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		list = (PullToRefreshListView) findViewById(R.id.frag_list);
		list.setOnRefreshListener(this);// 设置监听器
		list.setPullLoadEnabled(false);//下拉不加载更多
		list.setScrollLoadEnabled(true);//上拉加载更多
		
		data = new ArrayList<T>();
		adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return data.size();
			}

			@SuppressWarnings("unchecked")
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// For a new view, setItemView first gets a null holder and must return one built
				// from convertView. That holder is stored as the tag and setItemView then runs
				// again with it, so a fresh row is bound twice. Recycled views reuse the tagged
				// holder.
				V holder = null;
				if (null == convertView) {
					convertView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
					holder = setItemView((T) getItem(position), holder, convertView, position);
					convertView.setTag(holder);
				} else {
					holder = (V) convertView.getTag();
				}
				setItemView((T) getItem(position), holder, convertView, position);

				return convertView;
			}

			@Override
			public Object getItem(int position) {
				return data.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}
		};

		// 添加并且显示
		list.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.line)));
		list.getRefreshableView().setDividerHeight(1);
		list.getRefreshableView().setAdapter(adapter);
		list.getRefreshableView().setOnItemClickListener(this);
		// An injected client is kept; one is built only when the constructor got null.
		if (http == null) {
			http = new Http(getActivity());
		}
	}
	
	/**
	 * 绑定数据
	 * @param keysValus		keys,values
	 * @param url		url接口; eg:"/ uploadUserControlSettingAjax?"·
	 */
	public void setHttpData(String[] keysValus, String url) {
		// Copies the caller's pairs and appends begin and count. Example: {"type","1"} with
		// currentPage 1 and countPage 5 gives {"type","1","begin","1","count","5"}.
		int num = keysValus.length + 4;
		String[] keyValues = new String[num];
		for (int i = 0; i < keysValus.length; i++) {
			keyValues[i] = keysValus[i];
		}
		keyValues[num - 4] = "begin";
		keyValues[num - 3] = currentPage + "";
		keyValues[num - 2] = "count";
		keyValues[num - 1] = countPage + "";
		this.httpData = keyValues;
		this.httpUrl = url;
	
	}

	/**
	 * 绑定数据
	 * @param keysValus		keys,values
	 * @param url		url接口; eg:"/ uploadUserControlSettingAjax?"·
	 * @param jsonType 		判断想要执行哪个请求数据
	 */
	
	public void setHttpData1(String[] keysValus, String url, int jsonType) {
		// Same as setHttpData but also sets jsonType, which decides how httpDone reads the reply.
		this.jsonType = jsonType;
		int num = keysValus.length + 4;
		String[] keyValues = new String[num];
		for (int i = 0; i < keysValus.length; i++) {
			keyValues[i] = keysValus[i];
		}
		keyValues[num - 4] = "begin";
		keyValues[num - 3] = currentPage + "";
		keyValues[num - 2] = "count";
		keyValues[num - 1] = countPage + "";
		this.httpData = keyValues;
		this.httpUrl = url;
	
	}

	@Override
	public void initData() {
		// The automatic first refresh starts only while BaseFrag's isInitData is false, and it
		// needs list to be built already.
		if (!isInitData) {
			// 初始化 list adapter view
			list.doPullRefreshing(true, 0);
		}

		super.initData();
	}

	protected void http(int httpId) {// 发送网络请求
		if (httpData != null) {// 设置默认http 参数 count 每页个数
			
			// begin carries the page number, not a row offset.
			httpData[httpData.length - 1] = "" + countPage;//倒数第一个值为 count
			httpData[httpData.length - 3] = "" + currentPage;//倒数第三个值为 begin
			if (httpMethod.equals("onHttpJson")) {
				http.onHttpJson(httpId, httpUrl, this, httpData);
			} else if (httpMethod.equals("onHttpOther")) {
				http.onHttpOther(httpId, httpUrl, this, httpData);
			} else {
				http.onHttp(httpId, httpUrl, this, httpData);
			}
			
		} else {// 没有地址
			// With no query nothing is sent, but the indicator still has to be closed.
			endPull(httpId);
		}
	}

	/**
	 * 下拉
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is reset before http so the request asks for page 1; httpDone then clears data
		// because the id is 0.
		currentPage = 1;
		http(0);// 执行网络请求通过多态判断

	}

	/**
	 * 加载
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		http(1);// 执行网络请求通过多态判断
	}

	/**
	 * 加载or下拉 完成
	 * @param httpId
	 */
	protected void endPull(int httpId) {
		// Id 0 means pull-down; any other id is treated as pull-up.
		if (httpId == 0) {
			list.onPullDownRefreshComplete();
		} else {
			list.onPullUpRefreshComplete();
		}
	}

	/**
	 * 请求失败
	 */
	@Override
	public void httpError(int httpId) {
		Utils.toastShort(getActivity(), "获取数据失败");
		endPull(httpId);
	}

	/**
	 * 返回数据错误
	 */
	@Override
	public void dataError(int httpId, String string) {
		// Ends the pull silently and leaves data unchanged.
		endPull(httpId);
	}

	/**
	 * 返回列表类型
	 */
	@Override
	public void httpDone(int httpId, String httpJson) {
		// The pull is ended before parsing, so the indicator stops even when the JSON is
		// malformed; a JSONException leaves data as it was.
		endPull(httpId);
		try {
			JSONObject json = new JSONObject(httpJson);
			String listJson = null;
			if(jsonType == 1){
				JSONObject jsonOb = json.getJSONObject("data");
				listJson = jsonOb.getString("result");
			}else{
				listJson = json.getString("data");
			}
			
			if(jsonType == 2){
				long sysTime = json.getLong("sysTime");
				HttpUrl.setSysTime(sysTime);
			}
			
			// Clearing only after the outer JSON parsed keeps the old rows on screen when the
			// reply is unreadable.
			if (httpId == 0) {
				data.clear();
			}
			// json解析
			List<T> dataCache = GsonData.<T>fromJsonArray(listJson, clazz);
			// The page advances only when rows arrived, so an empty page is requested again on the
			// next scroll. Example: countPage 5 and page 1 returns 5 rows, so currentPage becomes
			// 2 and more data stays on; page 2 returns 3 rows, so currentPage becomes 3 and
			// loading stops.
			if (dataCache.size() > 0) {
				currentPage = currentPage + 1;
			}
			data.addAll(dataCache);
			list.setHasMoreData( dataCache.size() == countPage);
			adapter.notifyDataSetChanged();
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Row taps do nothing unless a subclass overrides this.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * 绑定数据，点击
	 */
	public abstract V setItemView(T model, V holder, View convertView, int position);

}
