/*
 * Shows a full-screen supply filter as a drop-down with a price sort order, price and quantity
 * ranges typed into four fields, and a region picked province-then-city from two lists. OK checks
 * that neither range is inverted and passes everything, with the chosen region id, to
 * onClickListener. Reset clears all inputs, returns the region to the "全国" entry and reports empty
 * values with region "0". initaddressdata builds the region lists lazily on the first show, so
 * show must run before reset or the region views are used. The handlers share state through
 * priceOrder, addressId, the two adapters and cityModelList.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.adapter.ProvienceAdapter;
import com.ixdenex.oil.model.RegionModel;
import com.ixdenex.oil.utils.Cities;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChildSupplyfilterPop extends PopupWindow {
    /**
     * Kept so initaddressdata can look up the list views after construction.
     */
    View layout;
    Context context;
    /**
     * True until the first show call, which builds the region lists once.
     */
    private boolean first;

    List<RegionModel> cityModelList;


    /**
     * Null until setOnClickListener is called; OK and reset call it without a check, so it must be
     * set before either is pressed.
     */
    private onClickListener listener = null;

    /**
     * The default button is checked before the change listener is attached, so this starts as the
     * default's "" until the user picks a price option.
     */
    private String priceOrder = "";
    private String address = "0";
    /**
     * Region id sent to the listener; "0" is the id of the inserted "全国" entry and is also what
     * reset reports.
     */
    private String addressId = "0";

    private PopupWindow popupWindow;

    public ChildSupplyfilterPop(Context context) {
        this.context = context;
        first = true;
        layout = LayoutInflater.from(context).inflate(R.layout.pop_child_supply_filtrate, null);

        popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        pro_tv = (TextView) layout.findViewById(R.id.supply_filter_pro_tv);
        city_tv = (TextView) layout.findViewById(R.id.supply_filter_city_tv);
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        closeButton = (Button) layout.findViewById(R.id.button);
        final RadioGroup rg = (RadioGroup) layout.findViewById(R.id.pop_child_supply_filtrate_rg);
        rg.check(R.id.pop_child_supply_rb_price_normal);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                case R.id.pop_child_supply_rb_price_normal:
                    // 默认
                    priceOrder = "";
                    break;
                case R.id.pop_child_supply_rb_price_low:
                    priceOrder = "asc";
                    break;
                case R.id.pop_child_supply_rb_price_high:
                    priceOrder = "desc";
                    break;
                }

            }
        });

        price_low = (EditText) layout.findViewById(R.id.pop_child_supply_price_low);
        price_high = (EditText) layout.findViewById(R.id.pop_child_supply_price_high);
        num_low = (EditText) layout.findViewById(R.id.pop_child_supply_num_low);
        num_high = (EditText) layout.findViewById(R.id.pop_child_supply_num_high);
        TextView ok = (TextView) layout.findViewById(R.id.pop_child_supply_filtrate_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Range checks run only when both ends are non-empty after trimming; an empty end
                // leaves that bound open and is passed through as "".
                if (!TextUtils.isEmpty(getPriceLow()) && !TextUtils.isEmpty(getPriceHigh())) {
                    // When Utils.isBiggerNumber(low, high) returns true, a toast is shown and the
                    // handler returns early, so the listener is not called and the popup stays
                    // open for correction.
                    if (Utils.isBiggerNumber(getPriceLow(), getPriceHigh())) {
                        Utils.toastShort(context, "最高价不应该小于最低价！");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(getNumLow()) && !TextUtils.isEmpty(getNumHigh())) {
                    if (Utils.isBiggerNumber(getNumLow(), getNumHigh())) {
                        Utils.toastShort(context, "最大数量不应该小于最低数量！");
                        return;
                    }
                }
                // The last argument is addressId, which fills the interface's address parameter.
                listener.onClick(priceOrder, getPriceLow(), getPriceHigh(), getNumLow(),
                        getNumHigh(), addressId);
                dismiss();
            }
        });

        final TextView reset = (TextView) layout.findViewById(R.id.pop_child_supply_filtrate_ok1);
        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset needs initaddressdata to have run, because proAdapter, pro_list and
                // city_list are null before the first show.
                price_low.setText("");
                price_high.setText("");
                num_low.setText("");
                num_high.setText("");
                
                pro_tv.setText("全国");
                // Repeats the province-click logic for item 0, which initaddressdata ensures is
                // named "全国"; for the inserted entry with id "0", the city list becomes that one
                // entry and addressId returns to "0".
                RegionModel model = (RegionModel) proAdapter.getItem(0);
                cityModelList = new ArrayList<RegionModel>();
                cityModelList.add(model);
                if (model.getRegionId().equals("0")) {
                    cityModelList = new ArrayList<RegionModel>();
                    cityModelList.add(model);
                } else {
                    cityModelList = Cities.getInstance().getCityModelList(model.getRegionId());
                }
                cityAdapter = new ProvienceAdapter(context, cityModelList);
                city_list.setAdapter(cityAdapter);
                pro_list.setVisibility(View.INVISIBLE);
                model = cityModelList.get(0);
                city_tv.setText(model.getRegionName());
                addressId = model.getRegionId();
                // Both lists are hidden with GONE here, unlike the item clicks, which use
                // INVISIBLE.
                pro_list.setVisibility(View.GONE);
                city_list.setVisibility(View.GONE);
                // A fresh adapter over the same provinceModelList rebinds the province list.
                proAdapter = new ProvienceAdapter(context, provinceModelList);
                pro_list.setAdapter(proAdapter);
                // Checking the default button fires the price listener, which resets priceOrder to
                // "".
                rg.check(R.id.pop_child_supply_rb_price_normal);
                // Reports all-empty filters and region "0" directly rather than reading back the
                // fields just cleared.
                listener.onClick("", "", "", "", "", "0");
                dismiss();
            }
        });
        pro_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the province list over the panel; picking an item hides it again.
                pro_list.setVisibility(View.VISIBLE);

            }
        });
        city_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                city_list.setVisibility(View.VISIBLE);

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    private ProvienceAdapter cityAdapter;
    private ProvienceAdapter proAdapter;
    ListView pro_list;
    ListView city_list;
    private List<RegionModel> provinceModelList;
    private TextView pro_tv;
    private TextView city_tv;
    Button closeButton;
    EditText price_low;
    EditText price_high;
    EditText num_high;
    EditText num_low;

    /**
     * Finds both region lists, loads provinces from Cities and wires the two item-click handlers;
     * show calls it once, guarded by the first flag.
     */
    private void initaddressdata() {
        pro_list = (ListView) layout.findViewById(R.id.supply_filter_pro_list);
        city_list = (ListView) layout.findViewById(R.id.supply_filter_city_list);
        provinceModelList = Cities.getInstance().getProvinceModelList();
        // Prepends a "全国" entry with region and parent id "0" unless the list already starts with
        // an entry of that name, so a list that was already prefixed does not get a second one.
        if (!provinceModelList.get(0).getRegionName().equals("全国")) {
            RegionModel regionModel = new RegionModel();
            regionModel.setRegionId("0");
            regionModel.setRegionName("全国");
            regionModel.setPid("0");
            provinceModelList.add(0, regionModel);
        }
        proAdapter = new ProvienceAdapter(context, provinceModelList);
        pro_list.setAdapter(proAdapter);
        // Empty until a province is picked; the city list has no adapter until then.
        cityModelList = new ArrayList<RegionModel>();
        pro_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                RegionModel model = (RegionModel) proAdapter.getItem(position);
                pro_tv.setText(model.getRegionName());
                // Id "0" has no cities to load, so the city list holds just the nationwide entry
                // itself.
                if (model.getRegionId().equals("0")) {
                    cityModelList = new ArrayList<RegionModel>();
                    cityModelList.add(model);
                } else {
                    cityModelList = Cities.getInstance().getCityModelList(model.getRegionId());
                }
                cityAdapter = new ProvienceAdapter(context, cityModelList);
                city_list.setAdapter(cityAdapter);
                pro_list.setVisibility(View.INVISIBLE);
                // The first city becomes the selection and addressId, so OK reports a city even if
                // the user never opens the city list; this needs the loaded city list to be
                // non-empty.
                model = cityModelList.get(0);
                city_tv.setText(model.getRegionName());
                addressId = model.getRegionId();
            }
        });

        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads from cityAdapter, which the last province click replaced, so positions
                // index the current province's cities.
                RegionModel model = (RegionModel) cityAdapter.getItem(position);
                city_tv.setText(model.getRegionName());
                addressId = model.getRegionId();
                city_list.setVisibility(View.INVISIBLE);
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void show(View view) {
        // One-time setup; later shows reuse the lists and keep the last region selection.
        if (first) {
            first = false;
            initaddressdata();
        }
        // Replaces the constructor's empty background with black at alpha 0x90 (144 of 255), a
        // translucent dim behind the content.
        ColorDrawable dw = new ColorDrawable(0x90000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * All four getters trim, so whitespace-only input counts as empty for OK's range checks.
     */
    public String getPriceLow() {
        return price_low.getText().toString().trim();
    }

    public String getPriceHigh() {
        return price_high.getText().toString().trim();
    }

    public String getNumHigh() {
        return num_high.getText().toString().trim();
    }

    public String getNumLow() {
        return num_low.getText().toString().trim();
    }

    /**
     * Reflects the price group's current checked button: "", "asc" or "desc".
     */
    public String getPriceOrder() {
        return priceOrder;
    }

    public String getAddress() {
        return address;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        listener = onClickListener;
    }

    public interface onClickListener {
        void onClick(String priceOrder, String priceLow, String priceHigh, String numLow,
                String numHigh, String address);
    }

}
