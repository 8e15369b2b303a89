/*
 * Exercises the account-settings screens against the stub server: changing the password and phone
 * number through the my-account list, completing company details and adding a team contact, plus
 * each screen's validation toasts. Every job logs in first through loginAs with the shared
 * application context, fills and submits the form through the kit's helpers, and waits for the
 * screen to finish and show its toast. It then checks the outcome on the stub itself, through
 * login, showUser or /hhapp/myTeam, rather than trusting the screen. The message tests click
 * submit after each field, so the order of expected toasts fixes the order in which a screen
 * validates.
 */
package com.ixdenex.oil.account;

import static com.ixdenex.oil.AppTestSupport.started;
import static com.ixdenex.oil.AppTestSupport.BASIC;
import static com.ixdenex.oil.AppTestSupport.CERTIFIED;
import static com.ixdenex.oil.AppTestSupport.PASSWORD;
import static com.ixdenex.oil.AppTestSupport.loginAs;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static com.ixdenex.oil.account.AccountTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.AddContactActivity;
import com.ixdenex.oil.activity.MyAccountActivity;
import com.ixdenex.oil.activity.PerfectInfoActivity;
import com.ixdenex.oil.activity.RevisePassActivity;
import com.ixdenex.oil.activity.RevisePhoneActivity;
import com.ixdenex.oil.activity.login.UserText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37 (password), 38 (phone), 39 (company information), 45 (add a contact), and their checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends ServerTestBase {

    private Context context;

    @Before
    public void setUp() {
        // The application context is shared by loginAs and savedUser, so both see the same "user"
        // preferences.
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens "my account" and taps one of its list items. */
    private static <T extends Activity> T fromMyAccount(int position, Class<T> cls) {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ListView list = (ListView) account.findViewById(R.id.myaccount_lv_main);
        // The row view is built straight from the adapter, and the position is passed as both
        // position and id. In the tests below, position 0 opens the password screen and position 1
        // the phone screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return started(account, cls);
    }

    private String savedUser(String key) {
        // Mode 0 is private mode; the method returns null when the key was never saved.
        return context.getSharedPreferences("user", 0).getString(key, null);
    }

    @Test
    public void job37_changeThePassword() {
        loginAs(context, CERTIFIED);
        RevisePassActivity a = fromMyAccount(0, RevisePassActivity.class);
        type(a, R.id.revise_pass_edit_oldpass, PASSWORD, R.id.revise_pass_edit_newpass, "newpw2",
                R.id.revise_pass_edit_newpass_, "newpw2");
        click(a, R.id.revise_pass_btn_confirm);

        // The screen closing shows the change went through; the toast check follows it.
        waitFor(a::isFinishing);
        waitForToast("修改登录密码成功！");
        // No password may remain in the saved user after a change.
        assertNull(savedUser("password"));
        // Both passwords are tried on the stub directly, so the check rests on server state, not
        // on what the screen showed.
        assertEquals("1001", login(CERTIFIED, "newpw2"));
        assertEquals("1002", login(CERTIFIED, PASSWORD));
    }

    @Test
    public void job38_changeThePhoneNumber() {
        loginAs(context, BASIC);
        RevisePhoneActivity a = fromMyAccount(1, RevisePhoneActivity.class);
        // The screen's start-up reply must be logged before the code button is used.
        waitForRandomCode();
        String mobile = "13712345678";
        type(a, R.id.revise_phone_edit_password, PASSWORD, R.id.revise_phone_edit_number, mobile);
        click(a, R.id.revise_phone_btn_getcode);
        waitForToast("验证码已发送！");
        // The code comes from server.smsCode for the same number typed above.
        type(a, R.id.revise_phone_edit_code, server.smsCode(mobile));
        click(a, R.id.revise_phone_btn_confirm);

        waitFor(a::isFinishing);
        waitForToast("修改手机号码成功！");
        // The new number must replace the one in the saved user.
        assertEquals(mobile, savedUser("phone"));
        assertEquals("1001", login(mobile, PASSWORD));
        assertEquals("1002", login(BASIC, PASSWORD));
    }

    @Test
    public void job39_completeTheCompanyInformation() {
        // The returned user's getCreateUser value is the token for the stub look-ups below.
        UserText user = loginAs(context, BASIC);
        PerfectInfoActivity a = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        type(a, R.id.perfectinfo_edit_name, "王先生", R.id.perfectinfo_edit_number, "13600000001",
                R.id.perfectinfo_edit_company_name, "青岛港油化工有限公司",
                R.id.perfectinfo_edit_company_location, "山东省青岛市市南区香港中路1号",
                R.id.perfectinfo_edit_company_number, "0532-8000001", R.id.perfectinfo_edit_company_tax, "0532-8000002",
                R.id.perfectinfo_edit_company_email, "gangyou@example.com");
        click(a, R.id.perfectinfo_btn_save);

        waitFor(a::isFinishing);
        // Read once, not polled: the screen has already finished, so its toast is expected to be
        // the latest.
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject info = showUser(user.getCreateUser()).getAsJsonObject("userinfo");
        assertEquals("青岛港油化工有限公司", info.get("companyName").getAsString());
        // The contact name typed on the form is expected in the company record's linkman1Name,
        // beside the company phone.
        JsonObject company = call("/hhapp/myTeam", "{\"token\":\"" + user.getCreateUser() + "\"}")
                .getAsJsonObject("pdCompany");
        assertEquals("0532-8000001", company.get("companyTel").getAsString());
        assertEquals("王先生", company.get("linkman1Name").getAsString());
    }

    @Test
    public void job45_addATeamContact() {
        UserText user = loginAs(context, BASIC);
        AddContactActivity a = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        type(a, R.id.add_cotact_edit_name, "周华", R.id.add_cotact_edit_number, "13612345678");
        click(a, R.id.add_contact_save);

        waitFor(a::isFinishing);
        waitForToast("添加联系人成功！");
        // The screen hands the contact back with result code 1 and the extras name and num.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("周华", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertEquals("13612345678", shadowOf(a).getResultIntent().getStringExtra("num"));
        JsonObject company = call("/hhapp/myTeam", "{\"token\":\"" + user.getCreateUser() + "\"}")
                .getAsJsonObject("pdCompany");
        // The new contact must land in the company record's linkman1 fields.
        assertEquals("周华", company.get("linkman1Name").getAsString());
        assertEquals("13612345678", company.get("linkman1Mobile").getAsString());
    }

    @Test
    public void revisePassMessages() {
        loginAs(context, CERTIFIED);
        // Opened directly rather than through the account list, since the test covers validation
        // only.
        RevisePassActivity a = Robolectric.buildActivity(RevisePassActivity.class).setup().get();
        int go = R.id.revise_pass_btn_confirm;
        expectToast(a, go, "请输入旧密码！");
        type(a, R.id.revise_pass_edit_oldpass, "wrong1");
        expectToast(a, go, "请输入新密码！");
        type(a, R.id.revise_pass_edit_newpass, "abc123");
        expectToast(a, go, "请再次输入新密码！");
        type(a, R.id.revise_pass_edit_newpass_, "abc124");
        expectToast(a, go, "密码不一致！");
        type(a, R.id.revise_pass_edit_newpass_, "abc123");
        // With every field filled, the wrong old password reaches the stub, which refuses it; the
        // screen stays open and the original password still logs in.
        click(a, go);
        waitForToast("原密码错误");
        assertFalse(a.isFinishing());
        assertEquals("1001", login(CERTIFIED, PASSWORD));
    }

    @Test
    public void revisePhoneMessages() {
        loginAs(context, BASIC);
        RevisePhoneActivity a = Robolectric.buildActivity(RevisePhoneActivity.class).setup().get();
        waitForRandomCode();
        int go = R.id.revise_phone_btn_confirm;
        expectToast(a, go, "请输入密码！");
        type(a, R.id.revise_phone_edit_password, PASSWORD);
        expectToast(a, go, "请输入手机号码！");
        type(a, R.id.revise_phone_edit_number, "1371234");
        expectToast(a, go, "请输入正确的手机号码！");
        // An eleven-digit number the screen still rejects. Its toast differs from the short-number
        // toast only in the final mark, so each step shows which check fired; the get-code button
        // applies the same check.
        type(a, R.id.revise_phone_edit_number, "12345678901");
        expectToast(a, go, "请输入正确的手机号码");
        expectToast(a, R.id.revise_phone_btn_getcode, "请输入正确的手机号码");
        type(a, R.id.revise_phone_edit_number, "13712345678");
        expectToast(a, go, "请输入验证码！");
        type(a, R.id.revise_phone_edit_code, "000000");
        click(a, go);
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void perfectInfoMessages() {
        loginAs(context, BASIC);
        PerfectInfoActivity a = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        int go = R.id.perfectinfo_btn_save;
        // Each row holds the toast expected when save is clicked, then the field and text typed to
        // get past it. Row 2 expects the phone-format toast for the seven-digit 1360000, then
        // types a full number.
        Object[][] steps = {
                {"请输入姓名！", R.id.perfectinfo_edit_name, "王先生"},
                {"请输入联系电话！", R.id.perfectinfo_edit_number, "1360000"},
                {"请输入正确的手机号码！", R.id.perfectinfo_edit_number, "13600000001"},
                {"请输入公司名称！", R.id.perfectinfo_edit_company_name, "青岛港油化工有限公司"},
                {"请输入公司地址！", R.id.perfectinfo_edit_company_location, "青岛"},
                {"请输入公司电话！", R.id.perfectinfo_edit_company_number, "0532-80"},
                {"请输入正确格式的电话！", R.id.perfectinfo_edit_company_number, "0532-8000001"},
                {"请输入公司传真！", R.id.perfectinfo_edit_company_tax, "传真"},
                {"请输入正确格式的传真！", R.id.perfectinfo_edit_company_tax, "0532-8000002"},
                {"请输入公司邮箱！", R.id.perfectinfo_edit_company_email, "gangyou"},
                {"请输入正确格式的邮箱！", R.id.perfectinfo_edit_company_email, "gangyou@example.com"}};
        // The last row types a valid email, and the loop ends without clicking again, so nothing
        // is ever submitted.
        for (Object[] step : steps) {
            expectToast(a, go, (String) step[0]);
            type(a, step[1], step[2]);
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void addContactMessages() {
        loginAs(context, BASIC);
        AddContactActivity a = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        int go = R.id.add_contact_save;
        expectToast(a, go, "请输入姓名！");
        type(a, R.id.add_cotact_edit_name, "周华");
        expectToast(a, go, "请输入手机号码！");
        type(a, R.id.add_cotact_edit_number, "1361234");
        expectToast(a, go, "请输入正确的手机号码！");
        // Eleven digits pass the first check but fail the format check, and the form is never
        // submitted.
        type(a, R.id.add_cotact_edit_number, "12345678901");
        expectToast(a, go, "请输入正确格式的手机号！");
        assertFalse(a.isFinishing());
    }
}
