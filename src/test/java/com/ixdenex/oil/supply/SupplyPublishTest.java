/*
 * Opens the supply and buy publishing forms from ReleaseActivity as a logged-in user, fills them
 * through their widgets and checks the toast each commit gives and what the stub then holds. open
 * logs in and loads the regions before building ReleaseActivity, so the province spinners have
 * entries; it then returns the activity that the button click started. Results are read either
 * through the app's own screens (BusinessActivity) or by posting to the stub and taking its "data"
 * array. The validation tests tap commit again after each field is filled, proving that fields are
 * checked in a fixed order and that only the first missing one is reported.
 */
package com.ixdenex.oil.supply;

import static com.ixdenex.oil.AppTestSupport.settle;
import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BusinessActivity;
import com.ixdenex.oil.activity.ReleaseActivity;
import com.ixdenex.oil.activity.ReleaseBuyActivity;
import com.ixdenex.oil.activity.ReleaseProvisionActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.fragment.ProvisionFrag;
import com.ixdenex.oil.model.ModelProvision;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.UploadImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Jobs 14 and 15: publish a supply offer / a buy request from 发布 (ReleaseActivity). */
@RunWith(RobolectricTestRunner.class)
public class SupplyPublishTest extends SupplyTestBase {

    /** Logs in, loads the regions and opens the publish form the way ReleaseActivity does. */
    private <T extends Activity> T open(String mobile, int button, Class<T> cls) {
        // Login comes before loadCities and the form, so the form sees a logged-in user and
        // province spinners that already have data.
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), mobile);
        loadCities();
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        release.findViewById(button).performClick();
        // started returns the activity that the click launched, typed as cls.
        return started(release, cls);
    }

    private static MySpinner spinner(Activity a, int id) {
        // MySpinner's own setSelect and setSeletDefault are used by the tests to pick entries
        // without touch events.
        return (MySpinner) a.findViewById(id);
    }

    /** Taps commit and returns the toast it gives. */
    private static String commit(Activity a, int id) {
        // Clearing the toasts first means a commit that shows no toast returns null instead of an
        // older message.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonArray list(String path, String reqdata) {
        // Expects a JSON object reply and returns its "data" array; a reply that is not an object
        // throws before any assertion runs.
        return JsonParser.parseString(AppTestSupport.post(path, reqdata)).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void job14PublishesAKeroseneOfferWithAnUploadedCheckSheet() throws Exception {
        ReleaseProvisionActivity a = open(AppTestSupport.CERTIFIED, R.id.release_btn_provision, ReleaseProvisionActivity.class);
        // The saved login gives the token that the direct stub query at the end needs.
        UserText user = com.ixdenex.oil.activity.login.loginSave.getProduct(a);

        // 质检单: UploadImageView -> UploadImageDialog (相册) -> picked file -> /hhapp/uploadLogisticsFile
        UploadImageView img = (UploadImageView) a.findViewById(R.id.release_provisio_img1);
        ((ViewGroup) img).getChildAt(0).performClick();
        // The dialog's photo button starts a pick intent for a result; Robolectric records it
        // instead of opening a gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_photos).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A four-byte temp file is enough for the upload; it is handed back as the pick result's
        // data Uri.
        File file = File.createTempFile("check", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload finishes asynchronously, so the test waits until the image view holds the id
        // the stub returned.
        settle(() -> !img.getImageId().isEmpty());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // Entry 3 of the name spinner becomes productId "4", as the stored offer shows below.
        spinner(a, R.id.release_provision_spinner_name).setSelect(3);
        spinner(a, R.id.release_provision_spinner_province).setSeletDefault("山东省");
        type(a, R.id.release_provision_edit_origin, "3#");
        type(a, R.id.release_provision_edit_price, "8200");
        type(a, R.id.release_provision_edit_amount, "60");
        // Start, end and validity at 1, 5 and 10 days ahead put the end after the start and none
        // of them in the past, which the form's checks require.
        pickDate(a, R.id.release_provison_date1, 1);
        pickDate(a, R.id.release_provison_date2, 5);
        pickDate(a, R.id.release_provison_date3, 10);
        a.findViewById(R.id.release_provision_btn_commit).performClick();
        // The form finishes only on success, so settle waits for isFinishing before reading the
        // toast.
        settle(a::isFinishing);
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // 商户信息 (my business) lists it first, before seed offer 103; the stub keeps the check sheet's fileId.
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // The first tab of BusinessActivity, found by its indicator tag, lists the user's own
        // supply offers.
        ProvisionFrag mine = (ProvisionFrag) business.getSupportFragmentManager().findFragmentByTag("indicator_tab:0");
        settle(() -> mine.data.size() == 2);
        ModelProvision offer = mine.data.get(0);
        assertEquals("4", offer.productId);
        assertEquals("3#", offer.productGrade);
        // Only the province 山东省 was set, yet the stored delivery address reads 济南市.
        assertEquals("济南市", offer.deliveryAddr);
        assertEquals(img.getImageId(), offer.checkAttId);
        // Querying the stub for productId "4" returns exactly one offer, the one just published.
        JsonArray kerosene = list("/supplyDemandForApp/oilIndexAjax", reqdata(user, "supplyDemand", "1", "productId", "4", "begin", "1", "count", "5"));
        assertEquals(1, kerosene.size());
    }

    @Test
    public void job15PublishesABuyRequest() {
        ReleaseBuyActivity a = open(AppTestSupport.CERTIFIED, R.id.release_btn_purchase, ReleaseBuyActivity.class);
        UserText user = com.ixdenex.oil.activity.login.loginSave.getProduct(a);
        spinner(a, R.id.release_buy_spinner_province).setSeletDefault("辽宁省");
        type(a, R.id.release_buy_edit_origin, "0#");
        type(a, R.id.release_buy_edit_amount, "30");
        pickDate(a, R.id.release_buy_date, 7);
        // Entry 2 of the pay spinner is stored as paymentType "3"; the buy form has no price
        // field, so productPrice is stored as "0".
        spinner(a, R.id.release_buy_spinner_pay).setSelect(2);
        a.findViewById(R.id.release_buy_btn_commit).performClick();
        settle(a::isFinishing);
        assertEquals("成功发布请等待审批", ShadowToast.getTextOfLatestToast());

        // selfTypeCondition "2" lists the user's own requests, and the new one is first.
        JsonObject request = list("/supplyDemandForApp/supplyDemandSelfListAjax", reqdata(user, "selfTypeCondition", "2", "begin", "1", "count", "5")).get(0).getAsJsonObject();
        assertEquals("0#", request.get("productGrade").getAsString());
        assertEquals("30", request.get("productNum").getAsString());
        assertEquals("沈阳市", request.get("receiveAddr").getAsString());
        assertEquals("0", request.get("productPrice").getAsString());
        assertEquals("3", request.get("paymentType").getAsString());
    }

    @Test
    public void aRefusedBuyRequestIsShownAndCommitStaysUsable() {
        ReleaseBuyActivity a = open(AppTestSupport.CERTIFIED, R.id.release_btn_purchase, ReleaseBuyActivity.class);
        spinner(a, R.id.release_buy_spinner_province).setSeletDefault("辽宁省");
        type(a, R.id.release_buy_edit_origin, "0#");
        // Amount "0" is not empty, so the form sends it, and the refusal arrives later; settle
        // waits for any toast before reading it.
        type(a, R.id.release_buy_edit_amount, "0");
        pickDate(a, R.id.release_buy_date, 7);
        ShadowToast.reset();
        a.findViewById(R.id.release_buy_btn_commit).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的产品数量", ShadowToast.getTextOfLatestToast());
        // After the refusal, commit still responds and the form stays open, so the user can
        // correct the amount and try again.
        assertTrue(a.findViewById(R.id.release_buy_btn_commit).isClickable());
        assertFalse(a.isFinishing());
    }

    @Test
    public void publishingNeedsLevelThree() {
        // The BASIC account opens the form and at once gets a prompt dialog instead of a usable
        // form.
        ReleaseProvisionActivity a = open(AppTestSupport.BASIC, R.id.release_btn_provision, ReleaseProvisionActivity.class);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("您的用户等级没有发布权限，请先升级您的用户等级", ((TextView) prompt.findViewById(R.id.prompt_msg)).getText().toString());
        // Confirming the prompt closes the form.
        prompt.findViewById(R.id.prompt_btn_sure).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void supplyFormChecksEachFieldInOrder() {
        ReleaseProvisionActivity a = open(AppTestSupport.CERTIFIED, R.id.release_btn_provision, ReleaseProvisionActivity.class);
        int ok = R.id.release_provision_btn_commit;
        // Every commit here fails, and each toast names the first unfilled field in check order.
        assertEquals("请选择交易地!", commit(a, ok));
        spinner(a, R.id.release_provision_spinner_province).setSeletDefault("广东省");
        assertEquals("请输入产品标号!", commit(a, ok));
        type(a, R.id.release_provision_edit_origin, "92#");
        assertEquals("请输入产品价格!", commit(a, ok));
        type(a, R.id.release_provision_edit_price, "7500");
        assertEquals("请输入产品数量!", commit(a, ok));
        type(a, R.id.release_provision_edit_amount, "20");
        assertEquals("请选择提货开始时间!", commit(a, ok));
        // Two days back is refused as past; three days ahead passes, and an end two days ahead is
        // refused for preceding that start.
        pickDate(a, R.id.release_provison_date1, -2);
        assertEquals("提货时间已过期!", commit(a, ok));
        pickDate(a, R.id.release_provison_date1, 3);
        assertEquals("请选择提货结束时间!", commit(a, ok));
        pickDate(a, R.id.release_provison_date2, 2);
        assertEquals("提货结束时间不能早于提货开始时间!", commit(a, ok));
        pickDate(a, R.id.release_provison_date2, 4);
        assertEquals("请选择有效期!", commit(a, ok));
        // A validity one day back is refused as past, the last check before the kind switch.
        pickDate(a, R.id.release_provison_date3, -1);
        assertEquals("有效期已过期!", commit(a, ok));

        // 气类: the typed fields are cleared; 产地, 质量标准 and 备注 are asked for.
        spinner(a, R.id.release_provision_spinner_kind).setSelect(1);
        assertEquals("", text(a, R.id.release_provision_edit_origin));
        assertEquals("产地", text(a, R.id.release_provision_p));
        // Once the kind changes, the origin field becomes required again even though it was filled
        // before.
        assertEquals("请输入产地!", commit(a, ok));
        type(a, R.id.release_provision_edit_origin, "茂名");
        assertEquals("请输入质量标准!", commit(a, ok));
        type(a, R.id.release_provision_edit_standard, "GB 11174");
        // Price and amount are typed again because the kind switch cleared them.
        type(a, R.id.release_provision_edit_price, "4300");
        type(a, R.id.release_provision_edit_amount, "10");
        assertEquals("请输入备注!", commit(a, ok));
        // None of the refused commits finished the form.
        assertFalse(a.isFinishing());
    }

    @Test
    public void buyFormChecksEachFieldInOrder() {
        ReleaseBuyActivity a = open(AppTestSupport.CERTIFIED, R.id.release_btn_purchase, ReleaseBuyActivity.class);
        int ok = R.id.release_buy_btn_commit;
        assertEquals("请选择交易地!", commit(a, ok));
        spinner(a, R.id.release_buy_spinner_province).setSeletDefault("江苏省");
        assertEquals("请输入产品标号!", commit(a, ok));
        type(a, R.id.release_buy_edit_origin, "0#");
        assertEquals("请输入产品数量!", commit(a, ok));
        type(a, R.id.release_buy_edit_amount, "15");
        assertEquals("请选择有效期!", commit(a, ok));
        // Three days back is refused as an expired validity.
        pickDate(a, R.id.release_buy_date, -3);
        assertEquals("有效期已过期!", commit(a, ok));

        spinner(a, R.id.release_buy_spinner_kind).setSelect(1);
        // After the kind switch the check order changes: the note comes before origin, and the
        // earlier "0#" no longer satisfies the origin check.
        assertEquals("请输入备注!", commit(a, ok));
        type(a, R.id.release_buy_edit_note, "槽车自提");
        assertEquals("请输入产品产地!", commit(a, ok));
        type(a, R.id.release_buy_edit_origin, "不限");
        assertEquals("请输入质量标准!", commit(a, ok));
        assertFalse(a.isFinishing());
    }
}
