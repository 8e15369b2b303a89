/*
 * Wraps a message dialog built from the prompt layout. show sets the message and opens the dialog,
 * and setType shows or hides the cancel button together with its divider line. Callers attach
 * their own handlers to the public btnCancel and btnSure views. The dialog handles the back key
 * itself: two presses within three seconds exit the whole app through SysApplication.
 */
package com.ixdenex.oil.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdenex.oil.R;
import com.ixdenex.oil.SysApplication;

public class PromptDialog {
  public View btnCancel;//取消按钮
  public View btnSure;//确定按钮
    private Dialog customDialog=null;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    long lastClick;
    private View line;
    private TextView textMsg;
    public int type;

    /**
     * 构造提示框
     * @param context 上下文，需为Activity
     */
    public PromptDialog(final Context context) {
        if (customDialog == null) {
            LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.prompt, null);
            btnCancel = dialogView.findViewById(R.id.prompt_btn_cancel);
            btnSure = dialogView.findViewById(R.id.prompt_btn_sure);
            line =  dialogView.findViewById(R.id.prompt_line);
            textMsg = (TextView) dialogView.findViewById(R.id.prompt_msg);
            customDialog = new Dialog(context,R.style.prompt);
// 定义自定义布局显示长宽
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // The context must be an Activity for the cast above. The width is seven ninths of the
            // screen, using integer division: 1080 px gives 1080/9 = 120, times 7 = 840 px.
            int dialogWidth = (screenWidth / 9) * 7;
            customDialog.setContentView(dialogView);
            customDialog.getWindow().setLayout(dialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            customDialog.setCancelable(true);
            // Outside touches do not close the dialog.
            customDialog.setCanceledOnTouchOutside(false);
            // 3秒内连按两次返回键退出程序
            customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                        KeyEvent event) {
                    boolean handled = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The time since lastClick picks the case. More than 3000 ms shows the
                        // hint and starts a new window; otherwise the app exits. For example,
                        // presses 1500 ms apart exit on the second press.
                        switch ((System.currentTimeMillis()-lastClick)>3000?0:1){
                            case 0:
                                Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                                lastClick = System.currentTimeMillis();
                                break;
                            case 1:
                                SysApplication.getInstance().exit();
                                break;
                        }
                        // Every back key-down is consumed, so the dialog's own back handling does
                        // not receive it. Other keys pass through.
                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }

    /**
     * 显示提示框
     *
     * @param msg 提示内容
     */
    public void show(String msg) {
        // If the dialog is already showing, the call is ignored and the message is not updated.
        if (customDialog != null && !customDialog.isShowing()) {
            textMsg.setText(msg);
            customDialog.show();
        }
    }

    public void dismiss() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }
    
    /**
     * dialog正在显示就返回true
     */
    public boolean isShowing(){
    	return customDialog.isShowing();
    }
    public void setOnCancelListener(DialogInterface.OnCancelListener listener){
       customDialog.setOnCancelListener(listener);
    }

    public void setType(int type) {
        this.type = type;
        // Only 0 and 1 change visibility. Any other value is stored but leaves both views as they
        // were.
        switch (type){
            case 0:
                btnCancel.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                break;
            case 1:
                btnCancel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                break;
        }
    }

}
