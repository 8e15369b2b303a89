/*
 * Shared setup for the home-tab tests, built on a server started per test by ServerTestBase.
 * home() builds a fully set-up HomeActivity. account() logs a seed user in over HTTP and returns
 * its userInfo, and who() turns that into the mobileNum/token fragment that request bodies splice
 * in. isBanner recognises served banner bitmaps by their aspect ratio, and pull() drives the
 * pull-to-refresh scroll view with synthetic touch events.
 */
package com.ixdenex.oil.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.activity.home.HomeActivity;

import org.robolectric.Robolectric;

/** Stub server per test and the steps the home-tab tests share. */
abstract class HomeTestBase extends ServerTestBase {

    /** The launcher's next screen, logged out: HomeActivity on its Home tab. */
    static HomeActivity home() {
        // setup() runs the activity through create, start and resume, so its views and first
        // requests are already under way when it returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A seed user's login at the stub (userInfo), without saving it on the device. */
    static JsonObject account(String mobile) {
        // Posts straight to the login endpoint, so nothing is written to the app's stored login.
        // The app under test stays logged out.
        String reply = AppTestSupport.post("/hhapp/login", "{\"mobileNum\":\"" + mobile + "\",\"password\":\""
                + AppTestSupport.PASSWORD + "\"}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("userInfo");
    }

    /** The mobileNum and token pairs of a reqdata object. */
    static String who(String mobileNum, String token) {
        // Returns two key/value pairs without braces or a trailing comma, for splicing into a
        // larger JSON object literal.
        return "\"mobileNum\":\"" + mobileNum + "\",\"token\":\"" + token + "\"";
    }

    static String who(JsonObject user) {
        // The userInfo's createUser value is sent as the token.
        return who(user.get("mobileNum").getAsString(), user.get("createUser").getAsString());
    }

    /** Whether the drawable is one of the 720x300 banner pictures the stub serves (maybe scaled). */
    static boolean isBanner(Drawable d) {
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Cross-multiplies to test a 12:5 ratio without division. For 720x300, 720*5 = 3600 =
        // 300*12, so it passes; a 360x150 scaled copy passes too, and a square bitmap fails.
        return b.getWidth() * 5 == b.getHeight() * 12;
    }

    /** Drags the pull-to-refresh view past its loading row: down at the top, or up at the bottom. */
    static void pull(PullToRefreshScrollView pull, boolean down) {
        ScrollView scroll = pull.getRefreshableView();
        // Scrolls to the matching edge first, because the pull-to-refresh view reacts only when
        // its content is already at the top or the bottom.
        scroll.scrollTo(0, down ? 0 : scroll.getChildAt(0).getHeight());
        // dir flips the offsets: +1 moves the finger down the screen for a pull-down, -1 moves it
        // up.
        float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f, dir = down ? 1 : -1;
        long t = SystemClock.uptimeMillis();
        // Finger offsets from the centre. The small 30 and 60 steps pass the drag threshold, and
        // 400 pulls well past the loading row's height.
        float[] path = {0, 30, 60, 400};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // The events are 20 ms apart (t, t+20, t+40, t+60), and all share the down time t so
            // they form one gesture.
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y + dir * path[i], 0));
        }
        // Releases at the last move point 40 ms later. Letting go beyond the loading row is what
        // triggers the refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dir * 400, 0));
    }
}
