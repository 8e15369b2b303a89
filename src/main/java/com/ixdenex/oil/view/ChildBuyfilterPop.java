/*
 * Shows a full-screen sort filter as a drop-down under a given view and reports the chosen order
 * through onClickListener. Two radio groups each map their checked button to "", "asc" or "desc"
 * in numOrder and dateOrder. Picking a non-default button in one group checks the other group's
 * default button, so only one ordering is active at a time. The class extends PopupWindow, but all
 * showing and dismissing happen on the inner popupWindow built in the constructor. The OK view
 * hands both order strings to the listener and then closes, while the close button only closes.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.oil.R;

public class ChildBuyfilterPop extends PopupWindow {

    /**
     * Starts null and is called without a check from the OK handler, so setOnClickListener must be
     * called before the user can press OK.
     */
    private onClickListener listener = null;
    /**
     * "" means no ordering; the handlers only ever store "", "asc" or "desc" here and in
     * dateOrder.
     */
    private String numOrder = "";
    private String dateOrder = "";
	private PopupWindow popupWindow;

	public ChildBuyfilterPop(Context context) {
	
		View layout = LayoutInflater.from(context).inflate(
				R.layout.pop_child_buy_filtrate, null);

		popupWindow = new PopupWindow(layout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow
				.setAnimationStyle(android.R.style.Animation_Translucent);
		RadioGroup num_rg = (RadioGroup) layout
				.findViewById(R.id.pop_child_buy_num_rg);
		closeButton = (Button) layout.findViewById(R.id.button2);
		num_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking pop_child_buy_num_less stores "asc" and then checks the date
                // group's default button, whose handler sets dateOrder to "", so OK reports
                // ("asc", "").
                switch(checkedId){
                case R.id.pop_child_buy_num_normal:
                    //默认
                    numOrder = "";
                    break;
                case R.id.pop_child_buy_num_less:
                    //起订量
                    numOrder = "asc";
                    // date_rg is a field assigned further down; this handler only runs on a later
                    // check change, by which time it has been set.
                    RadioButton rb = (RadioButton)date_rg.findViewById(R.id.pop_child_buy_date_normal);
                    rb.setChecked(true);
                    break;
                case R.id.pop_child_buy_price_more:
                    //起订量
                    numOrder = "desc";
                    RadioButton rb1 = (RadioButton)date_rg.findViewById(R.id.pop_child_buy_date_normal);
                    rb1.setChecked(true);
                    break;
                }
                
            }
        });
		date_rg = (RadioGroup) layout.findViewById(R.id.pop_child_buy_date_rg);
		date_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                case R.id.pop_child_buy_date_normal:
                    //默认
                    dateOrder = "";
                    break;
                case R.id.pop_child_buy_date_near:
                    dateOrder = "asc";
                    // Mirrors the number group: a date choice resets the number group to its
                    // default, which clears numOrder.
                    RadioButton rb = (RadioButton)num_rg.findViewById(R.id.pop_child_buy_num_normal);
                    rb.setChecked(true);
                    break;
                    case R.id.pop_child_buy_date_far:
                    dateOrder = "desc";
                    RadioButton rb1 = (RadioButton)num_rg.findViewById(R.id.pop_child_buy_num_normal);
                    rb1.setChecked(true);
                    break;
                }
                
            }
        });
		TextView  ok = (TextView) layout.findViewById(R.id.pop_child_buy_filtrate_ok);
		ok.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Passes the current strings as they stand; nothing is validated here.
                listener.onClick(numOrder,dateOrder);
                dismiss();
            }
        });
		closeButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dismiss();
                
            }
        });
	}
	Button closeButton;
	private final RadioGroup date_rg;
	/**
	 * Anchors the inner popup below view; the inner popup is what appears, not this object's own
	 * window.
	 */
	public void show(View view){
		popupWindow.showAsDropDown(view);
	}
	
	/**
	 * Overridden so that the handlers' dismiss() calls and callers' calls all close the inner
	 * popup.
	 */
	@Override
	public void dismiss() {
		popupWindow.dismiss();
	}
	
	public void setOnClickListener(onClickListener onClickListener){
		listener=onClickListener;
	}
	
	public interface onClickListener{
		void  onClick(String numOrder,String dateOrder);
	}

}
