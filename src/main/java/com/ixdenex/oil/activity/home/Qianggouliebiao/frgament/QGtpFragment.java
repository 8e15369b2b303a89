/*
 * Shows one attachment image that enlarges in an ImagePop popup when tapped. onActivityCreated
 * builds the popup and finds the image view. After that, the host loads a picture with setImage
 * and can check or close the popup through IsShowingImagePop and dismissImagePop.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao.frgament;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.fragment.BaseFrag;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.view.ImagePop;

public class QGtpFragment extends BaseFrag implements View.OnClickListener {
    private ImageView iv;

    private ImagePop pop;

    @Override
    public int setContentView() {
        return R.layout.frag_license;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pop = new ImagePop(getActivity());
        initView();
        initListener();
    }

    private void initView() {
        iv = (ImageView) findViewById(R.id.license_iv);
    }

    private void initListener() {
        iv.setOnClickListener(this);
    }

    public void setImage(String checkAttachment) {
        // The URL is the base Http.httpUrl, then Http.URLIMG, then the attachment path passed in.
        Http.displayImage(getActivity().getApplicationContext(), Http.httpUrl + Http.URLIMG + checkAttachment, iv);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.license_iv:
                // Passes the bitmap already shown, so a tap works only once the loaded image is a
                // BitmapDrawable.
                pop.show(view, ((BitmapDrawable) iv.getDrawable()).getBitmap());
                break;
        }
    }

    public boolean IsShowingImagePop() {
        return pop.isShowing();
    }

    public void dismissImagePop() {
        pop.dismiss();
    }

}
