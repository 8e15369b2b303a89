/*
 * Helpers shared by Robolectric tests. They point the app at a fresh stub server, pump the main
 * looper until an asynchronous reply has landed, log in through the stub, follow started
 * activities and read shown texts. startServer must run first, because Http.httpUrl is the static
 * address the app, loginAs and post all use.
 */
package com.ixdenex.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.stub.StubServer;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared test plumbing: the stub server, waiting for Volley replies, a saved login, screen steps. */
public final class AppTestSupport {

    /** Seed users (stubs/seed.json): level 3 (certified) and level 1. */
    public static final String CERTIFIED = "13800000003";
    public static final String BASIC = "13800000001";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** A fresh stub server with its seed data; the app sends every request to it. */
    public static StubServer startServer() {
        // Port 0 lets the server take any free port; baseUrl reports the one it took.
        StubServer server = StubServer.start(0);
        // Static, so it keeps pointing at this server until the next start reassigns it.
        Http.httpUrl = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds with 20 ms of real sleep each, about 8 s plus the idle time, before the
        // test fails.
        for (int i = 0; i < 400; i++) {
            // idle runs only the tasks already due; it does not move the looper's clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /** Like waitFor, but lets the main looper's clock run (animations, posted pulls, delays). */
    public static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round also moves the clock 50 ms, so 400 rounds give up to 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** A press on the button that ends as a cancel, not a lift; then waits past a few repeat steps (200 ms). */
    public static void pressThenCancel(View button) throws InterruptedException {
        // Down at time 0 and cancel at 50 ms, both at point (1,1) with no meta state.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // Sleeps 700 ms of real time, then runs whatever has become due on the main looper.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that `from` started last, from that very Intent. */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when the last start was another class; with no start at all, next is null and the
        // call throws.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup drives create, start, resume and makes the activity visible.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    public static String text(View root, int id) {
        // A missing id or a view that is not a TextView throws, which fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Logs in at the stub and saves the user as LoginActivity does. */
    public static UserText loginAs(Context context, String mobile) {
        // The mobile goes into the JSON text unescaped, so it must hold only characters that need
        // no escaping, such as digits.
        String reply = post("/hhapp/login", "{\"mobileNum\":\"" + mobile + "\",\"password\":\"" + PASSWORD + "\"}");
        // Only the userInfo object of the reply becomes the UserText; the rest of the reply is
        // ignored.
        UserText user = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("userInfo"), UserText.class);
        loginSave.saveProduct(user, context);
        return user;
    }

    /** Posts one reqdata form field to the stub, as Http.onHttpJson does, and returns the reply. */
    public static String post(String path, String reqdata) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Http.httpUrl + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                // The body is one form field, reqdata, whose value is the URL-encoded JSON.
                out.write(("reqdata=" + URLEncoder.encode(reqdata, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, so a 4xx or 5xx reply also fails the
            // test.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Every failure becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
