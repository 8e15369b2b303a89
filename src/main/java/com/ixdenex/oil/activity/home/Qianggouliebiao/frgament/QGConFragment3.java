/*
 * Lets the user choose how many tons to buy in a panic-buy order and places that order.
 * onActivityCreated binds the views, then reads price, minimum and stock from the hosting
 * TradeConfirmActivity through setPrice. setPrice clamps the minimum to the stock and starts the
 * count there. The add and subtract buttons move the count within that range, each change
 * recomputing total and deposit through setCount; holding a button repeats the click through a
 * background thread and the main-thread handler. The order button sends the request, and the
 * response hands control to the activity's second step.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao.frgament;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.TradeConfirmActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.fragment.BaseFrag;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.utils.Utils;

import java.text.DecimalFormat;

public class QGConFragment3 extends BaseFrag implements View.OnClickListener, View.OnTouchListener {
    private TextView tv_price;
    private TextView tv_min;
    private TextView tv_max;
    private TextView tv_count;
    private TextView tv_total;
    private TextView tv_trading_deposit;
    private TextView beizhu_dd;
    private TextView kuchun;
    private LinearLayout zuida_gml;
    private LinearLayout baozhengjin;
    private Button btn_add;
    private Button btn_subtract;
    private Button btn_order;


    /**
     * Request id used when placing the order; httpDone does not check it.
     */
    private final int CREATE_ORDER = 0;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private double price;
    private int leastBuyNum;
    private int surplusNum;
    /**
     * Chosen quantity. It stays between leastBuyNum and surplusNum because the buttons move it
     * only inside that range.
     */
    private int count = 0;
    private double total;
    private double tradingDeposit;

    private String panicBuyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be found before setPrice writes to them. panicBuyId is needed only later,
        // when the order is sent.
        initView();
        initListener();
        setPrice(((TradeConfirmActivity) getActivity()).getPrice());
        panicBuyId = ((TradeConfirmActivity) getActivity()).getPanicBuyId();
    }

    private void initView() {
        tv_price = (TextView) findViewById(R.id.trade_confirm_unit_price);
        tv_min = (TextView) findViewById(R.id.trade_confirm_min);
        tv_max = (TextView) findViewById(R.id.trade_confirm_max);
        tv_count = (TextView) findViewById(R.id.trade_confirm_count);
        tv_total = (TextView) findViewById(R.id.trade_confirm_total);
        tv_trading_deposit = (TextView) findViewById(R.id.trade_confirm_trading_deposit);
        kuchun = (TextView) findViewById(R.id.kuchun);
        zuida_gml = (LinearLayout) findViewById(R.id.zuida_gml);
        baozhengjin = (LinearLayout) findViewById(R.id.baozhengjin);
        beizhu_dd = (TextView) findViewById(R.id.beizhu_dd);
        btn_add = (Button) findViewById(R.id.trade_confirm_add);
        btn_subtract = (Button) findViewById(R.id.trade_confirm_subtract);
        btn_order = (Button) findViewById(R.id.trade_confirm_order);
        zuida_gml.setVisibility(View.GONE);
        baozhengjin.setVisibility(View.GONE);
        btn_order.setText("下订单，并前往网站支付");
        beizhu_dd.setText("备注：为保障你的交易安全，APP端不提供支付功能，下单后请登入“示例交易平台”，超过两个小时未支付，订单将自动关闭。");
    }

    private void initListener() {
        btn_add.setOnClickListener(this);
        btn_add.setOnTouchListener(this);
        btn_subtract.setOnClickListener(this);
        btn_subtract.setOnTouchListener(this);
        btn_order.setOnClickListener(this);
    }

    /**
     * Any unparseable price, minimum or stock falls to the catch, which zeroes all three even if
     * the price itself parsed. When stock is below the minimum, the minimum drops to the stock:
     * stock 3 with minimum 5 shows 3 and starts the count at 3.
     */
    public void setPrice(String priceText) {
        try {
            this.price = Double.parseDouble(priceText);
            tv_price.setText(decimalFormat.format(price));
            leastBuyNum = Integer.parseInt(((TradeConfirmActivity) getActivity()).getLeastBuyNum());
            surplusNum = Integer.parseInt(((TradeConfirmActivity) getActivity()).getSurplusNum());

            if (surplusNum < leastBuyNum) {
                leastBuyNum = surplusNum;
            }

            tv_min.setText("" + leastBuyNum);
            kuchun.setText("（库存" + surplusNum + "吨）");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            price = 0;
            tv_price.setText("0.00");
            leastBuyNum = 0;
            surplusNum = 0;
            tv_min.setText("" + leastBuyNum);
            kuchun.setText("" + surplusNum);
        }
        setCount(leastBuyNum);
    }

    /**
     * Total and deposit follow from the count. Price 4500.5 and count 3 give 13501.50, and at
     * ratio 0.2 a deposit of 2700.30, both shown with two decimals.
     */
    private void setCount(int count) {
        this.count = count;
        tv_count.setText(String.valueOf(count));
        total = price * count;
        tv_total.setText(decimalFormat.format(total));
        tv_trading_deposit.setText(decimalFormat.format(total * ratio));
    }

    @Override
    public int setContentView() {
        return R.layout.frag_trade_confirm_1;
    }

    /**
     * Share of the total shown as the trading deposit.
     */
    final double ratio = 0.2;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_confirm_subtract:
                // Subtracts only while the count is above both the minimum and zero, so with a
                // minimum of 0 it still stops at 0.
                if (!(count <= leastBuyNum || count <= 0)) {
                    setCount(--count);
                }
                break;
            case R.id.trade_confirm_add:
                // Adding stops at the stock, so count never passes surplusNum.
                if (count < surplusNum) {
                    setCount(++count);
                }
                break;

            case R.id.trade_confirm_order:
                // A count of 0 can occur after a failed parse or with zero stock, and is refused
                // here with a toast.
                if (count <= 0) {
                    Utils.toastShort(getActivity(), "请选择购买数量");
                } else {
                    UserText userText = loginSave.getProduct(getContext());
                    // The saved login's mobile number and createUser value are sent as mobileNum
                    // and token, along with the chosen quantity.
                    String[] keysValues = {"panicBuyId", panicBuyId, "buyNum", "" + count, "mobileNum", userText.getMobileNum(), "token", userText.getCreateUser()};
                    http.onHttpJson(CREATE_ORDER, HttpUrl.PANICBUYDO, this, keysValues);
                    showHttpLoading("下订单中", "请稍候...");
                }
                break;
        }
    }

    private long startTime;
    private Thread t;
    /**
     * Created on the main thread, so the thread's repeated clicks run onClick on the UI thread,
     * where the text views may be updated.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ((View) msg.obj).callOnClick();
            return false;
        }
    });


    /**
     * While a button is held, a background thread clicks it every 200 ms; releasing it, or a
     * cancelled gesture, interrupts the thread. Returning false lets the normal click still fire.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {               //如果为 按下 动作
            startTime = System.currentTimeMillis();
            // Each press starts a fresh thread. A tap shorter than 200 ms gives no repeat, only
            // the normal click on release, while a one-second hold adds about five repeats before
            // that click.
            t = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(200);                       //每隔 1/5 秒触发一次事件
                            Message msg = handler.obtainMessage();
                            msg.obj = v;
                            msg.sendToTarget();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            });
            t.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {        //如果为 弹起 或 取消 动作
            // An interrupt during sleep ends the loop. One arriving between sleeps sets the flag,
            // so the next sleep throws at once.
            t.interrupt();                                         //关闭线程
        }
        return false;
    }

    /**
     * Every response moves the activity to its next fragment, whatever the httpId; this fragment
     * sends only the order request.
     */
    @Override
    public void httpDone(int httpId, String s) {
        super.httpDone(httpId, s);
        ((TradeConfirmActivity) getActivity()).showFrag2();
    }

    @Override
    public void dataError(int httpId, String message) {
        super.dataError(httpId, message);
    }
}
