/*
 * Shows a paged, pull-to-refresh list of ModelBuy rows from a search request built from the
 * content extra. Request parameters live in httpData as key-value pairs, with the page and
 * page-size pairs appended last. Pulling down resets to page 1 and sends request id 0, while
 * scrolling for more sends id 1 with the current page. httpDone parses the reply array, replaces
 * the rows on id 0 or appends them otherwise, advances the page and tells the list whether more
 * may follow.
 */
package com.ixdenex.oil.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.list.PullToRefreshBase;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.model.ModelBuy;
import com.ixdenex.oil.utils.GsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends BaseActivity implements
		Http.OnHttpListener, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
	public List<ModelBuy> data;
	protected PullToRefreshListView list;
	protected BaseAdapter adapter;
	public Http http;
	/**
	 * Value sent as the page key; it starts at 1 and is advanced only by a reply that carried
	 * items.
	 */
	public int currentPage = 1;
	/**
	 * Page size sent with each request, and also the test for whether more data may follow.
	 */
	public int countPage = 5;

	protected String httpUrl;
	private Class<ModelBuy> clazz = ModelBuy.class;
	private int layoutId;

	/**
	 * Row hook for subclasses. A new row calls it first with a null holder and stores the result
	 * as the view tag, then calls it again to bind; a recycled row calls it once with its tag.
	 * This default returns the holder as given.
	 */
	public ModelBuy.ViewHolderBuy setItemView(ModelBuy item, ModelBuy.ViewHolderBuy viewHolder,
			View convertView, int position) {
		return viewHolder;
	}

	protected String[] httpData = null;
	public int jsonType;
	Context mContext;
	/**
	 * Names the Http method used; any value other than the two checked names falls through to
	 * onHttp.
	 */
	public String httpMethod = "onHttpJson";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_list);

		String[] keysValues = new String[] { "type", "1", "searchConditon",
				getIntent().getStringExtra("content") };
		setHttpData(keysValues, "/searchForApp/searchSupplyDemand");

		mContext = this;

		list = (PullToRefreshListView) findViewById(R.id.frag_list);
		list.setOnRefreshListener(this);
		list.setPullLoadEnabled(false);
		list.setScrollLoadEnabled(true);
		list.doPullRefreshing(true, 0);

		data = new ArrayList<ModelBuy>();

		adapter = new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ModelBuy.ViewHolderBuy holder = null;
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.buy_item, null);
					holder = setItemView((ModelBuy) getItem(position), holder,
							convertView, position);
					convertView.setTag(holder);
				} else {
					holder = (ModelBuy.ViewHolderBuy) convertView.getTag();
				}
				setItemView((ModelBuy) getItem(position), holder, convertView,
						position);
				return convertView;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return data.get(position);
			}

			@Override
			public int getCount() {
				return data.size();
			}
		};

		list.getRefreshableView().setDivider(
				new ColorDrawable(getResources().getColor(R.color.line)));
		list.getRefreshableView().setDividerHeight(1);
		list.getRefreshableView().setAdapter(adapter);
		list.getRefreshableView().setOnItemClickListener(this);
		if (http == null) {
			http = new Http(mContext);
		}
	}

	/**
	 * @param keysValus
	 *            参数键值对，依次为键、值
	 * @param url
	 *            头部Url
	 */
	public void setHttpData(String[] keysValus, String url) {
		// Copies the pairs and appends four entries; keys {type, 1} give {type, 1, begin, 1,
		// count, 5} at the default paging values.
		int le = keysValus.length;
		String[] kv = new String[le + 4];
		for (int i = 0; i < keysValus.length; i++) {
			kv[i] = keysValus[i];
		}

		kv[le] = "begin";
		kv[le + 1] = "" + currentPage;
		kv[le + 2] = "count";
		kv[le + 3] = "" + countPage;

		this.httpData = kv;
		httpUrl = url;
	}

	public void setHttpData(String[] keysValus, String url, String keyCurrent,
			String keyCount) {
		int le = keysValus.length;
		String[] kv = new String[le + 4];
		for (int i = 0; i < keysValus.length; i++) {
			kv[i] = keysValus[i];
		}

		kv[le] = TextUtils.isEmpty(keyCurrent) ? "begin" : keyCurrent;
		kv[le + 1] = "" + currentPage;
		kv[le + 2] = TextUtils.isEmpty(keyCount) ? "count" : keyCount;
		kv[le + 3] = "" + countPage;

		this.httpData = kv;
		httpUrl = url;
	}

	public void doPullRefresh() {
		list.doPullRefreshing(true, 0);
	}

	protected void http(int httpId) {

		if (httpData != null) {
			// Paging values sit at fixed offsets from the end, since both setHttpData variants
			// place them last, and they are refreshed here on every request.
			httpData[httpData.length - 1] = "" + countPage;
			httpData[httpData.length - 3] = "" + currentPage;
			if (httpMethod.equals("onHttpJson")) {
				http.onHttpJson(httpId, httpUrl, this, httpData);
			} else if (httpMethod.equals("onHttpOther")) {
				http.onHttpOther(httpId, httpUrl, this, httpData);
			} else {
				http.onHttp(httpId, httpUrl, this, httpData);
			}
		} else {
			// With no parameters set, the pull indicator is still stopped.
			endPull(httpId);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		currentPage = 1;
		http(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		http(1);
	}

	protected void endPull(int httpId) {
		if (httpId == 0) {
			list.onPullDownRefreshComplete();
		} else {
			list.onPullUpRefreshComplete();
		}
	}

	@Override
	public void httpError(int httpId) {
		endPull(httpId);
	}

	@Override
	public void dataError(int httpId, String string) {
		endPull(httpId);
	}

	@Override
	public void httpDone(int httpId, String content) {

		JSONObject jo;
		// Ends the pull before parsing so the indicator stops even if the reply fails to parse; a
		// missing data key throws before the clear, leaving the old rows in place.
		endPull(httpId);
		Log.d("TTTTT", content);

		try {
			jo = new JSONObject(content);
			String sj;
			if (jsonType == 1) {
				sj = jo.getJSONObject("data").getString("result");
			} else {
				sj = jo.getString("data");
			}

			if (httpId == 0) {
				data.clear();
			}
			List<ModelBuy> dataCache = GsonData.fromJsonArray1(sj,
					clazz);

			// After a refresh with countPage 5, a reply of 5 items moves to page 2 and keeps
			// loading on; a reply of 3 items also moves to page 2 but marks the end.
			if (dataCache.size() > 0) {
				currentPage++;
			}

			data.addAll(dataCache);
			boolean hasMore = true;
			if (dataCache.size() != countPage) {
				hasMore = false;
			}
			list.setHasMoreData(hasMore);
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
}
