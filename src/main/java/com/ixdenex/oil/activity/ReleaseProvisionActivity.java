/*
 * Lets a logged-in user publish a supply listing for either oil or gas. onCreate checks the stored
 * login and user level, then wires the form fields, two image uploaders, the date picker and the
 * spinners. Choosing a kind in the kind spinner sets provisionType, which later decides labels,
 * required fields, the request key set and the endpoint. The commit button runs an ordered chain
 * of checks and, when all pass, posts the form through the inherited http helper; httpDone and
 * dataError handle the reply. Image uploads go through the UploadImageListener callbacks, which
 * act on cacheUimg, the view that last announced itself as uploading.
 */
package com.ixdenex.oil.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.http.Http.OnHttpListener;
import com.ixdenex.oil.utils.Cities;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;
import com.ixdenex.oil.view.DateSelection;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.MySpinner.OnChooseListener;
import com.ixdenex.oil.view.PromptDialog;
import com.ixdenex.oil.view.UploadImageView;
import com.ixdenex.oil.view.UploadImageView.UploadImageListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the save and commit buttons and as the upload callback for both
 * image views, so each handler tells its sources apart by view id or through cacheUimg.
 */
public class ReleaseProvisionActivity extends BaseActivity implements OnClickListener, UploadImageListener {

    /**
     * spinnerStandard is a plain text field that holds the quality standard; it is required only
     * for gas listings.
     */
    private EditText editOrigin, editRemark, editPrice, editCount, spinnerStandard;
    /**
     * cacheUimg is whichever of uimg1 or uimg2 last called setCurUploadImageView; activity results
     * and upload replies are routed to it.
     */
    private UploadImageView uimg1, uimg2, cacheUimg;
    private MySpinner spinnerCity, spinnerProvince, spinnerKind, spinnerName, spinnerPick, spinnerPay, spinnerSpecifications;
    /**
     * Region ids taken from the Cities models; provinceId must be set before the city spinner's
     * listener can look up cityId.
     */
    private String cityId, provinceId;
    private PromptDialog dialog;
    private DateSelection dateSelection;
    private TextView textDate1, textDate2, textDate3;
    /**
     * textId holds the view id of the date text that opened the picker; provisionType is 1 for oil
     * and 2 for gas, set by the kind spinner.
     */
    private int textId, provisionType;

    UserText userText;
    RadioButton radioButton;
    RadioButton radioButton1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_provision);

        // check user level
        userText = loginSave.getProduct(ReleaseProvisionActivity.this);
        // The createUser value serves as the login token; an empty one means no login, so the form
        // is not wired and only the login prompt is shown.
        String token = userText.getCreateUser();
        if (!TextUtils.isEmpty(token)) {
            // The stored level must parse as an integer; levels below 3 get a blocking notice,
            // while level 3 and above can publish.
            int level = Integer.parseInt(userText.getUserLevel());
            if (level < 3) {
                // A local dialog, separate from the dialog field that showPrompt builds and
                // reuses.
                final PromptDialog dialog = new PromptDialog(ReleaseProvisionActivity.this);
                dialog.setType(1);
                // Both confirming and cancelling the notice close the activity, so a low-level
                // user cannot stay on the form even though the views below are still set up.
                dialog.btnSure.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show("您的用户等级没有发布权限，请先升级您的用户等级");
            }

            isOutTouchHiddenInput = true;
            editOrigin = (EditText) findViewById(R.id.release_provision_edit_origin);
            editRemark = (EditText) findViewById(R.id.release_provision_edit_note);
            editPrice = (EditText) findViewById(R.id.release_provision_edit_price);
            editCount = (EditText) findViewById(R.id.release_provision_edit_amount);

            uimg1 = (UploadImageView) findViewById(R.id.release_provisio_img1);
            uimg2 = (UploadImageView) findViewById(R.id.release_provisio_img2);
            // Both upload views report to this activity; each one is expected to call
            // setCurUploadImageView before uploading so the replies reach the right view.
            uimg1.setUpLoadImageListener(this);
            uimg2.setUpLoadImageListener(this);

            findViewById(R.id.release_provision_btn_save).setOnClickListener(this);
            findViewById(R.id.release_provision_btn_commit).setOnClickListener(this);
            radioButton = (RadioButton) findViewById(R.id.release_provision_r_2);
            radioButton.setChecked(true);
            radioButton1 = (RadioButton) findViewById(R.id.release_provision_r_1);
            radioButton1.setChecked(true);
            // initSpinner ends by selecting kind position 0, the oil entry.
            initSpinner();
            initDialog();
        } else {
            showPrompt(3);
        }

    }

    int typePrompt;

    /**
     * Builds the shared prompt dialog once and reuses it; later calls only change typePrompt and
     * the dialog type.
     */
    private void showPrompt(int type) {
        typePrompt = type;
        if (null == dialog) {
            dialog = new PromptDialog(ReleaseProvisionActivity.this);
            // Reads typePrompt at click time rather than capturing the argument, so a reused
            // dialog acts on the latest type: with type 3 the sure button opens LoginActivity and
            // closes this screen, with any other type it only dismisses.
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (typePrompt == 3) {// 去登录
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
            // Cancel always dismisses and closes the activity, whatever the type.
            OnClickListener listener1 = new OnClickListener() {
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
        // Only type 3 has a message here; for other types the dialog is configured but not shown.
        if (typePrompt == 3) {
            dialog.show("请先登录");
        }
    }

    /**
     * One listener serves the three date texts and the picker's confirm button. A date text stores
     * its own id in textId and opens the picker, and confirm writes the picked date into the view
     * with that id, so confirm relies on a date text having been tapped first.
     */
    private void initDialog() {
        dateSelection = new DateSelection(this);
        OnClickListener click = new OnClickListener() {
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
        dateSelection.setOnClickListener(click);
        textDate1 = (TextView) findViewById(R.id.release_provison_date1);
        textDate1.setOnClickListener(click);
        textDate2 = (TextView) findViewById(R.id.release_provison_date2);
        textDate2.setOnClickListener(click);
        textDate3 = (TextView) findViewById(R.id.release_provison_date3);
        textDate3.setOnClickListener(click);
    }

    private void initSpinner() {

        // 质量标准
        spinnerStandard = (EditText) findViewById(R.id.release_provision_edit_standard);

        // 规格
        spinnerSpecifications = ((MySpinner) findViewById(R.id.release_provision_spinner_specifications));

        spinnerKind = ((MySpinner) findViewById(R.id.release_provision_spinner_kind));

        spinnerPick = ((MySpinner) findViewById(R.id.release_provision_spinner_pick));
        spinnerPay = ((MySpinner) findViewById(R.id.release_provision_spinner_pay));
        spinnerName = ((MySpinner) findViewById(R.id.release_provision_spinner_name));

        spinnerCity = ((MySpinner) findViewById(R.id.release_provision_spinner_city));
        spinnerCity.setChooseListener(new OnChooseListener() {
            @Override
            public void click(View view) {
            }

            @Override
            public void choose(int position, String str) {
                // position indexes the city model list of the current province, so it matches only
                // while the city spinner holds that province's cities.
                cityId = Cities.getInstance().getCityModelList(provinceId).get(position).getRegionId();
            }
        });

        spinnerProvince = ((MySpinner) findViewById(R.id.release_provision_spinner_province));
        spinnerProvince.reset();
        spinnerProvince.setData(Cities.getInstance().getProvinceList());
        spinnerProvince.setChooseListener(new OnChooseListener() {

            @Override
            public void click(View view) {
            }

            @Override
            public void choose(int position, String str) {
                // Picking a province refills the city spinner with that province's cities and
                // moves it back to the first entry.
                provinceId = Cities.getInstance().getProvinceModelList().get(position).getRegionId();
                spinnerCity.setData(Cities.getInstance().getCityList(provinceId));
                spinnerCity.setSelect(0);
            }
        });

        // One list instance is cleared and refilled for each spinner here and again by the kind
        // listener below.
        final List<String> list = new ArrayList<String>();

        list.add("油类");
        list.add("气类");
        spinnerKind.setData(list);

        list.clear();
        list.add("提货前付款");
        list.add("提货后付款");
        spinnerPay.setData(list);
        // Payment defaults to the first entry, payment before pickup, and pickup below defaults to
        // self pickup.
        spinnerPay.setSelect(0);

        list.clear();
        list.add("自提");
        list.add("送货");
        spinnerPick.setData(list);
        spinnerPick.setSelect(0);


        list.clear();
        list.add("国Ⅱ");
        list.add("国Ⅲ");
        list.add("国Ⅳ");
        list.add("国Ⅴ");
        list.add("非国标");
        list.add("国标");
        list.add("普通");
        spinnerSpecifications.setData(list);
        // Index 2 is the third entry, 国Ⅳ, which maps to specId 3 when submitted.
        spinnerSpecifications.setSelect(2);

        // Switching kind clears the entered values and images and rebuilds the product names.
        // Position 0 selects oil (provisionType 1) and shows the spec row and second image; any
        // other position selects gas (provisionType 2), hides the spec row and makes the second
        // image invisible. The payment row is hidden in both cases.
        spinnerKind.setChooseListener(new OnChooseListener() {
            @Override
            public void click(View view) {
            }

            @Override
            public void choose(int position, String str) {
                list.clear();
                findViewById(R.id.release_provision_line_specifications).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                findViewById(R.id.release_provision_line_pay).setVisibility(View.GONE);
                findViewById(R.id.release_provisio_img2).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                reset();
                if (position == 0) {
                    provisionType = 1;
                    // KeyValue entries are keyed "1" up to the size, so names are added in key
                    // order and a name's spinner position plus one equals its key.
                    for (int i = 1; i <= KeyValue.getOil().size(); i++) {
                        list.add(KeyValue.getOil("" + i));
                    }
                } else {
                    provisionType = 2;
                    for (int i = 1; i <= KeyValue.getGas().size(); i++) {
                        list.add(KeyValue.getGas("" + i));
                    }
                }

                // Oil asks for a product grade with a sample hint; gas reuses the same field for
                // the place of origin and shows the quality standard labels.
                editOrigin.setHint(provisionType == 1 ? "例：97#" : null);
                ((TextView) findViewById(R.id.release_provision_p)).setText(provisionType != 1 ? getString(R.string.release_provision_origin) : "产品标号");
                ((TextView) findViewById(R.id.zhiliangbiaozhun)).setVisibility(provisionType != 1 ? View.VISIBLE : View.INVISIBLE);
                ((TextView) findViewById(R.id.buy_bz)).setVisibility(provisionType != 1 ? View.VISIBLE : View.INVISIBLE);

                spinnerName.setData(list);
                spinnerName.setSelect(0);
            }
        });
        spinnerKind.setSelect(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from pickers launched by an upload view are forwarded to the view held in
        // cacheUimg.
        cacheUimg.doResult(requestCode, resultCode, data);
    }

    /**
     * Clears the text fields and both image views; the spinners and dates keep their values.
     */
    private void reset() {
        editCount.setText(null);
        editOrigin.setText(null);
        editPrice.setText(null);
        editRemark.setText(null);
        uimg1.reset();
        uimg2.reset();
    }

    @Override
    public void onClick(View v) {
        // The save button only closes the screen; nothing is stored or sent.
        if (v.getId() == R.id.release_provision_btn_save) {
            finish();
        } else {


            String purchaseSaleId = "";
            String supDemId = "";
            String productTypeId = provisionType + "";
            // Spinner positions are zero-based while the ids sent start at 1, so each id is
            // position plus one: the default pay choice at position 0 sends paymentType "1".
            String productId = "" + (spinnerName.getLasetPosition() + 1);
            String productGrade = editOrigin.getText().toString().trim();
            String productStandard = spinnerStandard.getText().toString().trim();
            String productPrice = editPrice.getText().toString().trim();
            String productNum = editCount.getText().toString().trim();
            String specId = "" + (spinnerSpecifications.getLasetPosition() + 1);
            // The delivery address is sent as the chosen city's region id.
            String deliveryAddr = cityId;
            String paymentType = "" + (spinnerPay.getLasetPosition() + 1);
            String deliveryStartDate = textDate1.getText().toString();
            String deliveryEndDate = textDate2.getText().toString();
            String effectiveDate = textDate3.getText().toString();
            String takeDeliveryType = "" + (spinnerPick.getLasetPosition() + 1);
            String checkAttId = uimg1.getImageId();
            String sampleAttId = uimg2.getImageId();
            String remark = editRemark.getText().toString();
            String anonymousFlag = selectedById(R.id.release_provision_r1);
            String logisticsFlag = selectedById(R.id.release_provision_r2);

            // Checks run in order and stop at the first one that fails; each toastStrEmpty call
            // that returns true ends the chain with no further action here, while the date checks
            // show their own message. The standard and remark are required only for gas, the spec
            // only for oil.
            if (Utils.toastStrEmpty(this, spinnerProvince.getObject(), "请选择交易地!")) {

            } else if (Utils.toastStrEmpty(this, productGrade, provisionType == 1 ? "请输入产品标号!" : "请输入产地!")) {

            } else if (provisionType != 1 && Utils.toastStrEmpty(this, productStandard, "请输入质量标准!")) {

            } else if (Utils.toastStrEmpty(this, productPrice, "请输入产品价格!")) {

            } else if (Utils.toastStrEmpty(this, productNum, "请输入产品数量!")) {

            } else if (provisionType == 1 && Utils.toastStrEmpty(this, specId, "请输入规格!")) {

            } else if (provisionType != 1 && Utils.toastStrEmpty(this, remark, "请输入备注!")) {

            } else if (Utils.toastStrEmpty(this, deliveryAddr, "请选择发货地!")) {

            } else if (Utils.toastStrEmpty(this, paymentType, "请选择付款方式!")) {

            } else if (Utils.toastStrEmpty(this, deliveryStartDate, "请选择提货开始时间!")) {

            } else if (Utils.isExpirationDate(deliveryStartDate)) {
                Utils.toastShort(this, "提货时间已过期!");
            } else if (Utils.toastStrEmpty(this, deliveryEndDate, "请选择提货结束时间!")) {

            } else if (Utils.compareDate(deliveryStartDate, deliveryEndDate)) {
                Utils.toastShort(this, "提货结束时间不能早于提货开始时间!");
            } else if (Utils.toastStrEmpty(this, effectiveDate, "请选择有效期!")) {

            } else if (Utils.isExpirationDate(effectiveDate)) {
                Utils.toastShort(this, "有效期已过期!");
            } else {


                // The grade-or-origin text is sent under productGrade for oil and under
                // productPlace for gas.
                String gradeOrPlaceKey = provisionType == 1 ? "productGrade" : "productPlace";

                // checkFlag is "1" for the commit button; the same number is passed as the http
                // id, which httpDone compares with 1.
                String checkFlag = (v.getId() == R.id.release_provision_btn_commit) ? "1" : "6";

                String productPlace = productGrade;
                // Keys and values alternate in the array. Dates gain a time of day so the delivery
                // range runs from the start of the first day to the end of the last, and the
                // listing stays valid through its whole final day. Only the oil set sends the
                // second image as sampleAttId.
                String[] keysValuesOil = new String[]{
                        "productTypeId", productTypeId,
                        "productId", productId,
                        gradeOrPlaceKey, productGrade,
                        "productStandard", productStandard,
                        "productPrice", productPrice,
                        "productNum", productNum,
                        "specId", specId,
                        "deliveryAddr", deliveryAddr,
                        "paymentType", paymentType,
                        "deliveryStartDate", deliveryStartDate + " 00:00:00",
                        "deliveryEndDate", deliveryEndDate + " 23:59:59",
                        "effectiveDate", effectiveDate + " 23:59:59",
                        "takeDeliveryType", takeDeliveryType,
                        "remark", remark,
                        "anonymousFlag", anonymousFlag,
                        "synchFlag", purchaseSaleId,
                        "logisticsFlag", logisticsFlag,
                        "checkAttId", checkAttId,
                        "sampleAttId", sampleAttId,
                        "checkFlag", checkFlag,
                        "supDemId", supDemId,
                        "mobileNum", userText.getMobileNum(),
                        "token", userText.getCreateUser()
                };

                // The gas set sends the same fields but puts the text under productPlace and has
                // no sampleAttId.
                String[] keysValuesGas = new String[]{
                        "productTypeId", productTypeId,
                        "productId", productId,
                        "productPlace", productPlace,
                        "productStandard", productStandard,
                        "productPrice", productPrice,
                        "productNum", productNum,
                        "specId", specId,
                        "deliveryAddr", deliveryAddr,
                        "paymentType", paymentType,
                        "deliveryStartDate", deliveryStartDate + " 00:00:00",
                        "deliveryEndDate", deliveryEndDate + " 23:59:59",
                        "effectiveDate", effectiveDate + " 23:59:59",
                        "takeDeliveryType", takeDeliveryType,
                        "remark", remark,
                        "anonymousFlag", anonymousFlag,
                        "synchFlag", purchaseSaleId,
                        "logisticsFlag", logisticsFlag,
                        "checkAttId", checkAttId,
                        "supDemId", supDemId,
                        "checkFlag", checkFlag,
                        "mobileNum", userText.getMobileNum(),
                        "token", userText.getCreateUser()
                };

                // Oil and gas go to separate endpoints, chosen by provisionType just like the key
                // set.
                String url = (provisionType == 1) ? "/supplyDemandForApp/publishSupplyOilDetailAddForApp" : "/supplyDemandForApp/publishSupplyGasDetailAddForApp";
                http.onHttpOther(Integer.parseInt(checkFlag), url, this, provisionType == 1 ? keysValuesOil : keysValuesGas);
            }
        }
    }

    /**
     * Returns "0" when the radio button with this id is checked and "1" otherwise, the flag form
     * used for anonymousFlag and logisticsFlag.
     */
    private String selectedById(int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        return radioButton.isChecked() ? "0" : "1";
    }


    @Override
    public void upLoadImage(Http http, String url, OnHttpListener onHttpListener) {
        // The "3" argument is passed to Utils.uploadImageForOil unchanged; the loading dialog
        // stays up until one of the two callbacks below dismisses it.
        Utils.uploadImageForOil(http, url, onHttpListener, "3");
        showHttpLoading("图片上传", "请稍候...");
    }

    @Override
    public void onUpLoadImageError(String str) {
        Utils.toastShort(this, "上传失败");
        // Clears the view that was uploading so it does not keep a failed image.
        cacheUimg.reset();
        dismissHttpLoading();
    }

    @Override
    public void onUpLoadImageDone(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The reply must carry a fileId; it is stored on the uploading view and later sent as
            // checkAttId or sampleAttId.
            cacheUimg.setImageId(jsonObject.getString("fileId"));
            Utils.toastShort(this, "上传成功");
        } catch (JSONException e) {
            // A reply without fileId, or one that is not valid JSON, goes through the error path,
            // which resets the view and dismisses the loading dialog.
            onUpLoadImageError("解析失败");
            e.printStackTrace();
        }
        dismissHttpLoading();
    }

    @Override
    public void setCurUploadImageView(UploadImageView view) {
        // Called by an upload view before it starts; the later callbacks act on this reference.
        cacheUimg = view;

    }

    @Override
    public void dataError(int httpId, String err) {
        super.dataError(httpId, err);
        // An error of "1000" reopens the login prompt.
        if (err.equals("1000")) {
            showPrompt(3);
        }
    }

    @Override
    public void httpDone(int httpId, String result) {
        super.httpDone(httpId, result);
        try {
            JSONObject data = new JSONObject(result);
            Utils.toastShort(this, data.getString("msg"));
            // Only a code of "1001" on the request with id 1 closes the form; any other reply
            // leaves it open after its message is shown.
            if (data.get("code").equals("1001") && httpId == 1) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
