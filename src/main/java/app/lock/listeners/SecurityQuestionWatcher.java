/*
 * Keeps a SecurityQuestion's input in step with an EditText and tells the hosting screen when that
 * input switches between empty and non-empty. Each constructor fixes a mode that picks the host
 * type, so afterTextChanged can cast the stored BaseActivity back to LockSecurityActivity or
 * LockSecurityVerifyActivity and call its refreshChooseInfo. Only afterTextChanged acts; the other
 * callbacks do nothing.
 */
package app.lock.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core.base.BaseActivity;
import app.text.StringSearch;

import com.brisafen.lock.LockSecurityActivity;
import com.brisafen.lock.LockSecurityVerifyActivity;
import com.brisafen.user.bean.SecurityQuestion;

public final class SecurityQuestionWatcher implements TextWatcher {

    // 0: host is a LockSecurityActivity, 1: host is a LockSecurityVerifyActivity
    public final int mode;
    public final BaseActivity host;
    public final EditText inputView;
    public final SecurityQuestion question;

    /**
     * The argument order differs from the other constructor, and that order alone selects mode 0.
     */
    public SecurityQuestionWatcher(
            SecurityQuestion question, EditText inputView, LockSecurityActivity activity) {
        this.mode = 0;
        this.question = question;
        this.inputView = inputView;
        this.host = activity;
    }

    public SecurityQuestionWatcher(
            LockSecurityVerifyActivity activity, EditText inputView, SecurityQuestion question) {
        this.mode = 1;
        this.host = activity;
        this.inputView = inputView;
        this.question = question;
    }

    private final void handleAfterChange(int num, int count, int i3, CharSequence after) {
    }

    private final void handleBeforeTextChanged(int num, int count, int i3, CharSequence before) {
    }

    private final void handleInputUpdate(int num, int count, int i3, CharSequence text) {
    }

    private final void handleTextChanged(int num, int count, int i3, CharSequence change) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BaseActivity parent = this.host;
        EditText input = this.inputView;
        SecurityQuestion question = this.question;
        // The mode set by the constructor makes each cast below match the actual host type.
        switch (this.mode) {
            case 0:
                // Emptiness is read before setInput so that a change can be detected. Typing the
                // first character into an empty field flips it and triggers one refresh, while the
                // second character does not.
                boolean isEmptyInput = question.isEmptyInput();
                // Mode 0 trims the text, so surrounding spaces are dropped before it is stored.
                question.setInput(StringSearch.trim(input.getText().toString()).toString());
                if (isEmptyInput != question.isEmptyInput()) {
                    ((LockSecurityActivity) parent).refreshChooseInfo();
                }
                return;
            default:
                boolean isEmptyInput2 = question.isEmptyInput();
                // Mode 1 stores the raw text without trimming.
                question.setInput(input.getText().toString());
                if (isEmptyInput2 != question.isEmptyInput()) {
                    ((LockSecurityVerifyActivity) parent).refreshChooseInfo();
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(
            CharSequence source, int text, int start, int number) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(
            CharSequence source, int text, int start, int number) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

}
