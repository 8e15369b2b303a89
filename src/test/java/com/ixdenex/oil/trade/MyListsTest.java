/*
 * Checks the Mine tab's list screens against the stub: orders split by status in MyOrderActivity,
 * followed listings in CollectionActivity's tabs, and the seller's own supply, buy and trade
 * listings in BusinessActivity. Each test first sets up state by logging in through TradeTestBase
 * and, where needed, posting orders or follows straight to the stub. It then builds the activity
 * and reads rows through the base class's tab and row helpers.
 */
package com.ixdenex.oil.trade;

import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.CERTIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BusinessActivity;
import com.ixdenex.oil.activity.CollectionActivity;
import com.ixdenex.oil.activity.MyOrderActivity;
import com.ixdenex.oil.fragment.BuyFrag;
import com.ixdenex.oil.fragment.OrderFrag;
import com.ixdenex.oil.fragment.ProvisionFrag;
import com.ixdenex.oil.fragment.TradeFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 40 to 42: my orders, my follows, my published listings (Mine tab entries). */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends TradeTestBase {

    @Test
    public void job40_ordersAreListedByStatus() {
        String token = login(CERTIFIED);
        // The order is created through the stub directly: 50 units of listing 122, under the
        // logged-in token.
        AppTestSupport.post("/orderForApp/createOrder",
                "{\"supDemId\":\"122\",\"buyNum\":\"50\",\"token\":\"" + token + "\"}");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The tip at the top states that the app offers no payment.
        assertTrue(text(a, R.id.myorder_tv_tips).contains("APP不提供支付功能"));

        View waiting = row(tab(a, 0, OrderFrag.class, 1), 0);
        assertEquals("燃料油", text(waiting, R.id.item_order_tv_product_name));
        assertEquals("50", text(waiting, R.id.item_order_tv_product_num));
        // The 50-unit order of listing 122 shows a total of 240000.00.
        assertEquals("240000.00", text(waiting, R.id.item_order_tv_product_total));
        // Only the waiting-for-payment row shows a remaining-time view; the paid row below hides
        // it.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.item_order_remaining_time).getVisibility());

        View paid = row(tab(a, 1, OrderFrag.class, 1), 0);
        assertEquals("501", text(paid, R.id.item_order_tv_id));
        assertEquals(View.GONE, paid.findViewById(R.id.item_order_remaining_time).getVisibility());
    }

    @Test
    public void job41_followedListingsShowUnderTheirTabs() {
        String token = login(CERTIFIED);
        for (String id : new String[]{"101", "121"}) {
            // Both listings are followed with attentionType "1", yet each shows under a different
            // tab, 101 under supply and 121 under trade.
            AppTestSupport.post("/hhapp/payAttentionAdd",
                    "{\"id\":\"" + id + "\",\"attentionType\":\"1\",\"token\":\"" + token + "\"}");
        }
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals("101", tab(a, 1, ProvisionFrag.class, 1).data.get(0).supDemId);
        // tabs 2 and 3: followed trucks and cargo
        assertEquals("121", tab(a, 4, TradeFrag.class, 1).data.get(0).supDemId);
    }

    @Test
    public void job42_myPublishedSupplyBuyAndTradeListings() {
        // SELLER is the account that owns the seed listings, so all three tabs have rows.
        login(SELLER);
        BusinessActivity a = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        tab(a, 0, ProvisionFrag.class, 2);
        assertEquals("111", tab(a, 1, BuyFrag.class, 1).data.get(0).supDemId);
        TradeFrag trade = tab(a, 2, TradeFrag.class, 3);
        // The first trade row is the newest listing, 123, showing 300 left.
        assertEquals("剩余量：300吨", text(row(trade, 0), R.id.trade_item_count)); // newest: 123
    }
}
