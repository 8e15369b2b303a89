/*
 * Shows a full-screen picker of product kinds as a drop-down, with an oil panel and a gas panel
 * switched by a top radio group that also records TYPE "1" or "2". Each kind button reports its
 * label text through onCheckedChangeListener and then closes the popup. Oil buttons report through
 * checkOilBtn and gas buttons through checkAirBtn. The choices span four radio groups, and each
 * click clears three of them to keep a single kind checked across all four. As in the other
 * popups, showing and dismissing act on an inner popupWindow.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdenex.oil.R;

public class ChildSupplyKindPop extends PopupWindow {

	/**
	 * Null until setonCheckedChangeListener is called; the kind-button handlers call it without a
	 * check, so it must be set before any kind button is clicked.
	 */
	private onCheckedChangeListener listener = null;
	/**
	 * "1" for the oil panel and "2" for the gas panel; getType returns it.
	 */
	private String TYPE = "1";
	private PopupWindow popupWindow;

	@SuppressWarnings("deprecation")
	public ChildSupplyKindPop(Context context) {

		View layout = LayoutInflater.from(context).inflate(
				R.layout.pop_child_supply_kinds, null);
		
		popupWindow = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
		RadioGroup kind_rg = (RadioGroup) layout
				.findViewById(R.id.pop_child_supply_kinds_rg);
		LinearLayout oil = (LinearLayout) layout
				.findViewById(R.id.pop_child_supply_oil_ll);
		LinearLayout air = (LinearLayout) layout
				.findViewById(R.id.pop_child_supply_air_ll);
		closeButton = (Button) layout.findViewById(R.id.button3);
		kind_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.pop_child_supply_oil:
					oil.setVisibility(View.VISIBLE);
					air.setVisibility(View.GONE);
					TYPE = "1";
					break;
				case R.id.pop_child_supply_air:
					oil.setVisibility(View.GONE);
					air.setVisibility(View.VISIBLE);
					TYPE = "2";
					break;
				}

			}
		});
		// Called after the listener is attached, so it fires the handler: the oil panel shows, the
		// gas panel hides and TYPE is set to "1".
		kind_rg.check(R.id.pop_child_supply_oil);
		oil_rg1 = (RadioGroup) layout
				.findViewById(R.id.pop_child_supply_oil_rg1);
		oil_rg = (RadioGroup) layout.findViewById(R.id.pop_child_supply_oil_rg);
		// Checked before any click listeners exist; a programmatic check does not fire an
		// OnClickListener, so nothing is reported at construction.
		oil_rg.check(R.id.pop_child_supply_oil_rb_all);
		// Indices 0–3 and 4–6 get different handlers: the first four clear oil_rg1 and the last
		// three clear oil_rg, and both kinds clear the two gas groups.
		int[] OilLeftIds = { R.id.pop_child_supply_oil_rb_all,
				R.id.pop_child_supply_oil_rb_gasoline,
				R.id.pop_child_supply_oil_rb_kerosene,
				R.id.pop_child_supply_oil_rb_else,
				R.id.pop_child_supply_oil_rb_diesel,
				R.id.pop_child_supply_oil_rb_fuel_oil,
				R.id.pop_child_supply_oil_rb_crude };
		for (int i = 0; i < OilLeftIds.length; i++) {
			final RadioButton rb = (RadioButton) layout
					.findViewById(OilLeftIds[i]);
			// Example: index 2 (kerosene) clears oil_rg1, air_rg and air_rg1, leaves oil_rg with
			// the clicked button checked, then reports the button's text.
			if (i <4 ) {
				rb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// air_rg and air_rg1 are assigned after this loop; the handler only reads
						// them on a click, after construction has finished.
						oil_rg1.clearCheck();
						air_rg.clearCheck();
						air_rg1.clearCheck();
						listener.checkOilBtn(rb.getText().toString());
						dismiss();
					}
				});
			} else {
				rb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						oil_rg.clearCheck();
						air_rg.clearCheck();
						air_rg1.clearCheck();
						listener.checkOilBtn(rb.getText().toString());
						dismiss();
					}
				});
			}

		}
		air_rg1 = (RadioGroup) layout.findViewById(R.id.pop_child_supply_air_rg1);
		air_rg = (RadioGroup) layout
				.findViewById(R.id.pop_child_supply_air_rg);
		// Same split as the oil ids: indices 0–3 clear air_rg1 and both oil groups, and indices
		// 4–6 clear air_rg and both oil groups.
		int[] AirIds = { R.id.pop_child_supply_air_rb_all,
				R.id.pop_child_supply_air_rb_lpg,
				R.id.pop_child_supply_air_rb_lng,
				R.id.pop_child_supply_air_rb_else,
				R.id.pop_child_supply_air_rb_propane,
				R.id.pop_child_supply_air_rb_butane,
				R.id.pop_child_supply_air_rb_propylene };
		for (int i = 0; i < AirIds.length; i++) {
			final RadioButton rb = (RadioButton) layout
					.findViewById(AirIds[i]);
			if (i <4 ) {
				rb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						air_rg1.clearCheck();
						oil_rg.clearCheck();
						oil_rg1.clearCheck();
						// Reports the label text, not an id, so the receiver gets whatever the
						// layout shows on the button.
						listener.checkAirBtn(rb.getText().toString());
						dismiss();
					}
				});
			} else {
				rb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					    air_rg.clearCheck();
	                    oil_rg.clearCheck();
	                    oil_rg1.clearCheck();
						listener.checkAirBtn(rb.getText().toString());
						dismiss();
					}
				});
			}

		}
		// closeButton closes the popup without reporting anything.
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	/**
	 * Final fields assigned in the constructor and read by the click handlers to clear the other
	 * groups.
	 */
	private final RadioGroup oil_rg;
	private final RadioGroup oil_rg1;
	private final RadioGroup air_rg;
	private final RadioGroup air_rg1;
	Button closeButton;

	public void show(View view) {
		popupWindow.showAsDropDown(view);
	}

	@Override
	public void dismiss() {
		popupWindow.dismiss();
	}

	/**
	 * Reflects the panel last picked in kind_rg; it reads "1" after construction because the
	 * constructor checks the oil button.
	 */
	public String getType() {
		return TYPE;
	}

	public void setonCheckedChangeListener(onCheckedChangeListener checkedChangeListener) {
		listener = checkedChangeListener;
	}

	public interface onCheckedChangeListener {
		void checkOilBtn(String name);
		void checkAirBtn(String name);
	}

}
