package com.ixdenex.oil.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Stub server per test and the steps the home-tab tests share. */
abstract class HomeTestBase extends ServerTestBase {

    /** The launcher's next screen, logged out: HomeActivity on its Home tab. */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Builds the activity that `from` started last, from that very Intent. */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A seed user's login at the stub (userInfo), without saving it on the device. */
    static JsonObject account(String mobile) {
        String reply = AppTestSupport.post("/hhapp/login", "{\"mobileNum\":\"" + mobile + "\",\"password\":\""
                + AppTestSupport.PASSWORD + "\"}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("userInfo");
    }

    /** The mobileNum and token pairs of a reqdata object. */
    static String who(String mobileNum, String token) {
        return "\"mobileNum\":\"" + mobileNum + "\",\"token\":\"" + token + "\"";
    }

    static String who(JsonObject user) {
        return who(user.get("mobileNum").getAsString(), user.get("createUser").getAsString());
    }

    /** Whether the drawable is one of the 720x300 banner pictures the stub serves (maybe scaled). */
    static boolean isBanner(Drawable d) {
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getWidth() * 5 == b.getHeight() * 12;
    }

    /** Like AppTestSupport.waitFor, but lets the main looper's clock run (animations, delays). */
    static void settle(BooleanSupplier condition) {
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Drags the pull-to-refresh view past its loading row: down at the top, or up at the bottom. */
    static void pull(PullToRefreshScrollView pull, boolean down) {
        ScrollView scroll = pull.getRefreshableView();
        scroll.scrollTo(0, down ? 0 : scroll.getChildAt(0).getHeight());
        float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f, dir = down ? 1 : -1;
        long t = SystemClock.uptimeMillis();
        float[] path = {0, 30, 60, 400};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y + dir * path[i], 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dir * 400, 0));
    }
}
