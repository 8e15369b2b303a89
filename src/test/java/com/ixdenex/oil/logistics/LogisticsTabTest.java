/*
 * Robolectric tests for the home screen's logistics tab. Each test opens the tab through
 * Screens.logisticsTab and finds the truck or cargo list fragment. It waits for that fragment's
 * data to reach the seeded count, then reads a row's texts, changes filters through pop-ups and
 * checks which activity a tap starts. The kind and status filters use the radio buttons of the
 * latest popup. The load and date ranges go through the private filter and dates helpers, which
 * both open the same filtrate popup. List data changes only after a filter is applied, so every
 * list check polls with waitFor instead of asserting at once.
 */
package com.ixdenex.oil.logistics;

import static com.ixdenex.oil.AppTestSupport.waitFor;
import static com.ixdenex.oil.logistics.Screens.child;
import static com.ixdenex.oil.logistics.Screens.latestPopup;
import static com.ixdenex.oil.logistics.Screens.list;
import static com.ixdenex.oil.logistics.Screens.row;
import static com.ixdenex.oil.logistics.Screens.setDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.OwnerDetailsActivity;
import com.ixdenex.oil.activity.ReleaseOwnerActivity;
import com.ixdenex.oil.activity.ReleaseShipperActivity;
import com.ixdenex.oil.activity.ShipperDetailsActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.fragment.OwnerFrag;
import com.ixdenex.oil.fragment.ShipperFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16 and 17: the logistics tab lists trucks and cargo, filters them and opens details and publishing. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTabTest extends ServerTestBase {

    /**
     * Covers the truck side: the seed truck's row, the kind, status and load filters, the details
     * tap and the publish button.
     */
    @Test
    public void job16_trucksAreListedFilteredAndOpened() {
        HomeActivity home = Screens.logisticsTab();
        OwnerFrag trucks = child(home, OwnerFrag.class);
        // The seed holds exactly one truck, so a size of 1 means the first load has arrived.
        waitFor(() -> trucks.data.size() == 1);
        ListView rows = list(trucks.getView(), R.id.frag_list);
        // row joins the text of every TextView in row 0 with spaces, so the contains checks pass
        // whatever order the layout puts the fields in.
        String truck = row(rows, 0);
        assertTrue(truck, truck.contains("油罐车") && truck.contains("30") && truck.contains("大连市")
                && truck.contains("济南市") && truck.contains("0.35"));

        // kind: 气罐车 lists none, 油罐车 the seed truck
        home.findViewById(R.id.logistics_kinds).performClick();
        latestPopup().getContentView().findViewById(R.id.pop_logistics_rb2).performClick();
        waitFor(() -> trucks.data.isEmpty());
        // The kinds button is clicked again before choosing rb1 because latestPopup only reaches
        // the newest pop-up, so the choice must go to a freshly shown one.
        home.findViewById(R.id.logistics_kinds).performClick();
        latestPopup().getContentView().findViewById(R.id.pop_logistics_rb1).performClick();
        waitFor(() -> trucks.data.size() == 1);
        // status: 未审核 lists none (the seed truck is checked)
        home.findViewById(R.id.logistics_status).performClick();
        // The status pop-up reuses the pop_logistics_rb1 id, so the same id picks a different
        // option depending on which button opened the latest pop-up.
        latestPopup().getContentView().findViewById(R.id.pop_logistics_rb1).performClick();
        waitFor(() -> trucks.data.isEmpty());
        // load range 20-40 t holds the 30 t truck
        filter(home, "20", "40");
        // The status filter had just emptied the list, and the wait expects the single truck to be
        // listed again after the load range is applied.
        waitFor(() -> trucks.data.size() == 1);

        // A null view and position 0 fire the list's item click listener for row 0, which must
        // start the details screen.
        rows.performItemClick(null, 0, 0);
        // getNextStartedActivity takes the recorded intent off the queue, so the publish check
        // below sees only the activity started after this one.
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(OwnerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id extra is the seed truck's id as a string.
        assertEquals("201", details.getStringExtra("id"));

        // On the truck list the publish button leads to ReleaseOwnerActivity.
        home.findViewById(R.id.logistics_title_publish).performClick();
        assertEquals(ReleaseOwnerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job17_cargoIsListedFilteredAndOpened() {
        HomeActivity home = Screens.logisticsTab();
        // The shipper title switches the tab to cargo. child is called only after this click,
        // because it throws AssertionError when no ShipperFrag has been added.
        home.findViewById(R.id.logistics_title_shipper).performClick();
        ShipperFrag cargo = child(home, ShipperFrag.class);
        waitFor(() -> cargo.data.size() == 1);
        ListView rows = list(cargo.getView(), R.id.frag_list);
        String goods = row(rows, 0);
        assertTrue(goods, goods.contains("柴油") && goods.contains("0#") && goods.contains("东营市")
                && goods.contains("广州市") && goods.contains("60") && goods.contains("东营宏达石化贸易有限公司"));

        home.findViewById(R.id.logistics_kinds).performClick();
        latestPopup().getContentView().findViewById(R.id.pop_logistics_rb2).performClick();
        // With the second kind chosen, the seed cargo no longer matches and the list empties.
        waitFor(() -> cargo.data.isEmpty());
        // loading dates: the seed cargo loads in two days
        dates(home, 0, 10);
        waitFor(() -> cargo.data.size() == 1);
        // Row 0 is the seed cargo whose id, 202, is checked below.
        rows.performItemClick(null, 0, 0);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ShipperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("202", details.getStringExtra("id"));
        // A range starting three days from today excludes day two, so the list empties.
        dates(home, 3, 10);
        waitFor(() -> cargo.data.isEmpty());

        // The same publish button starts ReleaseShipperActivity while the cargo list is showing.
        home.findViewById(R.id.logistics_title_publish).performClick();
        assertEquals(ReleaseShipperActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reversed ranges on both lists must give a warning toast and leave the filter pop-up open
     * instead of applying the range.
     */
    @Test
    public void filtersRefuseReversedRanges() {
        HomeActivity home = Screens.logisticsTab();
        OwnerFrag trucks = child(home, OwnerFrag.class);
        waitFor(() -> trucks.data.size() == 1);
        // A maximum of 10 below a minimum of 40 must be rejected.
        filter(home, "40", "10");
        assertEquals("最大载重量不应该小于最小载重量！", ShadowToast.getTextOfLatestToast());
        // The latest pop-up is still the filter pop-up, showing that OK did not close it.
        assertTrue(latestPopup().isShowing());

        home.findViewById(R.id.logistics_title_shipper).performClick();
        waitFor(() -> child(home, ShipperFrag.class).data.size() == 1);
        // An end date 3 days out before a start date 5 days out must be rejected the same way.
        dates(home, 5, 3);
        assertEquals("结束日期不应该小于起始日期！", ShadowToast.getTextOfLatestToast());
        assertTrue(latestPopup().isShowing());
    }

    /** The load filter (trucks): typed low and high, then OK. */
    private static void filter(HomeActivity home, String low, String high) {
        // The pop-up exists only after this click, so latestPopup must be read afterwards.
        home.findViewById(R.id.logistics_filtrate).performClick();
        View pop = latestPopup().getContentView();
        ((EditText) pop.findViewById(R.id.pop_logistics_filter_ed_left)).setText(low);
        ((EditText) pop.findViewById(R.id.pop_logistics_filter_ed_right)).setText(high);
        // OK reads both fields and applies the range, or warns when high is below low.
        pop.findViewById(R.id.pop_logistics_filter_ok).performClick();
    }

    /** The loading-date filter (cargo): both dates picked in their calendars, then OK. */
    private static void dates(HomeActivity home, int from, int to) {
        home.findViewById(R.id.logistics_filtrate).performClick();
        View pop = latestPopup().getContentView();
        // Tapping the left field opens a date dialog. setDate must confirm it before the right
        // field is tapped, since getLatestDialog then returns the second dialog.
        pop.findViewById(R.id.pop_logistics_filter_ed_left).performClick();
        setDate(ShadowDialog.getLatestDialog(), from);
        pop.findViewById(R.id.pop_logistics_filter_ed_right).performClick();
        setDate(ShadowDialog.getLatestDialog(), to);
        // OK is pressed only after both dates are set, so the popup validates the pair.
        pop.findViewById(R.id.pop_logistics_filter_ok).performClick();
    }
}
