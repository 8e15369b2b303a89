/*
 * TextWatcher bound to one EditText. It removes every whitespace character as soon as one is typed
 * or pasted, by rewriting the field's whole text after each change.
 */
package com.ixdenex.oil.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 姓名输入监听：去掉输入的空白字符
 */
public class MyTextWatcher implements TextWatcher {

    private EditText editText;

    public MyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // \s matches spaces, tabs and line breaks anywhere in the text, so "a b\tc" becomes "abc".
        String name = text.replaceAll("\\s", "");
        // setText calls this watcher again; the text then has no blanks and is left alone.
        if (!name.equals(text)) {
            editText.setText(name);
            // setText puts the cursor at the start, so it is moved to the end: for "ab c" the
            // cleaned "abc" leaves the cursor at 3.
            editText.setSelection(name.length());
        }
    }
}
