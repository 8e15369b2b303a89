/*
 * Covers login, registration and password reset against the stub server. The register and reset
 * screens are launched from the login screen for a result with request code 1. Each test builds
 * the launched screen from that intent, drives it, captures its result and feeds it back through
 * receiveResult, so the login screen's own result handling fills in the number and password. The
 * message tests click submit after each field, so the order of expected toasts fixes each screen's
 * validation order. A final round trip to the stub shows that a bad code or password is refused
 * and leaves the stub's state unchanged.
 */
package com.ixdenex.oil.account;

import static com.ixdenex.oil.AppTestSupport.text;
import static com.ixdenex.oil.AppTestSupport.BASIC;
import static com.ixdenex.oil.AppTestSupport.CERTIFIED;
import static com.ixdenex.oil.AppTestSupport.PASSWORD;
import static com.ixdenex.oil.AppTestSupport.waitFor;
import static com.ixdenex.oil.account.AccountTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.ServerTestBase;
import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.ForgetPassActivity;
import com.ixdenex.oil.activity.RegisterActivity;
import com.ixdenex.oil.activity.home.HomeActivity;
import com.ixdenex.oil.activity.login.LoginActivity;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Jobs 29 (log in), 30 (register) and 31 (reset a forgotten password), and their checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest extends ServerTestBase {

    @Test
    public void job29_loginSavesTheUserAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_edit_number, CERTIFIED, R.id.login_edit_password, PASSWORD);
        click(login, R.id.login_btn_login);

        // Finishing marks a completed login; only then are the started home screen and the saved
        // user checked.
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserText user = loginSave.getProduct(login);
        assertEquals("张经理", user.getUserName());
        // The certified account is expected at level 3.
        assertEquals("3", user.getUserLevel());
        assertFalse(user.getCreateUser().isEmpty());
        // the next login screen fills in the number only: no password is kept on the device
        assertNull(login.getSharedPreferences("user", 0).getString("password", null));
        // A second login screen reads the saved user, which shows that the number was kept and
        // that nothing fills in the password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(CERTIFIED, text(again, R.id.login_edit_number));
        assertEquals("", text(again, R.id.login_edit_password));
    }

    @Test
    public void job30_registerWithTheSmsCodeAndHandTheAccountBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn_register);
        // Register must be started for a result with request code 1; receiveResult reuses that
        // intent below.
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        // The screen's start-up reply must be logged before a code is requested.
        waitForRandomCode();

        String mobile = "13912345678";
        type(register, R.id.register_edit_number, mobile);
        TextView getCode = (TextView) register.findViewById(R.id.register_btn_getcode);
        assertTrue(getCode.isEnabled());
        click(register, R.id.register_btn_getcode);
        waitForToast("验证码已发送！");
        // After sending, the button shows a countdown such as (59s) and stays disabled.
        assertTrue(getCode.getText().toString().matches("\\(\\d+s\\)"));
        assertFalse(getCode.isEnabled());

        type(register, R.id.register_edit_code, server.smsCode(mobile), R.id.register_edit_username, "新用户",
                R.id.register_edit_password, "abc123", R.id.register_edit_password_, "abc123");
        click(register, R.id.register_btn_register);
        waitFor(() -> register.findViewById(R.id.layout_register_successful).getVisibility() == View.VISIBLE);
        // The result code and intent are taken before skip is clicked, so what goes back to login
        // is what the success state set.
        assertEquals(1, shadowOf(register).getResultCode());
        Intent result = shadowOf(register).getResultIntent();
        click(register, R.id.register_btn_skip);
        assertTrue(register.isFinishing());

        // Delivers that result with code 1 as if register had returned; it must fill in both login
        // fields.
        shadowOf(login).receiveResult(started.intent, 1, result);
        assertEquals(mobile, text(login, R.id.login_edit_number));
        assertEquals("abc123", text(login, R.id.login_edit_password));
        click(login, R.id.login_btn_login);
        waitFor(login::isFinishing);
        // a new account starts at the lowest level
        assertEquals("新用户", loginSave.getProduct(login).getUserName());
        assertEquals("1", loginSave.getProduct(login).getUserLevel());
    }

    @Test
    public void job31_resetAForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn_password);
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, started.intent).setup().get();
        waitForRandomCode();

        type(forget, R.id.forgetpass_edit_number, BASIC);
        click(forget, R.id.forgetpass_btn_getcode);
        waitForToast("验证码已发送！");
        type(forget, R.id.forgetpass_edit_code, server.smsCode(BASIC), R.id.forgetpass_edit_password, "newpw1",
                R.id.forgetpass_edit_password_, "newpw1");
        click(forget, R.id.forgetpass_btn_confim);

        waitFor(forget::isFinishing);
        waitForToast("密码修改成功！");
        assertEquals(1, shadowOf(forget).getResultCode());
        // The reset screen's result must carry the number and the new password back into the login
        // fields.
        shadowOf(login).receiveResult(started.intent, 1, shadowOf(forget).getResultIntent());
        assertEquals(BASIC, text(login, R.id.login_edit_number));
        assertEquals("newpw1", text(login, R.id.login_edit_password));
        // Checked on the stub: only the new password logs in now.
        assertEquals("1001", login(BASIC, "newpw1"));
        assertEquals("1002", login(BASIC, PASSWORD));
    }

    @Test
    public void loginMessages() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        expectToast(a, R.id.login_btn_login, "请输入手机号码！");
        type(a, R.id.login_edit_number, "1380000");
        expectToast(a, R.id.login_btn_login, "请输入正确的手机号码！");
        type(a, R.id.login_edit_number, CERTIFIED);
        expectToast(a, R.id.login_btn_login, "请输入密码！");
        type(a, R.id.login_edit_password, "wrong1");
        click(a, R.id.login_btn_login);
        waitForToast("手机号或密码错误");
        assertFalse(a.isFinishing());
        // A failed login must leave no token saved; null and empty both count.
        assertTrue(loginSave.getProduct(a).getCreateUser() == null
                || loginSave.getProduct(a).getCreateUser().isEmpty());
    }

    @Test
    public void registerMessages() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        waitForRandomCode();
        int go = R.id.register_btn_register;
        expectToast(a, go, "请输入手机号码！");
        type(a, R.id.register_edit_number, "1391234");
        expectToast(a, go, "请输入正确的手机号码！");
        type(a, R.id.register_edit_number, "12345678901");
        expectToast(a, go, "请输入正确的手机号码");
        // The get-code button checks the same number but shows its own message, different from the
        // register button's.
        expectToast(a, R.id.register_btn_getcode, "请输入正确格式的手机号！");
        type(a, R.id.register_edit_number, "13912345678");
        expectToast(a, go, "请输入验证码！");
        type(a, R.id.register_edit_code, "123456");
        expectToast(a, go, "请输入用户名！");
        type(a, R.id.register_edit_username, "新用户");
        expectToast(a, go, "请输入密码！");
        type(a, R.id.register_edit_password, "abc12");
        expectToast(a, go, "请输入密码至少6位");
        type(a, R.id.register_edit_password, "abc123");
        expectToast(a, go, "请再次输入密码！");
        type(a, R.id.register_edit_password_, "abc124");
        expectToast(a, go, "密码不一致！");
        type(a, R.id.register_edit_password_, "abc123");
        ((CheckBox) a.findViewById(R.id.register_agree)).setChecked(false);
        expectToast(a, go, "您还未同意用户使用协议！");
        // a code that was never sent is refused by the server
        ((CheckBox) a.findViewById(R.id.register_agree)).setChecked(true);
        click(a, go);
        waitForToast("验证码错误");
        assertEquals(View.GONE, a.findViewById(R.id.layout_register_successful).getVisibility());
        // Refusal must leave no account behind: the stub answers these credentials with the same
        // 1002 that a replaced password gets.
        assertEquals("1002", login("13912345678", "abc123"));

        click(a, R.id.register_btn_upgrade_member);
        // The upgrade button opens a prompt dialog, whose text promptText reads.
        assertEquals("登录-->我的账户-->升级我的账户", promptText());
    }

    @Test
    public void forgetPassMessages() {
        ForgetPassActivity a = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        waitForRandomCode();
        int go = R.id.forgetpass_btn_confim;
        expectToast(a, go, "请输入手机号码！");
        type(a, R.id.forgetpass_edit_number, "1380000");
        expectToast(a, go, "请输入正确的手机号码！");
        type(a, R.id.forgetpass_edit_number, BASIC);
        expectToast(a, go, "请输入密码！");
        type(a, R.id.forgetpass_edit_password, "abc123");
        expectToast(a, go, "请再次输入密码！");
        type(a, R.id.forgetpass_edit_password_, "abc124");
        // The code is asked for before the passwords are compared, so the mismatch toast appears
        // only once a code has been typed.
        expectToast(a, go, "请输入验证码！");
        type(a, R.id.forgetpass_edit_code, "000000");
        expectToast(a, go, "密码不一致！");
        type(a, R.id.forgetpass_edit_password_, "abc123");
        click(a, go);
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
        // The refused reset leaves the original password working.
        assertEquals("1001", login(BASIC, PASSWORD));
    }
}
