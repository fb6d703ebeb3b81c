/*
 * Exposes one shared value that is created lazily, on first access, by a supplier object.
 */
package app.api;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads2.InitValueSupplier;

public abstract class ServiceHolder {
    public static final Lazy service;

    static {
        InitValueSupplier ads = new InitValueSupplier(25);
        service = LazyKt.lazy(ads);
    }
}
