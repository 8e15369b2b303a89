/*
 * Robolectric run that drives the app from its launcher activity to HomeActivity against the stub
 * server and records what the home screen shows. followToHome builds each activity from the Intent
 * the previous one started, swiping guide pages and moving the clock until a new start appears.
 * waitUntil then pumps the looper until the background loads are in. The text walk and the picture
 * both use the window's decor view. Every printed line also goes into the shared report, which the
 * finally block writes out.
 */
package com.ixdenex.oil;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.stub.StubServer;
import com.ixdenex.oil.utils.Cities;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start command (see README): starts the stub server, launches the activity the manifest
 * names as launcher, follows the app to HomeActivity, prints the texts its screen shows and writes
 * a picture of it to target/start/home.png. The printout also goes to target/start/home.txt,
 * since surefire keeps a test's console output in its report. Not a test (the default test run
 * skips it): {@code mvn -B -q test -Dtest=StartRun && cat target/start/home.txt}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    /**
     * Static, so the static print can add to it; it gathers every printed line for home.txt.
     */
    private static final StringBuilder report = new StringBuilder();

    @Test
    public void start() throws Exception {
        // Both output files are written under target/start, so the folder must exist first.
        new File("target/start").mkdirs();
        StubServer server = AppTestSupport.startServer();
        print("Stub server: " + server.baseUrl());
        try {
            Activity home = followToHome();
            // Waits for five loads done in the background: the region data, rows in both lists,
            // the first countdown text and every banner image.
            waitUntil(() -> Cities.getInstance().getProvinceModelList() != null
                    && count(home, R.id.qianggou_listview) > 0 && count(home, R.id.qianggou_listview_gq) > 0
                    && countdownShown(home) && bannersLoaded(home));
            print("Regions: " + Cities.getInstance().getProvinceList());
            print("Screen of " + home.getClass().getSimpleName() + ":");
            View decor = home.getWindow().getDecorView();
            printTexts(decor);
            File png = new File("target/start/home.png");
            writePng(decor, png);
            print("Picture: " + png.getPath());
        } finally {
            server.stop();
            // Written in finally, so the text file holds the lines printed so far even when a step
            // fails.
            Files.write(Paths.get("target/start/home.txt"), report.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void print(String line) {
        System.out.println(line);
        report.append(line).append('\n');
    }

    /** Launches the manifest's launcher activity and follows each activity it starts until HomeActivity. */
    private static Activity followToHome() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        while (true) {
            // The class the Intent names; one that is not an Activity makes asSubclass throw.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            print("Activity: " + cls.getSimpleName());
            // Built from the Intent itself, so its extras reach the activity.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            if (activity instanceof HomeActivity) {
                return activity;
            }
            Intent next = null;
            // Up to 100 steps of 250 ms, so 25 s of looper time per activity before the assertion
            // below fails.
            for (int i = 0; i < 100 && next == null; i++) {
                // A guide page pager is swiped on; a splash just waits.
                ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_vp_main);
                // The pager moves one page per step and stops at its last page.
                if (pager != null && pager.getAdapter() != null
                        && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                // getNextStartedActivity takes the start off the queue, so each start is seen only
                // once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(cls.getSimpleName() + " started nothing", next);
            intent = next;
        }
    }

    private static int count(Activity activity, int listId) {
        // Counts the rows in the list's adapter, not the rows laid out on screen.
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** The flash-sale rows get their countdown from a timer ticking each second. */
    private static boolean countdownShown(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.qianggou_listview);
        // Only the first row on screen is checked; an empty countdown text means the timer has not
        // ticked yet.
        return list.getChildCount() > 0
                && ((TextView) list.getChildAt(0).findViewById(R.id.qianggou_panicBuyDate)).length() > 0;
    }

    /** The banner pages are ImageViews; UIL forgets a view's URI once its image is shown. */
    private static boolean bannersLoaded(Activity activity) {
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A non-null loading URI means that page's image is still loading.
            if (ImageLoader.getInstance().getLoadingUriForView((ImageView) pager.getChildAt(i)) != null) {
                return false;
            }
        }
        // An empty pager counts as not loaded.
        return pager.getChildCount() > 0;
    }

    /** Runs the main looper (Volley and the image loader answer on their own threads) until done. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms looper time and 50 ms real sleep, about 30 s of looper
        // time; if the condition never holds, the run carries on and prints what is there.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // One more second of looper time lets the last posted updates and layouts run before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Prints the text of every TextView that is shown and lies on the screen, in tree order. */
    private static void printTexts(View view) {
        // getGlobalVisibleRect is false for a view lying wholly off screen, so its subtree is
        // skipped too.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint, so the hint is printed in its place.
            CharSequence shown = TextUtils.isEmpty(text.getText()) ? text.getHint() : text.getText();
            if (!TextUtils.isEmpty(shown)) {
                // Line breaks become spaces, so each text stays on one printed line.
                print("  " + shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View decor, File file) throws IOException {
        // The bitmap takes the decor view's laid-out size: 360x640 dp at xhdpi gives 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality value 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
