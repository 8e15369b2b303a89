/*
 * Tests publishing on the logistics tab: the truck-capacity and cargo forms, the my-trucks list,
 * and adding a truck with six licence pictures. It also steps each form's validation through its
 * toasts in order and checks the login, level and truck gates. Each test logs a seed user in,
 * opens the tab through loggedInTab, and reaches forms by clicking the tab's title buttons.
 * Started activities are read from Robolectric shadows, and my-trucks is built by hand from its
 * captured intent. Dates are chosen as day offsets through Screens.pickDate, and uploads feed a
 * gallery result back into the form.
 */
package com.ixdenex.oil.logistics;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static com.ixdenex.oil.logistics.Screens.child;
import static com.ixdenex.oil.logistics.Screens.choose;
import static com.ixdenex.oil.logistics.Screens.list;
import static com.ixdenex.oil.logistics.Screens.pickDate;
import static com.ixdenex.oil.logistics.Screens.promptText;
import static com.ixdenex.oil.logistics.Screens.row;
import static com.ixdenex.oil.logistics.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.AddCarActivity;
import com.ixdenex.oil.activity.MyCarActivity;
import com.ixdenex.oil.activity.ReleaseOwnerActivity;
import com.ixdenex.oil.activity.ReleaseShipperActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.fragment.OwnerFrag;
import com.ixdenex.oil.fragment.ShipperFrag;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.stub.StubServer;
import com.ixdenex.oil.view.MySpinner;
import com.ixdenex.oil.view.UploadImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

/** Jobs 20 to 23: publishing truck capacity and cargo, my trucks, adding a truck; and the checks of those forms. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsPublishTest extends ServerTestBase {

    @Test
    public void job20_truckCapacityIsPublished() {
        HomeActivity home = loggedInTab(AppTestSupport.CERTIFIED);
        OwnerFrag trucks = child(home, OwnerFrag.class);
        ReleaseOwnerActivity form = releaseOwner(home);
        MySpinner plates = (MySpinner) form.findViewById(R.id.release_owner_spinner_plate_numbers);
        // The plate spinner fills from a request, and two plates must be loaded before one can be
        // chosen.
        waitFor(() -> plates.data.size() == 2);
        // Choosing a plate fills the kind and product name fields from that truck. They are read
        // back rather than typed in.
        choose(plates, "鲁E66666");
        assertEquals("气类", text(form, R.id.release_owner_tv_kind));
        assertEquals("LPG", text(form, R.id.release_owner_tv_name));
        choose(spinner(form, R.id.release_owner_spinner_place_pr), "山东省");
        choose(spinner(form, R.id.release_owner_spinner_place_city), "东营市");
        choose(spinner(form, R.id.release_owner_spinner_destination_pr), "广东省");
        choose(spinner(form, R.id.release_owner_spinner_destination_city), "广州市");
        pickDate(form.findViewById(R.id.release_owner_edit_delivery_start_date), 1);
        pickDate(form.findViewById(R.id.release_owner_edit_delivery_end_date), 5);
        pickDate(form.findViewById(R.id.release_owner_edit_eff_date), 5);
        type(form, R.id.release_owner_edit_start_km, "100");
        type(form, R.id.release_owner_edit_price, "0.5");
        type(form, R.id.release_owner_edit_contact_name, "李明");
        type(form, R.id.release_owner_edit_contact_phone, "13900000011");
        form.findViewById(R.id.release_owner_btn_save).performClick();
        // The form posts and then shows a toast. waitFor spans the request, and the form must have
        // called finish afterwards.
        waitFor(() -> "发布成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // The truck list of the logistics tab now holds it, newest first.
        trucks.doPullRefresh();
        // Two trucks are expected: the seeded one plus the new one at row 0. The "气罐车" type and
        // the "25" load are not typed in the form; they come from the chosen plate's truck.
        waitFor(() -> trucks.data.size() == 2);
        String truck = row(list(trucks.getView(), R.id.frag_list), 0);
        assertTrue(truck, truck.contains("气罐车") && truck.contains("25") && truck.contains("东营市")
                && truck.contains("广州市") && truck.contains("0.5"));
    }

    @Test
    public void job21_cargoIsPublished() {
        HomeActivity home = loggedInTab(AppTestSupport.CERTIFIED);
        ReleaseShipperActivity form = releaseShipper(home);
        choose(spinner(form, R.id.release_shipper_spinner_kind), "油类");
        // The name spinner depends on the chosen kind, so the kind must be chosen first.
        choose(spinner(form, R.id.release_shipper_spinner_name), "汽油");
        type(form, R.id.release_shipper_edit_grade, "92#");
        type(form, R.id.release_shipper_edit_num, "30");
        choose(spinner(form, R.id.release_shipper_spinner_place_pr), "山东省");
        // The city spinner is filled from the chosen province, so province is always set before
        // city.
        choose(spinner(form, R.id.release_shipper_spinner_place_city), "青岛市");
        type(form, R.id.release_shipper_edit_place_details, "黄岛油库");
        choose(spinner(form, R.id.release_shipper_spinner_dest_pr), "江苏省");
        choose(spinner(form, R.id.release_shipper_spinner_dest_city), "南京市");
        pickDate(form.findViewById(R.id.release_shipper_spinner_pick_date), 2);
        pickDate(form.findViewById(R.id.release_shipper_spinner_eff_date), 10);
        type(form, R.id.release_shipper_edit_km, "800");
        type(form, R.id.release_shipper_edit_price, "6000");
        type(form, R.id.release_shipper_edit_other, "白天装货");
        form.findViewById(R.id.release_shipper_btn_save).performClick();
        waitFor(() -> "发布成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        ShipperFrag cargo = child(home, ShipperFrag.class);
        cargo.doPullRefresh();
        // Same pattern as the truck list: one seeded cargo plus the new one, newest first.
        waitFor(() -> cargo.data.size() == 2);
        String goods = row(list(cargo.getView(), R.id.frag_list), 0);
        assertTrue(goods, goods.contains("汽油") && goods.contains("92#") && goods.contains("青岛市")
                && goods.contains("南京市") && goods.contains("30"));
    }

    @Test
    public void job22_myTrucksAreListed() {
        MyCarActivity myCar = myCar(loggedInTab(AppTestSupport.CERTIFIED)).get();
        ListView trucks = list(myCar.getWindow().getDecorView(), R.id.mycar_lv_main);
        // This rows() subtracts footers only, unlike HomePageTest's version, which unwraps the
        // adapter.
        waitFor(() -> rows(trucks) == 1);
        assertTrue(row(trucks, 0).contains("气罐车"));
        assertTrue(row(trucks, 0).contains("鲁E66666"));
    }

    @Test
    public void job22_aFailedReloadEndsThePull() {
        ActivityController<MyCarActivity> myCar = myCar(loggedInTab(AppTestSupport.CERTIFIED));
        PullToRefreshListView trucks = (PullToRefreshListView) myCar.get().findViewById(R.id.mycar_lv_main);
        // Waits for the first load's refresh to finish, so the failed reload below starts from an
        // idle list.
        waitFor(() -> !trucks.isPullRefreshing());
        // Points the HTTP client at a port with nothing listening, so the next request fails to
        // connect.
        Http.httpUrl = "http://127.0.0.1:1"; // no server there
        // The pause/resume cycle triggers the list reload, which now fails.
        myCar.pause().resume();
        waitFor(() -> "连接服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        // After the connection-error toast, the pull indicator must be cleared and not left
        // spinning.
        assertFalse(trucks.isPullRefreshing());
    }

    @Test
    public void job23_aTruckIsAddedWithItsSixLicences() throws Exception {
        ActivityController<MyCarActivity> myCar = myCar(loggedInTab(AppTestSupport.CERTIFIED));
        myCar.get().findViewById(R.id.text_other).performClick();
        AddCarActivity form = started(myCar.get(), AddCarActivity.class);
        choose(spinner(form, R.id.add_car_spn_car_type), "油罐车");
        choose(spinner(form, R.id.add_car_spn_product), "柴油");
        type(form, R.id.add_car_et_load_cap, "32");
        type(form, R.id.add_car_et_car_plate_nos, "鲁A88888");
        type(form, R.id.add_car_et_vmt, "50000");
        type(form, R.id.add_car_et_brand, "解放");
        type(form, R.id.add_car_et_contact_name, "李明");
        type(form, R.id.add_car_et_contact_phone, "13900000011");
        int[] licences = {R.id.add_car_uliv_1, R.id.add_car_uliv_2, R.id.add_car_uliv_3,
                R.id.add_car_uliv_4, R.id.add_car_uliv_5, R.id.add_car_uliv_6};
        for (int id : licences) {
            // Each upload call waits for its own image id before the next one starts, so the six
            // uploads run one after another.
            upload(form, id);
        }
        // Only the last upload's toast is still readable here, because each toast replaces the
        // previous one.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.add_car_btn_save).performClick();
        waitFor(() -> "车辆已添加，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // Back on my trucks, the list reloads with the new truck first.
        myCar.pause().resume();
        ListView trucks = list(myCar.get().getWindow().getDecorView(), R.id.mycar_lv_main);
        // Two rows mean the seeded truck plus the one just added, with the new truck first.
        waitFor(() -> rows(trucks) == 2);
        assertTrue(row(trucks, 0).contains("油罐车"));
        assertTrue(row(trucks, 0).contains("鲁A88888"));
    }

    /**
     * Each save() clicks the button and compares the latest toast, so every step fills just the
     * field that the previous message named. Validation stops at the first failing field, which is
     * why the messages come in a fixed order.
     */
    @Test
    public void truckCapacityFormChecksEachFieldInOrder() {
        ReleaseOwnerActivity form = releaseOwner(loggedInTab(AppTestSupport.CERTIFIED));
        MySpinner plates = spinner(form, R.id.release_owner_spinner_plate_numbers);
        waitFor(() -> plates.data.size() == 2);
        save(form, R.id.release_owner_btn_save, "车牌号不可为空");
        // The index form of choose() picks the entry at position 1.
        choose(plates, 1);
        save(form, R.id.release_owner_btn_save, "车辆所在地不可为空");
        choose(spinner(form, R.id.release_owner_spinner_place_pr), "山东省");
        choose(spinner(form, R.id.release_owner_spinner_place_city), 1);
        save(form, R.id.release_owner_btn_save, "期望目的地不可为空");
        choose(spinner(form, R.id.release_owner_spinner_destination_pr), "广东省");
        choose(spinner(form, R.id.release_owner_spinner_destination_city), 1);
        save(form, R.id.release_owner_btn_save, "起始提货日期不可为空");
        // An offset of -1 gives yesterday, which the form must reject as expired. The later valid
        // date replaces it in the same field.
        pickDate(form.findViewById(R.id.release_owner_edit_delivery_start_date), -1);
        save(form, R.id.release_owner_btn_save, "起始提货日期已过期!");
        pickDate(form.findViewById(R.id.release_owner_edit_delivery_start_date), 3);
        save(form, R.id.release_owner_btn_save, "结束提货日期不可为空");
        // An end date before the start date (day 1 against day 3) must be rejected before the
        // later fields are checked.
        pickDate(form.findViewById(R.id.release_owner_edit_delivery_end_date), 1);
        save(form, R.id.release_owner_btn_save, "起始提货日期不能大于结束提货日期");
        pickDate(form.findViewById(R.id.release_owner_edit_delivery_end_date), 5);
        save(form, R.id.release_owner_btn_save, "截止日期不可为空");
        pickDate(form.findViewById(R.id.release_owner_edit_eff_date), -1);
        save(form, R.id.release_owner_btn_save, "截止日期已过期!");
        pickDate(form.findViewById(R.id.release_owner_edit_eff_date), 5);
        save(form, R.id.release_owner_btn_save, "起步公里数不可为空");
        type(form, R.id.release_owner_edit_start_km, "100");
        save(form, R.id.release_owner_btn_save, "费用不可为空");
        type(form, R.id.release_owner_edit_price, "0.5");
        save(form, R.id.release_owner_btn_save, "车辆联系人不可为空");
        type(form, R.id.release_owner_edit_contact_name, "李明");
        save(form, R.id.release_owner_btn_save, "联系电话不可为空");
        // A seven-digit number is not empty, so it passes the empty check and then fails the
        // phone-format check.
        type(form, R.id.release_owner_edit_contact_phone, "1390000");
        save(form, R.id.release_owner_btn_save, "请输入正确的手机号码！");

        // Reset clears typed fields and the plate-derived kind. Saving again fails on the plate,
        // the first check.
        form.findViewById(R.id.release_owner_btn_reset).performClick();
        assertEquals("", text(form, R.id.release_owner_edit_price));
        assertEquals("", text(form, R.id.release_owner_tv_kind));
        save(form, R.id.release_owner_btn_save, "车牌号不可为空");
    }

    @Test
    public void cargoFormChecksEachFieldInOrder() {
        ReleaseShipperActivity form = releaseShipper(loggedInTab(AppTestSupport.CERTIFIED));
        // The first message stays the same until kind, name, load place and destination are all
        // chosen. Only then do the per-field messages start.
        save(form, R.id.release_shipper_btn_save, "请填写必填（*）信息");
        choose(spinner(form, R.id.release_shipper_spinner_kind), "气类");
        choose(spinner(form, R.id.release_shipper_spinner_name), "LNG");
        choose(spinner(form, R.id.release_shipper_spinner_place_pr), "山东省");
        choose(spinner(form, R.id.release_shipper_spinner_place_city), 1);
        save(form, R.id.release_shipper_btn_save, "请填写必填（*）信息");
        choose(spinner(form, R.id.release_shipper_spinner_dest_pr), "广东省");
        choose(spinner(form, R.id.release_shipper_spinner_dest_city), 1);
        save(form, R.id.release_shipper_btn_save, "规格不可为空");
        type(form, R.id.release_shipper_edit_grade, "GB");
        save(form, R.id.release_shipper_btn_save, "数量不可为空");
        type(form, R.id.release_shipper_edit_num, "20");
        save(form, R.id.release_shipper_btn_save, "公里数不可为空");
        type(form, R.id.release_shipper_edit_km, "500");
        save(form, R.id.release_shipper_btn_save, "提货时间不可为空");
        // The pick date and effective date each get a past value first, to hit their expiry
        // messages, then a valid one.
        pickDate(form.findViewById(R.id.release_shipper_spinner_pick_date), -1);
        save(form, R.id.release_shipper_btn_save, "提货时间已过期!");
        pickDate(form.findViewById(R.id.release_shipper_spinner_pick_date), 2);
        save(form, R.id.release_shipper_btn_save, "上诉内容有效期不可为空");
        pickDate(form.findViewById(R.id.release_shipper_spinner_eff_date), -1);
        save(form, R.id.release_shipper_btn_save, "有效期已过期!");
        pickDate(form.findViewById(R.id.release_shipper_spinner_eff_date), 10);
        save(form, R.id.release_shipper_btn_save, "期望费用不可为空");

        form.findViewById(R.id.release_shipper_btn_reset).performClick();
        assertEquals("", text(form, R.id.release_shipper_edit_grade));
        save(form, R.id.release_shipper_btn_save, "请填写必填（*）信息");
    }

    @Test
    public void addTruckFormChecksEachFieldInOrder() throws Exception {
        MyCarActivity myCar = myCar(loggedInTab(AppTestSupport.CERTIFIED)).get();
        myCar.findViewById(R.id.text_other).performClick();
        AddCarActivity form = started(myCar, AddCarActivity.class);
        // The add-truck form checks its spinners first, then the text fields, then the licence
        // pictures in order.
        save(form, R.id.add_car_btn_save, "车辆类型不可为空");
        choose(spinner(form, R.id.add_car_spn_car_type), "气罐车");
        save(form, R.id.add_car_btn_save, "货品名不可为空");
        choose(spinner(form, R.id.add_car_spn_product), "LNG");
        save(form, R.id.add_car_btn_save, "载重量不可为空");
        type(form, R.id.add_car_et_load_cap, "20");
        save(form, R.id.add_car_btn_save, "车牌号不可为空");
        type(form, R.id.add_car_et_car_plate_nos, "鲁A12345");
        save(form, R.id.add_car_btn_save, "联系人姓名不可为空");
        type(form, R.id.add_car_et_contact_name, "李明");
        save(form, R.id.add_car_btn_save, "联系人电话不可为空");
        type(form, R.id.add_car_et_contact_phone, "1390000");
        save(form, R.id.add_car_btn_save, "请输入正确的手机号码！");
        type(form, R.id.add_car_et_contact_phone, "13900000011");
        save(form, R.id.add_car_btn_save, "车辆行驶证不可为空");
        upload(form, R.id.add_car_uliv_1);
        // With one licence uploaded, the next missing picture is the one named in this message.
        save(form, R.id.add_car_btn_save, "道路运输证不可为空");

        form.findViewById(R.id.add_car_btn_reset).performClick();
        // After reset the upload view's image id is empty again, so a fresh save fails on the
        // first check.
        assertEquals("", ((UploadImageView) form.findViewById(R.id.add_car_uliv_1)).getImageId());
        assertEquals("", text(form, R.id.add_car_et_car_plate_nos));
        save(form, R.id.add_car_btn_save, "车辆类型不可为空");
    }

    @Test
    public void publishingNeedsLoginLevelThreeAndATruck() throws Exception {
        HomeActivity home = Screens.logisticsTab();
        // The logged-out tab still loads the public truck list, and that load is finished before
        // the publish click.
        waitFor(() -> child(home, OwnerFrag.class).data.size() == 1);
        releaseOwner(home);
        // Logged out, publishing shows a login prompt dialog.
        assertEquals("请先登录", promptText());

        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.BASIC);
        ReleaseOwnerActivity owner = releaseOwner(home);
        assertEquals("您的用户等级没有发布权限，请先升级您的用户等级", promptText());
        // Confirming the permission prompt finishes the form, so a user without the required level
        // cannot stay in it.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_btn_sure).performClick();
        assertTrue(owner.isFinishing());
        releaseShipper(home);
        assertEquals("您的用户等级没有发布权限，请先升级您的用户等级", promptText());

        // A certified user without any truck is offered 我的车. (Every seed user at level 3 or
        // more owns a truck, so the test drops them from the stub.)
        Field trucks = StubServer.class.getDeclaredField("trucks");
        // Reflection clears the server's private truck list. It has to happen before the certified
        // login and the form's truck check, or a seeded truck would let the form open normally.
        trucks.setAccessible(true);
        ((List<?>) trucks.get(server)).clear();
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        owner = releaseOwner(home);
        // The no-truck prompt appears only after the form's truck request returns, hence waitFor
        // and not a direct read.
        waitFor(() -> "您还没有发布车辆,请先添加车辆！".equals(promptText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_btn_sure).performClick();
        // Confirming this prompt starts MyCarActivity from the form.
        started(owner, MyCarActivity.class);
    }

    /** Logged in as that user, on the logistics tab with the truck list loaded. */
    private static HomeActivity loggedInTab(String mobile) {
        // The login is stored before the activity is built, so the tab opens as this user.
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), mobile);
        HomeActivity home = Screens.logisticsTab();
        // The seeded truck must be loaded before the caller continues, so later counts start from
        // one.
        waitFor(() -> child(home, OwnerFrag.class).data.size() == 1);
        return home;
    }

    /** The tab's publish button with the truck list showing. */
    private static ReleaseOwnerActivity releaseOwner(HomeActivity home) {
        home.findViewById(R.id.logistics_title_carowner).performClick();
        // Idles the main looper so the list switch completes before publish is clicked. Publish
        // opens the form that matches the list being shown.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.logistics_title_publish).performClick();
        return started(home, ReleaseOwnerActivity.class);
    }

    /** The tab's publish button with the cargo list showing. */
    private static ReleaseShipperActivity releaseShipper(HomeActivity home) {
        home.findViewById(R.id.logistics_title_shipper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.logistics_title_publish).performClick();
        return started(home, ReleaseShipperActivity.class);
    }

    /** 我的车, from the title button of the truck capacity form. */
    private static ActivityController<MyCarActivity> myCar(HomeActivity home) {
        ReleaseOwnerActivity form = releaseOwner(home);
        form.findViewById(R.id.text_other).performClick();
        // The intent is captured and the activity built by hand, because the shadow records
        // started activities without launching them.
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(MyCarActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyCarActivity.class, intent).setup();
    }

    /** Picks a licence picture (a 1x1 PNG) from the gallery; the view uploads it. */
    private static void upload(AddCarActivity form, int id) throws Exception {
        // The picture file goes in the form's cache directory and is handed back below as a file
        // Uri. Each call overwrites the same file.
        File picture = new File(form.getCacheDir(), "licence.png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC"));
        UploadImageView view = (UploadImageView) form.findViewById(id);
        ((ViewGroup) view).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.go_photos).performClick();
        // The form must have started an ACTION_PICK for a result. receiveResult then delivers the
        // file Uri as if the gallery returned it.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A non-empty image id means the view's upload request has completed.
        waitFor(() -> !view.getImageId().isEmpty());
    }

    private static void save(Activity form, int button, String message) {
        // The latest toast is read right after the click. This works because validation toasts are
        // shown during the click, with no request to wait for.
        form.findViewById(button).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static MySpinner spinner(Activity a, int id) {
        return (MySpinner) a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(ListView list) {
        // Subtracts footers such as the loading row so the count is data rows only.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
