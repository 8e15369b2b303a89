/*
 * Drives the entrustment form and the publish menu, with home() and the server field taken from
 * HomeTestBase. submit fills the phone and text fields and presses commit. Results are read from
 * the latest toast and from the stub's private entrusts list. The form's checks run before any
 * request, so the rule cases can assert the toast right after each click.
 */
package com.ixdenex.oil.home;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.EntrustActivity;
import com.ixdenex.oil.activity.ReleaseActivity;
import com.ixdenex.oil.activity.ReleaseBuyActivity;
import com.ixdenex.oil.activity.ReleaseOwnerActivity;
import com.ixdenex.oil.activity.ReleaseProvisionActivity;
import com.ixdenex.oil.activity.ReleaseShipperActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Jobs 7 and 8: the entrustment form with its call button, and the publish menu. */
@RunWith(RobolectricTestRunner.class)
public class EntrustReleaseTest extends HomeTestBase {

    /** Job 7: 委托 on the Home tab; the stub keeps the request; the call button dials the service line. */
    @Test
    public void entrustmentIsStoredAndTheCallButtonDials() throws Exception {
        HomeActivity home = home();
        ((RadioButton) home.findViewById(R.id.frag_home_rb_entrust)).performClick();
        // Clicking the entrust radio on the Home tab must start EntrustActivity.
        EntrustActivity entrust = started(home, EntrustActivity.class);
        submit(entrust, "13912345678", "求购0#柴油200吨，送到济南");
        // The success toast follows the stub's reply, so the test waits for it.
        waitFor(() -> "委托成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After success the text field is cleared, ready for another request.
        assertEquals("", text(entrust, R.id.entrust_edit_info));
        List<JsonObject> stored = entrusts();
        assertEquals(1, stored.size());
        assertEquals("13912345678", stored.get(0).get("mobileNum").getAsString());
        assertEquals("求购0#柴油200吨，送到济南", stored.get(0).get("clientInfo").getAsString());

        entrust.findViewById(R.id.entrust_btn_call).performClick();
        Intent call = shadowOf(entrust).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + entrust.getString(R.string.serve_number), call.getDataString());
    }

    /** The four checks of the entrustment form, in order; nothing reaches the stub. */
    @Test
    public void entrustmentChecksThePhoneAndTheText() throws Exception {
        EntrustActivity entrust = Robolectric.buildActivity(EntrustActivity.class).setup().get();
        // Each row holds a number, a text and the expected toast. The rows are empty, ten digits,
        // eleven digits starting with 12, and a valid number with whitespace-only text, which the
        // form treats as empty.
        String[][] cases = {{"", "要货", "请输入手机号码！"}, {"1391234567", "要货", "请输入正确的手机号码！"},
                {"12912345678", "要货", "请输入正确格式的手机号！"}, {"13912345678", "   ", "请输入委托信息！"}};
        for (String[] c : cases) {
            submit(entrust, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Runs anything posted to the main looper, so the empty list proves that no request was
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entrusts().isEmpty());
    }

    /** Job 8: 发布 on the Home tab; each button of the menu opens its publish form. */
    @Test
    public void publishMenuOpensTheFourForms() {
        HomeActivity home = home();
        // Logs in after Home is built but before the publish click, so the menu opens for a
        // certified account.
        AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), AppTestSupport.CERTIFIED);
        ((RadioButton) home.findViewById(R.id.frag_home_rb_publish)).performClick();
        ReleaseActivity release = started(home, ReleaseActivity.class);
        int[] buttons = {R.id.release_btn_provision, R.id.release_btn_purchase, R.id.release_btn_owner,
                R.id.release_btn_shipper};
        Class<?>[] forms = {ReleaseProvisionActivity.class, ReleaseBuyActivity.class, ReleaseOwnerActivity.class,
                ReleaseShipperActivity.class};
        for (int i = 0; i < 4; i++) {
            release.findViewById(buttons[i]).performClick();
            // asSubclass fits the class to started's signature. Each form must start and stay
            // open.
            Activity form = started(release, forms[i].asSubclass(Activity.class));
            assertFalse(form.isFinishing());
        }
        assertFalse(release.isFinishing());
    }

    private static void submit(EntrustActivity entrust, String number, String info) {
        ((EditText) entrust.findViewById(R.id.entrust_edit_number)).setText(number);
        ((EditText) entrust.findViewById(R.id.entrust_edit_info)).setText(info);
        entrust.findViewById(R.id.entrust_btn_commit).performClick();
    }

    /** The entrustments the stub has stored (it has no call that reads them back). */
    @SuppressWarnings("unchecked")
    private List<JsonObject> entrusts() throws Exception {
        // Reads the stub instance's private field by reflection. A rename in StubServer breaks
        // this at run time.
        Field field = StubServer.class.getDeclaredField("entrusts");
        field.setAccessible(true);
        return (List<JsonObject>) field.get(server);
    }
}
