/*
 * Tests the flash-sale list, one item's page and ordering against the stub server. Some tests stop
 * the default server and start one from a seed edited by serverWithSales. That helper copies the
 * running sale up to a count, applies an edit and passes the temporary seed through the stub.seed
 * property. Items are opened by id through openItem. Stock and orders are read back by posting to
 * the stub with the user's mobile and token through who, detail and orders. The seed's own ids
 * 401, 402 and 403 are the running, later and ended sales.
 */
package com.ixdenex.oil.home;

import static com.ixdenex.oil.AppTestSupport.settle;
import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.loginAs;
import static com.ixdenex.oil.AppTestSupport.post;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ServeActivity;
import com.ixdenex.oil.activity.TradeConfirmActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QianggouxiangqingActivity;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QiangliebiaoActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.http.HttpUrl;
import com.ixdenex.oil.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

/** Jobs 4, 5 and 6: the flash-sale list, one item, and ordering it. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest extends HomeTestBase {

    /** Job 4: 抢购 on the Home tab opens the list, 20 a page; pull up adds the next page. */
    @Test
    public void flashSaleListPagesByPullUp() throws Exception {
        // Replaces the default server with one holding 25 sales, and the empty edit keeps all of
        // them.
        server.stop();
        server = serverWithSales(25, sales -> { });
        HomeActivity home = home();
        ((RadioButton) home.findViewById(R.id.frag_home_rb_buy)).performClick();
        QiangliebiaoActivity list = started(home, QiangliebiaoActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.qianggou_listview);
        // The first page holds 20 of the 25 sales.
        waitFor(() -> rows.getAdapter().getCount() == 20);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("0#柴油 国Ⅴ", text(first, R.id.qianggou_productName));
        assertEquals("6200", text(first, R.id.qianggou_panicBuyPrice));
        assertEquals("原价 ¥6600/吨", text(first, R.id.qianggou_originalPrice));
        // The countdown is filled in by a timer after the rows appear, so the test waits for its
        // text.
        waitFor(() -> text(rows.getAdapter().getView(0, null, rows), R.id.qianggou_panicBuyDate).startsWith("剩下 01天23时"));

        PullToRefreshScrollView pull = (PullToRefreshScrollView) list.findViewById(R.id.home_pullscrollview);
        // A pull-up adds the last 5 sales for 25 rows. A pull-down then reloads only the first
        // page of 20.
        pull(pull, false);
        settle(() -> rows.getAdapter().getCount() == 25);
        pull(pull, true);
        settle(() -> rows.getAdapter().getCount() == 20);

        // The row's layout opens the item, passing the first sale's id, 401.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.qianggou_buju).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QianggouxiangqingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("panicBuyId"));
    }

    /** Jobs 4 and 2: the countdowns run on past an ended sale, and again after the list was partly covered. */
    @Test
    public void countdownsRunPastAnEndedSale() throws Exception {
        server.stop();
        // Removing index 1 drops the later sale, leaving the running and the ended one, so 2 rows
        // remain.
        server = serverWithSales(3, sales -> sales.remove(1));
        ActivityController<QiangliebiaoActivity> list = Robolectric.buildActivity(QiangliebiaoActivity.class).setup();
        ListView rows = (ListView) list.get().findViewById(R.id.qianggou_listview);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // Row 0's countdown must move both before and after a pause and resume, so the timer has
        // to restart.
        ticking(rows);
        list.pause().resume();
        ticking(rows);

        list.pause().stop();
        // With the list stopped, the Home tab's list, built with the same view id, must load the
        // same two rows and tick too.
        ListView home = (ListView) home().findViewById(R.id.qianggou_listview);
        waitFor(() -> home.getAdapter().getCount() == 2);
        ticking(home);
    }

    /** Job 5: a list row opens the item with its details, countdown, picture and contact button. */
    @Test
    public void flashSaleItemShowsItsDetailsAndPicture() {
        // Logs in first, or the item page would show the login prompt instead of details.
        loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        QiangliebiaoActivity list = Robolectric.buildActivity(QiangliebiaoActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.qianggou_listview);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.qianggou_buju).performClick();
        QianggouxiangqingActivity item = started(list, QianggouxiangqingActivity.class);
        waitFor(() -> text(item, R.id.supply_details_tv_name_2).equals("0#柴油 国Ⅴ"));

        assertEquals("抢购详情", text(item, R.id.text_title));
        assertEquals("6200", text(item, R.id.supply_details_tv_price));
        assertEquals("原价：6600元/吨", text(item, R.id.supply_details_tv_price2));
        // The trailing space is part of the expected quantity text.
        assertEquals("500 ", text(item, R.id.supply_details_tv_num));
        assertTrue(text(item, R.id.supply_details_label_ship_addr).startsWith("剩下 01天23时"));
        assertEquals("东营宏达石化贸易有限公司", text(item, R.id.qg_fragment_gf));
        assertEquals("4", text(item, R.id.qg_fragment_gg));
        assertEquals("全国", text(item, R.id.qg_fragment_jhd));
        assertEquals("东营市", text(item, R.id.qg_fragment_fhd));
        assertEquals("自提", text(item, R.id.qg_fragment_ysfs));
        assertEquals("限时抢购，先到先得", text(item, R.id.qg_fragment_bz));

        // 图片 tab: the item's picture from /pdsyImg (a 720x300 banner), full screen on a tap.
        ImageView picture = (ImageView) item.findViewById(R.id.license_iv);
        // Waits until the loaded picture, not a placeholder, is set on the view.
        waitFor(() -> isBanner(picture.getDrawable()));
        picture.performClick();
        // Tapping the picture opens a full-screen popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        item.findViewById(R.id.supply_details_btn_contact).performClick();
        assertEquals(ServeActivity.class.getName(),
                shadowOf(item).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 5: a sale that starts while its page is open can be ordered from then on. */
    @Test
    public void aSaleStartingWhileItsPageIsOpenCanBeOrdered() throws Exception {
        // The sale at index 1 (row 1) is given a start time 4 s from now.
        long start = System.currentTimeMillis() + 4000;
        server.stop();
        server = serverWithSales(3, sales -> sales.get(1).getAsJsonObject().addProperty("panicBuyStartDate", start));
        loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        ActivityController<QiangliebiaoActivity> list = Robolectric.buildActivity(QiangliebiaoActivity.class).setup();
        ListView rows = (ListView) list.get().findViewById(R.id.qianggou_listview);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.qianggou_buju).performClick();
        // The list is paused and stopped as if covered by the item page, which must keep its own
        // timer running.
        list.pause().stop();
        QianggouxiangqingActivity item = started(list.get(), QianggouxiangqingActivity.class);
        // Waits 2 s past the start so the order button no longer blocks.
        settle(() -> System.currentTimeMillis() > start + 2000);
        item.findViewById(R.id.trade_details_btn_order).performClick();
        // No prompt means the order was not refused as not started.
        assertNull(promptText());
        started(item, TradeConfirmActivity.class);
    }

    /** Job 6: order a running sale; the stub records the order and lowers what is left. */
    @Test
    public void orderingAFlashSaleRecordsTheOrderAndLowersTheStock() throws Exception {
        UserText user = loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        QianggouxiangqingActivity item = openItem("401");
        item.findViewById(R.id.trade_details_btn_order).performClick();
        TradeConfirmActivity confirm = started(item, TradeConfirmActivity.class);

        // Minimum 10 and stock 500. One press of + gives 11, and 11 × 6200.00 = 68200.00.
        assertEquals("6200.00", text(confirm, R.id.trade_confirm_unit_price));
        assertEquals("10", text(confirm, R.id.trade_confirm_min));
        assertEquals("（库存500吨）", text(confirm, R.id.kuchun));
        assertEquals(View.GONE, confirm.findViewById(R.id.zuida_gml).getVisibility());
        assertEquals("下订单，并前往网站支付", text(confirm, R.id.trade_confirm_order));
        confirm.findViewById(R.id.trade_confirm_add).performClick();
        assertEquals("11", text(confirm, R.id.trade_confirm_count));
        assertEquals("68200.00", text(confirm, R.id.trade_confirm_total));
        // A press on + that ends as a cancel (the finger slid off) adds nothing.
        AppTestSupport.pressThenCancel(confirm.findViewById(R.id.trade_confirm_add));
        assertEquals("11", text(confirm, R.id.trade_confirm_count));

        confirm.findViewById(R.id.trade_confirm_order).performClick();
        // The second-step button exists only after the stub has answered the order.
        waitFor(() -> confirm.findViewById(R.id.trade_confirm_2_btn) != null);
        // The stub lowered the stock by the order: 500 − 11 = 489.
        assertEquals("489", detail(user, "401").get("surplusNum").getAsString());
        JsonArray orders = orders(user);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("0#柴油 国Ⅴ", order.get("panicProductName").getAsString());
        // The stored order keeps the count and total shown on the confirm page.
        assertEquals("1", order.get("orderType").getAsString());
        assertEquals("11", order.get("buyNum").getAsString());
        assertEquals("68200.00", order.get("buyPrice").getAsString());

        confirm.findViewById(R.id.trade_confirm_2_btn).performClick();
        assertTrue(confirm.isFinishing());
    }

    /** Login first; not started yet; nothing to buy; stock gone before the order reaches the stub. */
    @Test
    public void flashSaleRules() {
        // Without a login the page prompts and leaves the name empty, so openItem skips its wait.
        QianggouxiangqingActivity guest = openItem("401");
        assertEquals("请先登录", promptText());
        assertEquals("", text(guest, R.id.supply_details_tv_name_2));

        UserText user = loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        QianggouxiangqingActivity later = openItem("402");
        // Sale 402 has not started, so the order button prompts and starts nothing.
        later.findViewById(R.id.trade_details_btn_order).performClick();
        assertEquals("抢购还没有开始！", promptText());
        assertNull(shadowOf(later).getNextStartedActivity());

        QianggouxiangqingActivity ended = openItem("403");
        ended.findViewById(R.id.trade_details_btn_order).performClick();
        // Sale 403 has ended. The confirm page opens with a count of 0, and ordering 0 only toasts
        // and stores nothing.
        TradeConfirmActivity none = started(ended, TradeConfirmActivity.class);
        assertEquals("0", text(none, R.id.trade_confirm_count));
        none.findViewById(R.id.trade_confirm_order).performClick();
        assertEquals("请选择购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders(user).size());

        QianggouxiangqingActivity running = openItem("401");
        running.findViewById(R.id.trade_details_btn_order).performClick();
        TradeConfirmActivity confirm = started(running, TradeConfirmActivity.class);
        // After the confirm page has loaded, another account buys 495 of 500 directly, leaving 5.
        // The app's order of 10 is then refused by the stub with the range 5 to 5.
        post(HttpUrl.PANICBUYDO, "{\"panicBuyId\":\"401\",\"buyNum\":\"495\"," + who(account(AppTestSupport.BASIC)) + "}");
        confirm.findViewById(R.id.trade_confirm_order).performClick();
        waitFor(() -> "购买数量应在5到5之间".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(confirm.findViewById(R.id.trade_confirm_2_btn));
        // The refused order leaves the stock at 5 and adds no order.
        assertEquals("5", detail(user, "401").get("surplusNum").getAsString());
        assertEquals(0, orders(user).size());
    }

    /** Waits for the first row's countdown to be shown and then to move on. */
    private static void ticking(ListView rows) {
        // Remembers the first shown text and then waits for one change, which is proof of one
        // tick.
        waitFor(() -> !countdown(rows).isEmpty());
        String shown = countdown(rows);
        waitFor(() -> !countdown(rows).equals(shown));
    }

    private static String countdown(ListView rows) {
        // The row view is built anew from the adapter each time, so it reflects current data.
        return text(rows.getAdapter().getView(0, null, rows), R.id.qianggou_panicBuyDate);
    }

    /**
     * Opens the item by its id extra. It waits for the details unless the login prompt is up,
     * because then the name stays empty.
     */
    private static QianggouxiangqingActivity openItem(String panicBuyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QianggouxiangqingActivity.class);
        QianggouxiangqingActivity item = Robolectric.buildActivity(QianggouxiangqingActivity.class,
                intent.putExtra("panicBuyId", panicBuyId)).setup().get();
        if (!"请先登录".equals(promptText())) {
            waitFor(() -> !text(item, R.id.supply_details_tv_name_2).isEmpty());
        }
        return item;
    }

    private static String promptText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is closed, so an old dismissed
        // prompt is not read.
        return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), R.id.prompt_msg);
    }

    private static String who(UserText user) {
        // Takes mobile and token from the stored login for the two-argument who.
        return who(user.getMobileNum(), user.getCreateUser());
    }

    private static JsonObject detail(UserText user, String panicBuyId) {
        // The sale's fields sit under data.panicBuyMap in the reply.
        String reply = post(HttpUrl.PANICBUYDETAIL, "{\"panicBuyId\":\"" + panicBuyId + "\"," + who(user) + "}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("panicBuyMap");
    }

    /** The user's orders waiting for payment. */
    private static JsonArray orders(UserText user) {
        // Asks for orders in status 1, the first page of 10.
        String reply = post("/orderForApp/myOrderListAjax", "{\"orderStatus\":\"1\",\"orderType\":\"0\",\"begin\":\"1\","
                + "\"count\":\"10\"," + who(user) + "}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data");
    }

    /**
     * A stub server whose seed holds `count` flash sales (copies of the running one), then changed by
     * `edit` (the seed's own are running, later, ended).
     */
    private static StubServer serverWithSales(int count, Consumer<JsonArray> edit) throws Exception {
        // Reads stubs/seed.json relative to the working directory and parses it as one object.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray sales = seed.getAsJsonArray("panicBuy");
        JsonObject running = sales.get(0).getAsJsonObject();
        // Adds copies from the seed's size up to count − 1 with ids 900 + i. For example, a 3-sale
        // seed with a count of 25 gains ids 903 to 924. When count is no larger than the seed,
        // nothing is added.
        for (int i = sales.size(); i < count; i++) {
            JsonObject copy = running.deepCopy();
            copy.addProperty("panicBuyId", String.valueOf(900 + i));
            copy.addProperty("productName", "0#柴油 第" + i + "批");
            sales.add(copy);
        }
        // The edit runs after the copies, so it sees and can change them too.
        edit.accept(sales);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Cleared in finally so later servers start from the default seed, even when startServer
        // throws.
        System.setProperty("stub.seed", file.getPath());
        try {
            return AppTestSupport.startServer();
        } finally {
            System.clearProperty("stub.seed");
        }
    }
}
