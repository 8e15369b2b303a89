/*
 * Builds a full-screen drop-down popup holding a radio group. When an option is tapped, its text
 * goes to a listener and the popup closes. The kind passed in sets the layout gravity and the
 * labels of the second and third buttons. The first button keeps its layout text and starts
 * checked. The class extends PopupWindow but creates, shows and dismisses a separate inner
 * PopupWindow, so only show and dismiss here act on what the user sees.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdenex.oil.R;

/**
 * 运单列表--》点击筛选出现的pop 进行钩选 货物种类(type 0 pop-logistics-kind)
 * （带筛选条件） 审核状态(1 )(pop-logistics-kind) 载货类型(2,pop-logistics-kind)(运单列表-筛选条件-(载货类型点击))
 *
 */
public class LogisticsKindPop extends PopupWindow{
    EditText ed_left;
    EditText ed_right;

    /**
     * Must be set before any option is tapped, because the option handler calls it without a
     * check.
     */
    private onLogKindClickListener listener = null;

    int type = 0;
    public interface  onLogKindClickListener {
        void onClick(String kind);
    }

    private PopupWindow popupWindow;

    /**
     * type 0 货物种类，1 审核状态，2 载货类型
     * @param context 上下文
     * @param v 未使用
     */
    public LogisticsKindPop(Context context, View v,int kind) {
        type = kind;
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_logistics_kind, null);
        LinearLayout ll = (LinearLayout) layout.findViewById(R.id.pop_logistics_layout);
        popupWindow =
                new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable with a background drawable, so the popup receives touches and key events.
        // Outside touches do not close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

        RadioGroup rg = (RadioGroup) layout.findViewById(R.id.pop_logistics_rg);
        rg.check(R.id.pop_logistics_rb0);

        // Kinds other than 0, 1 and 2 leave the gravity and the button labels as the layout
        // defines them.
        switch (type){
            case 0:
                ll.setGravity(Gravity.LEFT);
                break;
            case 1:
                ll.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2:
                ll.setGravity(Gravity.LEFT);
                break;
        }
        RadioButton rb1 = (RadioButton) layout.findViewById(R.id.pop_logistics_rb1);
        RadioButton rb2 = (RadioButton) layout.findViewById(R.id.pop_logistics_rb2);
        switch (type){
            case 0:
                rb1.setText("油罐车");
                rb2.setText("气罐车");
                break;
            case 1:
                rb1.setText("未审核");
                rb2.setText("已审核");
                break;
            case 2:
                rb1.setText("油类");
                rb2.setText("气类");
                break;
        }

        // Every child of the group is cast to RadioButton. Each tap sends that button's current
        // text, so the listener sees the kind-specific labels set above. Tapping the already
        // checked button still fires.
        for (int j = 0; j < rg.getChildCount(); j++) {
            rg.getChildAt(j).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onClick(((RadioButton)v).getText().toString());
                    // This resolves to this class's dismiss, which closes the inner popup.
                    dismiss();
                }
            });
        }
    }

    /**
     * 显示下拉pop
     * @param v 锚点view
     */
    public void show(View v) {
        popupWindow.showAsDropDown(v);
    }

    /**
     * 隐藏下拉框
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    String getStringLeft(){
        return ed_left.getText().toString();
    }

    String getStringRight(){
        return ed_right.getText().toString();
    }

    /**
     * 设置监听
     * @param onClickListener 选项点击监听
     */
    public void setLogKindOnClickListener(onLogKindClickListener onClickListener){
        listener = onClickListener;
    }
}
