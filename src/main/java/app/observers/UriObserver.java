/*
 * Adapts a ContentObserver to three targets chosen by constructor: type 0 passes each changed Uri
 * to a Function1 after logging it, type 1 sets an AtomicBoolean in its target, and type 2 clears
 * and refreshes its target under a lock. Types 1 and 2 register with a null handler.
 */
package app.observers;

import app.core.logging.DelegateHolder;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.widget.l1_2;

import com.google.android.gms.internal.measurement.z1_2;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import app.logging.LoggerRegistry;

public final class UriObserver extends ContentObserver {
    public final int type;
    public final Object target;

    /**
     * Only this form takes a Handler, which sets the thread that receives onChange.
     */
    public UriObserver(Handler handler, Function1 function1) {
        super(handler);
        this.type = 0;
        this.target = function1;
    }

    public UriObserver(l1_2 tutorialHelper) {
        super(null);
        this.type = 1;
        // Rejects a null target at construction rather than at the first change.
        Objects.requireNonNull(tutorialHelper);
        this.target = tutorialHelper;
    }

    public UriObserver(z1_2 cache) {
        super(null);
        this.type = 2;
        Objects.requireNonNull(cache);
        this.target = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        int i = this.type;
        if (i != 1) {
            if (i != 2) {
                super.onChange(selfChange);
                return;
            }
            z1_2 cache = (z1_2) this.target;
            synchronized (cache.e) {
                cache.f = null;
                cache.c.run();
            }
            synchronized (cache) {
                Iterator it = cache.g.iterator();
                if (it.hasNext()) {
                    if (it.next() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
            }
            return;
        }
        ((AtomicBoolean) ((l1_2) this.target).a).set(true);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // For types 1 and 2 the superclass forwards to onChange(boolean) above, where their work
        // happens.
        switch (this.type) {
            case 0:
                super.onChange(selfChange, uri);
                DelegateHolder delegateHolder = LoggerRegistry.holder;
                // Wraps selfChange and uri lazily, so the log text is built only if the message is
                // invoked.
                LazyMessage obj = new LazyMessage(selfChange, uri, 0);
                delegateHolder.getClass();
                DelegateHolder.logDebug(obj);
                ((Function1) this.target).invoke(uri);
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
