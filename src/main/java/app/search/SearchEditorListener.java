/*
 * Hands the editor's current text to RecommendSearchActivity.search when the enter or search
 * action fires.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brisafen.home.ui.recommend.search.RecommendSearchActivity;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final RecommendSearchActivity activity;

    public SearchEditorListener(RecommendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 0 = unspecified action (e.g. enter key), 3 = IME search action
        if (i == 0 || i == 3) {
            CharSequence text;
            String query;
            // A null view, null text or null string at any step becomes an empty query, so search
            // is still called.
            if (textView == null || (text = textView.getText()) == null || (query = text.toString()) == null) {
                query = "";
            }
            this.activity.search(query);
        }
        // Returning true marks every editor action as handled, including ones that did not trigger
        // a search.
        return true;
    }
}
