/*
 * Wraps a dialog that holds a DatePicker and turns the picker's current selection into a text date
 * or into epoch milliseconds. Callers attach a listener to the confirm button, show the dialog,
 * and read the picker once the user confirms.
 */
package com.ixdenex.oil.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.ixdenex.oil.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateSelection {
    Dialog dia;
    DatePicker datePicker;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public DateSelection(Context context) {
        //日历选择
        dia = new Dialog(context, R.style.prompt);

        dia.setContentView(R.layout.timepiker);
        datePicker = (DatePicker) dia
                .findViewById(R.id.timepiker_date);
    }

    public String getDate() {
        // DatePicker months are 0-based, so 1 is added. No part is zero-padded: for example, month
        // index 2 and day 5 end in "-3-5".
        return  datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
                + datePicker.getDayOfMonth() ;
    }

    public int getYear() {
        return  datePicker.getYear();
    }

    public long getMs() {
        long ms = 0;
        try {
            // The "yyyy-MM-dd" parser also accepts the unpadded form. The result is local midnight
            // of the chosen day, or 0 if parsing fails.
            ms = dateFormat.parse(getDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ms;
    }

    public long getMs(String dateString){
        if(!TextUtils.isEmpty(dateString)) {
            try {
                return dateFormat.parse(dateString).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Both empty input and unparsable text give 0.
        return 0;
    }

    public int getMonth() {
        // 0-based, unlike the month in getDate.
        return datePicker.getMonth();
    }

    public int getDay() {
        return  datePicker.getDayOfMonth();
    }

    public void show() {
        dia.show();
    }

    public void dismiss() {
        dia.dismiss();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        dia.findViewById(R.id.timepiker_confim).setOnClickListener(
                clickListener);
    }

}
