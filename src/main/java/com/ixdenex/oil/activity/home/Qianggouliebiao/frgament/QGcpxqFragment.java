/*
 * Shows the product details of one panic-buy offer: company, publish date, spec, receiving and
 * delivery addresses, transport type and remark. onActivityCreated finds the text views, and the
 * host must then call bindData with a Qianggou model to fill them.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao.frgament;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.home.Qianggouliebiao.Qianggou;
import com.ixdenex.oil.fragment.BaseFrag;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;

public class QGcpxqFragment extends BaseFrag {

    TextView qg_fragment_gf, qg_fragment_fbsj, qg_fragment_gg, qg_fragment_jhd, qg_fragment_fhd, qg_fragment_ysfs, qg_fragment_bz,
            qg_fragment_gg1;

    @Override
    public int setContentView() {
        return R.layout.fragment_qg_cpxq;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        qg_fragment_gf = (TextView) findViewById(R.id.qg_fragment_gf);
        qg_fragment_fbsj = (TextView) findViewById(R.id.qg_fragment_fbsj);
        qg_fragment_gg = (TextView) findViewById(R.id.qg_fragment_gg);
        qg_fragment_fhd = (TextView) findViewById(R.id.qg_fragment_fhd);
        qg_fragment_jhd = (TextView) findViewById(R.id.qg_fragment_jhd);
        qg_fragment_ysfs = (TextView) findViewById(R.id.qg_fragment_ysfs);
        qg_fragment_bz = (TextView) findViewById(R.id.qg_fragment_bz);
        qg_fragment_gg1 = (TextView) findViewById(R.id.qg_fragment_gg1);
    }

    /**
     * Must run after initView, since it writes straight into the found views.
     */
    public void bindData(Qianggou model) {
        qg_fragment_gf.setText(model.getCompanyName());
        qg_fragment_fbsj.setText(Utils.getStringDate(model.getCreateDate()));

        // The spec is shown only for product type "1". Any other type hides both qg_fragment_gg1
        // and qg_fragment_gg, and a null type id throws a NullPointerException.
        if (model.getProductTypeId().equals("1")) {
            qg_fragment_gg.setText(model.getSpecId());
        } else {
            qg_fragment_gg1.setVisibility(View.GONE);
            qg_fragment_gg.setVisibility(View.GONE);
        }

        qg_fragment_jhd.setText(model.getReceiveAddr());
        qg_fragment_fhd.setText(model.getDeliveryAddr());
        // The transport type code is turned into text by KeyValue.getPickType rather than shown
        // raw.
        qg_fragment_ysfs.setText(KeyValue.getPickType(model.getTransportType()));
        qg_fragment_bz.setText(model.getRemark());
    }
}
