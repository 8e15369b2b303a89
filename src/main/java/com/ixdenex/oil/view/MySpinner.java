/*
 * A drop-down chooser built on a RelativeLayout: a single-line label, an arrow icon aligned to the
 * right, and a ListView of strings shown in a PopupWindow below the view. A click first notifies
 * the listener, then opens or closes the popup, which is created on the first click. Choosing a
 * row, setSelect and setSeletDefault all update lasetPosition and the label and notify the
 * listener. data is the very list the adapter is bound to, so every edit goes through it and is
 * followed by notifyDataSetChanged.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.oil.R;

import java.util.ArrayList;
import java.util.List;

public class MySpinner extends RelativeLayout implements AdapterView.OnItemClickListener {

    private ImageView imgSelect;
    private TextView textSelect;
    private ListView list;
    private OnChooseListener listener;
    private PopupWindow pop;
    private ArrayAdapter<String> adapter;
    /**
     * Index into data of the current choice, or -1 for none; getObject turns -1 into null.
     */
    private int lasetPosition = -1;
    /**
     * Backs the adapter directly. Edits made from outside appear only after a method here next
     * notifies the adapter.
     */
    public List<String> data;

    public MySpinner(Context context) {
        super(context);
        InitView(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InitView(context);
    }

    private void InitView(Context context) {
        // Any key event, key-up included, closes an open popup and is consumed. With no popup
        // showing, the key passes on.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isok = false;
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    isok = true;
                }
                return isok;
            }
        });
        imgSelect = new ImageView(context);
        imgSelect.setId(1212);
        imgSelect.setImageResource(R.drawable.arrowdown);
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.addRule(CENTER_VERTICAL, 1212);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1212);
        addView(imgSelect, param);

        textSelect = new TextView(context);
        textSelect.setId(1213);
        textSelect.setTextSize(14);
        textSelect.setTextColor(Color.BLACK);
        textSelect.setPadding(0, 0, 10, 0);
        textSelect.setSingleLine();
        LayoutParams paramt = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramt.addRule(CENTER_VERTICAL, 1213);
        // The label fills the width to the left of the arrow, found through the id given to the
        // arrow above.
        paramt.addRule(LEFT_OF, 1212);
        addView(textSelect, paramt);
        data = new ArrayList<String>();
        adapter = new ArrayAdapter<String>(context, R.layout.text_item, data);
        list = new ListView(context);
        list.setAdapter(adapter);
        list.setDivider(new ColorDrawable(Color.WHITE));
        list.setDividerHeight(2);
        list.setBackgroundColor(Color.parseColor("#000000"));
        list.setOnItemClickListener(this);
        list.setCacheColorHint(0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Called on every click, before the popup opens or closes.
                    listener.click(v);
                }
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                } else {
                    if (pop == null) {
                        // The popup takes the view's width at the first click and keeps it
                        // afterwards.
                        pop = new PopupWindow(list, getWidth(), LayoutParams.WRAP_CONTENT);
                        pop.setOutsideTouchable(true);
                        pop.setBackgroundDrawable(new BitmapDrawable());
                        pop.setTouchable(true);
                        pop.setFocusable(true);
                    }
                    // With no items, the label shows the no-options text and no popup opens.
                    if (data.size() <= 0) {
                        textSelect.setText("没有选项");
                    } else {
                        pop.showAsDropDown(MySpinner.this);
                        // Scrolls the list back to the first row each time it opens.
                        list.setSelection(0);
                    }
                }
            }
        });
    }

    public void setData(List<String> data) {
        // Copied into the existing list so the adapter stays bound; any previous choice is
        // cleared and the text goes back to "请选择", as after reset().
        this.data.clear();
        this.data.addAll(data);
        lasetPosition = -1;
        textSelect.setText("请选择");
        adapter.notifyDataSetChanged();
    }

    public void addObj(String item) {
        // Leaves the current choice and the label as they are.
        data.add(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * When data is non-empty, position must be a valid index. Repeating the current position does
     * nothing: calling setSelect(2) twice fires choose(2, ...) only once.
     */
    public void setSelect(int position) {
        if (data.size() > 0) {
            if (position != lasetPosition) {
                lasetPosition = position;
                textSelect.setText(data.get(position));
                if (listener != null) {
                    listener.choose(position, data.get(position));
                }
            }
        } else if (position != lasetPosition) {
            // With empty data, lasetPosition stays unchanged and the listener is not called.
            textSelect.setText("没有选项");
        }
    }

    /**
     * 设置默认选项
     * @param value 默认选项的文本
     */
    public void setSeletDefault(String value) {
        if(!TextUtils.isEmpty(value)) {
            // The first exact match wins. With no match, or an empty value, nothing changes.
            // Unlike setSelect, the listener fires even when the match is already the current
            // choice.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(value)) {
                    lasetPosition = i;
                    textSelect.setText(value);
                    if (listener != null) {
                        listener.choose(i, data.get(i));
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取当前显示item
     */
    public String getObject() {
        return lasetPosition == -1 ? null : data.get(lasetPosition);
    }

    /**
     * 获取选项位置
     */
    public int getLasetPosition(){
        return lasetPosition;
    }

    public void reset(){
        lasetPosition = -1;
        textSelect.setText("请选择");
        // Unlike setData, this also empties the list, so the next click shows the no-options text.
        data.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are visible only after a click has created pop, so pop is set here.
        pop.dismiss();
        // Tapping the row that is already chosen just closes the popup, with no callback.
        if (lasetPosition != position) {
            lasetPosition = position;
            textSelect.setText(data.get(position));
            if (listener != null) {
                listener.choose(position, data.get(position));
            }
        }
    }

    public void setChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void choose(int position, String item);

        void click(View v);
    }

}
