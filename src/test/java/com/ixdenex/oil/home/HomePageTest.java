/*
 * Drives the Home tab end to end against the per-test server: it waits for the flash-sale, supply
 * and banner lists to fill, posts a new offer and pulls to refresh, then follows clicks into
 * detail screens. A second test builds two HomeActivity instances side by side to check that tab
 * state, recreation and the banner timer stay per instance. The last test cycles the keyword
 * pop-up through its five choices, checks each search screen's row count, and pages the supply
 * search. The private helpers read rows through adapters and pop started intents from the
 * Robolectric shadow.
 */
package com.ixdenex.oil.home;

import static com.ixdenex.oil.AppTestSupport.settle;
import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.post;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BuyDetailsActivity;
import com.ixdenex.oil.activity.SearchBuyActivity;
import com.ixdenex.oil.activity.SearchOwnerActivity;
import com.ixdenex.oil.activity.SearchShipperActivity;
import com.ixdenex.oil.activity.SearchSupplyActivity;
import com.ixdenex.oil.activity.SearchTradeActivity;
import com.ixdenex.oil.activity.SupplyDetailsActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QianggouxiangqingActivity;
import com.ixdenex.oil.activity.home.Qianggouliebiao.QiangliebiaoActivity;
import com.ixdenex.oil.list.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Jobs 2 and 3: the Home tab and its keyword search. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends HomeTestBase {

    /** Job 2: banners, the latest two flash sales counting down, the latest five supply offers. */
    @Test
    public void homePageShowsBannersFlashSalesAndLatestSupply() {
        HomeActivity home = home();
        ListView sales = (ListView) home.findViewById(R.id.qianggou_listview);
        ListView supply = (ListView) home.findViewById(R.id.qianggou_listview_gq);
        // Both lists must reach two rows before any row is read. Reading earlier would index an
        // empty or partly filled adapter.
        waitFor(() -> sales.getAdapter().getCount() == 2 && supply.getAdapter().getCount() == 2);
        // Waits until the second sale's countdown text shows a value one day shorter than the
        // first sale's. This proves the countdown has been rendered, not just the static row.
        waitFor(() -> text(row(sales, 1), R.id.qianggou_panicBuyDate).startsWith("剩下 00天23时"));
        // row() inflates a new view from the adapter each time, so every lookup below reads the
        // current bound data and not an on-screen child.
        View sale = row(sales, 0);
        assertEquals("0#柴油 国Ⅴ", text(sale, R.id.qianggou_productName));
        assertEquals("6200", text(sale, R.id.qianggou_panicBuyPrice));
        assertEquals("原价 ¥6600/吨", text(sale, R.id.qianggou_originalPrice));
        // Only the prefix is checked, because the seconds part of the countdown keeps changing
        // while the test runs.
        assertTrue(text(sale, R.id.qianggou_panicBuyDate).startsWith("剩下 01天23时"));
        View offer = row(supply, 0);
        assertEquals("数量：500吨", text(offer, R.id.provision_item_count));
        assertEquals("东营市", text(offer, R.id.provision_item_place));
        assertEquals("6500元/吨", text(offer, R.id.provision_item_price));
        assertEquals("供应方：大连海顺能源有限公司", text(offer, R.id.provision_item_provision));
        ViewPager banner = (ViewPager) home.findViewById(R.id.viewpager);
        // The banner counts as loaded only when all three pages hold a bitmap with the banner's
        // aspect ratio. An empty or placeholder ImageView fails isBanner.
        waitFor(() -> banner.getChildCount() == 3 && isBanner(((ImageView) banner.getChildAt(0)).getDrawable())
                && isBanner(((ImageView) banner.getChildAt(1)).getDrawable())
                && isBanner(((ImageView) banner.getChildAt(2)).getDrawable()));

        // A new offer at the stub shows after a pull.
        post("/supplyDemandForApp/publishSupplyOilDetailAddForApp", "{\"productId\":\"2\",\"productNum\":\"80\","
                + "\"productPrice\":\"7700\",\"deliveryAddr\":\"3801\",\"effectiveDate\":\"2099-1-1 23:59:59\","
                + "\"anonymousFlag\":\"0\"," + who(account(AppTestSupport.CERTIFIED)) + "}");
        // true drags downward from the top of the scroll view, which is the refresh gesture. false
        // would load more from the bottom.
        pull((PullToRefreshScrollView) home.findViewById(R.id.home_pullscrollview), true);
        // Expects three offers: the two loaded before plus the one just posted. The new offer is
        // expected at row 0, newest first.
        settle(() -> supply.getAdapter().getCount() == 3);
        assertEquals("济南市", text(row(supply, 0), R.id.provision_item_place));
        // The offer was posted with anonymousFlag "0", and its row is expected to show the masked
        // supplier text.
        assertEquals("供应方：******", text(row(supply, 0), R.id.provision_item_provision));

        // Each click is followed by next(), which pops exactly one started intent. The click order
        // must therefore match the order of the next() calls.
        row(sales, 0).findViewById(R.id.qianggou_buju).performClick();
        assertEquals("401", next(home, QianggouxiangqingActivity.class).getStringExtra("panicBuyId"));
        row(supply, 1).findViewById(R.id.provision_buju).performClick();
        assertEquals("101", next(home, SupplyDetailsActivity.class).getStringExtra("id"));
        home.findViewById(R.id.home_frag_more).performClick();
        next(home, QiangliebiaoActivity.class);
        home.findViewById(R.id.home_frag_more1).performClick();
        // The second "more" link does not start an activity. It switches the bottom tab bar, so
        // the test checks the radio button instead of an intent.
        assertTrue(((RadioButton) home.findViewById(R.id.home_radio_supplydemand)).isChecked());
    }

    /** Job 2: each home screen switches its own tabs, shows one tab when recreated, stops its banner when closed. */
    @Test
    public void homeScreensKeepToThemselves() {
        // Two separately built activities; clicking in the first must leave the second on its home
        // radio.
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class).setup();
        first.get().findViewById(R.id.home_frag_more1).performClick();
        assertTrue(((RadioButton) first.get().findViewById(R.id.home_radio_supplydemand)).isChecked());
        assertTrue(((RadioButton) second.get().findViewById(R.id.home_radio_home)).isChecked());

        // recreate() rebuilds the activity from saved state. The loop then counts the visible
        // children of the content container, and exactly one must be visible.
        first.recreate();
        ViewGroup content = (ViewGroup) first.get().findViewById(R.id.home_content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        // The checked tab must survive recreation and not fall back to the default home tab.
        assertTrue(((RadioButton) first.get().findViewById(R.id.home_radio_supplydemand)).isChecked());

        ViewPager banner = (ViewPager) second.get().findViewById(R.id.viewpager);
        // The banner reference is kept from before destruction. After destroy, 9 seconds of
        // main-looper time pass, and the page must not change. A timer still running would move
        // the pager.
        second.pause().stop().destroy();
        int page = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(page, banner.getCurrentItem());
    }

    /** Job 3: the pop-up picks what to search; each choice opens its list, 5 a page. */
    @Test
    public void keywordSearchOpensTheChosenList() {
        JsonObject seller = account(AppTestSupport.CERTIFIED);
        for (int i = 0; i < 3; i++) {
            post("/supplyDemandForApp/publishSupplyGasDetailAddForApp", "{\"productId\":\"1\",\"productNum\":\"50\","
                    + "\"productPrice\":\"4000\",\"deliveryAddr\":\"3821\",\"effectiveDate\":\"2099-1-1 23:59:59\","
                    + who(seller) + "}");
        }
        HomeActivity home = home();
        int[] choices = {R.id.frag_home_menu_buy, R.id.frag_home_menu_carowner, R.id.frag_home_menu_shipper,
                R.id.frag_home_menu_trade, R.id.frag_home_menu_supply};
        String[] labels = {"求购", "车主", "货主", "交易", "供应"};
        // Only the buy search gets a keyword. The other four search with an empty field, so they
        // list all of their rows.
        String[] keywords = {"沈阳", "", "", "", ""};
        Class<?>[] screens = {SearchBuyActivity.class, SearchOwnerActivity.class, SearchShipperActivity.class,
                SearchTradeActivity.class, SearchSupplyActivity.class};
        // Expected row counts per choice, in the same order as choices. The supply list's 5 is a
        // full first page, not the total.
        int[] found = {1, 1, 1, 3, 5};
        Activity[] lists = new Activity[5];
        for (int i = 0; i < 5; i++) {
            // The pop-up is opened fresh on each pass. Choosing an item must dismiss it and copy
            // its label onto the menu button.
            home.findViewById(R.id.home_frag_menu).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(choices[i]).performClick();
            assertFalse(pop.isShowing());
            assertEquals(labels[i], text(home, R.id.home_frag_menu));
            ((EditText) home.findViewById(R.id.home_frag_ed)).setText(keywords[i]);
            home.findViewById(R.id.home_frag_search).performClick();
            // asSubclass is needed because screens is typed Class<?> and started() needs an
            // Activity class.
            lists[i] = started(home, screens[i].asSubclass(Activity.class));
            ListView list = results(lists[i]);
            // Copies the count into a local variable because the lambda below can capture only
            // effectively final locals, not found[i].
            int n = found[i];
            // rows() unwraps the header/footer adapter, so pull-to-refresh rows are not counted.
            waitFor(() -> rows(list) == n);
        }
        ListView buy = results(lists[0]);
        assertEquals("沈阳市", text(buy.getAdapter().getView(0, null, buy), R.id.buy_item_place));
        // performItemClick with a null view is enough to reach the list's item listener for
        // position 0.
        buy.performItemClick(null, 0, 0);
        assertEquals("111", next(lists[0], BuyDetailsActivity.class).getStringExtra("id"));

        // Supply: 6 offers, the first page holds 5; scrolling to its end loads the 6th.
        PullToRefreshListView supply = (PullToRefreshListView) lists[4].findViewById(R.id.search_list);
        ListView rows = supply.getRefreshableView();
        // Jumps near the end so the last position becomes visible. Layout then has to settle
        // before the end check holds.
        rows.setSelection(rows.getCount() - 2);
        settle(() -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        // The scroll listener is called directly with SCROLL_STATE_IDLE so the list sees a stopped
        // scroll at its end and requests the next page.
        supply.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Six rows means the five from the first page plus the one loaded by the second request.
        waitFor(() -> rows(rows) == 6);
    }

    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter inflate a fresh row, so this works for
        // positions that are off screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static ListView results(Activity search) {
        // The search screens share the search_list id, and the inner ListView is the one that
        // holds the adapter.
        return ((PullToRefreshListView) search.findViewById(R.id.search_list)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // The cast fails if the list has no header or footer wrapper. Callers use this only on
        // pull-to-refresh lists.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static Intent next(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be checked once. A null here means nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
