/*
 * Trading-center list of ModelTrade rows built on ListFrag. Every constructor first points the
 * list at the user's own supply and demand request. When the host is HomeActivity,
 * onActivityCreated replaces that request with the oil index request and shows a title, a menu and
 * two pop-ups. The kind pop-up maps a label to productId and reloads from the oil or gas endpoint,
 * while the filter pop-up reuses the last productId together with its price, quantity and address
 * choices. Each reload builds its parameters with getKeyValues and then calls doPullRefresh, and
 * tapping a row opens TradeDetailsActivity for that row's supDemId.
 */
package com.ixdenex.oil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.TradeDetailsActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.ModelTrade;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.ChildSupplyKindPop;
import com.ixdenex.oil.view.ChildSupplyfilterPop;

/***
 * 交易中心
 *
 */
public class TradeFrag extends ListFrag<ModelTrade, ModelTrade.ViewHolderTrade> implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Oil and gas lists use separate endpoints that take the same parameters.
     */
    private final String METHOD_OIL = "/tradeCenterForApp/oilIndexAjax";
    private final String METHOD_GAS = "/tradeCenterForApp/gasIndexAjax";
    private ChildSupplyfilterPop filterpop;
    private ChildSupplyKindPop kindpop;
    private TextView kinds;
    private TextView filtrate;
    /**
     * Set in onActivityCreated. The menu, the pop-ups and their listeners exist only when this is
     * true.
     */
    private boolean isHome = false;

    /**
     * Current product id, where "0" means all products. The kind pop-up sets it, and the filter
     * pop-up reuses it, so a filter keeps the chosen kind.
     */
    private String productId = "0";

    @Override
    public ModelTrade.ViewHolderTrade setItemView(ModelTrade data, ModelTrade.ViewHolderTrade holder,
                                       View view, int position) {
        // The first call for a row builds a holder from the view and position. Later calls bind
        // this row's data to the existing holder.
        if (holder == null) {
            holder = new ModelTrade.ViewHolderTrade(view, position);
        } else {
            holder.setView(getActivity(), data, position);
        }
        return holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);

        Intent it = new Intent(getActivity(), TradeDetailsActivity.class);
        // data is the list inherited from ListFrag, indexed by the clicked position. The row's
        // supDemId is passed as the "id" extra.
        it.putExtra("id", data.get(position).supDemId);
        startActivity(it);
    }


    @Override
    public int setContentView() {
        return R.layout.frag_trade;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Only the home screen gets the menu and the oil index request. Other hosts keep the
        // request set by the constructor.
        isHome = getActivity() instanceof HomeActivity;

        if (isHome) {
            initViewForHome();
            initHttpDataForHome();
            initListenerForHome();

        }


    }

    private void initHttpDataForHome() {
        // Starts on the oil list for all products, with "0" as addressCondition and ascending
        // order by price, quantity and date.
        setHttpData(getKeyValues(productId, "", "", "0", "asc", "asc",
                "asc", "", ""), METHOD_OIL);

    }

    private void initViewForHome() {
        // 设置抬头可见
        TextView title = (TextView) findViewById(R.id.trade_title);
        title.setVisibility(View.VISIBLE);
        // 设置菜单可见
        LinearLayout menu = (LinearLayout) findViewById(R.id.trade_menu);
        menu.setVisibility(View.VISIBLE);

        kinds = (TextView) findViewById(R.id.trade_products_kinds);
        filtrate = (TextView) findViewById(R.id.trade_filtrate);
        filterpop = new ChildSupplyfilterPop(getActivity());
        kindpop = new ChildSupplyKindPop(getActivity());

    }

    private void initListenerForHome() {
        kinds.setOnClickListener(this);
        filtrate.setOnClickListener(this);
        kindpop.setonCheckedChangeListener(new ChildSupplyKindPop.onCheckedChangeListener() {

            @Override
            public void checkOilBtn(String textCheck) {
                // Oil labels map to ids: 全部 0, 柴油 1, 汽油 2, 燃料油 3, 煤油 4, 原油 5, 其他 6. An unknown
                // label keeps the previous id.
                switch (textCheck) {
                    case "全部":
                        productId = "0";
                        break;
                    case "汽油":
                        productId = "2";
                        break;
                    case "柴油":
                        productId = "1";
                        break;
                    case "燃料油":
                        productId = "3";
                        break;
                    case "煤油":
                        productId = "4";
                        break;
                    case "原油":
                        productId = "5";
                        break;
                    case "其他":
                        productId = "6";

                        break;

                    default:
                        break;
                }
                // Picking a kind drops any filter bounds, because the request is rebuilt with
                // empty price and quantity limits.
                setHttpData(getKeyValues(productId, "", "", "0", "asc",
                        "asc", "asc", "", ""), METHOD_OIL);
                doPullRefresh();
            }

            @Override
            public void checkAirBtn(String textCheck) {
                // Gas labels use their own table: 全部 0, LPG 1, LNG 2, 丙烷 3, 丁烷 4, 丙烯 5, 其他 6. The
                // same id therefore names a different product on the gas endpoint.
                switch (textCheck) {
                    case "全部":
                        productId = "0";
                        break;
                    case "LPG":
                        productId = "1";
                        break;
                    case "LNG":
                        productId = "2";
                        break;
                    case "丙烷":
                        productId = "3";
                        break;
                    case "丁烷":
                        productId = "4";
                        break;
                    case "丙烯":
                        productId = "5";
                        break;
                    case "其他":
                        productId = "6";

                        break;

                    default:
                        break;
                }
                setHttpData(getKeyValues(productId, "", "", "0", "asc",
                        "asc", "asc", "", ""), METHOD_GAS);
                doPullRefresh();
            }
        });
        filterpop
                .setOnClickListener(new ChildSupplyfilterPop.onClickListener() {

                    @Override
                    public void onClick(String price, String pricelow,
                                        String pricehigh, String numberlow, String numberhigh,
                                        String address) {
                        // The filter's price choice becomes priceOrder and its address becomes
                        // addressCondition. Quantity and date order stay empty.
                        String[] keysValuesProvision = getKeyValues(productId,
                                pricelow, pricehigh, address, price, "", "",
                                numberlow, numberhigh);
                        // Type "1" selects the oil endpoint, and any other type uses gas.
                        if (kindpop.getType().equals("1")) {
                            setHttpData(keysValuesProvision, METHOD_OIL);
                        } else {
                            setHttpData(keysValuesProvision, METHOD_GAS);
                        }
                        doPullRefresh();
                    }

                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * 组装列表请求参数，按 键、值 依次排列
     *
     * @param productId          产品ID 0：全部
     * @param pricelow           价格下限 可选
     * @param pricehigh          价格上限 可选
     * @param addressCondition   地址
     * @param priceOrder         价格排序
     * @param numOrder           数量排序
     * @param effectiveDateOrder 有效期排序
     * @param numberlow          数量下限 可选
     * @param numberhigh         数量上限 可选
     */
    String[] getKeyValues(String productId, String pricelow, String pricehigh,
                          String addressCondition, String priceOrder, String numOrder,
                          String effectiveDateOrder, String numberlow, String numberhigh) {

        // Keys sit at even indexes and their values at the following odd ones.
        // effectiveDateCondition is filled from Utils.getTimestamp each time the array is built,
        // and checkFlagCondition is always empty.
        String keyValues[] = new String[]{
                "productId", productId,
                "effectiveDateCondition", Utils.getTimestamp(),
                "pricelow", pricelow,
                "pricehigh", pricehigh,
                "checkFlagCondition", "",
                "addressCondition", addressCondition,
                "priceOrder", priceOrder,
                "numOrder", numOrder,
                "effectiveDateOrder", effectiveDateOrder,
                "numberlow", numberlow,
                "numberhigh", numberhigh


        };
        return keyValues;
    }


    public TradeFrag(Http http, UserText text) {
        // Uses the trade_item row layout with the given Http.
        this(R.layout.trade_item, ModelTrade.class, http, text);
    }

    public TradeFrag(int itemLayout, UserText text) {
        // Same as above but with a caller-chosen row layout and a null Http.
        this(itemLayout, ModelTrade.class, null, text);

    }

    public TradeFrag(UserText text) {
        this(R.layout.trade_item, text);
    }

    /**
     * Every constructor ends here and sets the self list request with the given user's mobileNum
     * and token (empty when no user is given) and selfTypeCondition "3".
     */
    public TradeFrag(int itemLayout, Class<ModelTrade> cls, Http http, UserText text) {
        super(itemLayout, cls, http);
        String[] keysValues = new String[]{"mobileNum", text == null ? "" : text.getMobileNum(),
                "token", text == null ? "" : text.getCreateUser(), "selfTypeCondition", "3"};
        // Set in the constructor so a request exists before onActivityCreated, where the home case
        // replaces it.
        setHttpData(keysValues, "/supplyDemandForApp/supplyDemandSelfListAjax");


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_products_kinds: // 点产品种类
                // Both pop-ups are created only on the home screen, where these listeners are
                // attached. Each one is shown with the tapped text view passed to show.
                kindpop.show(v);
                break;
            case R.id.trade_filtrate: // 点筛选
                filterpop.show(v);
                break;

            default:
                break;
        }

    }


}
