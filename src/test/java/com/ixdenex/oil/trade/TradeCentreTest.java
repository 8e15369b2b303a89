/*
 * Walks the trade centre from list to rating. It checks the trade tab's list order and kind
 * filter, a listing's details and reviews, ordering from the details through TradeConfirmActivity,
 * and rating a paid order from MyOrderActivity. State flows between screens through the stub: an
 * order placed in one step is read back through myOrderListAjax and the listing's surplus, and a
 * submitted rating shows up in the listing's reviews tab. Tests other than the first log in
 * through TradeTestBase before opening details.
 */
package com.ixdenex.oil.trade;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.CERTIFIED;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.EvaluateActivity;
import com.ixdenex.oil.activity.MyOrderActivity;
import com.ixdenex.oil.activity.TradeConfirmActivity;
import com.ixdenex.oil.activity.TradeDetailsActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.fragment.EvaluationFrag;
import com.ixdenex.oil.fragment.OrderFrag;
import com.ixdenex.oil.fragment.TradeFrag;
import com.ixdenex.oil.list.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 24 to 28: trade centre list, details, reviews, ordering and rating. */
@RunWith(RobolectricTestRunner.class)
public class TradeCentreTest extends TradeTestBase {

    @Test
    public void job24_tradeTabListsOilListingsFiltersByKindAndOpensDetails() {
        // No login is needed to browse the trade tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_radio_transaction).performClick();
        TradeFrag trade = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeFrag) trade = (TradeFrag) f;
        }
        // trade is reassigned in the loop, so it is copied to a variable the lambdas can capture;
        // if several TradeFrag instances exist, the last one found is used.
        TradeFrag list = trade;
        waitFor(() -> list.data.size() == 2);
        // Listing 122 sorts before 121 in the unfiltered list.
        assertEquals("122", list.data.get(0).supDemId); // cheapest first
        assertEquals("剩余量：1000吨", text(row(list, 0), R.id.trade_item_count));
        assertEquals("121", list.data.get(1).supDemId);

        home.findViewById(R.id.trade_products_kinds).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_child_supply_oil_rb_fuel_oil).performClick();
        waitFor(() -> list.data.size() == 1);
        assertEquals("122", list.data.get(0).supDemId);

        ListView rows = ((PullToRefreshListView) list.getView().findViewById(R.id.frag_list)).getRefreshableView();
        rows.performItemClick(row(list, 0), 0, 0);
        // Tapping a row starts the details activity with the listing's supDemId in the "id" extra.
        assertEquals("122", shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void job25_detailsShowTheListingAndOfferTheOrderButton() {
        login(CERTIFIED);
        TradeDetailsActivity a = details("121");
        assertEquals("柴油", text(a, R.id.supply_details_tv_name_1));
        assertEquals("6450", text(a, R.id.supply_details_tv_price));
        assertEquals("800", text(a, R.id.supply_details_tv_num));
        assertEquals("大连市", text(a, R.id.supply_details_tv_ship_addr));
        assertEquals("大连海顺能源有限公司", text(a, R.id.product_details_tv_supplier));
        // The details list shows eight rows for listing 121.
        assertEquals(8, ((ListView) a.findViewById(R.id.product_details_lv_main)).getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.trade_details_btn_order).getVisibility());
    }

    @Test
    public void job26_reviewsTabListsReviewsWithTheAverageStars() {
        login(CERTIFIED);
        TradeDetailsActivity a = details("121");
        EvaluationFrag reviews = tab(a, 2, EvaluationFrag.class, 2);
        View newest = row(reviews, 0);
        assertEquals("王先生", text(newest, R.id.username));
        assertEquals("价格合适。", text(newest, R.id.message));
        // The newest review has four stars, so star four is selected and star five is not.
        assertTrue(newest.findViewById(R.id.evaluation_star4).isSelected());
        assertTrue(!newest.findViewById(R.id.evaluation_star5).isSelected());
        assertTrue(reviews.getView().findViewById(R.id.evaluation_star5).isSelected()); // (5 + 4) / 2 rounded
        // the 5-star row's view recycled for the 4-star review
        ListView list = ((PullToRefreshListView) reviews.getView().findViewById(R.id.frag_list)).getRefreshableView();
        // Passing row 1's view as the recycled view makes the adapter rebind it for row 0, which
        // must clear the star-five selection left from the five-star review.
        View recycled = list.getAdapter().getView(0, row(reviews, 1), list);
        assertTrue(!recycled.findViewById(R.id.evaluation_star5).isSelected());
    }

    @Test
    public void job27_orderIsStoredWaitingForPaymentAndLowersWhatIsLeft() {
        String token = login(CERTIFIED);
        TradeDetailsActivity a = details("121");
        a.findViewById(R.id.trade_details_btn_order).performClick();
        TradeConfirmActivity confirm = started(a, TradeConfirmActivity.class);
        // The bounds come from the listing: at least 10, at most its 800 left.
        assertEquals("10", text(confirm, R.id.trade_confirm_min));
        assertEquals("800", text(confirm, R.id.trade_confirm_max));
        confirm.findViewById(R.id.trade_confirm_add).performClick();
        assertEquals("11", text(confirm, R.id.trade_confirm_count));
        // One tap on add raises 10 to 11; 11 × 6450 gives 70950.00, and the deposit 14190.00 is
        // 20% of that.
        assertEquals("70950.00", text(confirm, R.id.trade_confirm_total));
        assertEquals("14190.00", text(confirm, R.id.trade_confirm_trading_deposit));

        confirm.findViewById(R.id.trade_confirm_order).performClick();
        // The second-step button appears only after the order call returns, so the test waits for
        // it before reading the stub.
        waitFor(() -> confirm.findViewById(R.id.trade_confirm_2_btn) != null);
        JsonArray waiting = data("/orderForApp/myOrderListAjax",
                "{\"orderStatus\":\"1\",\"orderType\":\"0\",\"token\":\"" + token + "\"}");
        assertEquals(1, waiting.size());
        JsonObject order = waiting.get(0).getAsJsonObject();
        assertEquals("121", order.get("goodsId").getAsString());
        assertEquals("11", order.get("buyNum").getAsString());
        // Ordering 11 lowers the listing's 800 left to 789.
        assertEquals("789", listing("121", token).get("surplusNum").getAsString());

        confirm.findViewById(R.id.trade_confirm_2_btn).performClick();
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void job28_rateAPaidOrderFromItsRowAndTheReviewShowsOnTheListing() {
        login(CERTIFIED);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The evaluate button sits on the paid order's row, in tab 1.
        OrderFrag paid = tab(orders, 1, OrderFrag.class, 1);
        row(paid, 0).findViewById(R.id.item_order_btn_evaluate).performClick();
        EvaluateActivity rate = started(orders, EvaluateActivity.class);
        // The rating screen receives the listing id 121, not the order id.
        assertEquals("121", rate.getIntent().getStringExtra("id"));
        rate.findViewById(R.id.evaluate1_star3).performClick();
        rate.findViewById(R.id.evaluate2_star4).performClick();
        ((android.widget.EditText) rate.findViewById(R.id.evaluate_edit)).setText("按时交货");
        rate.findViewById(R.id.evaluate_btn_commit).performClick();
        waitFor(rate::isFinishing);
        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());

        // After rating, the listing's reviews tab shows the new review first, under the certified
        // user's name.
        EvaluationFrag reviews = tab(details("121"), 2, EvaluationFrag.class, 3);
        assertEquals("按时交货", text(row(reviews, 0), R.id.message));
        assertEquals("张经理", text(row(reviews, 0), R.id.username));
    }
}
