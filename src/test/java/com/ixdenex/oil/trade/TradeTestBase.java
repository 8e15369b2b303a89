/*
 * Gives the trade tests their shared steps. These are logging in and getting the token, opening
 * trade details and waiting until its reply is drawn, and switching a ViewPager tab and waiting
 * for its list fragment's rows. It also covers building a row through the list's adapter and
 * posting straight to stub endpoints to read the JSON back. Screens load their replies in the
 * background, so every UI helper waits on a visible condition through AppTestSupport.waitFor
 * instead of reading right after setup().
 */
package com.ixdenex.oil.trade;

import static com.ixdenex.oil.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.TradeDetailsActivity;
import com.ixdenex.oil.fragment.ListFrag;
import com.ixdenex.oil.list.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Stub server per test and the steps the trade tests share. */
abstract class TradeTestBase extends ServerTestBase {

    /** The seller of every seed trade listing (121 柴油, 122 燃料油, 123 LPG). */
    static final String SELLER = "13800000004";

    static String login(String mobile) {
        // Returns the logged-in user's getCreateUser value; listing() sends it as the "token"
        // field.
        return AppTestSupport.loginAs(RuntimeEnvironment.getApplication(), mobile).getCreateUser();
    }

    /** Trade details as a list row opens it (extra "id" = supDemId), once its reply is shown. */
    static TradeDetailsActivity details(String supDemId) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class).putExtra("id", supDemId);
        TradeDetailsActivity a = Robolectric.buildActivity(TradeDetailsActivity.class, it).setup().get();
        // A non-empty price text is taken as the sign that the detail reply has been drawn.
        AppTestSupport.waitFor(() -> !text(a, R.id.supply_details_tv_price).isEmpty());
        return a;
    }

    /** Shows tab `position` of a tab screen and waits until its list has `rows` rows. */
    static <F extends ListFrag<?, ?>> F tab(FragmentActivity a, int position, Class<F> cls, int rows) {
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(position);
        // The fragment is looked up by the tag "indicator_tab:" plus its position. If no fragment
        // has that tag, frag is null and the next line throws NullPointerException.
        @SuppressWarnings("unchecked")
        F frag = (F) a.getSupportFragmentManager().findFragmentByTag("indicator_tab:" + position);
        // Checks the unchecked cast above by comparing the exact class, so a subclass also fails.
        assertEquals(cls, frag.getClass());
        // Waits for an exact row count; a list that loads more rows than expected never matches.
        AppTestSupport.waitFor(() -> frag.data != null && frag.data.size() == rows);
        return frag;
    }

    /** A list row as the screen draws it. */
    static View row(ListFrag<?, ?> frag, int position) {
        // The pull-to-refresh view wraps a ListView, and the adapter hangs on that inner list.
        ListView list = ((PullToRefreshListView) frag.getView().findViewById(R.id.frag_list)).getRefreshableView();
        // Passing null as convertView makes the adapter build a fresh row, as it would for the
        // screen's first draw.
        return list.getAdapter().getView(position, null, list);
    }

    /** Calls the stub as onHttpJson does and returns its "data" array. */
    static JsonArray data(String path, String reqdata) {
        return JsonParser.parseString(AppTestSupport.post(path, reqdata)).getAsJsonObject().getAsJsonArray("data");
    }

    static JsonObject listing(String supDemId, String token) {
        String reply = AppTestSupport.post("/tradeCenterForApp/tradeDetail",
                "{\"supDemId\":\"" + supDemId + "\",\"token\":\"" + token + "\"}");
        // The listing record sits under data.pdSupplyDemand in the tradeDetail reply;
        // orderNeedsAQuantity reads its surplusNum from here.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("pdSupplyDemand");
    }
}
