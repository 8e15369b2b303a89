/*
 * Logs in as a certified seed user before each test and exercises the logistics screens. It opens
 * truck and cargo details from the logistics tab's lists, checks the loaded fields, and toggles
 * the follow button twice to see both toasts. The last test registers follows directly over HTTP
 * and reads them back through the follows screen's pager tabs. Fragments are reached through
 * Screens helpers or by their indicator tag, and their data lists serve as the loaded signal.
 */
package com.ixdenex.oil.logistics;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static com.ixdenex.oil.logistics.Screens.child;
import static com.ixdenex.oil.logistics.Screens.list;
import static com.ixdenex.oil.logistics.Screens.row;
import static com.ixdenex.oil.logistics.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.CollectionActivity;
import com.ixdenex.oil.activity.OwnerDetailsActivity;
import com.ixdenex.oil.activity.ServeActivity;
import com.ixdenex.oil.activity.ShipperDetailsActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.fragment.ListFrag;
import com.ixdenex.oil.fragment.OwnerFrag;
import com.ixdenex.oil.fragment.ShipperFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18 and 19 (details with the follow button) and the followed trucks and cargo in 我的关注. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailsTest extends ServerTestBase {

    /**
     * Set by setUp for every test. The follows test needs its mobile number and createUser to
     * build request bodies.
     */
    private UserText user;

    @Before
    public void setUp() {
        // loginAs stores the login on the app, so HomeActivity and the detail screens below act as
        // this certified user.
        user = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
    }

    @Test
    public void job18_truckDetailsShowAndFollowToggles() {
        HomeActivity home = Screens.logisticsTab();
        OwnerFrag trucks = child(home, OwnerFrag.class);
        // The list must hold its one seeded truck before the click. Clicking an empty list would
        // start nothing.
        waitFor(() -> trucks.data.size() == 1);
        list(trucks.getView(), R.id.frag_list).performItemClick(null, 0, 0);
        OwnerDetailsActivity details = started(home, OwnerDetailsActivity.class);

        // The car type is the first field waited on. Once it shows, the details request has
        // finished and the other fields are filled.
        waitFor(() -> text(details, R.id.owner_details_tv_car_type).equals("油罐车"));
        assertEquals("0.35", text(details, R.id.owner_details_tv_price));
        assertEquals("30", text(details, R.id.owner_details_tv_car_load));
        assertEquals("大连市", text(details, R.id.owner_details_tv_ship_addr));
        assertEquals("济南市", text(details, R.id.owner_details_tv_target_addr));
        assertEquals("大连海顺能源有限公司", text(details, R.id.car_details_tv_owner));
        ListView rows = list(details.getWindow().getDecorView(), R.id.car_details_lv_main);
        // The detail list has ten rows, and only rows 6, 7 and 9 are checked by content. A change
        // in row order breaks these indexes.
        assertEquals(10, rows.getAdapter().getCount());
        assertTrue(row(rows, 6).contains("120000公里"));
        assertTrue(row(rows, 7).contains("辽B12345"));
        assertTrue(row(rows, 9).contains("13900000021"));

        View follow = details.findViewById(R.id.btn_spare);
        // The follow state lives in the button's selected flag. Each click waits for the flag to
        // flip, which happens only after the server replies, and then reads the toast.
        assertFalse(follow.isSelected());
        follow.performClick();
        waitFor(follow::isSelected);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        // The contact button starts ServeActivity, read from the shadow's queue of started
        // intents.
        details.findViewById(R.id.owner_details_btn_contact).performClick();
        assertEquals(ServeActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job19_cargoDetailsShowAndFollowToggles() {
        HomeActivity home = Screens.logisticsTab();
        // Switches the logistics tab to its cargo list before looking up ShipperFrag.
        home.findViewById(R.id.logistics_title_shipper).performClick();
        ShipperFrag cargo = child(home, ShipperFrag.class);
        waitFor(() -> cargo.data.size() == 1);
        list(cargo.getView(), R.id.frag_list).performItemClick(null, 0, 0);
        ShipperDetailsActivity details = started(home, ShipperDetailsActivity.class);

        View follow = details.findViewById(R.id.btn_spare);
        // The follow button becomes visible only after the details load, so it is the wait
        // condition here instead of a text field.
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        assertTrue(text(details, R.id.shipper_details_top).startsWith("货主：东营宏达石化贸易有限公司\n发布时间："));
        String info = text(details, R.id.shipper_details_info);
        // The info block is one multi-line string. Its prefix and a later fragment are checked,
        // and the passed message shows the full text when the assertion fails.
        assertTrue(info, info.startsWith("种类：柴油\n规格：0#\n数量：60吨\n装货地：东营市\n目的地：广州市\n"));
        assertTrue(info, info.contains("期望花费：0.4元\n公里数：1900\n备注：需带泵"));

        assertFalse(follow.isSelected());
        follow.performClick();
        waitFor(follow::isSelected);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followedTrucksAndCargoAreListedInMyFollows() {
        // Follows are added through the API for ids 201 and 202, both with attentionType "2".
        // Which list each one appears in is left to the server's data.
        for (String id : new String[]{"201", "202"}) {
            AppTestSupport.post("/hhapp/payAttentionAdd", "{\"mobileNum\":\"" + user.getMobileNum() + "\",\"token\":\""
                    + user.getCreateUser() + "\",\"id\":\"" + id + "\",\"attentionType\":\"2\"}");
        }
        // Logged in, HomeActivity opens on the Mine tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The collection button sits on the Mine tab, which the activity opens on when a user is
        // logged in.
        home.findViewById(R.id.frag_mine_btn_collection).performClick();
        CollectionActivity follows = started(home, CollectionActivity.class);

        String tabs = texts(follows.findViewById(R.id.pagerindicator));
        // indexOf > 0 requires the truck tab label not to be first, and the cargo label must come
        // after it.
        assertTrue(tabs, tabs.indexOf("车主") > 0 && tabs.indexOf("货主") > tabs.indexOf("车主"));
        ViewPager pager = (ViewPager) follows.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());

        // Selecting the page makes the pager create that fragment, so tab() can find it by tag
        // afterwards.
        pager.setCurrentItem(2);
        OwnerFrag trucks = (OwnerFrag) tab(follows, 2);
        waitFor(() -> trucks.data.size() == 1);
        assertTrue(row(list(trucks.getView(), R.id.frag_list), 0).contains("大连市"));
        // The followed truck row carries its own logisticsId, matching the id followed above.
        assertEquals("201", trucks.data.get(0).logisticsId);

        pager.setCurrentItem(3);
        ShipperFrag cargo = (ShipperFrag) tab(follows, 3);
        waitFor(() -> cargo.data.size() == 1);
        assertTrue(row(list(cargo.getView(), R.id.frag_list), 0).contains("东营市"));
        list(cargo.getView(), R.id.frag_list).performItemClick(null, 0, 0);
        // The started detail screen's intent must carry the followed cargo id.
        assertEquals("202", started(follows, ShipperDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    private static ListFrag<?, ?> tab(CollectionActivity a, int position) {
        // Finds the fragment by the "indicator_tab:" + position tag. This returns null for a page
        // that has not been created yet, and the caller's cast then throws.
        return (ListFrag<?, ?>) a.getSupportFragmentManager().findFragmentByTag("indicator_tab:" + position);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
