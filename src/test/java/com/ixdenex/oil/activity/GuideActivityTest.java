/*
 * Checks GuideActivity's two launch paths. On a first build it shows a two-page pager with two
 * dots, and it starts HomeActivity and finishes when the last page is selected. After one build
 * has been made and destroyed, a new build shows the splash with an empty pager and starts
 * HomeActivity after about two seconds.
 */
package com.ixdenex.oil.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunShowsTwoGuidePagesAndTheLastOneOpensHome() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_vp_main);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.guide_oval)).getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        pager.setCurrentItem(1, false);
        // The page change is handled through the main looper, so idling lets the start of
        // HomeActivity happen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunShowsTheSplashThenHomeAfterTwoSeconds() {
        // This throwaway build and destroy turns the next build into a later run.
        Robolectric.buildActivity(GuideActivity.class).setup().destroy();
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qidongye).getVisibility());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.guide_vp_main)).getAdapter().getCount());

        // 1900 ms and then 200 more bracket the two-second delay: nothing has started at 1.9 s,
        // and Home has started by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
