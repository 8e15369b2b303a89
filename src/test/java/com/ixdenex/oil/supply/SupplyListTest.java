/*
 * Drives the 供求 tab of HomeActivity under Robolectric against the per-test stub server, checking
 * that the supply list (ProvisionFrag) and buy list (BuyFrag) follow the filter and kind pop-ups,
 * that region data loads, and that ListActivity shows search results. The static helpers find the
 * SupplyFrag among the activity's fragments, then the wanted list fragment among its child
 * fragments, and read views from the latest pop-up window. A test first logs in or posts offers
 * straight to the stub, then opens the tab. It waits with settle until the list's rows match the
 * expected supDemId string before it touches a pop-up, so each filter acts on a loaded list.
 */
package com.ixdenex.oil.supply;

import static com.ixdenex.oil.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ListActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.fragment.BuyFrag;
import com.ixdenex.oil.fragment.ListFrag;
import com.ixdenex.oil.fragment.ProvisionFrag;
import com.ixdenex.oil.fragment.SupplyFrag;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.list.PullToRefreshListView;
import com.ixdenex.oil.model.ModelBuy;
import com.ixdenex.oil.model.ModelProvision;
import com.ixdenex.oil.model.RegionModel;
import com.ixdenex.oil.utils.Cities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 9, 10 and 51: the 供求 tab's supply and buy lists with their pops, and ListActivity. */
@RunWith(RobolectricTestRunner.class)
public class SupplyListTest extends SupplyTestBase {

    /**
     * Set by each test from supplyTab and read by the clicks that follow.
     */
    private HomeActivity home;

    /** The app with the test user logged in, switched to the 供求 tab (supply list shown). */
    static HomeActivity supplyTab() {
        // setup() runs the activity through create, start and resume so the radio button exists to
        // click; the click switches to the tab that holds SupplyFrag.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_radio_supplydemand).performClick();
        return home;
    }

    static SupplyFrag supplyFrag(HomeActivity home) {
        // Scans only the top-level fragments and returns the first SupplyFrag; if the tab was
        // never opened, the test fails here with an AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplyFrag) return (SupplyFrag) f;
        }
        throw new AssertionError("no SupplyFrag");
    }

    static <T extends ListFrag<?, ?>> T child(HomeActivity home, Class<T> cls) {
        // The supply and buy lists sit one level down, in SupplyFrag's child fragment manager; the
        // first instance of cls is returned already cast, so callers can read its data directly.
        for (Fragment f : supplyFrag(home).getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps a row of a list fragment, as the user does. */
    static void tapRow(ListFrag<?, ?> frag, int position) {
        // getRefreshableView unwraps the pull-to-refresh container to reach the real ListView that
        // carries the item listener.
        ListView lv = ((PullToRefreshListView) frag.getView().findViewById(R.id.frag_list)).getRefreshableView();
        // A fresh row is built from the adapter with no recycled view, so the click does not
        // depend on rows having been laid out; the id passed is always 0.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
    }

    static String ids(List<?> rows) {
        // Joins the rows' supDemId values with commas, so offers 101 and 103 give "101,103" and an
        // empty list gives "". Any row that is not a ModelBuy is cast to ModelProvision, so rows
        // of another type throw ClassCastException.
        return rows.stream().map(o -> o instanceof ModelBuy ? ((ModelBuy) o).supDemId : ((ModelProvision) o).supDemId)
                .collect(Collectors.joining(","));
    }

    /** Taps a view of the pop-up window shown last. */
    static View pop(int id) {
        // Robolectric remembers only the most recently shown PopupWindow, so after a second pop-up
        // opens, every lookup reads from the newer one; the view is returned for the caller to
        // click or type into.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private UserText login() {
        // Logs in as the CERTIFIED account; the returned UserText supplies the mobile number and
        // token that reqdata puts into direct posts.
        return AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
    }

    private void publishSupply(UserText u, String productId, String price) {
        // Publishes through the stub's endpoint instead of the form, so the list has extra rows
        // before the tab opens; only productId and price vary between calls.
        AppTestSupport.post("/supplyDemandForApp/publishSupplyOilDetailAddForApp", reqdata(u, "productId", productId,
                "productGrade", "1#", "productPrice", price, "productNum", "40", "specId", "3", "deliveryAddr", "3802",
                "paymentType", "1", "takeDeliveryType", "1", "anonymousFlag", "1", "effectiveDate", "2099-1-1 23:59:59"));
    }

    @Test
    public void job9SupplyListFiltersByPriceAndKind() {
        login();
        home = supplyTab();
        ProvisionFrag list = child(home, ProvisionFrag.class);
        // The seed list must read exactly "101,103" before filtering. The second wait is needed
        // because the region lists in the filter pop-up are filled from Cities.
        settle(() -> ids(list.data).equals("101,103"));
        AppTestSupport.waitFor(() -> !Cities.getInstance().getProvinceList().isEmpty());

        home.findViewById(R.id.child_supply_filtrate).performClick();
        ((EditText) pop(R.id.pop_child_supply_price_low)).setText("7000");
        ((EditText) pop(R.id.pop_child_supply_price_high)).setText("8000");
        // A price range of 7000 to 8000 keeps only offer 103, as the next settle expects.
        pop(R.id.pop_child_supply_filtrate_ok).performClick();
        settle(() -> ids(list.data).equals("103"));

        // reset, then region: 山东省 (after 全国) / 东营市
        home.findViewById(R.id.child_supply_filtrate).performClick();
        // This button clears the filter, and the list returns to both seed offers before the
        // region pick starts.
        pop(R.id.pop_child_supply_filtrate_ok1).performClick();
        settle(() -> list.data.size() == 2);
        home.findViewById(R.id.child_supply_filtrate).performClick();
        ListView provinces = (ListView) pop(R.id.supply_filter_pro_list), cities = (ListView) pop(R.id.supply_filter_city_list);
        // performItemClick with a null view still reaches the listeners by position; city position
        // 2 is checked by its label 东营市 before the filter is confirmed.
        provinces.performItemClick(null, 1, 0);
        cities.performItemClick(null, 2, 0);
        assertEquals("东营市", ((TextView) pop(R.id.supply_filter_city_tv)).getText().toString());
        pop(R.id.pop_child_supply_filtrate_ok).performClick();
        // The province and city pick keeps only offer 101.
        settle(() -> ids(list.data).equals("101"));

        home.findViewById(R.id.child_supply_products_kinds).performClick();
        // The kind pop-up needs its air group opened before the LPG choice can be tapped. Offer
        // 102, absent from the unfiltered "101,103", is the only row afterwards.
        pop(R.id.pop_child_supply_air).performClick();
        pop(R.id.pop_child_supply_air_rb_lpg).performClick();
        settle(() -> ids(list.data).equals("102"));
    }

    @Test
    public void filteringOnKeroseneListsKeroseneAndFuelOilListsFuelOil() {
        UserText u = login();
        // A kerosene offer (productId "4", 8100) and a fuel oil offer (productId "3", 4700) join
        // the two seed offers, giving the four rows awaited below.
        publishSupply(u, "4", "8100");
        publishSupply(u, "3", "4700");
        home = supplyTab();
        ProvisionFrag list = child(home, ProvisionFrag.class);
        settle(() -> list.data.size() == 4);

        home.findViewById(R.id.child_supply_products_kinds).performClick();
        pop(R.id.pop_child_supply_oil_rb_kerosene).performClick();
        settle(() -> list.data.size() == 1 && list.data.get(0).productId.equals("4"));
        // The price shows that the single kerosene row is the offer just published.
        assertEquals("8100", list.data.get(0).productPrice);

        home.findViewById(R.id.child_supply_products_kinds).performClick();
        pop(R.id.pop_child_supply_oil_rb_fuel_oil).performClick();
        // Switching the radio to fuel oil re-queries the list, and only the productId "3" offer is
        // left.
        settle(() -> list.data.size() == 1 && list.data.get(0).productId.equals("3"));
    }

    @Test
    public void supplyFilterRejectsInvertedRanges() {
        // No login here; the seed list still loads two rows.
        home = supplyTab();
        ProvisionFrag list = child(home, ProvisionFrag.class);
        settle(() -> list.data.size() == 2);
        AppTestSupport.waitFor(() -> !Cities.getInstance().getProvinceList().isEmpty());
        home.findViewById(R.id.child_supply_filtrate).performClick();

        ((EditText) pop(R.id.pop_child_supply_price_low)).setText("8000");
        ((EditText) pop(R.id.pop_child_supply_price_high)).setText("7000");
        pop(R.id.pop_child_supply_filtrate_ok).performClick();
        // 8000 above 7000 is refused before any query, with this toast.
        assertEquals("最高价不应该小于最低价！", ShadowToast.getTextOfLatestToast());

        ((EditText) pop(R.id.pop_child_supply_price_high)).setText("9000");
        ((EditText) pop(R.id.pop_child_supply_num_low)).setText("300");
        ((EditText) pop(R.id.pop_child_supply_num_high)).setText("100");
        pop(R.id.pop_child_supply_filtrate_ok).performClick();
        assertEquals("最大数量不应该小于最低数量！", ShadowToast.getTextOfLatestToast());
        // A refused range leaves the pop-up open and the list untouched at its two rows.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(2, list.data.size());
    }

    @Test
    public void supplyFilterKeepsTheDefaultOrderUntilAPriceOrderIsPicked() {
        // With the 9000 offer published, the list holds three rows; a low price of 7000 alone
        // keeps two of them.
        publishSupply(login(), "1", "9000");
        home = supplyTab();
        ProvisionFrag list = child(home, ProvisionFrag.class);
        settle(() -> list.data.size() == 3);
        AppTestSupport.waitFor(() -> !Cities.getInstance().getProvinceList().isEmpty());

        // 默认 stays checked: the newest offer (9000) comes first, not the cheapest.
        home.findViewById(R.id.child_supply_filtrate).performClick();
        ((EditText) pop(R.id.pop_child_supply_price_low)).setText("7000");
        pop(R.id.pop_child_supply_filtrate_ok).performClick();
        settle(() -> list.data.size() == 2);
        assertEquals("9000", list.data.get(0).productPrice);
    }

    /** Regions load (the stub, a JDK server, refuses raw JSON in a query); an empty city list changes none. */
    @Test
    public void regionsLoadAndAnEmptyCityListIsSkipped() {
        // Keeps the list object from before the refresh; the wait below compares identity, so it
        // ends once Cities has replaced the list for "3820", whether or not its contents changed.
        List<RegionModel> before = Cities.getInstance().getCityModelList("3820");
        Cities.getInstance().updateDataFromHttp(new Http(RuntimeEnvironment.getApplication()));
        AppTestSupport.waitFor(() -> Cities.getInstance().getCityModelList("3820") != before);
        assertEquals(Arrays.asList("广州市", "深圳市", "茂名市"), Cities.getInstance().getCityList("3820"));
        // A province with no cities answers an empty list.
        Cities.getInstance().httpDone(1, "{\"code\":\"1001\",\"msg\":\"\",\"trendRegionList\":[]}");
        assertEquals(3, Cities.getInstance().getCityList("3820").size());
    }

    @Test
    public void job10BuyListSortsByAmount() {
        UserText u = login();
        // A demand of 50 units is posted directly, so the buy list holds the seed row plus this
        // one, and the new one comes first.
        AppTestSupport.post("/supplyDemandForApp/publishDemandOilDetailAddForApp", reqdata(u, "productId", "2",
                "productGrade", "95#", "productNum", "50", "specId", "3", "receiveAddr", "3821",
                "takeDeliveryType", "1", "anonymousFlag", "1", "effectiveDate", "2099-1-1 23:59:59"));
        home = supplyTab();
        // The buy title switches SupplyFrag to its BuyFrag child before child() looks it up.
        home.findViewById(R.id.supply_title_buy).performClick();
        BuyFrag list = child(home, BuyFrag.class);
        settle(() -> list.data.size() == 2 && list.data.get(0).productNum.equals("50"));

        home.findViewById(R.id.child_supply_filtrate).performClick();
        // Picking pop_child_buy_price_more and confirming reorders the list so that seed request
        // 111 comes first.
        pop(R.id.pop_child_buy_price_more).performClick();
        pop(R.id.pop_child_buy_filtrate_ok).performClick();
        settle(() -> ids(list.data).startsWith("111,"));
    }

    @Test
    public void job51ListActivityListsTheSearchResults() {
        // ListActivity reads the search text from the "content" extra; 柴油 matches only seed offer
        // 101.
        ListActivity a = Robolectric.buildActivity(ListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("content", "柴油")).setup().get();
        settle(() -> a.data.size() == 1);
        assertEquals("101", a.data.get(0).supDemId);
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.frag_list)).getRefreshableView();
        // The ListView's adapter count includes footer views, so they are subtracted to leave just
        // the data rows.
        assertEquals(1, lv.getAdapter().getCount() - lv.getFooterViewsCount());
    }
}
