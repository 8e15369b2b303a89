/*
 * Robolectric tests for the supply-offer and buy-request detail screens, opened from the supply
 * tab of SupplyListTest as a logged-in certified user. The helpers log in, open the list, wait
 * with settle for the seed rows, tap a row and take the started activity. They then wait until the
 * screen shows its loaded data. Tests check text fields and the label list, open the check-sheet
 * picture in LicenseFrag and toggle the follow button. A follow is confirmed by posting to the
 * follow-list path, and the login prompt is checked with no user logged in.
 */
package com.ixdenex.oil.supply;

import static com.ixdenex.oil.AppTestSupport.settle;
import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.BuyDetailsActivity;
import com.ixdenex.oil.activity.SupplyDetailsActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.fragment.BuyFrag;
import com.ixdenex.oil.fragment.LicenseFrag;
import com.ixdenex.oil.fragment.ProvisionFrag;
import com.ixdenex.oil.model.LabelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11, 12 and 13: a supply offer's / buy request's details and the follow button. */
@RunWith(RobolectricTestRunner.class)
public class SupplyDetailsTest extends SupplyTestBase {

    /**
     * Set by loggedInSupplyTab and used by the follow test to build its follow-list request, so a
     * details helper must run before that request.
     */
    private UserText user;

    private HomeActivity loggedInSupplyTab() {
        // Login happens before any screen is built, because a details screen opened without a user
        // only shows the login prompt.
        user = AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        return SupplyListTest.supplyTab();
    }

    /** Opens supply offer 101 (the first row of the 供应 list). */
    private SupplyDetailsActivity supplyDetails() {
        HomeActivity home = loggedInSupplyTab();
        ProvisionFrag list = SupplyListTest.child(home, ProvisionFrag.class);
        // The seed supply list has two rows.
        settle(() -> list.data.size() == 2);
        SupplyListTest.tapRow(list, 0);
        SupplyDetailsActivity a = started(home, SupplyDetailsActivity.class);
        // A non-empty name field shows that the details response has been bound to the views.
        settle(() -> text(a, R.id.supply_details_tv_name_1).length() > 0);
        return a;
    }

    private BuyDetailsActivity buyDetails() {
        HomeActivity home = loggedInSupplyTab();
        // Switches the supply tab to the buy list, whose seed holds one request.
        home.findViewById(R.id.supply_title_buy).performClick();
        BuyFrag list = SupplyListTest.child(home, BuyFrag.class);
        settle(() -> list.data.size() == 1);
        SupplyListTest.tapRow(list, 0);
        BuyDetailsActivity a = started(home, BuyDetailsActivity.class);
        // The buy screen's sign that it is ready is the follow button becoming visible.
        settle(() -> a.findViewById(R.id.btn_spare).getVisibility() == View.VISIBLE);
        return a;
    }

    private static String label(ListView lv, int i) {
        LabelModel m = (LabelModel) lv.getAdapter().getItem(i);
        // Formats an item as label=value, for example "标号=0#".
        return m.getLabel() + "=" + m.getValue();
    }

    @Test
    public void job11SupplyDetailsShowTheOfferAndItsCheckSheet() {
        SupplyDetailsActivity a = supplyDetails();
        assertEquals("柴油", text(a, R.id.supply_details_tv_name_1));
        assertEquals("6500", text(a, R.id.supply_details_tv_price));
        assertEquals("500", text(a, R.id.supply_details_tv_num));
        assertEquals("东营市", text(a, R.id.supply_details_tv_ship_addr));
        assertEquals("大连海顺能源有限公司", text(a, R.id.product_details_tv_supplier));
        ListView rows = (ListView) a.findViewById(R.id.product_details_lv_main);
        // The check sheet has six label rows; only the first and the last are compared.
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("标号=0#", label(rows, 0));
        assertEquals("备注=现货充足，可开票", label(rows, 5));

        // 图片 tab: the check sheet, tapped full screen; Back closes the picture first.
        LicenseFrag license = null;
        // The loop keeps the last LicenseFrag it finds. If there is none, license stays null and
        // the next statement throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LicenseFrag) license = (LicenseFrag) f;
        }
        ImageView iv = (ImageView) license.getView().findViewById(R.id.license_iv);
        // The picture arrives later, so the test waits for a BitmapDrawable before tapping.
        settle(() -> iv.getDrawable() instanceof BitmapDrawable);
        iv.performClick();
        assertTrue(license.IsShowingImagePop());
        // The first Back only closes the full-screen picture and leaves the activity running.
        a.onBackPressed();
        assertFalse(license.IsShowingImagePop());
        assertFalse(a.isFinishing());
    }

    @Test
    public void tappingTheImageTabOfAnOfferThatFailedToLoadDoesNothing() {
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        // Id 999 is expected to fail to load, and any toast is taken as the sign that the load has
        // finished.
        SupplyDetailsActivity a = Robolectric.buildActivity(SupplyDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SupplyDetailsActivity.class).putExtra("id", "999")).setup().get();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        LicenseFrag license = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LicenseFrag) license = (LicenseFrag) f;
        }
        license.getView().findViewById(R.id.license_iv).performClick();
        // With no picture loaded, a tap on the image view must not open the full-screen pop-up.
        assertFalse(license.IsShowingImagePop());
    }

    @Test
    public void job12BuyDetailsShowTheRequest() {
        BuyDetailsActivity a = buyDetails();
        // trim drops whitespace around the text before it is compared.
        assertEquals("求购方：大连海顺能源有限公司", text(a, R.id.buy_details_top).trim());
        String info = text(a, R.id.buy_details_info);
        // info is one multi-line text, so each check matches two consecutive lines in order.
        assertTrue(info, info.contains("名称：柴油\n标号：-10#\n"));
        assertTrue(info, info.contains("产品价格：6300元/吨\n数量：200吨\n"));
        assertTrue(info, info.contains("交货地：沈阳市\n提货方式：送货\n"));
    }

    @Test
    public void job13FollowAndUnfollowFromBothDetailsScreens() {
        SupplyDetailsActivity s = supplyDetails();
        View follow = s.findViewById(R.id.btn_spare);
        assertFalse(follow.isSelected());
        follow.performClick();
        // The selected state changes only after the reply arrives, so the test waits before
        // checking the toast.
        settle(() -> follow.isSelected());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Asks for the user's first five followed supply offers, and the first entry's supDemId
        // must be 101.
        String followed = AppTestSupport.post("/myAttentionForApp/myAttentionSupplyList",
                reqdata(user, "supplyDemandTypeCondition", "supply", "begin", "1", "count", "5"));
        assertEquals("101", JsonParser.parseString(followed).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("supDemId").getAsString());
        // A second click unfollows, and the selected state returns to false.
        follow.performClick();
        settle(() -> !follow.isSelected());
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        // buyDetails logs in again and builds a fresh home screen before opening the request.
        BuyDetailsActivity b = buyDetails();
        b.findViewById(R.id.btn_spare).performClick();
        settle(() -> b.findViewById(R.id.btn_spare).isSelected());
        // A new activity built from the same intent must show the button selected, so the follow
        // state is not kept only by the first activity.
        BuyDetailsActivity again = Robolectric.buildActivity(BuyDetailsActivity.class, b.getIntent()).setup().get();
        settle(() -> again.findViewById(R.id.btn_spare).getVisibility() == View.VISIBLE);
        assertTrue(again.findViewById(R.id.btn_spare).isSelected());
    }

    @Test
    public void detailsAskForLoginWhenLoggedOut() {
        // Built with no login and no intent, the activity shows the login prompt during setup.
        SupplyDetailsActivity s = Robolectric.buildActivity(SupplyDetailsActivity.class).setup().get();
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("请先登录", ((TextView) prompt.findViewById(R.id.prompt_msg)).getText().toString());
        // Cancel on the prompt finishes the activity.
        prompt.findViewById(R.id.prompt_btn_cancel).performClick();
        assertTrue(s.isFinishing());
        // The buy screen is built the same way; only its prompt is checked, so the controller is
        // not kept.
        Robolectric.buildActivity(BuyDetailsActivity.class).setup();
        prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("请先登录", ((TextView) prompt.findViewById(R.id.prompt_msg)).getText().toString());
    }
}
