/*
 * Collects stateless helpers in a companion object and gives an abstract base whose open members
 * are all no-op hooks or return false, zero or null defaults. The helpers cover keyboard and view
 * checks, store links, reflection proxies, message formatting, Room database access, MediaStore
 * file handling, ad debug logging and a check of subscription offers. openWallpaperDetail turns a
 * path into a content Uri, tries a system wallpaper detail screen when a system property is set,
 * and otherwise starts WallpaperActivity. resolveUniqueDisplayName calls itself with a new
 * candidate until the video collection has no entry with that name. The only shared state is the
 * two mutable review fields and AdDebugState, which is read under its lock.
 */
package app.wallpaper.util

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import androidx.core.content.FileProvider
import app.ads.debug.AdDebugState
import app.ads.debug.AdLogger
import app.ads.update.AdDebugUpdater
import app.collections.ObjectList
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import app.core.base.BaseActivity
import app.core.firebase.AndroidUtils
import kotlin.coroutines.EmptyCoroutineContext
import app.coroutines.RunAndAwaitCoroutine
import androidx.sqlite.execSQL
import app.launcher.CoroutineLauncher
import app.logging.LoggerRegistry
import app.core.logging.DelegateHolder
import app.media.action.MediaUtils as PermissionUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Builder
import androidx.sqlite.SQLiteConnection
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.Cd
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.common.device.MyDeviceAdminReceiver
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.wallpaper.WallpaperActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.AbstractList
import java.util.ArrayList
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import app.logging.tree.LogTree

abstract class WallpaperHelper {

    companion object {

        /**
         * Returns an immutable list of size one; a null argument gives a list whose only element
         * is null.
         */
        fun asSingletonList(obj: Any?): List<*> {
            return Collections.singletonList(obj)
        }

        /**
         * The byte is sign-extended to Long before masking. For b = 5 and i = 2, the mask 4 AND 5
         * is non-zero, so the result is true. For b = -128, every bit from 7 to 63 is set, so i =
         * 8 also returns true.
         */
        fun isBitSet(b: Byte, i: Int): Boolean {
            return ((1L shl i) and b.toLong()) != 0L
        }


        /**
         * Returns a reason string when the view cannot be seen, and null when it is attached,
         * VISIBLE and has non-zero alpha. Only this view's own flags are checked, not those of its
         * parents.
         */
        fun describeViewState(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            return when (view.visibility) {
                View.VISIBLE -> {
                    if (view.alpha == 0.0f) "viewAlphaZero" else null
                }
                View.INVISIBLE -> "viewInvisible"
                View.GONE -> "viewGone"
                else -> "viewNotVisible"
            }
        }

        /**
         * Process-wide mutable fields shared through the companion; nothing in this class reads or
         * writes them.
         */
        var reviewManager: ReviewManager? = null

        var reviewInfo: ReviewInfo? = null

        /**
         * Returns false when the DevicePolicyManager service is unavailable. Otherwise it reports
         * whether MyDeviceAdminReceiver in this app is an active admin.
         */
        fun isDeviceAdmin(activity: Activity): Boolean {
            val devicePolicyManager =
                activity.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
            val appDevice = ComponentName(activity, MyDeviceAdminReceiver::class.java)
            return devicePolicyManager?.isAdminActive(appDevice) ?: false
        }

        /**
         * Only on API 31 and later. Returns null when the adjustment is unset (Integer.MAX_VALUE)
         * or zero, or when there is no typeface. With weight 400 and adjustment 300, the value 700
         * is clamped to the bounds 1 and 1000.
         */
        fun createAdjustedTypeface(
            configuration: Configuration,
            typeface: Typeface?
        ): Typeface? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val i = configuration.fontWeightAdjustment
                if (i == Integer.MAX_VALUE || i == 0 || typeface == null) {
                    return null
                }
                return Typeface.create(
                    typeface,
                    androidx.core.math.MathUtils.clamp(typeface.weight + configuration.fontWeightAdjustment, 1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        /**
         * Returns without doing anything when the EditText or its InputMethodManager is missing.
         * The view is made focusable and focused first, because the input method only shows a
         * keyboard for the view that has focus.
         */
        fun showKeyboard(editText: EditText?) {
            val context: Context? = editText?.context ?: return
            val imm: InputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return
            editText?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                imm.showSoftInput(this, 0x00000002)
                imm.toggleSoftInput(0x00000002, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        /**
         * Null contexts and null or empty links are ignored. The first attempt restricts the VIEW
         * intent to the store package set on it. If that package has no matching activity, the
         * same Uri is retried without a package so any handler may open it. Other failures are
         * only printed.
         */
        fun openStoreLink(context: Context?, link: String?) {
            if (context == null || link.isNullOrEmpty())
                return
            try {
                val intetnAc = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intetnAc.setPackage("com.android.vending")
                context.startActivity(intetnAc)
            } catch (e1: ActivityNotFoundException) {
                try {
                    val intetnAc = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    context.startActivity(intetnAc)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Hides the soft keyboard for the window that holds the view; a null view or a missing
         * input service does nothing.
         */
        fun hideKeyboard(view: View?) {
            val context: Context? = view?.context ?: return
            val imm: InputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return
            view?.apply {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }

        /**
         * A null handler gives null. Otherwise type must be a non-null interface: the proxy
         * implements only that interface and is cast back to it before it is returned.
         */
        fun createProxy(type: Class<*>?, invocationHandler: InvocationHandler?): Any? {
            return invocationHandler
                ?.let { Proxy.newProxyInstance(WallpaperHelper::class.java.classLoader, arrayOf(type), it) }
                ?.let { type!!.cast(it) }
        }

        fun createList(): ObjectList {
            return ObjectList(10)
        }

        /**
         * Compacts the list and marks it modified. An empty list is replaced by the shared
         * ObjectList.EMPTY, so callers must not add to the result.
         */
        fun markUsed(archetypeList: ObjectList): ObjectList {
            archetypeList.compact()
            archetypeList.modified = true
            return if (archetypeList.size > 0) archetypeList else ObjectList.EMPTY
        }

        /**
         * Delegates to LibraryVersionComponent.create with the given id and name.
         */
        fun registerComponent(id: String, name: String): Component<*> {
            return LibraryVersionComponent.create(id, name)
        }

        /**
         * Replaces each %s in order with the matching argument. Arguments left over are appended
         * in brackets, and %s markers left over stay in the text. For "a %s b %s" with 1, 2, 3,
         * the result is "a 1 b 2 [3]".
         */
        @Suppress("UNCHECKED_CAST")
        fun formatMessage(str: String, vararg objArr: Any?): String {
            // The vararg array is overwritten in place with the string form of each argument, so
            // the loops below append strings only.
            val args = objArr as Array<Any?>
            //将对象转换为字符串
            for (i in args.indices) {
                args[i] = lenientToString(args[i])
            }
            // Room for about 16 characters per argument is reserved up front so that the builder
            // rarely needs to grow.
            val strBuilder = StringBuilder(str.length + 16 * args.size)
            var j = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart: Int = str.indexOf("%s", j)
                if (placeholderStart == -1) {
                    break
                }
                strBuilder.append(str, j, placeholderStart)
                //将参数添加到string中
                strBuilder.append(args[i++])
                // Skips the two characters of the %s marker so that the next search starts after
                // it.
                j = placeholderStart + 2
            }
            strBuilder.append(str, j, str.length)
            if (i < args.size) {
                strBuilder.append(" [")
                //将对象转换为字符串添加进去
                strBuilder.append(args[i++])
                while (i < args.size) {
                    strBuilder.append(", ")
                    strBuilder.append(args[i++])
                }
                strBuilder.append(']')
            }
            return strBuilder.toString()
        }

        /**
         * Turns null into "null". If toString throws, the value is replaced by class name and
         * identity hash in angle brackets, and the exception is logged as a warning instead of
         * being raised.
         */
        private fun lenientToString(any: Any?): Any? {
            return if (any == null) {
                "null"
            } else {
                try {
                    any.toString()
                } catch (e: Exception) {
                    val objToString = any.javaClass.name + "@" +
                        Integer.toHexString(System.identityHashCode(any))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objToString",
                        e
                    )
                    "<$objToString threw ${e.javaClass.name}>"
                }
            }
        }

        /**
         * This must run off the main thread and outside a suspending transaction. It blocks the
         * caller until the block finishes; z asks for a read-only connection, z2 for a transaction.
         */
        fun performTransaction(
            roomDatabase: RoomDatabase, z: Boolean, z2: Boolean,
            function1: ((Any?) -> Any?)?
        ): Any? {
            return androidx.room.util.performBlocking(roomDatabase, z, z2, function1!!)
        }

        /**
         * Blocks the calling thread until the block started on an empty coroutine context
         * finishes, and returns its result.
         */
        fun runBlocking(block: (Any?, Any?) -> Any?): Any? {
            Thread.interrupted() // Clear interrupted state before proceeding
            val runAndAwaitCoroutine = RunAndAwaitCoroutine(block, null)
            return CoroutineLauncher.runBlocking(
                EmptyCoroutineContext,
                runAndAwaitCoroutine
            )
        }

        /**
         * Checks thread and transaction state before it queries the writable database. The
         * returned cursor is not closed here, so the caller owns it.
         */
        fun queryCursor(
            roomDatabase: RoomDatabase,
            querySpec: RoomSQLiteQuery
        ): Cursor {
            roomDatabase.assertNotMainThread()
            roomDatabase.assertNotSuspendingTransaction()
            return roomDatabase.openHelper.writableDatabase.query(querySpec)
        }

        /**
         * Reads the whole file as UTF-8. use closes the reader even if reading fails. A missing
         * file raises FileNotFoundException.
         */
        @Throws(FileNotFoundException::class)
        fun readFileText(file: File): String {
            return InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { it.readText() }
        }

        /**
         * Drops every trigger whose name starts with room_fts_content_sync_ and leaves other
         * triggers in place.
         */
        fun dropFtsTriggers(bVar: SQLiteConnection) {
            val triggers = createList()
            bVar.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { query ->
                while (query.step()) {
                    triggers.add(query.getText(0))
                }
            }
            // The names were all collected, and the select statement closed by use, before any
            // DROP runs. No trigger is removed while sqlite_master is still being stepped.
            val values = markUsed(triggers).listIterator(0)
            while (values.hasNext()) {
                val str = values.next() as String
                if (str.startsWith("room_fts_content_sync_")) {
                    bVar.execSQL("DROP TRIGGER IF EXISTS $str"
                    )
                }
            }
        }

        /**
         * Runs only when w8_2.a.t() returns true and the global development_settings_enabled
         * setting is non-zero (the default is 0). If the setting cannot be read, the failure is
         * logged and the method returns.
         */
        fun updateAdDebugLogging(context: Context) {
            if (w8_2.a.t() as Boolean) {
                val value: Int
                try {
                    value = android.provider.Settings.Global.getInt(
                        context.contentResolver,
                        "development_settings_enabled",
                        0
                    )
                } catch (cause: Exception) {
                    // 如果获取设置失败，我们无法确定是否开启了日志
                    AdLogger.error("Fail to determine debug setting.", cause)
                    return
                }
                if (value != 0) {
                    // The enabled flag is read under AdDebugState.lock so that it matches writes
                    // made under the same lock.
                    val isEnabled = synchronized(AdDebugState.lock) {
                        (AdDebugState.enabled)
                    }

                    // An update is started only while logging is off. The result of AdDebugUpdater
                    // is handed to Cd.h together with a label; when logging is already on, nothing
                    // happens.
                    if (!isEnabled) {
                        val update = AdDebugUpdater(context).update()
                        AdLogger.info("Updating ad debug logging enablement.")
                        Cd.h(update, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        /**
         * An empty path leaves uri null, so the system route is skipped and WallpaperActivity gets
         * the raw path. The three branches accept a content Uri, a file Uri or a plain absolute
         * path.
         */
        @JvmStatic
        fun openWallpaperDetail(
            activity: BaseActivity,
            path: String,
            rotateAngle: Int
        ) {
            // The authority must match the FileProvider declared for this package. getUriForFile
            // throws for a file outside the provider's configured paths, and each branch below
            // turns that into a null Uri.
            val authority = activity.packageName + ".fileProvider"
            var uri: Uri? = null
            if (path.isNotEmpty()) {
                uri = when {
                    URLUtil.isContentUrl(path) -> {
                        // 如果是 content Uri，直接解析它
                        Uri.parse(path)
                    }
                    URLUtil.isFileUrl(path) -> {
                        // 如果是 file Uri，先获取路径然后转换为 FileProvider Uri
                        val filePath = Uri.parse(path).path
                        if (!filePath.isNullOrEmpty()) {
                            try {
                                FileProvider.getUriForFile(
                                    activity,
                                    authority,
                                    File(filePath)
                                )
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    else -> {
                        // 假设是文件绝对路径，转换为 FileProvider Uri
                        try {
                            FileProvider.getUriForFile(activity, authority, File(path))
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }

            // Runs only when a Uri was resolved. It reads one line from the getprop process, and a
            // non-empty line selects the system wallpaper detail screen. Any failure to start that
            // screen gives false, so the app falls back to its own activity.
            val isUseSystem = uri?.let{
                var line: String? = null
                var input: BufferedReader? = null
                try {
                    val p: Process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                    input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                    line = input.readLine()
                    input.close()
                } catch (ex: IOException) {
                    android.util.Log.e("RomUtil", "Unable to read sysprop ro.miui.ui.version.name", ex)
                } finally {
                    // Closes the reader again in finally so that it is released on the IOException
                    // path too; closing it a second time on success does no harm.
                    if (input != null) {
                        try {
                            input.close()
                        } catch (e: IOException) {
                            android.util.Log.e("RomUtil", "Exception while closing InputStream", e)
                        }
                    }
                }
                val res = !TextUtils.isEmpty(line)//用name解析是否是miui系统
                android.util.Log.d("RomUtil", "isMiuiRom: " + res);
                if (res) {
                    try {
                        val componentName = ComponentName(
                            "com.android.thememanager",
                            "com.android.thememanager.activity.WallpaperDetailActivity"
                        )
                        val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
                        // Grants the target activity read access to the content Uri, which it
                        // could not open otherwise.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(uri, "image/*")
                        intent.putExtra("mimeType", "image/*")
                        intent.setComponent(componentName)
                        activity.startActivity(intent)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else false
            } ?: false

            // The message is built once, on the first tree, and each registered tree gets it at
            // DEBUG level.
            if (LogTree.isEnabled()) {
                var message: String? = null
                for (tree in LoggerRegistry.trees) {
                    if (message == null && LogTree.isEnabled()) {
                        message = "WallpaperTT:: startActivity: isUseSystem: $isUseSystem"
                    }
                    tree.log(Log.DEBUG, message, null)
                }
            }
            // WallpaperActivity receives the original path and rotation angle, not the resolved
            // Uri.
            if (!isUseSystem) {
                val intent = Intent(activity, WallpaperActivity::class.java).apply {
                    putExtra("file_path", path)
                    putExtra("rotate_angle", rotateAngle)
                }
                activity.startActivity(intent)
            }
        }

        /**
         * Setting IS_PENDING to 0 publishes a pending MediaStore item so that other apps can see
         * it. The update and the scan broadcast are in separate try blocks, so the broadcast is
         * still sent when the update fails. Only broadcast failures are reported to Crashlytics.
         */
        fun finalizeMediaFile(
            context: Context,
            uri: Uri
        ) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            try {
                context.contentResolver.update(uri, values, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Rejects null, blank and ":memory:" names with IllegalArgumentException before it
         * delegates to Room.databaseBuilder. An in-memory database needs the other builder.
         */
        fun <T : RoomDatabase> buildDatabase(
            context: Context,
            type: Class<T>, databaseName: String?
        ): RoomDatabase.Builder<T> {
            if (databaseName == null || databaseName.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            if (databaseName == ":memory:") {
                throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return androidx.room.Room.databaseBuilder(context, type, databaseName)
        }

        /**
         * z selects the video lookup (which may insert a row) over the image lookup. Any exception
         * is printed and gives null.
         */
        fun getFileUri(context: Context, filePath: String, z: Boolean): Uri?{
            return try {
                if (z){
                    PermissionUtils.getOrInsertVideoUri(context, filePath)
                }else{
                    AndroidUtils.getImageContentUri(context, filePath)
                }
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        /**
         * Checks the candidate, or originalName when candidate is null, against DISPLAY_NAME in
         * the given RELATIVE_PATH of the external video collection. A null cursor counts as not
         * taken.
         */
        fun resolveUniqueDisplayName(
            context: Context,
            relativeFolder: String,
            originalName: String,
            attempt: Int,
            candidate: String?
        ): String {
            val name = candidate ?: originalName
            // 查询该名称是否已被占用（限定当前文件夹内）
            val projection = arrayOf(MediaStore.Video.Media._ID)
            val selection =
                "${MediaStore.Video.Media.RELATIVE_PATH} = ? AND ${MediaStore.Video.Media.DISPLAY_NAME} = ?"
            val selectionArgs = arrayOf(relativeFolder, name)
            val exists = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                cursor.count > 0
            } ?: false

            if (!exists) return name

            // 若重复则在原名称的扩展名前加后缀
            return if (attempt < 20) {
                val insert = "($attempt)"
                val dotIndex = originalName.lastIndexOf('.')
                val nameWithSuffix = if (dotIndex != -1) {
                    originalName.substring(0, dotIndex) + insert + originalName.substring(dotIndex)
                } else {
                    originalName + insert
                }
                resolveUniqueDisplayName(
                    context,
                    relativeFolder,
                    originalName,
                    attempt + 1,
                    nameWithSuffix
                )
            } else {
                val insert = "_" + c_2.u()
                val dotIndex = originalName.lastIndexOf('.')
                val fallback = if (dotIndex != -1) {
                    originalName.substring(0, dotIndex) + insert + originalName.substring(dotIndex)
                } else {
                    originalName + insert
                }
                resolveUniqueDisplayName(
                    context,
                    relativeFolder,
                    originalName,
                    attempt + 1,
                    fallback
                )
            }
        }

        /**
         * Delegates to LibraryVersionComponent.fromContext, which reads the version through the
         * given extractor.
         */
        fun registerContextComponent(id: String, reviewList: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
            return LibraryVersionComponent.fromContext(id, reviewList)
        }

        /**
         * Each element must be a ProductDetails, or the cast throws. The result is true only for
         * product yearly_sub with an offer that has an id and a free pricing phase
         * (priceAmountMicros 0) whose ISO 8601 billing period is P1W, meaning one week. A null
         * list gives false.
         */
        fun hasWeeklyTrial(productDetailsList: List<*>?): Boolean {
            productDetailsList?.forEach{
                productDetails ->
                if ((productDetails as ProductDetails).productId == "yearly_sub") {
                    productDetails.subscriptionOfferDetails?.forEach { offerDetails ->
                        if (offerDetails.offerId != null) {
                            offerDetails.pricingPhases.pricingPhaseList.forEach {
                                if (it.priceAmountMicros == 0L) {
                                    when (it.billingPeriod) {
                                        "P1W" -> return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false
        }

    }

    /**
     * All instance members below are open hooks with empty bodies or false, zero or null defaults,
     * so a subclass overrides only the callbacks and queries it needs.
     */
    open fun onPageScrolled(position: Int, offset: Int) {
    }

    open fun onPageReset() {
    }

    open fun setCurrentPage(i: Int) {
    }
    open fun onViewMoved(view: View?, offsetX: Int, offsetY: Int) {
    }
    open fun onViewReleased(view: View?, velocityX: Float, velocityY: Float) {
    }
    open fun onItemClick(i: Int, view: View?) {
    }

    open fun onMediaListChanged(activity: BaseActivity, data: AbstractList<*>) {
    }

    open fun onStart() {
    }

    open fun onMediaSelected(mediaData: MediaData?) {
    }

    open fun onWallpaperApplied(activity: BaseActivity, path: String?, context: Context) {
    }

    open fun isPlaying(): Boolean = false

    open fun isLoading(): Boolean = false

    open fun isSelected(): Boolean = false

    open fun isWallpaperSet(): Boolean = false

    open fun isScrolling(): Boolean = false

    open fun isLocked(): Boolean {
        return false
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    open fun onRelease() {
    }
    open fun onDetach() {
    }
    open fun canSwipe(): Boolean {
        return false
    }

    open fun onTouchDown(i: Int, view: View?): Boolean = false

    open fun shouldShowItem(i: Int, i2: Int, z: Boolean, z2: Boolean): Boolean = false

    /**
     * Declares IOException for overriding writers; the default body writes nothing.
     */
    @Throws(IOException::class)
    open fun writeBytes(
        i: Int, i2: Int,
        bArr: ByteArray?
    ) {
    }
    open fun getItemWidth(i: Int, view: View?): Int = 0

    open fun getItemHeight(i: Int, view: View?): Int = 0

    open fun getScrollOffset(view: View?): Int {
        return 0
    }

    open fun getColumnCount(): Int {
        return 0
    }

    open fun loadMedia(activity: BaseActivity, list: ArrayList<*>?) {
    }
    open fun getItemCount(): Int = 0

    open fun getCurrentFolder(): FolderData? = null

    open fun getTitle(context: Context): String? = null

    open fun getSelectedCount(): Int = 0

    open fun getPageCount(): Int = 0

}
