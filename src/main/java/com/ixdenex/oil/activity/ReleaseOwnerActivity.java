/*
 * Lets a logged-in user publish one of their trucks as available for transport, with origin and
 * destination cities, pickup and expiry dates, starting kilometres, price and a contact. On resume
 * it fetches the user's trucks, and httpDone fills the plate-number spinner from the reply. The
 * province spinners refill the matching city spinners through choose(), which acts on whichever
 * spinner click() last recorded in curSpinner. save() checks every field in a fixed order and, if
 * all pass, posts them as key/value pairs; the reply toasts the server message and closes the
 * screen. Most spinners keep a placeholder at index 0, so chosen positions are shifted down by one
 * to index the model lists.
 */
package com.ixdenex.oil.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.model.RegionModel;
import com.ixdenex.oil.model.TruckModel;
import com.ixdenex.oil.utils.Cities;
import com.ixdenex.oil.utils.GsonData;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.MyTextWatcher;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.DateSelection;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.MySpinner.OnChooseListener;
import com.ixdenex.oil.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for buttons and date fields, and as the choose listener for the
 * plate and province spinners.
 */
public class ReleaseOwnerActivity extends BaseActivity implements OnClickListener, OnChooseListener {
    /**
     * Request ids handed to http.onHttp and passed back to httpDone and dataError, so one callback
     * can tell the truck-list fetch from the save.
     */
    private final int GET_DATA = 0;
    private final int SAVE = 1;

    private TextView btn_mycar;

    private TextView tv_kind;
    private TextView tv_name;

    private Button btn_save;
    private Button btn_reset;

    private MySpinner spn_plate_nos;
    private MySpinner spn_place_pr;
    private MySpinner spn_place_city;
    private MySpinner spn_dest_pr;
    private MySpinner spn_dest_city;
    private MySpinner date_start;
    private MySpinner date_end;
    private MySpinner date_eff;

    private EditText startKm;
    private EditText price;
    private EditText contactName;
    private EditText contactPhone;

    /**
     * The spinner whose choice choose() should handle; set by click() and by bingData(), and
     * choose() reads it without a null check.
     */
    private MySpinner curSpinner;

    /**
     * Index i in truckModelList matches spinner position i + 1, because position 0 is the
     * placeholder; the two city lists pair with the origin and destination city spinners the same
     * way.
     */
    private List<TruckModel> truckModelList;
    private List<RegionModel> cityModelList1;
    private List<RegionModel> cityModelList2;

    private final String METHOD = "/hhapp/publishLogisticsTruck";
    private final String METHOD_SAVE = "/hhapp/publishLogisticsTruckAdd";
    private String token;
    private String mobileNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_owner);
        userText = loginSave.getProduct(this);
        String createUser = userText.getCreateUser();
        // An empty createUser is treated as not logged in, so the views are never set up and only
        // the login prompt is shown.
        if (!TextUtils.isEmpty(createUser)) {
            String userLevel = userText.getUserLevel();
            // userLevel must be a decimal integer string, or parseInt throws.
            int Level = Integer.parseInt(userLevel);
            // Below level 3 the blocking dialog is shown, but setup below still runs; confirming
            // or cancelling the dialog finishes the activity.
            if (Level < 3) {
                final PromptDialog dialog = new PromptDialog(this);
                dialog.setType(1);
                dialog.btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show("您的用户等级没有发布权限，请先升级您的用户等级");
            }
            initView();
            initData();
            initListener();
        } else {
            showPrompt(3);
        }

    }

    /**
     * Builds the shared prompt dialog once and reuses it. The listeners read typePrompt when
     * clicked, not when built, so a later call with another type changes what the sure button
     * does. With type 3 the sure button opens LoginActivity and closes this screen; the cancel
     * button always just closes it. Only type 3 shows a message here; other types only set the
     * dialog type.
     */
    private void showPrompt(int type) {
        typePrompt = type;
        if (dialog == null) {
            dialog = new PromptDialog(this);
            OnClickListener listener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (typePrompt == 3) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
            OnClickListener listener1 = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            };
            dialog.btnCancel.setOnClickListener(listener1);
            dialog.btnSure.setOnClickListener(listener);
        }
        dialog.setType(typePrompt);
        if (typePrompt == 3) {
            dialog.show("请先登录");
        }
    }

    /**
     * Runs on every return to the screen, so after the user adds a truck in MyCarActivity the
     * plate list is fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String[] keysValues = { "mobileNum", mobileNum, "token", token, "logisticsId", "" };
        http.onHttp(GET_DATA, METHOD, this, keysValues);
    }

    private List<String> provinceList;
    private List<RegionModel> provinceModelList;
    /**
     * A one-item list holding only the placeholder; shared by every spinner that has nothing real
     * to offer yet.
     */
    private List<String> emptyList;
    UserText userText;

    /**
     * token and mobileNum are copied here and sent with both requests, so this must run before
     * onResume fetches data.
     */
    private void initData() {
        token = userText.getCreateUser();
        mobileNum = userText.getMobileNum();
        emptyList = new ArrayList<String>();
        emptyList.add(0, "请选择");
        resetMySpinner(spn_plate_nos);
        provinceList = Cities.getInstance().getProvinceList();
        provinceModelList = Cities.getInstance().getProvinceModelList();
        // The placeholder is put at index 0 so province position p maps to provinceModelList.get(p
        // - 1).
        provinceList.add(0, "请选择");
        spn_place_pr.setData(provinceList);
        spn_place_pr.setSelect(0);
        spn_dest_pr.setData(provinceList);
        spn_dest_pr.setSelect(0);
        spn_place_city.setData(emptyList);
        spn_place_city.setSelect(0);
        spn_dest_city.setData(emptyList);
        spn_dest_city.setSelect(0);
        tv_kind.setText("");
        tv_name.setText("");
        // Date fields start with only the placeholder; save() rejects that value until a date is
        // picked.
        date_start.setData(emptyList);
        date_start.setSelect(0);
        date_end.setData(emptyList);
        date_end.setSelect(0);
        date_eff.setData(emptyList);
        date_eff.setSelect(0);
    }

    private void initView() {
        btn_mycar = (TextView) findViewById(R.id.titleView).findViewById(R.id.text_other);

        btn_save = (Button) findViewById(R.id.release_owner_btn_save);
        btn_reset = (Button) findViewById(R.id.release_owner_btn_reset);

        spn_plate_nos = (MySpinner) findViewById(R.id.release_owner_spinner_plate_numbers);
        spn_place_pr = (MySpinner) findViewById(R.id.release_owner_spinner_place_pr);
        spn_place_city = (MySpinner) findViewById(R.id.release_owner_spinner_place_city);
        spn_dest_pr = (MySpinner) findViewById(R.id.release_owner_spinner_destination_pr);
        spn_dest_city = (MySpinner) findViewById(R.id.release_owner_spinner_destination_city);

        tv_kind = (TextView) findViewById(R.id.release_owner_tv_kind);
        tv_name = (TextView) findViewById(R.id.release_owner_tv_name);

        date_start = (MySpinner) findViewById(R.id.release_owner_edit_delivery_start_date);
        date_end = (MySpinner) findViewById(R.id.release_owner_edit_delivery_end_date);
        date_eff = (MySpinner) findViewById(R.id.release_owner_edit_eff_date);

        startKm = (EditText) findViewById(R.id.release_owner_edit_start_km);
        price = (EditText) findViewById(R.id.release_owner_edit_price);
        contactName = (EditText) findViewById(R.id.release_owner_edit_contact_name);
        contactPhone = (EditText) findViewById(R.id.release_owner_edit_contact_phone);
    }

    /**
     * Rebuilds the plate spinner as placeholder plus one plate per truck, in list order. With an
     * empty or missing list nothing is replaced, so the spinner keeps its earlier data.
     */
    private void bingData() {
        List<String> plateNosList = new ArrayList<String>();
        plateNosList.add(0, "请选择");
        if (!Utils.isEmptyList(truckModelList)) {
            for (TruckModel truckModel : truckModelList) {
                plateNosList.add(truckModel.getPlateNum());
            }
            // Points curSpinner at the plate spinner so choose() treats the next choice as a truck
            // pick.
            curSpinner = spn_plate_nos;
            spn_plate_nos.setData(plateNosList);
            spn_plate_nos.setSelect(0);
        }
    }

    private void initListener() {
        btn_mycar.setOnClickListener(this);
        spn_place_pr.setChooseListener(this);
        spn_dest_pr.setChooseListener(this);
        spn_plate_nos.setChooseListener(this);
        date_start.setOnClickListener(this);
        date_end.setOnClickListener(this);
        date_eff.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        contactName.addTextChangedListener(new MyTextWatcher(contactName));
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. Spinner position
     * 0 means the placeholder, so the first three checks must pass before the position - 1 lookups
     * below can run.
     */
    private void save() {
        if (spn_plate_nos.getLasetPosition() == 0) {
            Utils.toastShort(this, "车牌号不可为空");
        } else if (spn_place_city.getLasetPosition() == 0) {
            Utils.toastShort(this, "车辆所在地不可为空");
        } else if (spn_dest_city.getLasetPosition() == 0) {
            Utils.toastShort(this, "期望目的地不可为空");
        } else {
            // Example: plate position 2 selects truckModelList.get(1); origin and destination
            // cities use their own list with the same offset.
            String truckId = truckModelList.get(spn_plate_nos.getLasetPosition() - 1).getTruckId();
            String truckPlace = cityModelList1.get(spn_place_city.getLasetPosition() - 1).getRegionId();
            String startDate = date_start.getObject();
            String endDate = date_end.getObject();
            String destPlace = cityModelList2.get(spn_dest_city.getLasetPosition() - 1).getRegionId();
            String effDate = date_eff.getObject();
            String km = startKm.getText().toString().trim();
            String price = this.price.getText().toString().trim();
            String contactName = this.contactName.getText().toString().trim();
            String contactPhone = this.contactPhone.getText().toString().trim();
            if (TextUtils.isEmpty(truckId)) {
                Utils.toastShort(this, "车牌号不可为空");
            } else if (TextUtils.isEmpty(truckPlace)) {
                Utils.toastShort(this, "车辆所在地不可为空");
            } else if (TextUtils.isEmpty(startDate) || startDate.equals("请选择")) {
                Utils.toastShort(this, "起始提货日期不可为空");
            } else if (Utils.isExpirationDate(startDate)) {
                Utils.toastShort(this, "起始提货日期已过期!");
            } else if (TextUtils.isEmpty(endDate) || endDate.equals("请选择")) {
                Utils.toastShort(this, "结束提货日期不可为空");
            } else if (Utils.compareDate(startDate, endDate)) {
                Utils.toastShort(this, "起始提货日期不能大于结束提货日期");
            } else if (TextUtils.isEmpty(destPlace)) {
                Utils.toastShort(this, "期望目的地不可为空");
            } else if (TextUtils.isEmpty(effDate) || effDate.equals("请选择")) {
                Utils.toastShort(this, "截止日期不可为空");
            } else if (Utils.isExpirationDate(effDate)) {
                Utils.toastShort(this, "截止日期已过期!");
            } else if (TextUtils.isEmpty(km)) {
                Utils.toastShort(this, "起步公里数不可为空");
            } else if (TextUtils.isEmpty(price)) {
                Utils.toastShort(this, "费用不可为空");
            } else if (TextUtils.isEmpty(contactName)) {
                Utils.toastShort(this, "车辆联系人不可为空");
            } else if (TextUtils.isEmpty(contactPhone)) {
                Utils.toastShort(this, "联系电话不可为空");
            } else if (Utils.toastIsPhoneNum(this, contactPhone)) {
                if (TextUtils.isEmpty(kind)) {
                    Utils.toastShort(this, "种类不可为空");
                } else if (TextUtils.isEmpty(name)) {
                    Utils.toastShort(this, "名称不可为空");
                } else {
                    // Dates are sent with a time added: the start becomes the start of its day and
                    // the end and effective dates become its last second, so each chosen day
                    // counts in full.
                    String[] keysValues = { "mobileNum", mobileNum, "token", token,
                            "truckId", truckId,
                            "truckPalce", truckPlace,
                            "hopeDestination", destPlace,
                            "linkmanMobileNum", contactPhone,
                            "productTypeId", kind,
                            "productId", name,
                            "linkmanName", contactName,
                            "deliveryEndDateString", endDate+" 23:59:59",
                            "startKilometre", km,
                            "deliveryStartDateString", startDate+" 00:00:00",
                            "effectiveDateString", effDate+" 23:59:59",
                            "price", price, };
                    http.onHttp(SAVE, METHOD_SAVE, this, keysValues);
                    showHttpLoading("正在保存", "请稍后...");
                }
            }
        }
    }

    /**
     * Clears every input and the truck-derived kind and name, then scrolls back to the top.
     */
    private void reset() {
        // Only the selection moves back to the placeholder; the fetched plate list stays.
        spn_plate_nos.setSelect(0);
        spn_place_pr.setSelect(0);
        // The city and date spinners are given the placeholder list again, so old city lists and
        // picked dates are dropped.
        resetMySpinner(spn_place_city);
        resetMySpinner(date_start);
        resetMySpinner(date_end);
        spn_dest_pr.setSelect(0);
        resetMySpinner(spn_dest_city);
        resetMySpinner(date_eff);
        startKm.setText("");
        price.setText("");
        contactName.setText("");
        contactPhone.setText("");
        tv_kind.setText("");
        kind = "";
        tv_name.setText("");
        name = "";
        findViewById(R.id.release_owner_sv_content).setScrollY(0);
    }

    /**
     * Leaves the spinner with only the placeholder, selected.
     */
    private void resetMySpinner(MySpinner mySpinner) {
        mySpinner.setData(emptyList);
        mySpinner.setSelect(0);
    }

    @Override
    public void dataError(int httpId, String errorCode) {
        switch (httpId) {
        case GET_DATA:
            // For error 1005, users below level 3 get nothing more, because break leaves the
            // switch before the toast; others see a prompt whose button opens MyCarActivity as if
            // the title button were clicked.
            if (errorCode.equals("1005")) {
                if (Integer.parseInt(userText.getUserLevel()) < 3) {
                    break;
                } else {
                    showSimplePrompt("您还没有发布车辆,请先添加车辆！", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ReleaseOwnerActivity.this.onClick(btn_mycar);
                            dismissPrompt();
                        }
                    });
                }

            } else if (errorCode.equals("1000")) {
                // Error 1000 shows the login prompt; the raw error code is also toasted below.
                showPrompt(3);
            }
            Utils.toastShort(this, errorCode);
            break;
        }
    }

    @Override
    public void httpDone(int httpId, String response) {
        super.httpDone(httpId, response);
        switch (httpId) {
        case GET_DATA:
            try {
                JSONObject jsonObject = new JSONObject(response);
                String json = jsonObject.getString("myTruckList");
                truckModelList = GsonData.fromJsonArray(json, TruckModel.class);
                bingData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case SAVE:
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.getString("msg");
                Utils.toastShort(this, msg);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
    }

    @Override
    public void httpError(int httpId) {
        super.httpError(httpId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.release_owner_edit_delivery_start_date:
        case R.id.release_owner_edit_delivery_end_date:
        case R.id.release_owner_edit_eff_date:
            final DateSelection dateSelection = new DateSelection(ReleaseOwnerActivity.this);
            dateSelection.show();
            dateSelection.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    List<String> list = new ArrayList<String>();
                    list.add(Utils.getStringDate(dateSelection.getMs()));
                    ((MySpinner) v).setData(list);
                    ((MySpinner) v).setSelect(0);
                    dateSelection.dismiss();
                }
            });
            break;
        case R.id.release_owner_btn_save:
            save();
            break;
        case R.id.release_owner_btn_reset:
            reset();
            break;
        // The title bar button opens MyCarActivity, where trucks are managed.
        case R.id.text_other:
            Intent intent = new Intent(this, MyCarActivity.class);
            startActivity(intent);
            break;
        }

    }

    @Override
    public void choose(int position, String str) {
        if (curSpinner.equals(spn_plate_nos) ) {
            // Choosing the placeholder clears kind and name, so save() will then stop at the kind
            // check.
            if (position == 0) {
                tv_kind.setText("");
                kind = "";
                tv_name.setText("");
                name = "";
            } else {
                // Example: position 1 takes the type and product id from truckModelList.get(0) and
                // shows their KeyValue labels.
                kind = truckModelList.get(position - 1).getTruckType();
                name = truckModelList.get(position - 1).getProductId();
                tv_kind.setText(KeyValue.getKind(kind));
                tv_name.setText(KeyValue.getNameByKind(kind, name));
            }
            return;
        }
        if (curSpinner.equals(spn_place_pr)) {
            if (position == 0) {
                resetMySpinner(spn_place_city);
            } else {
                // Loads the chosen province's cities with a leading placeholder and keeps the
                // matching models in cityModelList1 for save() to look up.
                String pid = provinceModelList.get(position - 1).getRegionId();
                List<String> cityList = Cities.getInstance().getCityList(pid);
                cityList.add(0, "请选择");
                cityModelList1 = Cities.getInstance().getCityModelList(pid);
                spn_place_city.setData(cityList);
                spn_place_city.setSelect(0);
            }
            return;
        }
        if (curSpinner.equals(spn_dest_pr)) {
            if (position == 0) {
                resetMySpinner(spn_dest_city);
            } else {
                String pid = provinceModelList.get(position - 1).getRegionId();
                List<String> cityList = Cities.getInstance().getCityList(pid);
                cityList.add(0, "请选择");
                cityModelList2 = Cities.getInstance().getCityModelList(pid);
                spn_dest_city.setData(cityList);
                spn_dest_city.setSelect(0);
            }
            return;
        }
    }

    /**
     * Truck type and product id of the chosen truck, sent as productTypeId and productId; empty
     * when no truck is chosen.
     */
    private String kind;
    private String name;
    int typePrompt;
    private PromptDialog dialog;

    /**
     * Records the view as the spinner the next choose() call belongs to; the view must be a
     * MySpinner or the cast fails.
     */
    public void click(View view) {
        curSpinner = (MySpinner) view;
    }

}
