/*
 * Lets a logged-in user publish a purchase request for oil or gas and send it to the server.
 * onCreate reads the saved login: with no token it shows a login prompt, and a level below 3 gets
 * a dialog that closes the screen. The kind spinner sets buyType, and buyType decides which fields
 * are shown, which product names are listed, which checks run, which key carries the grade or
 * origin, and which endpoint is called. onClick checks the form in a fixed order, sends it through
 * http.onHttpOther and turns off the commit button until httpError, dataError or httpDone replies.
 */
package com.ixdenex.oil.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.Cities;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.DateSelection;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *发布求购商品
 * */
public class ReleaseBuyActivity extends BaseActivity implements View.OnClickListener {

    private TextView textDate;
    private MySpinner spinnerProvince, spinnerCity, spinnerKind, spinnerSpecif, spinnerPick, spinnerPay, spinnerName;
    private EditText editOrigin, editRemark, editStandard, editPrice, editCount;
    private PromptDialog dialog;
    private DateSelection dateSelection;
    /**
     * 1 for oil (kind index 0) and 2 for gas; it is set only by the kind spinner and is also sent
     * as productTypeId.
     */
    private int buyType;
    private TextView release_buy_btn_commit;
    /**
     * Login data loaded in onCreate; its mobile number and createUser token go with every request.
     */
    UserText userText;
    /**
     * Region ids of the chosen province and city; both stay null until their spinner reports a
     * choice.
     */
    private String provinceId, cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_buy);
        userText = loginSave.getProduct(this);
        String createUser = userText.getCreateUser();
        if (TextUtils.isEmpty(createUser)) {
            // Without a token none of the views below are bound, so the screen shows only the
            // login prompt.
            showPrompt(3);
        } else {
            // The level is parsed as an integer, so it must be a numeric string. Below 3 a
            // blocking dialog is shown, but setup below still runs and fills the layout behind it.
            int level = Integer.parseInt(userText.getUserLevel());
            if (level < 3) {
                final PromptDialog dialog = new PromptDialog(this);
                dialog.setType(1);
                // Both confirm and cancel close the screen, so a low-level user cannot stay on the
                // form.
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
            isOutTouchHiddenInput = true;
            // 产品标号 / 产地
            editOrigin = (EditText) findViewById(R.id.release_buy_edit_origin);
            // 备注
            editRemark = (EditText) findViewById(R.id.release_buy_edit_note);
            // 报价
            editPrice = (EditText) findViewById(R.id.release_buy_edit_price);
            // 数量
            editCount = (EditText) findViewById(R.id.release_buy_edit_amount);
            findViewById(R.id.release_buy_btn_save).setOnClickListener(this);
            // 提交
            release_buy_btn_commit = (TextView) findViewById(R.id.release_buy_btn_commit);
            release_buy_btn_commit.setOnClickListener(this);
            initSpinner();
            initDialog();
        }
    }

    /**
     * Read by the shared listeners when clicked, so a dialog built once still acts on the latest
     * type.
     */
    int typePrompt;

    /**
     * The dialog and its listeners are built only on the first call and reused later. Only type 3
     * shows text, and its confirm opens LoginActivity and closes this screen, while cancel only
     * closes it.
     */
    private void showPrompt(int type) {
        typePrompt = type;
        if (dialog == null) {
            dialog = new PromptDialog(this);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (typePrompt == 3) {
                        Intent intent = new Intent(getApplicationContext(),
                                LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
            View.OnClickListener listener1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            };
            dialog.btnCancel.setOnClickListener(listener1);
            dialog.btnSure.setOnClickListener(listener);
        }
        dialog.setType(typePrompt);
        if (typePrompt == 3) dialog.show("请先登录");
    }

    /**
     * Id of the view that opened the date picker; confirm writes the chosen date into that view.
     */
    private int textId;

    private void initDialog() {
        dateSelection = new DateSelection(this);
        // One listener serves the date field and the picker's buttons. The confirm id writes the
        // date and closes the picker. Any other id is stored as the target and the picker is
        // shown.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.timepiker_confim) {
                    TextView textView = (TextView) findViewById(textId);
                    textView.setText(dateSelection.getDate());
                    dateSelection.dismiss();
                } else {
                    textId = v.getId();
                    dateSelection.show();
                }
            }
        };
        dateSelection.setOnClickListener(clickListener);
        // 日期
        textDate = (TextView) findViewById(R.id.release_buy_date);
        textDate.setOnClickListener(clickListener);
    }

    // 初始化MySpinner
    private void initSpinner() {
        // 质量标准
        editStandard = (EditText) findViewById(R.id.release_buy_edit_standard);
        // 规格
        spinnerSpecif = (MySpinner) findViewById(R.id.release_buy_spinner_specifications);
        // 种类
        spinnerKind = (MySpinner) findViewById(R.id.release_buy_spinner_kind);
        // 提货方式
        spinnerPick = (MySpinner) findViewById(R.id.release_buy_spinner_pick);
        // 付款方式
        spinnerPay = (MySpinner) findViewById(R.id.release_buy_spinner_pay);
        // 品种
        spinnerName = (MySpinner) findViewById(R.id.release_buy_spinner_name);
        // 交易地
        spinnerCity = (MySpinner) findViewById(R.id.release_buy_spinner_city);
        // The city index is looked up in the city list of the current provinceId, so a province
        // must have been chosen first; the city data is only filled from the province listener.
        spinnerCity.setChooseListener(new MySpinner.OnChooseListener() {
            @Override
            public void click(View v) {
            }

            @Override
            public void choose(int which, String name) {
                cityId = Cities.getInstance().getCityModelList(provinceId).get(which).getRegionId();
            }
        });
        spinnerProvince = (MySpinner) findViewById(R.id.release_buy_spinner_province);
        spinnerProvince.reset();
        spinnerProvince.setData(Cities.getInstance().getProvinceList());
        spinnerProvince
                .setChooseListener(new MySpinner.OnChooseListener() {
                    @Override
                    public void click(View v) {
                    }

                    @Override
                    public void choose(int which, String name) {
                        // The chosen index is used directly on the model list, so it must be in
                        // the same order as getProvinceList, which filled the spinner.
                        provinceId = Cities.getInstance().getProvinceModelList()
                                .get(which).getRegionId();
                        // Each province choice replaces the city list and moves the city back to
                        // its first entry.
                        spinnerCity.setData(Cities.getInstance().getCityList(provinceId));
                        spinnerCity.setSelect(0);
                    }
                });

        // 种类
        final List<String> options = new ArrayList<String>();
        options.add("油类");
        options.add("气类");
        spinnerKind.setData(options);

        // 规格
        options.clear();
        options.add("国Ⅱ");
        options.add("国Ⅲ");
        options.add("国Ⅳ");
        options.add("国Ⅴ");
        options.add("非国标");
        options.add("国标");
        options.add("普通");

        spinnerSpecif.setData(options);
        // Index 2 is the third entry, 国Ⅳ. specId is sent as position plus one, so it is 3 unless
        // the user changes it.
        spinnerSpecif.setSelect(2);

        // 付款方式
        options.clear();
        options.add("码头平仓付款");
        options.add("送到付款");
        options.add("预付款");
        options.add("其他");
        spinnerPay.setData(options);
        spinnerPay.setSelect(0);

        // 提货方式
        options.clear();
        options.add("自提");
        options.add("送货");
        spinnerPick.setData(options);
        spinnerPick.setSelect(0);

        // A kind change also clears the typed fields, so text typed for oil is not sent as a gas
        // request.
        spinnerKind.setChooseListener(new MySpinner.OnChooseListener() {
            @Override
            public void click(View v) {

            }

            @Override
            public void choose(int which, String name) {
                options.clear();
                findViewById(R.id.release_buy_line_specifications).setVisibility(
                        which == 0 ? View.VISIBLE : View.GONE);
                reset();
                if (which == 0) {
                    buyType = 1;
                    // Names are read by the string keys 1 up to the map size; with three entries
                    // that is "1","2","3". productId is later sent as position plus one, so it
                    // matches these keys.
                    for (int i = 1; i <= KeyValue.getOil().size(); i++) {
                        options.add(KeyValue.getOil("" + i));
                    }
                } else {
                    buyType = 2;
                    for (int i = 1; i <= KeyValue.getGas().size(); i++) {
                        options.add(KeyValue.getGas("" + i));
                    }
                }
                // Oil gets an example hint and the number label, gas gets the origin label. The
                // standard label is INVISIBLE for oil so it still takes its space, while buy_bz is
                // removed entirely.
                editOrigin.setHint(buyType == 1 ? "例：97#" : null);
                ((TextView) findViewById(R.id.release_buy_p)).setText(buyType == 1 ? R.string.release_buy_number : R.string.release_provision_origin);
                ((TextView) findViewById(R.id.qiugou_zhiliangbiaozhun)).setVisibility((buyType == 1) ? View.INVISIBLE : View.VISIBLE);
                ((TextView) findViewById(R.id.buy_bz)).setVisibility((buyType == 1) ? View.GONE : View.VISIBLE);

                spinnerName.setData(options);
                spinnerName.setSelect(0);
                spinnerPay.setSelect(0);
            }
        });
        // Starts the form on the oil kind.
        spinnerKind.setSelect(0);
    }

    // 重置
    private void reset() {
        // The standard field is not cleared here, so its text survives a kind change.
        editCount.setText(null);
        editOrigin.setText(null);
        editPrice.setText(null);
        editRemark.setText(null);
    }

    @Override
    public void onClick(View v) {
        // Position plus one, so 预付款 at index 2 is sent as "3".
        String paymentType = "" + (spinnerPay.getLasetPosition() + 1);
        String[] params = null;
        // Save closes the screen without sending anything.
        if (v.getId() == R.id.release_buy_btn_save) {
            finish();
        } else {
            // leastBuyNum is always sent empty; productTypeId is buyType as text.
            String leastBuyNum = "", productTypeId = buyType + "", productId = (spinnerName.getLasetPosition() + 1) + "",
                    specId = (spinnerSpecif.getLasetPosition() + 1) + "";
            // Grade and place are both read from the same field. Only one is sent, under the key
            // in gradeOrPlaceKey.
            String productGrade = editOrigin.getText().toString().trim(), productPlace = productGrade;
            String productStandard = editStandard.getText().toString().trim();
            String productPrice = editPrice.getText().toString().trim();
            String productNum = editCount.getText().toString().trim();
            String effectiveDate = textDate.getText().toString();
            // The delivery address is the city region id, so it stays empty until a city choice
            // has run.
            String receiveAddr = cityId;
            String takeDeliveryType = (spinnerPick.getLasetPosition() + 1) + "";
            String remark = editRemark.getText().toString();
            // Each check below treats a true result as a missing value and stops there.
            if (Utils.toastStrEmpty(this, spinnerProvince.getObject(), "请选择交易地!")) {
               return;
            }
            // The checks run in this order. Oil needs the number, quantity, city and date. Gas
            // needs the remark, origin, standard, quantity, city and date. Price is never
            // required.
            if ((buyType == 1) || !Utils.toastStrEmpty(this, remark, "请输入备注!")) {
                // "0" when the r1 radio button is checked, otherwise "1".
                String anonymousFlag = selectedById(R.id.release_buy_r1);
                if ((buyType == 1) && Utils.toastStrEmpty(this, productGrade, "请输入产品标号!")) {
                    return;
                }
                if ((buyType == 1) || !Utils.toastStrEmpty(this, productGrade, "请输入产品产地!")) {
                    if ((buyType == 1) || !Utils.toastStrEmpty(this, productStandard, "请输入质量标准!")) {
                        if (!Utils.toastStrEmpty(this, productNum, "请输入产品数量!")) {
                            if (!Utils.toastStrEmpty(this, receiveAddr, "请选择交货地!")) {
                                if (!Utils.toastStrEmpty(this, effectiveDate, "请选择有效期!")) {
                                    // A date that has already passed stops the request, even after
                                    // every other field has passed its check.
                                    if (Utils.isExpirationDate(effectiveDate)) {
                                        Utils.toastShort(this, "有效期已过期!");
                                        return;
                                    }
                                    String gradeOrPlaceKey = buyType == 1 ? "productGrade" : "productPlace";
                                    String gradeOrPlace = buyType == 1 ? productGrade : productPlace;
                                    // Only save and commit use this listener, and save returns
                                    // early, so a request always carries "1". That value is also
                                    // the request type that httpDone checks for.
                                    String checkFlag = (v.getId() == R.id.release_buy_btn_commit) ? "1" : "6";

                                    // The array holds flat key and value pairs. The date gets
                                    // 23:59:59 added so the request stays valid through the end of
                                    // that day, and supDemId is empty because this creates a new
                                    // entry.
                                    params = new String[]{
                                            "productTypeId", productTypeId, "productId", productId, gradeOrPlaceKey, gradeOrPlace,
                                            "productStandard", productStandard, "productPrice", productPrice,
                                            "productNum", productNum, "specId", specId, "leastBuyNum", leastBuyNum,
                                            "paymentType", paymentType, "receiveAddr", receiveAddr,
                                            "effectiveDate", effectiveDate + " 23:59:59", "takeDeliveryType", takeDeliveryType, "remark", remark,
                                            "anonymousFlag", anonymousFlag, "checkFlag", checkFlag, "supDemId", "",
                                            "mobileNum", userText.getMobileNum(), "token", userText.getCreateUser()};
                                    // Oil and gas go to separate endpoints, chosen the same way as
                                    // the grade or origin key.
                                    String url = buyType == 1 ? "/supplyDemandForApp/publishDemandOilDetailAddForApp" : "/supplyDemandForApp/publishDemandGasDetailAddForApp";
                                    http.onHttpOther(Integer.parseInt(checkFlag), url, this, params);
                                    // Commit stays disabled while the request is pending.
                                    // httpError, dataError and a refused reply enable it
                                    // again, and success finishes the activity.
                                    release_buy_btn_commit.setClickable(false);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private String selectedById(int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        // Returns the same "0" or "1" the server takes as anonymousFlag.
        return radioButton.isChecked() ? "0" : "1";
    }

    @Override
    public void httpError(int type) {
        super.httpError(type);
        // Turns commit back on so the user can try again after a connection failure.
        release_buy_btn_commit.setClickable(true);
        Utils.toastShort(this,"连接服务器异常");
    }

    @Override
    public void dataError(int type, String error) {
        super.dataError(type, error);
        release_buy_btn_commit.setClickable(true);
        Utils.toastShort(this, error);
        // Code 1000 is handled as an expired login and shows the login prompt.
        if (error.equals("1000")) {
            showPrompt(3);
        }
        Utils.toastShort(this, error);
    }

    @Override
    public void httpDone(int type, String entry) {
        super.httpDone(type, entry);
        // Only type 1 replies, the commit requests, are read here.
        if (type == 1) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(entry);

                // get returns the parsed value itself, so this matches only when the code arrives
                // as a JSON string, not as a number.
                if (jsonObject.get("code").equals("1001")) {
                    Toast.makeText(this, "成功发布请等待审批", Toast.LENGTH_LONG).show();

                    // Success closes the screen, so commit is not turned back on.
                    finish();
                } else if (jsonObject.get("code").equals("1000")) {
                    // After code 1000 commit stays off, and the login prompt takes over.
                    showPrompt(3);
                } else {
                    // onHttpOther brings a refusal here, not to dataError: show it and enable commit.
                    release_buy_btn_commit.setClickable(true);
                    Utils.toastShort(this, jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                // When the reply cannot be parsed, only the stack trace is printed and commit
                // stays off.
                e.printStackTrace();
            }

        }
    }
}
