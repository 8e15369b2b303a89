/*
 * Drives the app's start-up against the stub server: paging the guide screen forward must launch
 * the home screen, each of home's five radio tabs must show only its own screen, and the region
 * lists held by Cities must be refreshed to match the stub's seed file. The province list read
 * before home starts lets the test tell, by object identity, that a new list has arrived.
 */
package com.ixdenex.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdenex.oil.activity.GuideActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.model.RegionModel;
import com.ixdenex.oil.utils.Cities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The start (job 1, section 1): guide → HomeActivity, its five tabs, the regions from the stub. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    @Test
    public void guideOpensHomeWhoseTabsEachShowTheirScreenAndRegionsComeFromTheStub() throws IOException {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_vp_main)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Kept by reference: the wait below counts the download as done only once Cities holds a
        // different list object.
        List<RegionModel> before = Cities.getInstance().getProvinceModelList();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        // Not logged in: the home tab is checked and only its screen shows.
        int[] radios = {R.id.home_radio_home, R.id.home_radio_supplydemand, R.id.home_radio_logistics,
                R.id.home_radio_transaction, R.id.home_radio_mine};
        int[] screens = {R.id.home_frag_title, R.id.supply_frag_rg, R.id.logistics_frag_rg, R.id.trade_title,
                R.id.frag_mine_btn_account};
        // Tab 0 is not clicked because it must already be checked. Each later tab is clicked and
        // the looper idled so its screen is in place before visibility is checked; for i = 2, only
        // logistics_frag_rg may be shown.
        for (int i = 0; i < radios.length; i++) {
            if (i > 0) {
                home.findViewById(radios[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(((RadioButton) home.findViewById(radios[i])).isChecked());
            for (int j = 0; j < screens.length; j++) {
                assertEquals("tab " + i + ", screen " + j, i == j, home.findViewById(screens[j]).isShown());
            }
        }

        // The regions: a fresh province list from this server, as the seed has them, and their cities.
        List<String> provinces = new ArrayList<>();
        String firstProvince = null;
        JsonObject seed = JsonParser.parseReader(new FileReader("stubs/seed.json")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            // Provinces are the seed regions whose pid is 3743, kept in file order. The first
            // one's regionId is used to prove that its city list loaded too.
            if (region.get("pid").getAsString().equals("3743")) {
                provinces.add(region.get("regionName").getAsString());
                if (firstProvince == null) {
                    firstProvince = region.get("regionId").getAsString();
                }
            }
        }
        // Copied into a local that never changes, because firstProvince is reassigned and so the
        // lambda cannot capture it.
        String province = firstProvince;
        AppTestSupport.waitFor(() -> Cities.getInstance().getProvinceModelList() != before
                && Cities.getInstance().getCityList(province).size() > 0);
        // List equality depends on order, so the app must keep the seed's province order.
        assertEquals(provinces, Cities.getInstance().getProvinceList());
    }
}
