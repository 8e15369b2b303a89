/*
 * Shows a pull-to-refresh list of panic-buy offers whose countdowns tick once a second. onCreate
 * requests the first page. httpDone parses each JSON response, resets the shared clock in HttpUrl
 * from the server's sysTime, and then replaces or appends rows depending on the page cursor begin.
 * A java.util.Timer started in onStart posts message 1 to the main-thread Handler every second.
 * modifyRecylerData then advances the shared clock and recomputes each row's status image and
 * countdown text, and the adapter redraws. onStop cancels the task and onDestroy cancels the whole
 * Timer, so ticking happens only while the screen is visible.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BaseActivity;
import com.ixdenex.oil.activity.home.MyListView;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.GsonData;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class QiangliebiaoActivity extends BaseActivity {
    PullToRefreshScrollView home_pullscrollview;
    private MyListView qianggou_listview;
    QianggouAdpter adpter;
    /**
     * One Timer serves the whole activity and shijian replaces only its task. Once onDestroy
     * cancels the Timer, it can no longer schedule anything.
     */
    Timer timer = new Timer();
    TimerTask task;
    /**
     * Page cursor sent as the begin parameter. Pull-down resets it to 1, and httpDone raises it by
     * one after each non-empty page, so an empty page makes the next pull-up ask for the same page
     * again.
     */
    int begin = 1;
    int count = 20;
    /**
     * Built during field setup on the main thread, so the timer thread's messages are handled
     * there, where the list and adapter may be touched.
     */
    private Handler Handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    modifyRecylerData();
                    adpter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Backing list shared by reference with the adapter, so changes here appear only after
     * notifyDataSetChanged.
     */
    ArrayList<Qianggou> qianggous = new ArrayList<Qianggou>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiangliebiao);
        loadData();
        home_pullscrollview = (PullToRefreshScrollView) findViewById(R.id.home_pullscrollview);
        home_pullscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                new GetDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                new GetNextPageTask().execute();
            }

        });
        qianggou_listview = (MyListView) findViewById(R.id.qianggou_listview);
        adpter = new QianggouAdpter(qianggous, this);
        qianggou_listview.setAdapter(adpter);
    }

    /**
     * Cancelling any previous task first keeps a single ticker running even if this is called
     * twice. The new task first fires after 1000 ms and then every 1000 ms, each run posting
     * message 1.
     */
    public void shijian() {
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                Handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ticking restarts here each time the screen becomes visible, because onStop cancels the
        // task.
        shijian();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel();
        }
        timer.cancel();
    }

    /**
     * Sends begin and count as key/value pairs under request id 0, which httpDone matches; the
     * list changes only when the response arrives there.
     */
    public void loadData() {
        String[] keysValues = {"begin", String.valueOf(begin), "count",
                String.valueOf(count)};
        http.onHttpJson(0, HttpUrl.PANICBUYINDEX, this, keysValues);
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            // Resetting the cursor makes httpDone clear the list before adding, so pull-down
            // replaces all rows with page 1.
            begin = 1;
            loadData();
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            adpter.notifyDataSetChanged();
            // Call onRefreshComplete when the list has been refreshed.
            home_pullscrollview.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    private class GetNextPageTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            // Uses the cursor as left by the last non-empty page, so the response is appended to
            // the existing rows.
            loadData();
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            adpter.notifyDataSetChanged();
            // Call onRefreshComplete when the list has been refreshed.
            home_pullscrollview.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    /**
     * Scratch values for modifyRecylerData, overwritten for every row on every tick.
     */
    long diff = 0;
    int days = 0;
    int hours = 0;
    int minutes = 0;
    int ss = 0;

    /**
     * The shared clock moves on by 1000 ms per tick, whatever any one row's countdown shows.
     */
    private void modifyRecylerData() {
        // now is read before the clock is advanced, so every row on this tick uses the same
        // instant, and the stored time ends up one second ahead of it.
        long now = HttpUrl.getSysTime();
        HttpUrl.setSysTime(now + 1000);
        for (int i = 0; i < qianggous.size(); i++) {
            Qianggou temp = qianggous.get(i);
            long endDate = temp.getPanicBuyEndDate();
            long startDate = temp.getPanicBuyStartDate();
            // Before the start the countdown targets the start date; afterwards it targets the end
            // date.
            if (now > startDate) {
                diff = HttpUrl.getSecondsUntil(endDate, now);
            } else {
                diff = HttpUrl.getSecondsUntil(startDate, now);
            }
            // Status image: qg1 before start, qg2 from start through end inclusive, qg3 after end.
            // The checks run in order, so a later match overrides an earlier one.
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
            // Splits diff, treated as seconds, into days, hours, minutes and seconds. For example,
            // 90061 gives 1 day, 1 hour, 1 minute and 1 second.
            days = (int) (diff / (60 * 60 * 24));
            hours = (int) ((diff - days * (60 * 60 * 24)) / (60 * 60));
            minutes = (int) ((diff - days * (60 * 60 * 24) - hours
                    * (60 * 60)) / 60);
            ss = (int) (diff - days * (60 * 60 * 24) - hours * (60 * 60)
                    - minutes * 60);
            temp.setCountDownDesc(Utils.getTime(hours, minutes, ss, days));

        }
    }

    /**
     * Only id 0 is handled. The server's sysTime resets the clock that later ticks advance, and
     * the data array is parsed into rows. With begin at 1 the list is cleared first; otherwise
     * rows are appended. A JSONException thrown after sysTime leaves the list and cursor
     * unchanged. The adapter is not notified here, so the next one-second tick redraws the rows.
     */
    @Override
    public void httpDone(int httpId, String response) {
        super.httpDone(httpId, response);
        long sysTime;
        switch (httpId) {
            case 0:
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    sysTime = jsonObject.getLong("sysTime");
                    HttpUrl.setSysTime(sysTime);
                    String sj = jsonObject.getString("data");
                    List<Qianggou> q = GsonData.fromJsonArray(sj, Qianggou.class);
                    Log.w("Q=", q.size() + "");
                    if (begin == 1) {
                        qianggous.clear();
                    }
                    for (int i = 0; i < q.size(); i++) {
                        Qianggou q1 = q.get(i);
                        qianggous.add(q1);
                    }
                    if (q.size() > 0) {
                        begin = begin + 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Binds each row from datas, the same list the activity fills. It reads the countdown text and
     * status image already computed by the ticks rather than computing them itself.
     */
    public class QianggouAdpter extends BaseAdapter {
        private ArrayList<Qianggou> datas;
        private Context context;
        LayoutInflater layoutInflater;

        public QianggouAdpter(ArrayList<Qianggou> datas, Context context) {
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
            // Row id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates and caches the child views only for a new row. Recycled rows reuse the
            // holder stored as the tag, so every field below must be rebound each time.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(
                        R.layout.fragment_qianggou, null);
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
            viewHolder.qianggou_panicBuyId.setBackgroundResource(datas.get(
                    position).getTupian());
            String name = datas.get(position).getProductName();
            String xianjia = datas.get(position).getPanicBuyPrice();
            String yuanjia = datas.get(position).getOriginalPrice();
            viewHolder.qianggou_productName.setText(name);
            viewHolder.qianggou_panicBuyPrice.setText(xianjia);
            viewHolder.qianggou_originalPrice.setText("原价 ¥" + yuanjia + "/吨");
            // Adds strike-through to the paint's flags for the original price.
            viewHolder.qianggou_originalPrice.getPaint().setFlags(viewHolder.qianggou_originalPrice
                    .getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A new listener is set on each bind so the captured position matches the row now
            // shown. It opens the detail screen with that row's panicBuyId.
            viewHolder.buju.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,
                            QianggouxiangqingActivity.class);
                    intent.putExtra("panicBuyId", datas.get(position)
                            .getPanicBuyId());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            RelativeLayout buju;
            TextView qianggou_productName;
            TextView qianggou_panicBuyDate;
            TextView qianggou_panicBuyPrice;
            TextView qianggou_originalPrice;
            ImageView qianggou_panicBuyId;
        }
    }

}
