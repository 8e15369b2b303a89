/*
 * Title bar that inflates its own layout into itself and configures four children from XML
 * attributes: the title text, a right text button, a right image button and a back button. The
 * right text and image stay hidden unless their visible attribute is true. The back button is
 * shown unless its attribute is false. By default the back button closes the host Activity, and a
 * page can replace that listener by looking the button up by id.
 */
package com.ixdenex.oil.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.oil.R;

/**
 * 标题栏：返回按钮、标题、右侧文字按钮和右侧图片按钮
 */
public class TitleView extends FrameLayout {

    private View btnBack;
    private TextView textTitle;
    private TextView textOther;
    private ImageView btnSpare;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this FrameLayout, which is why
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.title_view, this, true);
        btnBack = findViewById(R.id.btn_back);
        textTitle = (TextView) findViewById(R.id.text_title);
        textOther = (TextView) findViewById(R.id.text_other);
        btnSpare = (ImageView) findViewById(R.id.btn_spare);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        textTitle.setText(a.getString(R.styleable.TitleView_title_text));
        textOther.setText(a.getString(R.styleable.TitleView_title_other_text));
        textOther.setVisibility(a.getBoolean(R.styleable.TitleView_title_text_other_visible, false) ? VISIBLE : GONE);
        // 0 means the attribute is absent; the image set in the layout is then kept.
        int spareSrc = a.getResourceId(R.styleable.TitleView_title_spare_src, 0);
        if (spareSrc != 0) {
            btnSpare.setImageResource(spareSrc);
        }
        btnSpare.setVisibility(a.getBoolean(R.styleable.TitleView_title_spare_visible, false) ? VISIBLE : GONE);
        btnBack.setVisibility(a.getBoolean(R.styleable.TitleView_title_back_visible, true) ? VISIBLE : GONE);
        // recycle hands the TypedArray back for reuse, so no attribute may be read from it after
        // this line.
        a.recycle();

        // 默认返回：关闭所在的Activity；页面可按id重新设置监听
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext may be a wrapper rather than the Activity itself; the click then does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }
}
