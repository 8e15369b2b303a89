/*
 * Shared helpers for the account tests. They fill in and click views on a Robolectric activity,
 * idling the main looper after each click so posted work runs before any check. They read the
 * latest toast or prompt dialog, and they post JSON straight to the stub so a test can confirm
 * server state without relying on the screens.
 */
package com.ixdenex.oil.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdenex.oil.AppTestSupport;
import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Small steps the account tests share: typing, clicking, toasts, prompts, stub look-ups. */
final class AccountTestKit {

    private AccountTestKit() {
    }

    /** Sets the texts of the given fields: id, text, id, text... */
    static void type(Activity a, Object... idsAndTexts) {
        // Arguments come in id/text pairs. An odd count, an id that is not an Integer or a text
        // that is not a String throws; (id1, "a", id2) fails when index 3 is read.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and checks the toast the click shows. */
    static void expectToast(Activity a, int button, String message) {
        click(a, button);
        // Compares at once, so it suits only checks the screen makes before any server call;
        // replies that arrive later need waitForToast.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for a toast with that text (shown after a server reply). */
    static void waitForToast(String message) {
        // Only the latest toast is compared, so the awaited text must be the most recent one when
        // a poll runs.
        AppTestSupport.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of the prompt dialog shown last. */
    static String promptText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null instead of stale text once the last dialog has been dismissed.
        return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.prompt_msg)).getText().toString() : null;
    }

    static void clickPrompt(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen has its random code (the reply is logged under "aaa"). */
    static void waitForRandomCode() {
        // Any entry under that tag ends the wait; what the entry says is not checked.
        AppTestSupport.waitFor(() -> !ShadowLog.getLogsForTag("aaa").isEmpty());
    }

    static JsonObject call(String path, String reqdata) {
        return JsonParser.parseString(AppTestSupport.post(path, reqdata)).getAsJsonObject();
    }

    static String login(String mobile, String password) {
        // The values are put into the JSON without escaping, so they must not contain quotes or
        // backslashes. Only the reply's code field is returned.
        return call("/hhapp/login", "{\"mobileNum\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .get("code").getAsString();
    }

    /** A file the stub serves (GET), e.g. an image under /pdsyImg. */
    static byte[] fetch(String path) {
        // Try-with-resources closes the stream, and readAllBytes reads it to the end.
        try (InputStream in = new URL(Http.httpUrl + path).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            // Turns an I/O failure into a test failure, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** The user record the stub returns for a token (/hhapp/showUser). */
    static JsonObject showUser(String token) {
        return call("/hhapp/showUser", "{\"token\":\"" + token + "\"}");
    }
}
