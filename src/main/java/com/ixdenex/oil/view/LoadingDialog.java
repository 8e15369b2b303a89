/*
 * Wraps one Dialog built from the loading layout. Pages set its title and message and show or hide
 * it around a request, and the texts can change while it is visible.
 */
package com.ixdenex.oil.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;

/**
 * 请求等待的dialog：标题、内容和转圈进度条
 */
public class LoadingDialog {

    private Dialog dialog;
    private TextView textTitle;
    private TextView textMsg;

    public LoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        textTitle = (TextView) view.findViewById(R.id.loading_tv_title);
        textMsg = (TextView) view.findViewById(R.id.loading_tv_msg);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        // A tap outside does not close it; setCancelable is left at the Dialog default, so the
        // back key still can.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    public void setMessage(String msg) {
        textMsg.setText(msg);
    }

    public void show() {
        // The guard lets several requests call show() without acting on a dialog that is already
        // visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 未显示时不做任何事
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
