/*
 * First step of trade confirmation. It reads the unit price, minimum purchase and remaining
 * quantity from the hosting TradeConfirmActivity, lets the user pick a quantity with the add and
 * subtract buttons, and shows the total and a 20% deposit. setPrice must run after initView
 * because it writes to the views, and it ends by setting the count to the minimum. Holding a
 * quantity button repeats its click every 200 ms through a background thread that posts to
 * handler. Ordering sends the chosen count with the user's mobile number and token, and a finished
 * request switches the activity to the second step.
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.TradeConfirmActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.Utils;

import java.text.DecimalFormat;

/**
 * 交易确认/ 第一步
 */
public class TradeConfirm1Frag extends BaseFrag implements View.OnClickListener, View.OnTouchListener {

    /**
     * Request id passed with the create-order call and handed back to httpDone and dataError.
     */
    private final int CREATE_ORDER = 0;
    private TextView tv_price, tv_min, tv_max, tv_count, tv_total, tv_trading_deposit;
    private Button btn_add, btn_subtract, btn_order;
    private int leastBuyNum; //最少购买量
    private int surplusNum; //剩余数量
    private int count; //购买数量
    private double price; //单价
    private double total;//合计
    private double tradingDeposit; //交易保证金
    /**
     * Repeat-click thread for the button being held. It is replaced on every press and interrupted
     * on release.
     */
    private Thread t;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private long startTime;
    private String supDemId;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. Each message carries the held button and fires that button's click
     * listener on this looper instead of on the repeat thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            View v = (View) msg.obj;
            v.callOnClick();
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //为这个Fragment加载布局
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //查找得到这个Fragment中用到的各个控件
        initView();
        //为这个Fragment中各个控件设置相应的监听器
        initListener();

        // Runs after initView and initListener because setPrice writes to the text views and
        // resets the count.
        setPrice(((TradeConfirmActivity) getActivity()).getPrice());
        supDemId = ((TradeConfirmActivity) getActivity()).getId();

    }

    private void initView() {
        tv_price = (TextView) findViewById(R.id.trade_confirm_unit_price);
        tv_min = (TextView) findViewById(R.id.trade_confirm_min);
        tv_max = (TextView) findViewById(R.id.trade_confirm_max);
        tv_count = (TextView) findViewById(R.id.trade_confirm_count);
        tv_total = (TextView) findViewById(R.id.trade_confirm_total);
        tv_trading_deposit = (TextView) findViewById(R.id.trade_confirm_trading_deposit);

        btn_add = (Button) findViewById(R.id.trade_confirm_add);
        btn_subtract = (Button) findViewById(R.id.trade_confirm_subtract);
        btn_order = (Button) findViewById(R.id.trade_confirm_order);
    }

    private void initListener() {
        btn_add.setOnClickListener(this);
        btn_add.setOnTouchListener(this);
        btn_subtract.setOnClickListener(this);
        btn_subtract.setOnTouchListener(this);
        btn_order.setOnClickListener(this);
    }

    public void setPrice(String price) {
        try {
            this.price = Double.parseDouble(price);
            tv_price.setText(decimalFormat.format(this.price));

            // Both quantities arrive as strings from the activity. If either fails to parse,
            // control goes to the catch, which also resets the price parsed just above to 0.
            leastBuyNum = Integer.parseInt(((TradeConfirmActivity) getActivity()).getLeastBuyNum());
            surplusNum = Integer.parseInt(((TradeConfirmActivity) getActivity()).getSurplusNum());
            // Example: a minimum of 10 with only 6 left lowers the minimum to 6, so the allowed
            // range is 6 to 6.
            if (surplusNum < leastBuyNum) {
                leastBuyNum = surplusNum;
            }
            tv_min.setText("" + leastBuyNum);
            tv_max.setText("" + surplusNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.price = 0;
            tv_price.setText("0.00");
            this.leastBuyNum = 0;
            this.surplusNum = 0;
            tv_min.setText("" + leastBuyNum);
            tv_max.setText("" + surplusNum);
        }

        // Each new price restarts the quantity at the minimum. After a parse failure the minimum
        // is 0, and the count check in onClick then refuses the order.
        setCount(leastBuyNum);
    }

    final double ratio = 0.2;  //交易保证金比例

    private void setCount(int count) {
        this.count = count;
        tv_count.setText(String.valueOf(count));

        // Example: price 12.5 and count 4 give a total of 50.00 and a deposit of 10.00 at the 0.2
        // ratio.
        total = price * count;
        tv_total.setText(decimalFormat.format(total));

        tv_trading_deposit.setText(decimalFormat.format(total * ratio));
    }

    @Override
    public int setContentView() {
        return R.layout.frag_trade_confirm_1;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.trade_confirm_subtract:
                // Subtract stops at leastBuyNum, which keeps count inside the range leastBuyNum to
                // surplusNum. The count > 0 check also stops it at zero.
                if (count > leastBuyNum) {
                    if (count > 0)
                        setCount(--count);
                }
                break;
            case R.id.trade_confirm_add:
                // Add stops at the remaining quantity. With 6 left, a count of 6 ignores further
                // clicks.
                if (count < surplusNum)
                    setCount(++count);
                break;
            case R.id.trade_confirm_order:   //下单
                // Count is 0 or less only when the minimum is, for example after a parse failure
                // or when nothing remains.
                if (count <= 0)
                    Utils.toastShort(getActivity(), "请选择购买数量");
                else {
                    UserText userText = loginSave.getProduct(getContext());
                    // Keys and values alternate. The user's createUser value is sent as the token.
                    String[] keysValues = new String[]{
                            "supDemId", supDemId,
                            "buyNum", count + "",
                            "mobileNum", userText.getMobileNum(),
                            "token", userText.getCreateUser(),
                    };
                    // The response returns to httpDone or dataError with CREATE_ORDER as its id.
                    // The loading dialog is shown right after the call starts.
                    http.onHttpJson(CREATE_ORDER, "/orderForApp/createOrder", this, keysValues);
                    showHttpLoading("下订单中", "请稍候...");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Pressing starts a thread that repeats the click every 200 ms. Releasing or a cancelled
        // gesture interrupts its sleep, and the loop ends through the catch.
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            startTime = System.currentTimeMillis();
            //创建一个线程，按住按钮时反复触发该按钮的点击
            t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            //每隔0.2秒发送一次消息
                            Thread.sleep(200);
                            Message msg = handler.obtainMessage();
                            msg.obj = v;
                            msg.sendToTarget();
                        }
                    } catch (InterruptedException ex) {
                    }
                }
            });
            t.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            t.interrupt();
        }
        // Returning false leaves the event to the button itself, so the normal click still fires
        // on release in addition to any repeats.
        return false;
    }


    @Override
    public void httpDone(int httpId, String s) {
        // Base handling runs first, then the activity shows the second step. httpId is not
        // checked, and the order call is the only request this class sends.
        super.httpDone(httpId, s);
        ((TradeConfirmActivity) getActivity()).showFrag2();
    }


    @Override
    public void dataError(int httpId, String string) {
        // Errors go only to the base class, and no step switch happens here.
        super.dataError(httpId, string);
    }
}
