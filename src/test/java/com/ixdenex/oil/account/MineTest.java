/*
 * Drives the Mine tab of HomeActivity, and the screens it opens, under Robolectric. Most tests
 * begin with mineOf, which stores a login for a seeded mobile number, builds the activity and
 * waits until the profile request has filled the name. They then click entries and read the prompt
 * dialog, toasts or the next started activity from Robolectric shadows. They check the server's
 * side through showUser, call and fetch. Replies come back in the background, so each assertion on
 * server data comes after a waitFor or settle on a visible effect, or it could read stale values.
 */
package com.ixdenex.oil.account;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.BASIC;
import static com.ixdenex.oil.AppTestSupport.CERTIFIED;
import static com.ixdenex.oil.AppTestSupport.loginAs;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static com.ixdenex.oil.account.AccountTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.IntegralActivity;
import com.ixdenex.oil.activity.MyAccountActivity;
import com.ixdenex.oil.activity.RegisterActivity;
import com.ixdenex.oil.activity.ServeActivity;
import com.ixdenex.oil.activity.TeamActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: jobs 32-36, 43, 44, 46 and 52 (back twice exits), and the tab's rules. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTestBase {

    /**
     * Application context. loginAs and the SharedPreferences checks use it, and it is set before
     * every test.
     */
    private Context context;

    @Before
    public void setUp() {
        // Fetched again in each @Before because Robolectric builds a fresh application for every
        // test.
        context = RuntimeEnvironment.getApplication();
    }

    /** HomeActivity as the launcher leaves it, on the Mine tab with the profile loaded. */
    private HomeActivity mineOf(String mobile, String name) {
        // The login is stored before the activity is built. With a stored login, setup is expected
        // to land on the Mine tab. The logged-out tests check that radio by hand instead.
        loginAs(context, mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(((RadioButton) home.findViewById(R.id.home_radio_mine)).isChecked());
        // The name arrives through a background request, so this wait is what proves the profile
        // loaded. Callers pass the name the seed holds for that number.
        waitFor(() -> name.equals(text(home, R.id.frag_mine_name)));
        return home;
    }

    @Test
    public void job32_mineTabShowsTheProfile() {
        // The certified account must show its company, level, certification and the profile line.
        // mineTabRules shows that line hidden when logged out.
        HomeActivity home = mineOf(CERTIFIED, "张经理");
        assertEquals("东营宏达石化贸易有限公司", text(home, R.id.frag_mine_company_name));
        assertEquals("等级：贵宾", text(home, R.id.frag_mine_level));
        assertEquals("已认证", text(home, R.id.frag_mine_certification));
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_mine_line).getVisibility());
    }

    @Test
    public void job33_changeTheAvatar() throws IOException {
        HomeActivity home = mineOf(CERTIFIED, "张经理");
        // Tapping the avatar opens a chooser dialog. Its gallery button must start a
        // pick-for-result with ACTION_PICK.
        click(home, R.id.frag_mine_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.go_photos).performClick();
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // the gallery hands back a picture; the crop screen of the device then writes the square one
        File picked = write(new File(home.getCacheDir(), "picked.jpg"), new byte[]{1, 2, 3});
        // Registers an activity for the crop action on this file's URI and image type, so a
        // package-manager lookup for that intent finds a match.
        ResolveInfo cropScreen = new ResolveInfo();
        cropScreen.activityInfo = new ActivityInfo();
        cropScreen.activityInfo.name = "com.example.gallery.CropActivity";
        cropScreen.activityInfo.applicationInfo = new ApplicationInfo();
        cropScreen.activityInfo.packageName = cropScreen.activityInfo.applicationInfo.packageName = "com.example.gallery";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(picked), "image/*"), cropScreen);
        // Handing back the gallery result is what makes the app start the crop request read next.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // The crop is started for result with request code 3, and its reply is routed by that
        // code.
        assertEquals(3, crop.requestCode);
        byte[] avatar = {(byte) 0x89, 'P', 'N', 'G', 9, 8, 7};
        // The crop intent carries the output URI in EXTRA_OUTPUT. The test writes the avatar bytes
        // there itself, and they differ from the picked file's bytes, so the assertion can tell
        // which file was uploaded.
        write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), avatar);
        // RESULT_OK with no data, so the avatar can only come from the file at the output URI.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The token is stored as createUser, and it identifies the user to showUser.
        String token = loginSave.getProduct(home).getCreateUser();
        // headAttachment is empty until the upload is stored, so polling avoids racing the upload.
        waitFor(() -> !showUser(token).get("headAttachment").getAsString().isEmpty());
        String path = showUser(token).get("headAttachment").getAsString();
        // The stored path is served under /pdsyImg, and its bytes must equal the cropped file
        // rather than the picked one.
        assertArrayEquals(avatar, fetch("/pdsyImg" + path));
        // both uploads the app sends are answered: the avatar's and the file's
        waitFor(() -> ShadowToast.showedToast("头像上传成功") && ShadowToast.showedToast("上传成功"));
    }

    /**
     * Writes the whole array, closes the stream even on failure, and returns the same File so the
     * call can be used inline.
     */
    private static File write(File file, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void job34_logOut() {
        HomeActivity home = mineOf(CERTIFIED, "张经理");
        // Puts the phone number in the user preferences before logging out, so the test can show
        // at the end that logout clears the token but keeps the phone.
        context.getSharedPreferences("user", 0).edit().putString("phone", CERTIFIED).commit();
        click(home, R.id.frag_mine_btn_exist);
        assertEquals("是否退出登录？", promptText());
        clickPrompt(R.id.prompt_btn_sure);

        // The finish comes only after the confirmed logout has run, so the test waits on it rather
        // than asserting at once.
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        UserText user = loginSave.getProduct(context);
        // A cleared token may read back as null or as empty, and both are accepted.
        assertTrue(user.getCreateUser() == null || user.getCreateUser().isEmpty());
        assertEquals(CERTIFIED, context.getSharedPreferences("user", 0).getString("phone", null));
    }

    @Test
    public void job35_versionPrompt() {
        HomeActivity home = mineOf(BASIC, "王先生");
        click(home, R.id.frag_mine_btn_version);
        assertEquals("V" + home.getString(R.string.app_version), promptText());
    }

    @Test
    public void job36_myAccountShowsTheLevelAndItsEntries() {
        HomeActivity home = mineOf(CERTIFIED, "张经理");
        click(home, R.id.frag_mine_btn_account);
        // started returns the activity the click launched, failing if another one was started.
        MyAccountActivity account = started(home, MyAccountActivity.class);
        int orange = account.getResources().getColor(R.color.orange);
        // The seed gives this account userLevel 3, checked at the end of the test. That level must
        // paint lv2 orange while lv1 keeps another colour.
        assertEquals(orange, ((TextView) account.findViewById(R.id.myaccount_tv_lv2)).getCurrentTextColor());
        assertFalse(orange == ((TextView) account.findViewById(R.id.myaccount_tv_lv1)).getCurrentTextColor());
        ListView list = (ListView) account.findViewById(R.id.myaccount_lv_main);
        // The entries list is backed by plain strings, and positions 0 and 1 are password change
        // and phone change.
        assertEquals("修改密码", list.getAdapter().getItem(0));
        assertEquals("更换手机", list.getAdapter().getItem(1));

        click(account, R.id.myaccount_btn_intro_level);
        assertEquals("请前往-->客服中心-->帮助文档 查看等级说明", promptText());
        // Dismissing the first prompt lets promptText read the level-up prompt rather than the old
        // one.
        clickPrompt(R.id.prompt_btn_sure);
        click(account, R.id.myaccount_btn_level_up);
        assertEquals("请前往Web端执行升级操作", promptText());
        // the stub does not raise the level: it is still 3
        assertEquals("3", showUser(loginSave.getProduct(account).getCreateUser())
                .getAsJsonObject("userinfo").get("userLevel").getAsString());
    }

    @Test
    public void job43_myPoints() {
        HomeActivity home = mineOf(BASIC, "王先生");
        click(home, R.id.frag_mine_btn_integral);
        IntegralActivity integral = started(home, IntegralActivity.class);
        // Only the title is checked, because this screen makes no request here.
        assertEquals(integral.getString(R.string.integral_title), text(integral, R.id.text_title));
    }

    @Test
    public void job44_myTeamLoadsAndSubmitsTheContacts() {
        HomeActivity home = mineOf(CERTIFIED, "张经理");
        click(home, R.id.frag_mine_btn_team);
        TeamActivity team = started(home, TeamActivity.class);
        // The team count comes from the myTeam reply, so the wait covers that request. Contact 1
        // is filled from the seed.
        waitFor(() -> "我的团队1人".equals(text(team, R.id.team_mine)));
        assertEquals("李明", text(team, R.id.linkmanName1));
        assertEquals("13900000011", text(team, R.id.linkmanMobile1));

        // Fills the second contact's name and number, and time_add then submits both contacts.
        type(team, R.id.linkmanName2, "王强", R.id.linkmanMobile2, "13900000012");
        click(team, R.id.time_add);
        waitForToast("提交成功");
        // Reads the company back through the same myTeam call with the token. This proves that the
        // submit kept contact 1 and stored contact 2.
        JsonObject company = call("/hhapp/myTeam", "{\"token\":\"" + loginSave.getProduct(team).getCreateUser()
                + "\"}").getAsJsonObject("pdCompany");
        assertEquals("李明", company.get("linkman1Name").getAsString());
        assertEquals("王强", company.get("linkman2Name").getAsString());
        assertEquals("13900000012", company.get("linkman2Mobile").getAsString());
    }

    @Test
    public void job46_customerServicePanelsCallAndHelp() {
        HomeActivity home = mineOf(BASIC, "王先生");
        click(home, R.id.frag_mine_btn_serve);
        ServeActivity serve = started(home, ServeActivity.class);
        View contact = serve.findViewById(R.id.serve_layout_contact), words = serve.findViewById(R.id.serve_layout_words);
        // The contact panel starts hidden and toggles on each press of its button. Opening the
        // words panel must leave contact hidden and words shown.
        assertEquals(View.GONE, contact.getVisibility());
        click(serve, R.id.serve_btn_contact);
        assertEquals(View.VISIBLE, contact.getVisibility());
        click(serve, R.id.serve_btn_contact);
        click(serve, R.id.serve_btn_words);
        assertEquals(View.GONE, contact.getVisibility());
        assertEquals(View.VISIBLE, words.getVisibility());

        click(serve, R.id.serve_btn_call);
        Intent call = shadowOf(serve).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled comes from the serve_number resource, the same one EntrustReleaseTest
        // checks.
        assertEquals("tel:" + serve.getString(R.string.serve_number), call.getDataString());
        click(serve, R.id.serve_btn_info2);
        Intent help = shadowOf(serve).getNextStartedActivity();
        // The second help button passes shuoming 2. The default of 0 makes a missing extra fail.
        assertEquals(2, help.getIntExtra("shuoming", 0));
        click(serve, R.id.btn_back);
        assertTrue(serve.isFinishing());
    }

    @Test
    public void job52_backTwiceExits() {
        // Built without a login. Two activities are open so the second press can be seen to finish
        // every activity, not only the one given the key.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the app has been open a while (the first press is compared with time 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown must consume the back key on both presses.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast and leaves the activity and process alone.
        assertFalse(home.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // The second press finishes both activities and kills the app's own process, which
        // ShadowProcess records.
        assertTrue(home.isFinishing() && other.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // the same inside a prompt
        ShadowProcess.clearKilledProcesses();
        // A fresh activity whose upgrade button opens a prompt dialog. Back keys sent to that
        // dialog must follow the same two-press rule.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.register_btn_upgrade_member);
        // Clears earlier toasts, so the next assertion cannot match the toast from the presses
        // above.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        ShadowDialog.getLatestDialog().dispatchKeyEvent(back);
        assertTrue(register.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void mineTabAfterALoginMadeWhileItWasOpen() {
        // Opens logged out and switches to Mine. It waits for the login block and dismisses the
        // login prompt, so that the login below happens while the tab is alive.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_radio_mine)).setChecked(true);
        waitFor(() -> home.findViewById(R.id.frag_mine_line1).getVisibility() == View.VISIBLE);
        clickPrompt(R.id.prompt_btn_cancel);
        // Keeps the returned UserText for its new token, which the logout at the end must send.
        UserText user = loginAs(context, CERTIFIED);
        ((RadioButton) home.findViewById(R.id.home_radio_home)).setChecked(true);
        ((RadioButton) home.findViewById(R.id.home_radio_mine)).setChecked(true);

        // the profile block and the account entries come back
        waitFor(() -> "张经理".equals(text(home, R.id.frag_mine_name)));
        // Once logged in, the profile line returns, the login block hides and the account entry
        // becomes clickable again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_mine_line).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.frag_mine_line1).getVisibility());
        assertTrue(home.findViewById(R.id.frag_mine_btn_account).isClickable());
        // logging out sends the new token and ends that session
        click(home, R.id.frag_mine_btn_exist);
        clickPrompt(R.id.prompt_btn_sure);
        waitFor(home::isFinishing);
        // showUser answers code 1000 for this token once the logout has reached the server.
        assertEquals("1000", showUser(user.getCreateUser()).get("code").getAsString());
    }

    @Test
    public void mineTabRules() {
        // logged out: the login block, entries bound to an account do nothing, the login link
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_radio_mine)).setChecked(true);
        // Logged out, the tab shows line1 together with a login prompt, and the wait covers the
        // tab's first layout.
        waitFor(() -> home.findViewById(R.id.frag_mine_line1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.frag_mine_line).getVisibility());
        assertEquals("请先登录", promptText());
        clickPrompt(R.id.prompt_btn_cancel);
        // Entries bound to an account are made unclickable, so a click does nothing rather than
        // prompt.
        assertFalse(home.findViewById(R.id.frag_mine_btn_account).isClickable());
        assertFalse(home.findViewById(R.id.frag_mine_btn_exist).isClickable());
        click(home, R.id.tiaozhuan_login);
        // The login link is the one entry that still works, and it starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the lowest level: a visitor, not certified, no team page
        HomeActivity basic = mineOf(BASIC, "王先生");
        // BASIC is the lowest level, so it shows the visitor label and uncertified.
        assertEquals("等级：游客", text(basic, R.id.frag_mine_level));
        assertEquals("未认证", text(basic, R.id.frag_mine_certification));
        click(basic, R.id.frag_mine_btn_team);
        assertEquals("请先升级用户权限", promptText());
        // The team button only prompts for an upgrade, and no activity is started.
        assertNull(shadowOf(basic).getNextStartedActivity());
    }
}
