/*
 * Adds one contact for the logged-in user and returns the result to the caller. Pressing save
 * checks the name and mobile number, shows a loading dialog, and posts both with the user's mobile
 * number and token. On success it puts the name and number into the launching intent, sets result
 * code 1 and finishes.
 */
package com.ixdenex.oil.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.activity.login.loginSave;
import com.ixdenex.oil.utils.Utils;

public class AddContactActivity extends BaseActivity {
    private EditText editContact, editNumber;
    /**
     * Kept as fields because httpDone runs later and returns the values read by the last http()
     * call.
     */
    private String strName, strNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_cotact);
        // Set before any touch arrives, so BaseActivity.dispatchTouchEvent hides the keyboard when
        // the user taps outside the focused field.
        isOutTouchHiddenInput = true;
        editContact = (EditText) this.findViewById(R.id.add_cotact_edit_name);
        editNumber = (EditText) this.findViewById(R.id.add_cotact_edit_number);
        this.findViewById(R.id.add_contact_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                http();
            }
        });


    }

    /**
     * The name is checked first, then the number is checked as empty, then as a phone number, then
     * with isMobileNum. Only the first failure shows a message.
     */
    private void http() {
        strName = editContact.getText().toString().trim();
        if (Utils.toastStrEmpty(this, strName, "请输入姓名！"))
            return;
        strNumber = editNumber.getText().toString().trim();
        if (Utils.toastStrEmpty(this, strNumber, "请输入手机号码！"))
            return;
        if (!Utils.toastIsPhoneNum(this, strNumber))
            return;

        if (!Utils.isMobileNum(this, strNumber, 0)) {
            Utils.toastShort(this, "请输入正确格式的手机号！");
            return;
        }
        // A null title keeps the title the shared loading dialog already has, because
        // showHttpLoading skips empty arguments.
        showHttpLoading(null, "正在添加联系人...");
        UserText product = loginSave.getProduct(this);
        // Request id 0 is the only request this screen sends, so httpDone does not check the id.
        http.onHttpJson(0, "/hhapp/memberAdd", this, "mobileNum", product.getMobileNum(), "token",
                product.getCreateUser(), "linkmanMobile", strNumber, "linkmanName", strName);
    }

    @Override
    public void httpDone(int httpId, String string) {
        super.httpDone(httpId, string);
        Utils.toastShort(this, "添加联系人成功！");
        getIntent().putExtra("name", strName);
        getIntent().putExtra("num", strNumber);
        // Result code 1 together with the "name" and "num" extras is what the caller receives in
        // its onActivityResult.
        setResult(1, getIntent());
        finish();
    }

}
