/*
 * Shows a bitmap in a full-screen PopupWindow on a black background. A tap on the image closes it
 * again. The same popup and ImageView are reused for every show call, each of which swaps in a new
 * bitmap.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixdenex.oil.R;

/**
 * 全屏显示pop
 * 功能：显示图片
 *
 */
public class ImagePop {

    PopupWindow pop;
    private Bitmap bitmap;
    private ImageView imageView;
    private final Context context;


    public ImagePop(Context context) {
        this.context = context;
        imageView = new ImageView(this.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image fills the whole popup, so a tap anywhere dismisses it.
                dismiss();
            }
        });
        pop = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置动画效果
        pop.setAnimationStyle(android.R.style.Animation_Dialog);
        //设置背景
        pop.setBackgroundDrawable(context.getResources().getDrawable(R.color.black));

    }

    /**
     * 显示图片
     * @param v   view
     * @param bitmap 要显示的图片
     */
    public void show(View v, Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        // The anchor only supplies the window to attach to; the popup is centered with no offset.
        pop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    public void dismiss(){
        pop.dismiss();
    }

    public boolean isShowing(){
        return pop.isShowing();
    }
}
