/*
 * A TextView that works as a 60-second countdown button. start() runs a CountDownTimer that
 * rewrites the text each second, and the saved label comes back when the timer ends or stop() is
 * called. The first non-empty text ever set becomes that label. Clickable and enabled always
 * change together. They are recomputed from an optional linked EditText, which must hold exactly
 * 11 characters while no countdown runs. The timer callbacks, the text watcher and the public
 * methods all read or write the shared isTiming flag before calling setClickable.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 倒计时自定义textView
 */
public class CodeView extends TextView {
    private CountDownTimer countDownTimer;
    /**
     * Label that is restored after a countdown. setText stores it only once, so later texts such
     * as the tick strings never replace it.
     */
    private String text;
    /**
     * 判断当前计时器是否在计时状态 true=计时中；false = 已经结束
     */
    private boolean isTiming;
    /** 需要关联的EditText 用于判断是否可以被点击 */
    private EditText editText;

    public CodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextView();
    }



    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextView();
    }

    public CodeView(Context context){
        super(context);
        initTextView();
    }

    /**
     * Each constructor calls this. The timer runs 60000 ms with 1000 ms ticks, so
     * millisUntilFinished/1000 counts down in whole seconds. The view starts unclickable until a
     * linked EditText qualifies.
     */
    private void initTextView(){
        countDownTimer = new CountDownTimer(1000 * 60,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //计时过程显示
                setText("(" + millisUntilFinished/1000 + "s)");
            }

            @Override
            public void onFinish() {
                //计时完毕时触发
                isTiming = false;
                setText(text);
                setClickable(editText != null && editText.getText().toString().length() == 11);
            }
        };
        setClickable(false);
    }

    /**
     * 设置关联的EditText，根据其输入长度判断是否可点击
     */
    public void setEditText(EditText editText) {
        if(editText!=null){
            this.editText = editText;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                /**
                 * 根据输入长度修改是否可以点击
                 */
                @Override
                public void afterTextChanged(Editable s) {
                    // isTiming is part of the test, so typing during a countdown cannot enable the
                    // button again.
                    setClickable(s.toString().length()==11&&!isTiming);
                }
            });
        }
    }

    /**
     * 设置可点击性的同时修改可用状态
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Enabled mirrors clickable, so the view looks disabled exactly when it does not react.
        setEnabled(clickable);
    }

    /**
     * 修改监听时修改可点击性
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // View.setOnClickListener makes the view clickable, so the 11-character rule is applied
        // again afterwards.
        setClickable(editText!=null&&editText.getText().toString().length()==11);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Only the first non-empty text is stored. Text set by TextView's constructor counts,
        // because the field has no initializer that would reset it after super() returns.
        if(TextUtils.isEmpty(this.text)){
            this.text = text.toString();
        }
    }

    public void start(){
        isTiming = true;
        countDownTimer.start();
        // This text shows at once, because the timer's first tick arrives later through the
        // message queue.
        setText("(60s)");
        setClickable(false);
    }

    public void stop(){
        isTiming = false;
        countDownTimer.cancel();
        setText(text);
        setClickable(editText!=null&&editText.getText().toString().length()==11);
    }
}
