/*
 * Copies the trimmed contents of an EditText into a SecurityQuestion's tip after every edit,
 * acting only in afterTextChanged.
 */
package app.lock.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.text.StringSearch;

import com.brisafen.user.bean.SecurityQuestion;

public final class SecurityTipWatcher implements TextWatcher {

    public final EditText inputView;
    public final SecurityQuestion question;

    public SecurityTipWatcher(SecurityQuestion question, EditText inputView) {
        this.question = question;
        this.inputView = inputView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is read from the stored view rather than from the Editable argument, and it is
        // trimmed, so a tip typed with spaces around a word is stored as just the word.
        String tip = StringSearch.trim(this.inputView.getText().toString()).toString();
        this.question.setTip(tip);
    }

    @Override
    public final void beforeTextChanged(CharSequence source, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence source, int start, int before, int count) {
    }
}
