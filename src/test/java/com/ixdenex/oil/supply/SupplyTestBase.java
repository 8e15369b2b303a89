/*
 * Gives each supply test the stub server through ServerTestBase, plus shared steps: typing into a
 * field, loading regions into Cities, picking a date in the app's date dialog, and building
 * request JSON for direct stub calls.
 */
package com.ixdenex.oil.supply;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.utils.Cities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Stub server per test and the steps the supply / demand tests share. */
abstract class SupplyTestBase extends ServerTestBase {

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Regions as HomeActivity loads them at start (provinces, then each province's cities). */
    static void loadCities() {
        // Starts the same region refresh the app runs at start. The wait ends only when the city
        // lists for both keys "3800" and "3840" exist, since city lists arrive after the province
        // list.
        Cities.getInstance().updateDataFromHttp(new Http(RuntimeEnvironment.getApplication()));
        AppTestSupport.waitFor(() -> Cities.getInstance().getCityModelList("3800") != null
                && Cities.getInstance().getCityModelList("3840") != null);
    }

    /** Taps a date field and picks today + days in the DateSelection dialog. */
    static void pickDate(Activity a, int id, int days) {
        a.findViewById(id).performClick();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, and negative days give past dates for the
        // expiry checks.
        c.add(Calendar.DAY_OF_MONTH, days);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) dialog.findViewById(R.id.timepiker_date)).updateDate(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.timepiker_confim).performClick();
    }

    /** The test user's token, for direct calls to the stub. */
    static String reqdata(com.ixdenex.oil.activity.login.UserText u, String... kv) {
        // Puts mobileNum and the user's getCreateUser value as token first, then appends kv as
        // key-value pairs, unescaped; reqdata(u, "begin", "1") ends with ,"begin":"1"}. An odd kv
        // length throws ArrayIndexOutOfBoundsException.
        StringBuilder b = new StringBuilder("{\"mobileNum\":\"" + u.getMobileNum() + "\",\"token\":\"" + u.getCreateUser() + "\"");
        for (int i = 0; i < kv.length; i += 2) b.append(",\"").append(kv[i]).append("\":\"").append(kv[i + 1]).append("\"");
        return b.append("}").toString();
    }
}
