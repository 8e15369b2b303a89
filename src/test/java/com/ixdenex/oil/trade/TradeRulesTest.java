/*
 * Drives the trade confirm, rating and trade details screens under Robolectric by clicking their
 * views. It then checks the toast, prompt dialog, star selection or button visibility that each
 * guard leaves, and once re-reads the listing from the stub server. Every test logs in through the
 * base class's login before it builds its activity. Each screen is built from an Intent carrying
 * the same string extras a caller would put ("id", price and the buy limits). The order of steps
 * matters: each assertion reads only the latest toast, so it must come right after the click it is
 * about.
 */
package com.ixdenex.oil.trade;

import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.CERTIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.EvaluateActivity;
import com.ixdenex.oil.activity.TradeConfirmActivity;
import com.ixdenex.oil.activity.TradeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checks the trade screens make before sending, and their guards. */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest extends TradeTestBase {

    @Test
    public void orderNeedsAQuantity() {
        // The returned token is not needed here; logging in is what lets the confirm screen act on
        // its buttons rather than stop at a login prompt.
        login(CERTIFIED);
        // A listing with nothing left: the count stays 0.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), TradeConfirmActivity.class)
                .putExtra("id", "121").putExtra("price", "6450")
                .putExtra("leastBuyNum", "10").putExtra("surplusNum", "0");
        // setup() runs the activity through create, start and resume, so its views exist and have
        // read the extras before any click.
        TradeConfirmActivity a = Robolectric.buildActivity(TradeConfirmActivity.class, it).setup().get();
        // With surplusNum "0" the add button must leave the count at "0", even though leastBuyNum
        // is "10". In the next test, with surplusNum "800", the same button gives "10".
        a.findViewById(R.id.trade_confirm_add).performClick();
        assertEquals("0", text(a, R.id.trade_confirm_count));
        // Ordering with a count of 0 must be refused on the screen with the quantity toast.
        a.findViewById(R.id.trade_confirm_order).performClick();
        assertEquals("请选择购买数量", ShadowToast.getTextOfLatestToast());
        // The stub's listing 121 still reports surplusNum "800", so no order reached it. The
        // Intent's "0" lives only in the screen's extras, and login's return value is passed as
        // the token.
        assertEquals("800", listing("121", login(CERTIFIED)).get("surplusNum").getAsString());
    }

    @Test
    public void aCancelledHoldStopsRepeating() throws InterruptedException {
        login(CERTIFIED);
        // Same listing, but with 800 left, so the add button has room to step above leastBuyNum.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), TradeConfirmActivity.class)
                .putExtra("id", "121").putExtra("price", "6450")
                .putExtra("leastBuyNum", "10").putExtra("surplusNum", "800");
        TradeConfirmActivity a = Robolectric.buildActivity(TradeConfirmActivity.class, it).setup().get();
        // the list scrolls away under the finger: the button gets a cancel, not a lift
        AppTestSupport.pressThenCancel(a.findViewById(R.id.trade_confirm_add));
        // The count must be "10", the leastBuyNum from the Intent. The cancel has to end whatever
        // the press started, or repeats would push it higher.
        assertEquals("10", text(a, R.id.trade_confirm_count));
    }

    @Test
    public void ratingNeedsTheTradeAndBothStarRows() {
        login(CERTIFIED);
        // Built with no Intent, so there is no "id" extra.
        EvaluateActivity noId = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        // Both star rows are filled first, so the only thing left for commit to reject is the
        // missing trade id.
        noId.findViewById(R.id.evaluate1_star5).performClick();
        noId.findViewById(R.id.evaluate2_star5).performClick();
        noId.findViewById(R.id.evaluate_btn_commit).performClick();
        assertEquals("交易单号错误", ShadowToast.getTextOfLatestToast());

        // This screen has the trade id but no stars, so commit must stop at the first row's check,
        // goods quality.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", "121");
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, it).setup().get();
        a.findViewById(R.id.evaluate_btn_commit).performClick();
        assertEquals("请评价货物品质", ShadowToast.getTextOfLatestToast());
        // Clicking star 4 and then star 2 must leave star 2 selected and star 3 not. A lower click
        // lowers the rating rather than leaving the higher stars lit.
        a.findViewById(R.id.evaluate1_star4).performClick();
        a.findViewById(R.id.evaluate1_star2).performClick();
        assertTrue(a.findViewById(R.id.evaluate1_star2).isSelected());
        assertTrue(!a.findViewById(R.id.evaluate1_star3).isSelected());
        // With only the first row rated, the second row's check (seller integrity) must fire next.
        a.findViewById(R.id.evaluate_btn_commit).performClick();
        assertEquals("请评价卖家诚信", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so a refused commit does not close it.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void detailsGuards() {
        // Logged out: only the login prompt; Back closes the screen.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class).putExtra("id", "121");
        // No login happens before this build; the screen must show only the login prompt dialog.
        TradeDetailsActivity out = Robolectric.buildActivity(TradeDetailsActivity.class, it).setup().get();
        // The prompt text is read from the latest dialog's decor view, because it is not in the
        // activity's own layout.
        assertEquals("请先登录", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.prompt_msg));
        // Back while the prompt is up must finish the activity, not just dismiss the dialog.
        out.onBackPressed();
        assertTrue(out.isFinishing());

        // A listing that is gone: the order button starts nothing.
        login(CERTIFIED);
        // 999 is not one of the seed listings (121, 122, 123), so the details request fails.
        it = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class).putExtra("id", "999");
        TradeDetailsActivity gone = Robolectric.buildActivity(TradeDetailsActivity.class, it).setup().get();
        // Waits until the latest toast is "1002", so the failed reply for 999 has arrived before
        // the button is tried.
        AppTestSupport.waitFor(() -> "1002".equals(ShadowToast.getTextOfLatestToast()));
        gone.findViewById(R.id.trade_details_btn_order).performClick();
        // No activity was started by the click, so the order screen never opens for a listing that
        // is gone.
        assertNull(shadowOf(gone).getNextStartedActivity());

        // One's own listing: no order button.
        login(SELLER);
        // SELLER owns listing 121. details() returns only once the price text is filled, so
        // visibility is read after the reply is shown.
        assertEquals(View.GONE, details("121").findViewById(R.id.trade_details_btn_order).getVisibility());
    }
}
