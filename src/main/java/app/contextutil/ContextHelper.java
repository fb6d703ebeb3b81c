/*
 * Wraps a Context to build tinted drawables, query the package manager, check whether a binder
 * caller is an instant app, and supply the ConnectivityManager through get(). getTintedDrawable
 * resolves a theme color and hands it to buildTintedDrawable, which treats -1 as no tint. Every
 * method reads the public context field, so it must be set first.
 */
package app.contextutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Binder;

import app.drawable.TintedDrawable;
import app.drawablestate.TintedDrawableState;
import app.platform.ApiLevel;
import app.provide.ValueProvider;
import app.task.AppSslHelper;

public final class ContextHelper implements ValueProvider {

    /**
     * Stays null after the no-arg constructor, so it must be assigned before any method is called.
     */
    public Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    public TintedDrawable getTintedDrawable(int id, int colorAttr, boolean ignoreThemeAttrs) {
        int tintColor;
        if (!ignoreThemeAttrs) {
            TypedArray a = this.context.obtainStyledAttributes(new int[]{colorAttr});
            try {
                // An unset attribute yields 0, which differs from -1, so the drawable is still
                // tinted with that color.
                tintColor = a.getColor(0, 0);
            } finally {
                // Runs in finally so the TypedArray is recycled even when getColor throws.
                a.recycle();
            }
        } else {
            tintColor = -1;
        }
        return buildTintedDrawable(id, tintColor);
    }

    public TintedDrawable buildTintedDrawable(int id, int tintColor) {
        Drawable originalDrawable = AppSslHelper.getDrawable(this.context, id);
        TintedDrawable drawable = new TintedDrawable();
        drawable.alpha = 255;
        drawable.tintMode = PorterDuff.Mode.SRC_IN;
        drawable.state = new TintedDrawableState(drawable);
        // Starts at -1; setTint below replaces it when a color is given.
        drawable.tintColor = -1;
        drawable.wrapped = originalDrawable;
        drawable.mutate();
        // -1 leaves the drawable untinted
        if (tintColor != -1) {
            drawable.setTint(tintColor);
        }
        return drawable;
    }

    /**
     * Takes flags before packageName, the reverse of PackageManager's order, and throws
     * NameNotFoundException for an unknown package.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        String instantAppPackage;
        int uid = Binder.getCallingUid();
        // Outside a binder transaction getCallingUid returns this process's own uid, so the answer
        // comes from ConvertHelper.checkInstantApp on this context.
        if (uid == android.os.Process.myUid()) {
            return ConvertHelper.checkInstantApp(this.context);
        }
        // isInstantApp(String) needs API 26; an older device, or a null name for an unknown uid,
        // gives false.
        if (ApiLevel.isOreoOrNewer() && (instantAppPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.context.getPackageManager().isInstantApp(instantAppPackage);
        }
        return false;
    }

    @Override
    public Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    public ContextHelper() {}
}
