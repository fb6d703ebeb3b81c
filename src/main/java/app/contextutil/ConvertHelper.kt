/*
 * Static helpers kept in a companion object, grouped around one cached ConvertRecord that tracks
 * three one-time funnel flags. initConvertDatabase builds the Room database once, getConvertRecord
 * loads the first stored row or makes a fresh record and caches it, and the three mark methods
 * flip a flag on that cached object, log to the registered trees, send an analytics event and
 * write the record back. The mark methods need the database built first, since they dereference
 * ConvertRecordDatabase.instance with !! when persisting. The rest are independent utilities: an
 * instant-app check, end-icon tinting for text fields, reflective lookups of the WebView provider
 * factory, a Glide module and the running activities, and small value converters. Of the
 * companion's own mutable fields, only the instant-app cache pair is read and written under a
 * lock.
 */
package app.contextutil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.security.identity.IdentityCredential
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView


import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.convert.ConvertRecord
import com.brisafen.common.firebase.convert.ConvertRecordDatabase
import com.brisafen.common.firebase.convert.ConvertRecordDatabase_Impl
import com.brisafen.home.ui.medialist.MediaListActivity

import frame.util.ActivityUtils
import frame.util.HomeFragment
import frame.util.SpUtils

import app.lock.PasswordStep
import callback.DbCallback
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import androidx.biometric.BiometricPrompt.CryptoObject as CompatCryptoObject
import app.wallpaper.util.WallpaperHelper
import app.convert.ConvertRecordRepository
import app.collage3.Point2
import androidx.core.graphics.drawable.DrawableCompat
import events.EventLogger
import com.google.android.gms.common.util.PlatformVersion as SdkVersions
import queries.RecordQuery
import store.ExitDialog
import store.UpdateScope
import text.StringFormatter
import viewtag.TagValue

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.security.Signature
import java.util.LinkedList

import javax.crypto.Cipher
import javax.crypto.Mac

import kotlin.math.sqrt
import app.chat.ChatTaskAction
import logtree.LogTree

abstract class ConvertHelper {

    companion object {
        /**
         * Application context whose instant-app answer is held in instantAppCache; a call with a
         * different application context forces a fresh check.
         */
        @JvmField
        var applicationContext: Context? = null
        @JvmField
        var instantAppCache: Boolean? = null
        /**
         * Cleared the first time suppressLayout throws NoSuchMethodError below Q, so later calls
         * skip the attempt for the rest of the process.
         */
        @JvmField
        var reflectionEnabled = true
        /**
         * Process-wide cache filled by getConvertRecord; the mark methods change flags on this
         * same object before persisting it.
         */
        @JvmField
        var convertRecord: ConvertRecord? = null

        @JvmStatic
        fun checkInstantApp(context: Context): Boolean {
            // Locking on the class keeps the context and cached answer consistent with each other
            // when several threads check at once.
            synchronized(ConvertHelper::class.java) {
                val appContext = context.applicationContext
                val cachedContext = applicationContext
                if (cachedContext != null) {
                    val cached = instantAppCache
                    // A cache hit needs the very same application context object (===), not an
                    // equal one, plus a non-null cached answer.
                    if (cached != null && cachedContext === appContext) {
                        return cached
                    }
                }
                instantAppCache = null
                // From O the package manager answers directly; before that, being able to load the
                // instant-apps runtime class from the caller's class loader counts as running as
                // an instant app.
                if (SdkVersions.isAtLeastO()) {
                    instantAppCache = appContext.packageManager.isInstantApp
                } else {
                    try {
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (ignored: ClassNotFoundException) {
                        instantAppCache = false
                    }
                }
                applicationContext = appContext
                // Both branches above assign the cache, so the !! cannot fail here.
                return instantAppCache!!
            }
        }

        @JvmStatic
        val currentThreadId: Long
            get() = Thread.currentThread().id

        /**
         * Throws NullPointerException carrying the given message, which may itself be null, and
         * returns nothing, so callers get no smart cast from it.
         */
        @JvmStatic
        fun requireNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Collects clean-up actions while updating, then runs them all and rethrows the first failure
        @JvmStatic
        suspend fun invokeEach(list: List<*>, receiver: UpdateScope<*>) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // update receives the list and the shared cleanUps list; if update itself throws, that
            // exception propagates at once and none of the collected clean-ups run.
            receiver.update(ExitDialog(list, cleanUps, null))
            var caughtException: Throwable? = null
            // Every clean-up runs even after one fails. Example: three clean-ups where the second
            // throws A and the third throws B end by throwing A with B attached as suppressed.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (caughtException == null) {
                        caughtException = e
                    } else {
                        caughtException.addSuppressed(e)
                    }
                }
            }
            if (caughtException != null) throw caughtException
        }


        @JvmStatic
        fun applyIconTint(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            colorStateList: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            var icon = iconView.drawable
            if (icon != null) {
                // mutate gives the icon its own drawable state, so tinting it does not change
                // other users of the same drawable resource.
                icon = icon.mutate()
                // A stateful list is resolved once against the layout's state plus the icon's
                // state, and the icon gets a single-colour list, so its colour follows the text
                // field's state (focus, error) rather than only the button's.
                if (colorStateList != null && colorStateList.isStateful) {
                    val layoutState = textInputLayout.drawableState
                    val iconState = iconView.drawableState
                    // copyOf pads the layout state with zeros to the combined length and arraycopy
                    // fills the tail. Example: 3 layout entries and 2 icon entries give 5 entries,
                    // layout first.
                    val mergedState = layoutState.copyOf(layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, mergedState, layoutState.size, iconState.size)
                    DrawableCompat.setTintList(
                        icon,
                        ColorStateList.valueOf(
                            colorStateList.getColorForState(
                                mergedState,
                                colorStateList.defaultColor
                            )
                        )
                    )
                } else {
                    // A non-stateful or null list is applied as given; a null list removes any
                    // tint.
                    DrawableCompat.setTintList(icon, colorStateList)
                }
                if (mode != null) {
                    DrawableCompat.setTintMode(icon, mode)
                }
            }
            // mutate may return a different object, so the view is only given the drawable again
            // when it changed; with no drawable both sides are null and nothing happens.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun getConvertRecord(): ConvertRecord {
            // The database is queried only while nothing is cached; once a record is held, later
            // calls return it without reading the database again.
            if (convertRecord == null) {
                try {
                    // If the database has not been built, the !! throws, the catch below swallows
                    // it and the fresh-record fallback is used.
                    val repository = ConvertRecordDatabase.instance!!.repository.value as ConvertRecordRepository
                    // A failing query posts true to BaseApplication.failureState and yields null
                    // instead of throwing.
                    val list = runCatching {
                        val dao = repository.dao
                        val query = RecordQuery(9)
                        androidx.room.util.performBlocking(
                            dao.database as ConvertRecordDatabase_Impl,
                            true,
                            false,
                            query
                        ) as List<*>?
                    }.onFailure {
                        BaseApplication.failureState.postValue(true)
                    }.getOrNull()
                    // Only the first row is used; an empty or null result leaves the cache null.
                    convertRecord = if (list != null) list.getOrNull(0) as ConvertRecord? else null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            var record = convertRecord
            if (record == null) {
                // The fallback record exists only in memory here; it reaches the database when a
                // mark method calls update on the repository.
                record = ConvertRecord("convert_record")
            }
            convertRecord = record
            return record
        }

        @JvmStatic
        fun setTransitionsEnabled(viewGroup: ViewGroup, enabled: Boolean) {
            // enabled goes straight to suppressLayout, so true suppresses layout. Below Q the same
            // call is tried and a NoSuchMethodError turns off further attempts through
            // reflectionEnabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewGroup.suppressLayout(enabled)
            } else if (reflectionEnabled) {
                try {
                    viewGroup.suppressLayout(enabled)
                } catch (e: NoSuchMethodError) {
                    reflectionEnabled = false
                }
            }
        }

        @JvmStatic
        fun createGlideModule(className: String): OkHttpGlideModule {
            val glideModuleClass: Class<*>
            try {
                // An unknown class name is reported as IllegalArgumentException with the lookup
                // failure as cause.
                glideModuleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException(
                    "Unable to find GlideModule implementation",
                    e
                )
            }
            val module: Any
            try {
                // The class needs a declared no-argument constructor; a missing or failing one
                // ends in throwGlideModuleError.
                val constructor: Constructor<*> = glideModuleClass.getDeclaredConstructor()
                module = constructor.newInstance()
            } catch (e: ReflectiveOperationException) {
                throwGlideModuleError(glideModuleClass, e)
                // throwGlideModuleError always throws, but it returns Unit, so this line is never
                // reached; it only lets module count as assigned after the catch.
                throw NullPointerException()
            }
            // Any instance that is not an OkHttpGlideModule is rejected with a RuntimeException
            // naming what was found.
            if (module !is OkHttpGlideModule) {
                throw RuntimeException(StringFormatter.concat(module, "Expected instanceof GlideModule, but found: "))
            }
            return module
        }

        @JvmStatic
        fun throwGlideModuleError(
            glideModuleClass: Class<*>,
            e: ReflectiveOperationException?
        ) {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $glideModuleClass",
                e
            )
        }

        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType {
            // 0 to 3 map to the FIT variants, 5 and 6 to the crop and inside variants; 4 and every
            // other value, such as -1 or 7, give CENTER.
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun initConvertDatabase(application: BaseApplication) {
            val lock = ConvertRecordDatabase.lock
            // Double-checked locking: the unlocked check skips the lock once the database exists,
            // and the second check stops two threads that both passed the first from each building
            // a database.
            if (ConvertRecordDatabase.instance == null) {
                synchronized(lock) {
                    if (ConvertRecordDatabase.instance == null) {
                        val context = application.applicationContext
                        val builder = androidx.room.Room.databaseBuilder(
                            context,
                            ConvertRecordDatabase::class.java,
                            "convert_record_db"
                        )
                        val callback = DbCallback(14)
                        builder.addCallback(callback)
                        // Without a migration path Room rebuilds the database instead of failing
                        // to open it, so stored records can be lost after a schema change.
                        builder.fallbackToDestructiveMigration(false)
                        ConvertRecordDatabase.instance = builder.build() as ConvertRecordDatabase
                    }
                }
            }
        }

        @JvmStatic
        fun computeScaledPoint(
            x: Float,
            y: Float,
            targetX: Float,
            targetY: Float,
            width: Float
        ): Point2 {
            // Returns the vector perpendicular to the segment from the target to (x, y), scaled to
            // length width. Example: (3, 4) with target (0, 0) and width 10 gives distance 5, sX 8
            // and sY -6, whose length is 10.
            val dx = x - targetX
            val dy = y - targetY
            // When the two points coincide the distance is 0 and both components come out NaN,
            // since 0 divided by 0 in float is NaN.
            val distance = sqrt((dy * dy + dx * dx).toDouble()).toFloat()
            val sX = dy * width / distance
            val sY = (targetX - x) * width / distance
            Log.d("TestActivityTTTT", "testPoint: sX: $sX, sY: $sY")
            return Point2(sX, sY)
        }

        @JvmStatic
        fun isIdentityScaleX(point1: Point2, point2: Point2): Boolean {
            // True only when both x values are equal and that value is exactly 0 or 1; (0.5, 0.5)
            // gives false.
            return point1.x == point2.x && (point2.x == 0F || point2.x == 1F)
        }

        @JvmStatic
        fun isIdentityScaleY(point1: Point2, point2: Point2): Boolean {
            // Same test on y: both y values equal and exactly 0 or 1.
            return point1.y == point2.y && (point2.y == 0F || point2.y == 1F)
        }

        @JvmStatic
        fun resolveValue(value: Int): Int {
            // Returns the candidate one above value, so 0 gives 1, 1 gives 2 and 2 gives 3; every
            // other value falls through to 1.
            for (i in arrayOf(1, 2, 3)) {
                val property = i
                if (property == 0) {
                    throw NullPointerException()
                }
                if (property - 1 == value) {
                    return i
                }
            }
            return 1
        }

        @JvmStatic
        fun T1_2.finishWrite(array: ByteArray): S1_2 {
            // Any nonzero difference between g and h is an error; only when they are equal is the
            // array wrapped in an S1_2.
            if (this.g - this.h != 0) {
                throw IllegalStateException("Did not write as much data as expected.")
            }
            return S1_2(array)
        }

        @JvmStatic
        fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
            // A leading int tells the reader whether a parcelable follows: 0 for null with nothing
            // after it, 1 followed by the object's own fields written with flags 0.
            if (parcelable == null) {
                writeInt(0)
                return
            }
            writeInt(1)
            parcelable.writeToParcel(this, 0)
        }

        @JvmStatic
        fun toCryptoObject(cryptoObjectLambda: CompatCryptoObject?): BiometricPrompt.CryptoObject? {
            if (cryptoObjectLambda == null) {
                return null
            }
            val cipher = cryptoObjectLambda.cipher as Cipher?
            if (cipher != null) {
                return BiometricPrompt.CryptoObject(cipher)
            }
            val signature = cryptoObjectLambda.signature as Signature?
            if (signature != null) {
                return BiometricPrompt.CryptoObject(signature)
            }
            val mac = cryptoObjectLambda.mac as Mac?
            if (mac != null) {
                return BiometricPrompt.CryptoObject(mac)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val identityCredential = cryptoObjectLambda.identityCredential as IdentityCredential?
                if (identityCredential != null) {
                    return BiometricPrompt.CryptoObject(identityCredential)
                }
            }
            return null
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // The identity check also makes two nulls compare as 0; otherwise null sorts before
            // any value, so (null, x) gives -1 and (x, null) gives 1.
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun loadWebViewProviderFactory(): InvocationHandler {
            val webViewClassLoader: ClassLoader?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                webViewClassLoader = WebView.getWebViewClassLoader()
            } else {
                val webViewFactory: Any?
                try {
                    val getFactoryMethod = WebView::class.java.getDeclaredMethod("getFactory")
                    getFactoryMethod.isAccessible = true
                    webViewFactory = getFactoryMethod.invoke(null)
                } catch (e: ReflectiveOperationException) {
                    throw RuntimeException(e)
                }
                webViewClassLoader = webViewFactory!!.javaClass.classLoader
            }
            // The support-library glue class is loaded from the WebView provider's own loader
            // without being initialized; its static factory method's result is returned as the
            // proxy handler for the provider factory.
            val reflectiveCallClass = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                webViewClassLoader
            )
            val reflectiveCallPostamble = reflectiveCallClass.getDeclaredMethod("createWebViewProviderFactory")
            return reflectiveCallPostamble.invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun updateClickableState(
            view: CheckableImageButton,
            long_onClickListener: View.OnLongClickListener?
        ) {
            // Only the flags are set here; clickability follows whether click listeners are
            // already attached, and the long-click listener is only checked for null, never
            // attached.
            val clickable = view.hasOnClickListeners()
            val focusable = clickable || long_onClickListener != null
            view.setFocusable(focusable)
            view.setClickable(clickable)
            view.setPressable(clickable)
            view.setLongClickable(long_onClickListener != null)
            // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so a button that is neither
            // clickable nor long-clickable is hidden from accessibility services.
            view.setImportantForAccessibility(
                if (focusable) 1 else 2
            )
        }

        @JvmStatic
        fun getSpUtils(): SpUtils {
            // Falls back to "spUtils" when the preferences name is blank
            var name = "Utils"
            var index = 0
            // The scan stops at the first non-whitespace character of "Utils"; index 0 is 'U', so
            // it breaks at once and name stays "Utils".
            while (true) {
                if (index >= 5) {
                    name = "spUtils"
                    break
                }
                if (!Character.isWhitespace("Utils"[index])) {
                    break
                }
                index++
            }
            // Instances are shared per preferences name; creation is double-checked under the
            // SpUtils class lock so each name gets one SpUtils.
            val instances = SpUtils.instances
            var spUtils = instances[name] as SpUtils?
            if (spUtils == null) {
                synchronized(SpUtils::class.java) {
                    spUtils = instances[name] as SpUtils?
                    if (spUtils == null) {
                        val created = SpUtils()
                        // Mode 0 is Context.MODE_PRIVATE; this needs BaseApplication.instance set,
                        // or the !! throws.
                        created.preferences = BaseApplication.instance!!.getSharedPreferences(name, 0)
                        instances[name] = created
                        spUtils = created
                    }
                }
            }
            return spUtils!!
        }

        @JvmStatic
        fun View.setViewTag(view: TagValue) {
            // The value is stored under a fixed resource-id key, so readers must use that same key
            // to get it back.
            this.setTag(2131363358, view)
        }

        @JvmStatic
        fun getActivities(): LinkedList<Activity> {
            val activities = ActivityUtils.Registry.activities
            // When the registry already holds activities a copy is returned, so callers cannot
            // change the registry through the result.
            if (activities.isNotEmpty()) {
                return LinkedList(activities)
            }
            val result = LinkedList<Activity>()
            var topActivityBeforeO: Activity? = null
            try {
                val activityThread = ActivityUtils.getActivityThread() ?: return result
                val mActivitiesField =
                    activityThread.javaClass.getDeclaredField("mActivities")
                mActivitiesField.isAccessible = true
                val mActivities = mActivitiesField[activityThread]
                if (mActivities !is Map<*, *>) return result
                // Each activity is pushed to the front, except the first record found not paused,
                // which is held and put in front at the end. Example: A paused, B resumed, C gives
                // [C, A], then [B, C, A].
                for (activityRecord in mActivities.values) {
                    val activityRecordClass: Class<*> = activityRecord!!.javaClass
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    val activity = activityField[activityRecord] as Activity
                    if (topActivityBeforeO == null) {
                        val pausedField = activityRecordClass.getDeclaredField("paused")
                        pausedField.isAccessible = true
                        if (!pausedField.getBoolean(activityRecord)) {
                            topActivityBeforeO = activity
                        } else {
                            result.addFirst(activity)
                        }
                    } else {
                        result.addFirst(activity)
                    }
                }
            } catch (e: Exception) {
                // Any reflection failure is only logged; activities collected before it are still
                // returned and stored.
                Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.message)
            }
            if (topActivityBeforeO != null) {
                result.addFirst(topActivityBeforeO)
            }
            // The reflected list seeds the registry, so later calls take the early return above.
            activities.addAll(result)
            return LinkedList(activities)
        }

        @JvmStatic
        fun openMediaList(activity: Activity, folderId: String?, folderType: String) {
            val intent = Intent(activity, MediaListActivity::class.java)
            // folder_id is added only when given, while folder_type is always added.
            if (folderId != null) {
                intent.putExtra("folder_id", folderId)
            }
            intent.putExtra("folder_type", folderType)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun applyIconTintIfStateful(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            colorStateList: ColorStateList?
        ) {
            val icon = iconView.drawable
            // Acts only when the icon exists and the list is stateful; unlike applyIconTint there
            // is no tint mode and a null or plain list leaves the icon untouched.
            if (iconView.drawable != null && colorStateList != null && colorStateList.isStateful) {
                // Layout state comes first, then icon state, the same order applyIconTint uses.
                val mergedState = intArrayOf(
                    *textInputLayout.drawableState,
                    *iconView.drawableState
                )
                val color = colorStateList.getColorForState(
                    mergedState,
                    colorStateList.defaultColor
                )
                val tintedIcon = icon.mutate()
                DrawableCompat.setTintList(tintedIcon, ColorStateList.valueOf(color))
                iconView.setImageDrawable(tintedIcon)
            }
        }

        @JvmStatic
        fun recordLoadAdSuccess() {
            val convertRecord = getConvertRecord()
            // The flag makes this fire once per stored record; later calls, even in new processes
            // once the record is saved, only log.
            if (convertRecord.convert1 != 1) {
                // Debug-level log to every registered tree
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        // The message is assigned once, on the first tree, and then passed to
                        // every tree at level 3, Log.DEBUG.
                        if (message == null && LogTree.isEnabled()) {
                            message = "ConvertTT:: setLoadAdSuccess: record"
                        }
                        tree.log(3, message, null)
                    }
                }
                // The flag is set on the cached object before the event and the write, so later
                // calls in this process see it even before the database update.
                convertRecord.convert1 = 1
                DelegateHolder.track(ChatTaskAction(null, "first_ad_load"))
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("first_ad_load", null)
                }
                (ConvertRecordDatabase.instance!!.repository.value as ConvertRecordRepository).update(convertRecord)
            } else {
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "ConvertTT:: setLoadAdSuccess: has record"
                        }
                        tree.log(3, message, null)
                    }
                }
            }
        }

        @JvmStatic
        fun markFirstAdClick(type: String?) {
            val convertRecord = getConvertRecord()
            // Same one-time pattern as recordLoadAdSuccess, using convert2, with the caller's type
            // passed in the event bundle.
            if (convertRecord.convert2 != 1) {
                val forest = DelegateHolder.forest
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "ConvertTT:: setLoadAdClick: record"
                        }
                        tree.log(3, message, null)
                    }
                }
                convertRecord.convert2 = 1
                val bundle = Bundle()
                bundle.putString("type", type)
                // The same bundle goes to EventLogger with the current forest and, when an
                // analytics instance exists, to analytics under the same event name.
                EventLogger.logEvent("first_ad_click", bundle, forest)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("first_ad_click", bundle)
                }
                (ConvertRecordDatabase.instance!!.repository.value as ConvertRecordRepository).update(convertRecord)
            } else {
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "ConvertTT:: setLoadAdClick: has record"
                        }
                        tree.log(3, message, null)
                    }
                }
            }
        }

        @JvmStatic
        fun markFirstCoreFunction(type: String?) {
            val convertRecord = getConvertRecord()
            // Same one-time pattern using convert3; type goes into the bundle for both event
            // sinks.
            if (convertRecord.convert3 != 1) {
                val forest = DelegateHolder.forest
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "ConvertTT:: setCoreFunctionSuccess: record"
                        }
                        tree.log(3, message, null)
                    }
                }
                convertRecord.convert3 = 1
                val bundle = Bundle()
                bundle.putString("type", type)
                EventLogger.logEvent("first_core_function", bundle, forest)
                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    analytics.logEvent("first_core_function", bundle)
                }
                (ConvertRecordDatabase.instance!!.repository.value as ConvertRecordRepository).update(convertRecord)
            } else {
                if (LogTree.isEnabled()) {
                    var message: String? = null
                    for (tree in DelegateHolder.trees) {
                        if (message == null && LogTree.isEnabled()) {
                            message = "ConvertTT:: setCoreFunctionSuccess: has record"
                        }
                        tree.log(3, message, null)
                    }
                }
            }
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs before this returns; from any other thread it
            // is posted to the main handler and runs later, so callers must not rely on its
            // effects right away.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                HomeFragment.mainHandler.post(runnable)
            }
        }
    }

    abstract fun onEvent(event: String)
    abstract fun getPresenter(): PasswordStep
    abstract fun getState(): Any
    abstract fun onReady()
    abstract fun onRelease()
    // The lock screen's touch helper click (ClickDispatcher 7)
    abstract fun convert()
}
