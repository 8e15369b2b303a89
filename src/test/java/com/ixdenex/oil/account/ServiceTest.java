/*
 * Tests the help pages, business card, messages and route form with no server, building each
 * activity directly under Robolectric. job47 walks six help buttons with parallel arrays of asset
 * pages and titles. For each one it reads the WebView's last URL in the started HelpActivity and
 * the asset's title tag. The business-card tests read whatever fragment sits in mybizcard_content
 * through shown. They follow it between the normal and editing fragments and the editor's two
 * child tabs, idling the main looper where a fragment transaction must run before checking.
 */
package com.ixdenex.oil.account;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.account.AccountTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ConfirmActivity;
import com.ixdenex.oil.activity.HelpActivity;
import com.ixdenex.oil.activity.MyBizCardActivity;
import com.ixdenex.oil.activity.MyMsgActivity;
import com.ixdenex.oil.activity.ServeActivity;
import com.ixdenex.oil.fragment.MyBizCardEditingFrag;
import com.ixdenex.oil.fragment.MyBizCardNormalFrag;
import com.ixdenex.oil.view.MySpinner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 47 (help pages), 48 (business card), 49 (messages) and 50 (route form): no server calls. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Test
    public void job47_helpPagesFromTheServiceCentre() throws Exception {
        ServeActivity serve = Robolectric.buildActivity(ServeActivity.class).setup().get();
        // The three arrays are indexed together. Entry 4 (info5) is null in pages and titles
        // because that button loads an empty URL.
        int[] buttons = {R.id.serve_btn_info1, R.id.serve_btn_info2, R.id.serve_btn_info3, R.id.serve_btn_info4,
                R.id.serve_btn_info5, R.id.serve_btn_info6};
        String[] pages = {"zhuce.html", "guibinUser.html", "VIPuser.html", "trading.html", null, "supplyDemand.html"};
        String[] titles = {"注册说明", "贵宾会员说明", "VIP会员说明", "交易规则", null, "供求规则"};
        for (int i = 0; i < buttons.length; i++) {
            click(serve, buttons[i]);
            HelpActivity help = started(serve, HelpActivity.class);
            String url = shadowOf((WebView) help.findViewById(R.id.webview_bz)).getLastLoadedUrl();
            // For the null entry, only the empty URL is checked and no asset is opened.
            if (pages[i] == null) {
                assertEquals("", url);
                continue;
            }
            assertEquals("file:///android_asset/" + pages[i], url);
            // Opens the asset itself and checks its title tag, so a swapped page fails even when
            // the URL is right.
            try (InputStream in = help.getAssets().open(pages[i])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    private static Fragment shown(MyBizCardActivity card) {
        // The fragment currently in the card container, or null when none is there.
        return card.getSupportFragmentManager().findFragmentById(R.id.mybizcard_content);
    }

    @Test
    public void job48_businessCardViewAndEdit() {
        MyBizCardActivity card = Robolectric.buildActivity(MyBizCardActivity.class).setup().get();
        assertTrue(shown(card) instanceof MyBizCardNormalFrag);
        View edit = card.findViewById(R.id.text_other);
        assertEquals("编辑", text(card, R.id.text_other));

        click(card, R.id.text_other);
        assertTrue(shown(card) instanceof MyBizCardEditingFrag);
        // While editing, the edit link turns INVISIBLE, keeping its layout space.
        assertEquals(View.INVISIBLE, edit.getVisibility());
        // The editor holds two child tabs, with the first shown. The detailed button swaps which
        // one is hidden.
        List<Fragment> tabs = shown(card).getChildFragmentManager().getFragments();
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        click(card, R.id.mybizcard_editing_btn_detailed);
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        // Saving returns to the normal fragment and shows the edit link again.
        click(card, R.id.mybizcard_editing_btn_save);
        assertTrue(shown(card) instanceof MyBizCardNormalFrag);
        assertEquals(View.VISIBLE, edit.getVisibility());

        click(card, R.id.text_other);
        // Back while editing pops back to the normal fragment instead of finishing, and the idle
        // lets that transaction run. Only a second back finishes.
        card.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(card) instanceof MyBizCardNormalFrag);
        assertFalse(card.isFinishing());
        card.onBackPressed();
        assertTrue(card.isFinishing());
    }

    @Test
    public void businessCardEditorKeepsOnePairOfPagesWhenItsViewIsRebuilt() {
        MyBizCardActivity card = Robolectric.buildActivity(MyBizCardActivity.class).setup().get();
        click(card, R.id.text_other);
        Fragment editor = shown(card);
        // Detaching and reattaching rebuilds the editor's view. Its child manager must still hold
        // exactly two tabs, not a second pair, and the detailed button must still switch them.
        card.getSupportFragmentManager().beginTransaction().detach(editor).commit();
        shadowOf(Looper.getMainLooper()).idle();
        card.getSupportFragmentManager().beginTransaction().attach(editor).commit();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> tabs = editor.getChildFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        click(card, R.id.mybizcard_editing_btn_detailed);
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
    }

    @Test
    public void job49_myMessages() {
        MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        assertEquals("我的消息", text(msg, R.id.text_title));
    }

    @Test
    public void job50_routeFormOffersTheCities() {
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        MySpinner from = (MySpinner) confirm.findViewById(R.id.confirm_spn_from);
        // data is the city list the spinner offers, in this order.
        assertEquals(Arrays.asList("上海", "北京", "天津", "福州", "宁德"), from.data);
        from.performClick();
        PopupWindow pop = shadowOf(confirm.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = (ListView) pop.getContentView();
        // Clicking position 2 must pick the third city and close the popup.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertFalse(pop.isShowing());
        assertEquals("天津", from.getObject());
    }
}
