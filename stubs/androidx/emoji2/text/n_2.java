// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader, a package-private
// class whose load task the decompiled DispatchTask (app.media.actions, kind 25) carries: a is the
// context, d the lock (and d() the font fetch), h the load callback, b() the clean-up. The real
// class can't be named from the app, so that branch compiles against this loader, which nothing in
// the app creates. No font provider is asked: the fetch answers "not found".
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import androidx.core.provider.FontsContractCompat;

public class n_2 {
    /** Told the loaded metadata (G) or the failure (F). */
    public interface Callback {
        void G(Object metadata);

        void F(Throwable error);
    }

    public final Context a;
    public final Object d = new Object();
    public Callback h;

    public n_2(Context context) {
        this.a = context;
    }

    @SuppressWarnings("deprecation")
    public FontsContractCompat.FontInfo d() {
        return new FontsContractCompat.FontInfo(Uri.EMPTY, 0, 400, false, FontsContractCompat.Columns.RESULT_CODE_FONT_NOT_FOUND);
    }

    public void b() {
        h = null;
    }
}
