/*
 * A full-screen drop-down popup with left and right input fields that describe a range. Kind 1 is
 * for load weight; every other kind is for a loading-date span. For dates, each field owns its own
 * DateSelection dialog. The dialog opens when the field is tapped or gains focus, closes when the
 * field loses focus, and writes the picked date into the field on confirm. The OK button checks
 * the order of the range. If the check passes, it hands both trimmed strings to the listener and
 * closes. The type chosen at construction drives every branch.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.utils.Utils;

/**
 * 运单列表--》带筛选的条件的pop 输入框
 * （带筛选条件） 装货日期(非1 pop-logistics-filter填写日期) 载重量(1,pop-logistics-filter填写载重量)
 *
 */
public class LogisticsfilterPop extends PopupWindow {
    EditText ed_left;
    EditText ed_right;

    private onLogFilterClickListener listener = null;

    /**
     * Every listener reads this at event time to decide whether the fields open calendars and
     * which check OK applies.
     */
    int type = 1;

    public interface onLogFilterClickListener {
        void onClick(String kindleft, String kindright);
    }

    private PopupWindow popupWindow;

    private DateSelection dateSelectionleft;
    private DateSelection dateSelectionright;
    private int textId;

    /**
     * type 1 载重量，其他 日期
     */
    public LogisticsfilterPop(final Context context, int kind) {
        type = kind;
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_logistics_filter, null);
        popupWindow =
                new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

        ed_left = (EditText) layout.findViewById(R.id.pop_logistics_filter_ed_left);
        ed_right = (EditText) layout.findViewById(R.id.pop_logistics_filter_ed_right);
        TextView tv = (TextView) layout.findViewById(R.id.pop_logistics_filter_tv);
        if (type == 1) {
            tv.setText("载重量");
        } else {
            tv.setText("装货日期");
        }
        //1,最左边日历控件(获取开始时间)
        dateSelectionleft = new DateSelection(context);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's confirm button gets this listener. This branch writes the
                // picked date into the left field as year-month-day, the text that OK later tests
                // for emptiness.
                if (v.getId() == R.id.timepiker_confim) {
                    ed_left.setText(dateSelectionleft.getDate());
                    dateSelectionleft.dismiss();
                } else {
                    textId = v.getId();
                    dateSelectionleft.show();
                }
            }
        };
        dateSelectionleft.setOnClickListener(clickListener);
        ed_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weight fields are typed by hand, so the calendar opens only for the date kind.
                if (type != 1) {
                    dateSelectionleft.show();
                }
            }
        });
        ed_left.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (type != 1) {
                        dateSelectionleft.show();
                    }
                } else {
                    // Losing focus closes this field's calendar, whatever the kind.
                    dateSelectionleft.dismiss();
                }
            }
        });

        //2,最右边日历控件(获取结束时间)
        dateSelectionright = new DateSelection(context);
        View.OnClickListener clickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.timepiker_confim) {
                    // Mirrors the left side, using the right field's own dialog.
                    ed_right.setText(dateSelectionright.getDate());
                    dateSelectionright.dismiss();
                } else {
                    textId = v.getId();
                    dateSelectionright.show();
                }
            }
        };
        dateSelectionright.setOnClickListener(clickListener1);
        ed_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    dateSelectionright.show();
                }
            }
        });
        ed_right.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (type != 1) {
                        dateSelectionright.show();
                    }
                } else {
                    dateSelectionright.dismiss();
                }
            }
        });

        TextView ok = (TextView) layout.findViewById(R.id.pop_logistics_filter_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For dates, the order is compared through the two pickers' current selections
                // rather than by parsing the field text. Both values are local midnights, so equal
                // days pass. The check runs only when both fields are non-empty.
                if (type != 1
                        && !TextUtils.isEmpty(getStringLeft()) && !TextUtils.isEmpty(getStringRight())
                        && dateSelectionright.getMs() < dateSelectionleft.getMs()) {
                    Utils.toastShort(context, "结束日期不应该小于起始日期！");
                } else if (type == 1
                        && !TextUtils.isEmpty(getStringLeft()) && !TextUtils.isEmpty(getStringRight())
                        && Utils.isBiggerNumber(getStringLeft(), getStringRight())) {
                    // For weight, the pair is refused when Utils.isBiggerNumber(left, right)
                    // returns true.
                    Utils.toastShort(context, "最大载重量不应该小于最小载重量！");
                } else {
                    // Also reached when either field is empty, so the listener can receive empty
                    // strings. The listener must be set before OK is tapped.
                    listener.onClick(getStringLeft(), getStringRight());
                    dismiss();
                }
            }
        });
    }

    /**
     * 显示下拉pop
     *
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

    String getStringLeft() {
        // Trimmed, so input made only of spaces counts as empty in the OK checks.
        return ed_left.getText().toString().trim();
    }

    String getStringRight() {
        return ed_right.getText().toString().trim();
    }

    /**
     * 设置监听
     *
     * @param onClickListener 确定按钮监听
     */
    public void setLogFilterOnClickListener(onLogFilterClickListener onClickListener) {
        listener = onClickListener;
    }
}
