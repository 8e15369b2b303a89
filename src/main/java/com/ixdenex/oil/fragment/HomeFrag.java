/*
 * Builds the home screen: a banner ViewPager that pages on its own, a search bar whose target
 * activity is picked from a drop-down RadioGroup, shortcut radio buttons, and two lists filled by
 * two HTTP requests. onActivityCreated sets up the views in a fixed order and sends the requests,
 * and httpDone refills the lists in place. A Timer fires every second through the Handler field to
 * advance a shared clock, recompute each panic-buy item's countdown and status icon, and redraw
 * both lists. Separately, mHandler moves the banner on every PHOTO_CHANGE_TIME ms, while
 * pull-to-refresh reruns loadData and touching the banner pauses its paging.
 */
package com.ixdenex.oil.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.EntrustActivity;
import com.ixdenex.oil.activity.ReleaseActivity;
import com.ixdenex.oil.activity.SearchBuyActivity;
import com.ixdenex.oil.activity.SearchOwnerActivity;
import com.ixdenex.oil.activity.SearchShipperActivity;
import com.ixdenex.oil.activity.SearchSupplyActivity;
import com.ixdenex.oil.activity.SearchTradeActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.home.ModelGQ;
import com.ixdenex.oil.activity.home.MyListView;
import com.ixdenex.oil.activity.home.Qianggouliebiao.Qianggou;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QianggouAdpter1;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QianggouxiangqingActivity;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QiangliebiaoActivity;
import com.ixdenex.oil.adapter.PagerAdapter;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.GsonData;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * AUTO_MSG: 自动滚动消息, PHOTO_CHANGE_TIME: 自动滚动间隔(4000ms),
 * title:获取标题栏View, mScrollView: 内容滑动显示View, viewpager:轮播图,
 * imglist: 图片ImageView, searchActivityClass: 保存选中的 搜索 的 startActivity(选中的action), urls:
 * 图片滚动的URL数据, adapter: 图片滚动适配器, mHandler: 定时滚动handler, menu: 左上角选择的
 * 搜索选项,显示在左上角的TextView, content: 输入文本框, popupwindow: 点击左上角使用到的
 * RadioGroup,弹出菜单, btn_search: 搜索 search 图片点击事件用的到的
 *
 */
public final class HomeFrag extends BaseFrag implements OnClickListener, OnTouchListener,
		OnCheckedChangeListener {

	private Context mContext;

	private final int AUTO_MSG = 1;

	/** 图片自动轮播的时间间隔 */
	private static final int PHOTO_CHANGE_TIME = 4000;

	PullToRefreshScrollView home_pullscrollview;
	ScrollView mScrollView;
	/** 头部广告栏模块 */
	private ViewPager viewPager;
	/**
	 * Filled by initViewPageData before initView hands this list and imglist to the PagerAdapter.
	 */
	private ArrayList<String> urls = new ArrayList<String>();
	private ArrayList<ImageView> imglist = new ArrayList<ImageView>();
	private PagerAdapter adapter;

	/** 头部标题栏模块 */
	View title;
	private TextView menu;
	private ImageView btn_search;
	private EditText content;

	private RadioGroup rg;

	private PopupWindow popupwindow;

	/**
	 * Null until a drop-down option is chosen; the search click then falls back to the supply
	 * search.
	 */
	Class searchActivityClass = null;

	private MyListView qianggou_listview,qianggou_listview_gq;

	public HomeFrag() {
	}

	ArrayList<Qianggou> qianggous = new ArrayList<Qianggou>();

	Timer timer = new Timer();

	QianggouAdpter adpter;

	ArrayList<ModelGQ> modelGQs = new ArrayList<ModelGQ>();

	QianggouAdpter1 adpter1;
	/**
	 * Seconds left for the item being processed in modifyRecylerData; overwritten for each item.
	 */
	long diff=0;
	TimerTask task;

	@Override
	public int setContentView() {
		return R.layout.frag_home;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 获取Activity中的上下文
		mContext = getActivity();

		// Must run first: the banner images are built with mContext, and the adapter created in
		// initView takes these lists.
		initViewPageData();
		// 初始化view并添加监听器
		initView();
		// Depends on initView having set rg and viewPager, and it also assigns btn_search, which
		// onKeyDown passes to onClick.
		setListener();
		initpopupwindow();
		loadData();
	}

	// 按键监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER
				|| keyCode == KeyEvent.KEYCODE_SEARCH) {
			// Enter or the search key works like tapping the search icon.
			onClick(btn_search);
			return true;
		}
		return false;
	}
	public void loadData(){
		// Request code 0 asks for the panic-buy list; httpDone uses the code to pick the parser.
		String[] keysValues = {"begin","1","count", "2"};
		http.onHttpJson(0, HttpUrl.PANICBUYINDEX, this, keysValues);
		String[] keysValues1 = {"begin","1","count", "5","supplyDemand", "1","productId", "0"};
		// Request code 1 fetches the supply/demand list that fills modelGQs.
		http.onHttpJson(1, HttpUrl.OILINDEXAJAX, this, keysValues1);
		// initView has already queued one AUTO_MSG, and pull-to-refresh calls loadData again, so
		// this guard keeps a second self-rescheduling loop from doubling the banner speed.
		if (!mHandler.hasMessages(AUTO_MSG)) {
			mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
		}
	}
	/**
	 * 供需选择的pop
	 */
	private void initpopupwindow() {
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.pop_home, null);
		popupwindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Outside touches only dismiss a PopupWindow that has a background, so an empty
		// BitmapDrawable is set for that.
		popupwindow.setBackgroundDrawable(new BitmapDrawable());
		popupwindow.setFocusable(true);
		popupwindow.setOutsideTouchable(true);
		popupwindow.setAnimationStyle(android.R.style.Animation_Translucent);
		// This local rg belongs to the pop-up layout and hides the field rg, which is the home
		// page's shortcut group.
		RadioGroup rg = (RadioGroup) layout.findViewById(R.id.frag_home_pop_rg);
		rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.frag_home_menu_supply:
					menu.setText("供应");
					searchActivityClass = SearchSupplyActivity.class;
					break;
				case R.id.frag_home_menu_buy:
					menu.setText("求购");
					searchActivityClass = SearchBuyActivity.class;
					break;
				case R.id.frag_home_menu_carowner:
					menu.setText("车主");
					searchActivityClass = SearchOwnerActivity.class;
					break;
				case R.id.frag_home_menu_shipper:
					menu.setText("货主");
					searchActivityClass = SearchShipperActivity.class;
					break;
				case R.id.frag_home_menu_trade:
					menu.setText("交易");
					searchActivityClass = SearchTradeActivity.class;
					break;
				}
				// Any change closes the menu, even an id that matches no case and leaves the label
				// and target unchanged.
				popupwindow.dismiss();
			}
		});
	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		btn_search = (ImageView) findViewById(R.id.home_frag_search);
		btn_search.setOnClickListener(this);
		findViewById(R.id.home_frag_menu).setOnClickListener(this);
		findViewById(R.id.home_frag_more).setOnClickListener(this);
		findViewById(R.id.home_frag_more1).setOnClickListener(this);
		// The shortcut group's changes go to this fragment's onCheckedChanged, not to the pop-up's
		// listener.
		rg.setOnCheckedChangeListener(this);
		viewPager.setOnTouchListener(this);
	}

	/**
	 * 初始化声明控件
	 */
	private void initView() {
		content = (EditText) findViewById(R.id.home_frag_ed);
		title = findViewById(R.id.home_frag_title);
		menu = (TextView) findViewById(R.id.home_frag_menu);
		home_pullscrollview = (PullToRefreshScrollView) findViewById(R.id.home_pullscrollview);
		home_pullscrollview.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				new GetDataTask().execute();
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				new GetDataTask().execute();
			}
		});

		mScrollView = home_pullscrollview.getRefreshableView();

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new PagerAdapter(mContext, urls, imglist);
		viewPager.setAdapter(adapter);
		// Starts far from position 0 so the banner can be paged backward as well as forward; which
		// image a position shows is decided by PagerAdapter.
		viewPager.setCurrentItem(8888);
		mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
		rg = (RadioGroup) findViewById(R.id.frag_home_rg);

		qianggou_listview = (MyListView) findViewById(R.id.qianggou_listview);
		adpter = new QianggouAdpter(qianggous, getContext());
		qianggou_listview.setAdapter(adpter);

		// Starts the one-second countdown ticks; onResume calls shijian again, and the cancel
		// inside it keeps only one task running.
		shijian();
		qianggou_listview_gq = (MyListView) findViewById(R.id.qianggou_listview_gq);
		adpter1 = new QianggouAdpter1(modelGQs, getContext());
		qianggou_listview_gq.setAdapter(adpter1);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the ticks while the fragment is hidden; onResume schedules a fresh task.
		if (task != null) {
			task.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		shijian();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the Timer thread and the banner loop with the fragment.
		timer.cancel();
		mHandler.removeMessages(AUTO_MSG);
	}

	/**
	 * Replaces the countdown task with a new one, because a cancelled TimerTask cannot be
	 * scheduled again.
	 */
	public void shijian() {
		if (task != null) {
			task.cancel();
		}
		// run executes on the Timer's own thread, so it only posts a message and leaves list work
		// to the main-thread Handler.
		task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				Handler.sendMessage(message);
			}
		};
		// First tick after 1 s, then one every 1 s, matching the 1000 ms that modifyRecylerData
		// adds to the clock.
		timer.schedule(task, 1000, 1000);
	}

	/**
	 * Runs once per tick on the main thread and rewrites each panic-buy item's status image and
	 * countdown text from the shared clock. Items are changed in place, and the caller redraws
	 * them afterwards.
	 */
	private void modifyRecylerData() {
		long now = HttpUrl.getSysTime();
		// The clock is shared by every item, so it advances on each tick whatever any one
		// countdown shows.
		HttpUrl.setSysTime(now + 1000);
		for (int i = 0; i < qianggous.size(); i++) {
			Qianggou temp = qianggous.get(i);
			long endDate = temp.getPanicBuyEndDate();
			long startDate = temp.getPanicBuyStartDate();
			// Before the start, the countdown is to the start; after it, to the end. When now
			// equals startDate, the countdown still targets startDate while the icon below is
			// already qg2.
			if (now > startDate) {
				diff = HttpUrl.getSecondsUntil(endDate, now);
			} else {
				diff = HttpUrl.getSecondsUntil(startDate, now);
			}
			// Picks the status icon: qg1 not started, qg2 in progress (both ends inclusive), qg3
			// finished.
			int tupian = 0;
			if (startDate > now) {
				tupian = R.drawable.qg1;
			}
			if (startDate <= now && endDate >= now) {
				tupian = R.drawable.qg2;
			}
			if (now > endDate) {
				tupian = R.drawable.qg3;
			}
			temp.setTupian(tupian);
			// Splits diff, treated as seconds, into days, hours, minutes and seconds; for example
			// 90061 gives 1 day, 1 hour, 1 minute, 1 second.
			days = (int) (diff / (24 * 3600));
			hours = (int) ((diff - days * 24 * 3600) / 3600);
			minutes = (int) ((diff - days * 24 * 3600 - hours * 3600) / 60);
			ss = (int) (diff - days * 24 * 3600 - hours * 3600 - minutes * 60);
			temp.setCountDownDesc(Utils.getTime(hours, minutes, ss, days));
		}

	}

	/**
	 * Scratch values reused for each item in modifyRecylerData.
	 */
	int days = 0;
	int hours = 0;
	int minutes = 0;
	int ss = 0;

	@Override
	public void httpDone(int what, String response) {
		super.httpDone(what, response);
		String sj;
		JSONObject jsonObject;
		switch (what) {
		case 0:
			try {
				jsonObject = new JSONObject(response);
				long sysTime = jsonObject.getLong("sysTime");
				// Resets the clock that the per-second ticks advance to the server's time, so
				// countdowns stay tied to server time.
				HttpUrl.setSysTime(sysTime);
				 sj = jsonObject.getString("data");
				List<Qianggou> q = GsonData.fromJsonArray(sj, Qianggou.class);
				Log.w("Q=", q.size()+"");
				// Clears and refills the list the adapter holds rather than assigning a new one.
				// Nothing is redrawn here; the next tick's notifyDataSetChanged shows the new
				// items. On a JSONException the list is left as it was.
				qianggous.clear();
				for (int i = 0; i < q.size(); i++) {
					Qianggou q1 = q.get(i);
					qianggous.add(q1);
				}
				Log.w("Q=1", qianggous.size()+"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				jsonObject = new JSONObject(response);
			    sj = jsonObject.getString("data");
				// Refills modelGQs in place the same way, so adpter1 sees the new rows on the next
				// tick.
				List<ModelGQ> q = GsonData.fromJsonArray(sj, ModelGQ.class);
				modelGQs.clear();
				for (int i = 0; i < q.size(); i++) {
					ModelGQ q1 = q.get(i);
					modelGQs.add(q1);
				}
				Log.w("Q=1", qianggous.size()+"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_frag_menu: // 弹出供应选项
			popupwindow.showAsDropDown(title);
			break;
		case R.id.home_frag_search:// 搜索按钮点击事件
			// Defaults to the supply search, which also makes that the remembered choice.
			if (searchActivityClass == null) {
				searchActivityClass = SearchSupplyActivity.class;
			}
			// The trimmed search text travels to the chosen activity under the "content" extra.
			mContext.startActivity(new Intent(mContext, searchActivityClass).putExtra("content",
					content.getText().toString().trim()));
			break;
		case R.id.home_frag_more1:
			// 更多事件
			HomeActivity activity = (HomeActivity) getActivity();
			activity.showSupplyFrag();
			break;
		case R.id.home_frag_more:
			// 更多事件
			mContext.startActivity(new Intent(mContext,
					QiangliebiaoActivity.class));
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.viewpager:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Pauses auto-paging while a finger is on the banner.
				if (mHandler.hasMessages(AUTO_MSG)) {
					mHandler.removeMessages(AUTO_MSG);
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Restarts the loop on release, or when a scrolling parent takes the gesture,
				// unless one is already pending.
				if (!mHandler.hasMessages(AUTO_MSG)) {
					mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
				}
				break;
			}
			break;
		}
		// Returning false leaves the ViewPager to handle the swipe itself.
		return false;
	}

	/**
	 * 图片滚动的Handler, 接收消息并轮播图片移到下一张
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AUTO_MSG:
				// Each message moves one page forward and queues the next, so the loop runs until
				// AUTO_MSG is removed.
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
				break;
			}
		}
	};

	/**
	 * 图片列表的填充
	 */
	void initViewPageData() {
		// Three fixed banner images, each loaded into its own full-stretch ImageView.
		urls.add(Http.httpUrl + Http.URLIMG + "/app/homePage/banner_01.jpg");
		urls.add(Http.httpUrl + Http.URLIMG + "/app/homePage/banner_02.jpg");
		urls.add(Http.httpUrl + Http.URLIMG + "/app/homePage/banner_03.jpg");
		for (int i = 0; i < urls.size(); i++) {
			ImageView img = new ImageView(mContext);
			Http.displayImage(mContext, urls.get(i), img);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			imglist.add(img);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.frag_home_rb_buy:
			// Clearing the check lets the same button fire again next time; clearCheck calls back
			// with -1, which matches no case.
			rg.clearCheck();
			startActivity(new Intent(mContext, QiangliebiaoActivity.class));
			break;
		case R.id.frag_home_rb_entrust:
			rg.clearCheck();
			startActivity(new Intent(mContext, EntrustActivity.class));
			break;
		case R.id.frag_home_rb_publish:
			rg.clearCheck();
			startActivity(new Intent(mContext, ReleaseActivity.class));
			break;
		}
	}

	/**
	 * Shows the panic-buy list and shares the fragment's qianggous list, so refills and per-tick
	 * edits appear after notifyDataSetChanged.
	 */
	public class QianggouAdpter extends BaseAdapter {

		private ArrayList<Qianggou> datas;
		private Context context;
		LayoutInflater layoutInflater;
		public QianggouAdpter(ArrayList<Qianggou> datas, Context context) {
			super();
			this.datas = datas;
			this.context = context;
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			RelativeLayout buju;

			TextView qianggou_productName;
			TextView qianggou_panicBuyDate;
			TextView qianggou_panicBuyPrice;
			TextView qianggou_originalPrice;

			ImageView qianggou_panicBuyId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.fragment_qianggou,
						null);
				viewHolder.buju = (RelativeLayout) convertView
						.findViewById(R.id.qianggou_buju);
				viewHolder.qianggou_productName = (TextView) convertView
						.findViewById(R.id.qianggou_productName);
				viewHolder.qianggou_panicBuyDate = (TextView) convertView
						.findViewById(R.id.qianggou_panicBuyDate);
				viewHolder.qianggou_panicBuyPrice = (TextView) convertView
						.findViewById(R.id.qianggou_panicBuyPrice);
				viewHolder.qianggou_originalPrice = (TextView) convertView
						.findViewById(R.id.qianggou_originalPrice);
				viewHolder.qianggou_panicBuyId = (ImageView) convertView
						.findViewById(R.id.qianggou_panicBuyId);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.qianggou_panicBuyDate.setText(datas.get(position)
					.getCountDownDesc());
			// Status image and countdown text come from modifyRecylerData, not from the server
			// data.
			viewHolder.qianggou_panicBuyId.setBackgroundResource(datas.get(
					position).getTupian());
			String name = datas.get(position).getProductName();
			String xianjia = datas.get(position).getPanicBuyPrice();
			String yuanjia = datas.get(position).getOriginalPrice();
			final String panicBuyId = datas.get(position).getPanicBuyId();
			viewHolder.qianggou_productName.setText(name);
			viewHolder.qianggou_panicBuyPrice.setText(xianjia);
			viewHolder.qianggou_originalPrice.setText("原价 \u00a5" + yuanjia
					+ "/吨");
			// Adds the strike-through flag to the paint's existing flags, so binding a recycled
			// row again changes nothing.
			viewHolder.qianggou_originalPrice.getPaint().setFlags(viewHolder.qianggou_originalPrice
					.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// The listener is replaced on every bind so that a recycled row opens the detail page
			// for its current item.
			viewHolder.buju.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							QianggouxiangqingActivity.class);
					intent.putExtra("panicBuyId", panicBuyId);
					context.startActivity(intent);
				}
			});
			return convertView;
		}
	}

	/**
	 * 下拉更新Non-UI thread
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * Sends the two requests from loadData and returns no result.
		 */
		@Override
		protected String[] doInBackground(Void... params) {
			loadData();
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// After loadData returns, redraws the banner adapter and clears the pull indicator.
			adapter.notifyDataSetChanged();
			// Call onRefreshComplete when the list has been refreshed.
			home_pullscrollview.onRefreshComplete();

			super.onPostExecute(result);
		}
	}
	/**
	 * Receives the Timer's what-1 messages on the main thread, updates the countdowns, then
	 * redraws both lists.
	 */
	private Handler Handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				modifyRecylerData();
				adpter.notifyDataSetChanged();
				adpter1.notifyDataSetChanged();
				break;
			}
		}

	};
}
