/*
 * Packs many unrelated callback roles into one class: a constructor picks a kind and stores a
 * single untyped value, and each interface method casts that value to the type it expects. Which
 * methods may be called therefore depends on how the instance was built; e.g. the latch callbacks
 * need the CountDownLatch made for kind 25, the state methods need a MutableStateHolder, and the
 * notification readers need the Bundle from kind 22, while a wrong pairing throws
 * ClassCastException. perform, onMenuModeChange and onMenuItemSelected branch on kind again. The
 * companion holds the notification key prefixes that the Bundle readers share, plus three static
 * helpers.
 */
package app.album.listener

import accessibility.ViewCommand
import adcallback.AdLoadCallback
import adconfig.AdSettings
import adexec.AdExecutors
import adrequest.AdRequestWrapper
import adsource.BannerAdSource
import adtask.AdTaskRunnable
import android.content.ClipDescription
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.N_2
import androidx.lifecycle.S_2
import androidx.lifecycle.V_2
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import com.google.android.gms.common.api.PendingResult
import clip.ClipContentInfo
import callbacks.TaggedCallback
import com.google.android.gms.internal.ads.Gz
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.x8_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.a_2
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.common.media.data.MediaData
import compat.InsetsListener
import compat.WindowInsetsWrapper
import content.ContentSource
import flow.FlowSink
import flow.FlowSource
import flow.MutableStateHolder
import flowinternal.CheckedCollector
import flowinternal.FlowSymbols
import functions.FunctionRegistry
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import org.json.JSONArray
import org.json.JSONException
import provider.ValueProvider
import store.DataState
import store.FinalState
import store.ReadFailedState
import store.StoreState
import store.UninitializedState
import viewmodel.ModelExtras
import viewmodel.ModelInitializer
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import app.core.logging.EventLogger

class TaggedDelegate : ValueProvider, InsetsListener, MenuCallback, ViewCommand, a_2, Gz, V_2,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, FlowSource, (Any?) -> Any? {

    /**
     * Chooses the branch in the methods that switch on it; it never changes after construction.
     */
    val kind: Int
    /**
     * The one object every method casts to its own type; it may be replaced after construction
     * because it is a var.
     */
    var value: Any? = null

    /**
     * Builds a fresh value: a latch with count 1 for 25, an empty SparseArray for 29, and an
     * uninitialized state holder for every other kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> value = CountDownLatch(1)
            29 -> value = SparseArray<Any?>()
            else -> value = MutableStateHolder(UninitializedState.INSTANCE)
        }
    }

    /**
     * Stores the value as given, so the caller must match it to what the kind's methods cast it
     * to.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The flag is not stored and value stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 13 takes the holder's value cast to the billing type; a null value is kept as null.
     */
    constructor(holder: TaggedCallback) {
        kind = 13
        value = holder.value as com.google.android.gms.internal.play_billing.e_2?
    }

    /**
     * Kind 2 wraps clip content, using ContentSource on API 25 and later and ClipContentInfo below
     * that.
     */
    constructor(content: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 2
        this.value = if (Build.VERSION.SDK_INT >= 25) {
            ContentSource(content, description, linkUri)
        } else {
            ClipContentInfo(content, description, linkUri, 10)
        }
    }

    /**
     * Kind 22 copies the Bundle, so later puts or removes on the caller's Bundle are not seen by
     * the notification readers.
     */
    constructor(data: Bundle) {
        kind = 22
        value = Bundle(data)
    }

    /**
     * Kind 26 keeps the block that collect runs for each collector.
     */
    constructor(block: suspend (CheckedCollector) -> Unit) {
        kind = 26
        value = block
    }

    /**
     * Kind 3 keeps only the UUID; type and data are not stored.
     */
    constructor(uuid: UUID?, type: Int, data: ByteArray?) {
        kind = 3
        value = uuid
    }

    /**
     * Kind 16 wraps the flag in an AtomicBoolean.
     */
    constructor(flag: Boolean) {
        kind = 16
        value = AtomicBoolean(flag)
    }

    /**
     * Kind 24 keeps the initializers that c searches.
     */
    constructor(initializers: Array<ModelInitializer>) {
        kind = 24
        value = initializers
    }

    /**
     * Always throws, because a model can only be created with extras through c.
     */
    override fun a(c: Class<*>): S_2 {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Scans every initializer and keeps the last one whose modelClass equals c exactly, so
     * subclasses do not match; it throws when none matched or when the matching initializer
     * returned null.
     */
    override fun c(c: Class<*>, extras: ModelExtras): S_2 {
        val initializers = value as Array<ModelInitializer>
        var viewModel: S_2? = null
        for (initializer in initializers) {
            if (initializer.modelClass == c) {
                viewModel = initializer.initializer.invoke(extras) as S_2?
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + c.name)
        }
        return viewModel
    }

    /**
     * Kind 12 dismisses a swipeable view; every other kind treats value as a DrawerLayout and
     * closes the drawer holding the view.
     */
    override fun perform(view: View): Boolean {
        var handled = false
        when (kind) {
            12 -> {
                val behavior = value as SwipeDismissBehavior<*>
                if (behavior.canSwipeDismissView(view)) {
                    // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                    val isRtl = view.layoutDirection == 1
                    // E.g. direction 0 in a right-to-left layout, or 1 in a left-to-right one,
                    // shifts the view left by its width; every other pair shifts it right.
                    val direction = behavior.d
                    // Slide the view out towards its swipe direction before it is dismissed
                    view.offsetLeftAndRight(
                        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    )
                    view.alpha = 0.0f
                    // The dismiss listener is optional; the view is hidden and true returned even
                    // without one.
                    behavior.listener?.onDismiss(view)
                    handled = true
                }
                return handled
            }
            else -> {
                val drawer = value as DrawerLayout
                // Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN, so a drawer locked open stays
                // open and false is returned.
                if (drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2) {
                    drawer.closeDrawer(view)
                    handled = true
                }
                return handled
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMenuModeChange(menu: MenuModel) {
        when (kind) {
            8 -> {
                // Kind 8 forwards the change to the callback held by the ActionMenuView, if one is
                // set.
                val callback = (value as ActionMenuView).u
                if (callback != null) {
                    callback.onMenuModeChange(menu)
                }
            }
            else -> {
                val toolbar = value as Toolbar
                val presenter = toolbar.a.t
                // Providers are notified unless the presenter reached through the toolbar exists
                // and reports true.
                if (presenter == null || !presenter.k()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the loop do not disturb it.
                    for (provider in toolbar.G.c as CopyOnWriteArrayList<N_2>) {
                        provider.a.s(menu)
                    }
                }
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            8 -> {
                // The listener must be a TaggedCallback wrapping a Toolbar; the first of that
                // toolbar's providers that handles the item ends the search with true.
                val listener = (value as ActionMenuView).z
                if (listener != null) {
                    val toolbar = (listener as TaggedCallback).value as Toolbar
                    for (provider in toolbar.G.c as CopyOnWriteArrayList<*>) {
                        if ((provider as N_2).a.o(item)) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            else -> {
                // The cast only checks the type; this kind never consumes a menu item.
                value as Toolbar
                return false
            }
        }
    }

    /**
     * Each call returns a new FunctionRegistry, so callers do not share one.
     */
    override fun get(): Any? {
        val registry = FunctionRegistry()
        HashMap<Any?, Any?>()
        return registry
    }

    fun currentState(): StoreState? {
        val stateHolder = value as MutableStateHolder
        // The slot is read raw; the FlowSymbols.NULL marker stands for a null state, so null here
        // means nothing has been stored.
        val raw = MutableStateHolder.STATE.get(stateHolder)
        return (if (raw === FlowSymbols.NULL) null else raw) as StoreState?
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = value as CollapsingToolbarLayout
        // The layout keeps the insets only while it fits system windows and null otherwise;
        // relayout is requested only when that kept value changes.
        val newInsets: WindowInsetsWrapper? = if (layout.fitsSystemWindows) {
            insets
        } else {
            null
        }
        if (!Objects.equals(layout.A, newInsets)) {
            layout.A = newInsets
            layout.requestLayout()
        }
        // System window insets are always reported as consumed, whatever the layout kept.
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Success, failure and cancel each count the latch down once, so a thread waiting on the count
     * 1 latch wakes on whichever outcome arrives first.
     */
    override fun onSuccess(p1: Any?) {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /**
     * Value must be the AlbumRepeatActivity; the list is not read, only selecting is passed on,
     * and every call logs album_click_item to both loggers.
     */
    fun onSelectionChanged(list: List<*>, selecting: Boolean) {
        (value as AlbumRepeatActivity).updateSelectionCount(selecting)
        EventLogger.logEvent("album_click_item", null, LoggerRegistry.instance)
        val firebaseAnalytics = AndroidUtils.firebaseAnalytics
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("album_click_item", null)
        }
    }

    /**
     * True for "1" or for "true" in any letter case; a missing value or any other text gives
     * false.
     */
    fun getBoolean(key: String): Boolean {
        val text = getString(key)
        return "1" == text || java.lang.Boolean.parseBoolean(text)
    }

    /**
     * A missing or empty value gives null; unparseable text is logged with the prefix stripped and
     * also gives null, e.g. "12" gives 12 and "abc" gives null.
     */
    fun getInteger(key: String): Int? {
        val `val` = getString(key)
        if (TextUtils.isEmpty(`val`)) {
            return null
        }
        return try {
            `val`!!.toInt()
        } catch (e: NumberFormatException) {
            Log.w(
                TAG, "Couldn't parse value of " + stripPrefix(key) + "(" + `val` + ") into an int"
            )
            null
        }
    }

    /**
     * A missing or empty value gives null, as does malformed JSON, which is logged first.
     */
    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayString = getString(key)
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null
        }
        return try {
            JSONArray(jsonArrayString)
        } catch (e: JSONException) {
            Log.w(
                TAG,
                "Malformed JSON for key " + stripPrefix(key) + ": " + jsonArrayString + ", falling back to default"
            )
            null
        }
    }

    /**
     * Prefers the literal value; without one, it treats the key plus _loc_key as a string resource
     * name in the given package and formats it with the array stored under the key plus _loc_args.
     * Returns null when neither exists, the resource is unknown, or the arguments do not cover the
     * format.
     */
    fun getLocalizedString(
        res: Resources,
        applicationPackageName: String,
        key: String
    ): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getString(key + LOC_KEY_SUFFIX)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no resource has that name.
        val id = res.getIdentifier(locKey, STRING_RESOURCE_TYPE, applicationPackageName)
        if (id == 0) {
            Log.w(
                TAG, stripPrefix(key + LOC_KEY_SUFFIX) + " resource not found: " + key
                        + " Default value will be used."
            )
            return null
        }
        // Each JSON entry becomes text through optString, e.g. ["a", 3] gives the arguments "a"
        // and "3".
        val locArgsJson = getJsonArray(key + LOC_ARGS_SUFFIX)
        val locArgs: Array<String?>?
        if (locArgsJson == null) {
            locArgs = null
        } else {
            val count = locArgsJson.length()
            locArgs = arrayOfNulls(count)
            for (i in 0 until count) {
                locArgs[i] = locArgsJson.optString(i)
            }
        }
        return if (locArgs == null) {
            // Without an argument array the resource text is returned unformatted.
            res.getString(id)
        } else {
            try {
                res.getString(id, *locArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    TAG, "Missing format argument for " + stripPrefix(key) + ": "
                            + Arrays.toString(locArgs) + " Default value will be used.",
                    e
                )
                null
            }
        }
    }

    /**
     * Tries the key as given; if it is absent and starts with gcm.n., retries with that prefix
     * swapped for gcm.notification., e.g. gcm.n.title becomes gcm.notification.title. Value must
     * be the kind 22 Bundle.
     */
    fun getString(key: String): String? {
        val bundle: Bundle = value as Bundle
        var bundleKey: String = key
        if (!bundle.containsKey(bundleKey) && key.startsWith(PREFIX)) {
            val fcmAndroidPrefixRemoved =
                if (!key.startsWith(PREFIX)) key else key.replace(PREFIX, FCM_PREFIX)
            if (bundle.containsKey(fcmAndroidPrefixRemoved)) {
                bundleKey = fcmAndroidPrefixRemoved
            }
        }
        // Falls back to the original key when neither form exists, which yields null.
        return bundle.getString(bundleKey)
    }

    // Keeps only the analytics keys and the sender of the message
    fun getAnalyticsExtras(): Bundle {
        val extras = value as Bundle
        val data = Bundle(extras)
        // The loop walks the original's keys while removing from the copy, so the removals do not
        // disturb it.
        for (key in extras.keySet()) {
            if (!key.startsWith(RESERVED_EXTRA_KEYS_PREFIX) && key != "from") {
                data.remove(key)
            }
        }
        return data
    }

    /**
     * Compare-and-set loop: reads the raw state, decides the replacement, and retries until no
     * other writer changed the slot in between.
     */
    fun updateState(newState: StoreState) {
        var stateHolder: MutableStateHolder
        var update: Any?
        var expected: Any?
        do {
            stateHolder = value as MutableStateHolder
            update = FlowSymbols.NULL
            expected = MutableStateHolder.STATE.get(stateHolder)
            // The NULL marker is mapped to null while deciding and back again before the swap.
            if (expected === update) {
                expected = null
            }
            var current = expected as StoreState?
            // A newer data version replaces the cached one; a final state is kept
            if (current !is ReadFailedState && current != UninitializedState.INSTANCE) {
                if (current !is DataState) {
                    if (current !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // E.g. a cached version 3 is replaced by a newState of version 4 but kept when
                    // newState is version 3 again.
                    if (newState.version > current.version) {
                        current = newState
                    }
                }
            } else {
                current = newState
            }
            // The expected value must be the exact raw object read, marker included, for the
            // compare to succeed.
            if (expected == null) {
                expected = FlowSymbols.NULL
            }
            if (current != null) {
                update = current
            }
        } while (!stateHolder.compareAndSetRaw(expected, update))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowSink) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            (value as suspend (CheckedCollector) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun zza_2(): PendingResult<*> {
        // Builds a banner request from the source's own context with an empty Bundle and starts
        // loading it.
        val source = value as BannerAdSource
        return source.buildAdRequest(
            source.context, null, "BANNER", null, null, 0, null, Bundle(), null
        ).adLoader.load() as PendingResult<*>
    }

    companion object {
        /**
         * Short form of the notification key prefix; getString and isNotificationMessage also
         * accept the gcm.notification. form.
         */
        private const val PREFIX = "gcm.n."

        private const val TAG = "NotificationParams"

        private const val FCM_PREFIX = "gcm.notification."

        // String resource type
        private const val STRING_RESOURCE_TYPE = "string"

        // Key suffixes for the localization key and its format arguments
        private const val LOC_KEY_SUFFIX = "_loc_key"

        private const val LOC_ARGS_SUFFIX = "_loc_args"

        /**
         * Resolves to gcm.n.e.
         */
        private const val MESSAGE_TYPE_KEY = PREFIX + "e"

        /**
         * Keys starting with this survive getAnalyticsExtras.
         */
        private const val RESERVED_EXTRA_KEYS_PREFIX = "google.c.a."

        @JvmStatic
        fun requestAdInfo(context: Context, request: AdRequestWrapper, callback: AdLoadCallback) {
            W7_2.a(context)
            if (x8_2.j.t() as Boolean) {
                val flag = W7_2.Yb
                if (AdSettings.instance.flags.valueOf(flag) as Boolean) {
                    AdExecutors.background.execute(AdTaskRunnable(context, request, callback, 26))
                    return
                }
            }
            kc(context, 0, request.request).o(callback)
        }

        @JvmStatic
        fun isNotificationMessage(message: Bundle): Boolean {
            return "1" == message.getString(MESSAGE_TYPE_KEY) || "1" == message.getString(
                MESSAGE_TYPE_KEY.replace(PREFIX, FCM_PREFIX)
            )
        }

        @JvmStatic
        fun stripPrefix(key: String): String {
            return if (key.startsWith(PREFIX)) {
                key.substring(PREFIX.length)
            } else key
        }
    }

    // AlbumRepeatAdapter2's long press (ItemLongClickListener) reaches kind 0 here; the grid's imageLoader opens the preview.
    fun invoke(view: View, data: MediaData) {
        (value as AlbumRepeatActivity).albumAdapter?.imageLoader?.invoke(view, data)
    }

    // Kind 1 is AlbumSelectedActivity's folder list (AlbumFolderAdapter rows, ClickDispatcher kind 17): the tapped
    // folder becomes current and the folder chooser closes.
    override fun invoke(p1: Any?): Any? {
        // The argument must be a FolderMediaList; the filter is applied before the chooser closes.
        val activity = value as com.brisafen.album.AlbumSelectedActivity
        activity.currentFolder = p1 as app.folder2.FolderMediaList
        activity.applyFolderFilter()
        activity.setChooseState(false)
        // Unit is returned because the function type declares an Any? result.
        return Unit
    }
}
