/*
 * Builds the set of color-matrix presets an image editor offers, and tracks which preset is
 * selected and whether it may be used. At construction it reads a remote flag and the installed
 * version code to decide which presets need a watch to unlock. It then builds the preset list,
 * selects the first entry, and loads watched records from the watch-record database's DAO to mark
 * matching presets as watched. isCurrentFilterLocked combines that per-preset state with the
 * subscription state each time it is read. The raw 4x5 matrices sit in the companion object, so
 * they are built once for the class rather than per instance.
 */
package app.filter.ui

import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import androidx.lifecycle.MutableLiveData
import billing.SubscriptionManager
import com.brinelin.image.filter.database.WatchFilterRM
import com.brinelin.image.filter.database.WatchFilterRMDatabase
import com.brisafen.common.BaseApplication
import config.RemoteConfig

/**
 * All setup runs in the constructor, including a database query, so creating an instance does I/O
 * on the calling thread. Later reads of the lock state only touch fields and the subscription
 * manager.
 */
class FilterPresets {

    /**
     * Read once, during construction. Every requiresWatch value is fixed from it when the list is
     * built, so a later remote config change neither locks nor unlocks presets of an existing
     * instance. It must stay declared above init, because Kotlin runs property initializers and
     * init blocks in source order and init reads this value.
     */
    val proOpen = RemoteConfig.getInstance().getBoolean("is_filter_pro_open")
    /**
     * Assigned exactly once, in init. Element order matters because selectedFilter defaults to
     * index 0.
     */
    val filters: ArrayList<AdjustValues>
    /**
     * Created with no value set, so observers receive nothing until some other code posts a value.
     */
    val filterLiveData = MutableLiveData<Any?>()
    /**
     * Nullable, but init sets it to filters[0]. isCurrentFilterLocked treats null as unlocked.
     */
    var selectedFilter: AdjustValues? = null
    var intensity = 1f

    init {
        // Stays false unless the version lookup below succeeds. If there is no application
        // instance, the ?. call skips the whole block. If the lookup throws, the flag also keeps
        // false. In both cases the presets gated on proOpen && updateAble never require a watch.
        var updateAble = false
        val application = BaseApplication.instance
        application?.apply {
            var versionCode = 0
            // This local shadows the Context property of the same name. Inside apply, both refer
            // to the application's PackageManager.
            val packageManager = packageManager
            try {
                // Flags 0 asks for no extra package details, because only the version code is
                // used.
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                versionCode = packageInfo.versionCode
                // The comparison is strict, so a versionCode exactly equal to the threshold leaves
                // updateAble false.
                updateAble = versionCode > 230402601
            } catch (e: PackageManager.NameNotFoundException) {
                // Only the name-not-found case is caught. The trace is printed and construction
                // goes on with updateAble false.
                e.printStackTrace()
            }
        }
        // Layout of the list: thirteen standalone presets come first, then the red, green, blue,
        // yellow and purple families, then five more standalone ones. Each family shares one name
        // resource and numbers its members through pageIndex starting at 1. Page 1 of every family
        // never sets requiresWatch. The gated entries use proOpen alone or proOpen && updateAble,
        // so with proOpen false no preset here requires a watch. The matrixIntensity and
        // matrixPosition values are passed to AdjustValues unchanged.
        filters = arrayListOf(
                AdjustValues("origin", ColorMatrix(), R.string.original,
                        matrixIntensity = 1f
                ),
                AdjustValues("blues", ColorMatrix(matrixBlues), R.string.filter_blues, matrixIntensity = 0.8f),
                AdjustValues(
                        "win_red",
                        ColorMatrix(matrixWinRed),
                        R.string.filter_win_read,
                        matrixIntensity = 0.6f
                ),
                AdjustValues("dream", ColorMatrix(matrixDream), R.string.filter_dream, matrixIntensity = 0.85f),
                AdjustValues("shadow", ColorMatrix(matrixShadow), R.string.filter_shadow, matrixIntensity = 0.8f),
                AdjustValues("brown", ColorMatrix(matrixBrown), R.string.filter_brown, matrixIntensity = 0.9f),
                AdjustValues("vintage", ColorMatrix(matrixVintage), R.string.filter_vintage, matrixIntensity = 0.85f),
                AdjustValues(
                        "yellowing",
                        ColorMatrix(matrixYellowing),
                        R.string.filter_yellowing,
                        matrixIntensity = 0.7f
                ),
                AdjustValues(
                        "tradition",
                        ColorMatrix(matrixTradition),
                        R.string.filter_tradition,
                        matrixIntensity = 1f
                ),
                AdjustValues(
                        "sharp_color",
                        ColorMatrix(matrixSharpColor),
                        R.string.filter_sharp_color,
                        matrixIntensity = 0.9f
                ),
                AdjustValues("cyan", ColorMatrix(matrixCyan), R.string.filter_cyan, matrixIntensity = 0.9f),
                AdjustValues(
                        "romantic",
                        ColorMatrix(matrixRomantic),
                        R.string.filter_romantic,
                        matrixIntensity = 0.88f
                ),
                AdjustValues("night", ColorMatrix(matrixNight), R.string.filter_night, matrixIntensity = 0.9f),
                // red begin -----
                AdjustValues(
                        "r1",
                        ColorMatrix(matrixR1),
                        R.string.filter_red,
                        matrixIntensity = 0.76f,
                        pageIndex = 1
                ),
                AdjustValues(
                        "r2",
                        ColorMatrix(matrixR2),
                        R.string.filter_red,
                        matrixIntensity = 0.75f,
                        pageIndex = 2
                ),
                AdjustValues(
                        "r3",
                        ColorMatrix(matrixR3),
                        R.string.filter_red,
                        matrixIntensity = 0.75f,
                        pageIndex = 3
                ),
                AdjustValues(
                        "r4",
                        ColorMatrix(matrixR4),
                        R.string.filter_red,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.75f,
                        pageIndex = 4
                ),
                AdjustValues(
                        "r5",
                        ColorMatrix(matrixR5),
                        R.string.filter_red,
                        requiresWatch = proOpen && updateAble,
                        matrixIntensity = 0.75f,
                        pageIndex = 5
                ),
                AdjustValues(
                        "r6",
                        ColorMatrix(matrixR6),
                        R.string.filter_red,
                        requiresWatch = proOpen && updateAble,
                        matrixIntensity = 0.75f,
                        pageIndex = 6
                ),
                // red end
                // green begin
                AdjustValues(
                        "g1",
                        ColorMatrix(matrixG1),
                        R.string.filter_green,
                        matrixIntensity = 0.8f,
                        pageIndex = 1
                ),
                AdjustValues(
                        "g2",
                        ColorMatrix(matrixG2),
                        R.string.filter_green,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 2
                ),
                AdjustValues(
                        "g3",
                        ColorMatrix(matrixG3),
                        R.string.filter_green,
                        matrixIntensity = 0.8f,
                        pageIndex = 3
                ),
                AdjustValues(
                        "g4",
                        ColorMatrix(matrixG4),
                        R.string.filter_green,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 4
                ),
                AdjustValues(
                        "g5",
                        ColorMatrix(matrixG5),
                        R.string.filter_green,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 5
                ),
                AdjustValues(
                        "g6",
                        ColorMatrix(matrixG6),
                        R.string.filter_green,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 6
                ),
                AdjustValues(
                        "g7",
                        ColorMatrix(matrixG7),
                        R.string.filter_green,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 7
                ),
                AdjustValues(
                        "g8",
                        ColorMatrix(matrixG8),
                        R.string.filter_green,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 8
                ),
                // green end
                // blue start
                AdjustValues(
                        "b1",
                        ColorMatrix(matrixB1),
                        R.string.filter_blue,
                        matrixIntensity = 0.65f,
                        pageIndex = 1
                ),
                AdjustValues(
                        "b2",
                        ColorMatrix(matrixB2),
                        R.string.filter_blue,
                        matrixIntensity = 0.65f,
                        pageIndex = 2
                ),
                AdjustValues(
                        "b3",
                        ColorMatrix(matrixB3),
                        R.string.filter_blue,
                        requiresWatch = proOpen && updateAble,
                        matrixIntensity = 0.65f,
                        pageIndex = 3
                ),
                AdjustValues(
                        "b4",
                        ColorMatrix(matrixB4),
                        R.string.filter_blue,
                        requiresWatch = proOpen && updateAble,
                        matrixIntensity = 0.65f,
                        pageIndex = 4
                ),
                // blue end
                // yellow start
                AdjustValues(
                        "y1",
                        ColorMatrix(matrixY1),
                        R.string.filter_yellow,
                        matrixIntensity = 0.9f,
                        pageIndex = 1
                ),
                AdjustValues(
                        "y2",
                        ColorMatrix(matrixY2),
                        R.string.filter_yellow,
                        matrixIntensity = 0.9f,
                        pageIndex = 2
                ),
                AdjustValues(
                        "y3",
                        ColorMatrix(matrixY3),
                        R.string.filter_yellow,
                        matrixIntensity = 0.9f,
                        pageIndex = 3
                ),
                AdjustValues(
                        "y4",
                        ColorMatrix(matrixY4),
                        R.string.filter_yellow,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.7f,
                        pageIndex = 4
                ),
                AdjustValues(
                        "y5",
                        ColorMatrix(matrixY5),
                        R.string.filter_yellow,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.9f,
                        pageIndex = 5
                ),
                AdjustValues(
                        "y6",
                        ColorMatrix(matrixY6),
                        R.string.filter_yellow,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.9f,
                        pageIndex = 6
                ),
                AdjustValues(
                        "y7",
                        ColorMatrix(matrixY7),
                        R.string.filter_yellow,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.9f,
                        pageIndex = 7
                ),
                AdjustValues(
                        "y8",
                        ColorMatrix(matrixY8),
                        R.string.filter_yellow,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.7f,
                        pageIndex = 8
                ),
                AdjustValues(
                        "y9",
                        ColorMatrix(matrixY9),
                        R.string.filter_yellow,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 9
                ),
                // yellow end
                // purple start
                AdjustValues(
                        "purple1",
                        ColorMatrix(matrixPurple1),
                        R.string.filter_purple,
                        matrixIntensity = 0.8f,
                        pageIndex = 1
                ),
                AdjustValues(
                        "purple2",
                        ColorMatrix(matrixPurple2),
                        R.string.filter_purple,
                        matrixIntensity = 0.8f,
                        pageIndex = 2
                ),
                AdjustValues(
                        "purple3",
                        ColorMatrix(matrixPurple3),
                        R.string.filter_purple,
                        matrixIntensity = 0.8f,
                        pageIndex = 3
                ),
                AdjustValues(
                        "purple4",
                        ColorMatrix(matrixPurple4),
                        R.string.filter_purple,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 4
                ),
                AdjustValues(
                        "purple5",
                        ColorMatrix(matrixPurple5),
                        R.string.filter_purple,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 5
                ),
                AdjustValues(
                        "purple6",
                        ColorMatrix(matrixPurple6),
                        R.string.filter_purple,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 6
                ),
                AdjustValues(
                        "purple7",
                        ColorMatrix(matrixPurple7),
                        R.string.filter_purple,
                        requiresWatch = proOpen,
                        matrixIntensity = 0.8f,
                        pageIndex = 7
                ),
                // purple end
                // Public filter
                AdjustValues("bw", ColorMatrix(matrixBw), R.string.b_and_w, matrixIntensity = 1f),
                AdjustValues(
                        "gothic",
                        ColorMatrix(matrixGothic),
                        R.string.filter_gothic,
                        matrixIntensity = 1f
                ),
                AdjustValues("halo", ColorMatrix(matrixHalo), R.string.filter_halo, matrixIntensity = 0.6f),
                AdjustValues("film", ColorMatrix(matrixFilm), R.string.filter_film, matrixIntensity = 1f, requiresWatch = proOpen, matrixPosition = 0.6f),
                AdjustValues(
                        "film2",
                        ColorMatrix(matrixFilm2),
                        R.string.filter_film2,
                        matrixIntensity = 0.9f
                )
        )

        // Index 0 is the "origin" entry, built from ColorMatrix(), the identity matrix. A fresh
        // instance therefore starts with a preset that leaves colors unchanged.
        selectedFilter = filters[0]
        // The !! throws NullPointerException if the database instance is null. This happens before
        // any watched flag is set, and unlike the query below it is not caught.
        val repository = WatchFilterRMDatabase.instance!!.repository
        // Catching Throwable means any failure from the query, not just database errors, takes the
        // fallback path.
        val watchedFilters: List<WatchFilterRM> = try {
            repository.dao.getAll()
        } catch (e: Throwable) {
            // Signals the failure app-wide. postValue is the LiveData call that may be used off
            // the main thread.
            BaseApplication.failureState.postValue(true)
            // With an empty list, every watch-gated preset is marked as not watched below. A
            // failed query therefore keeps those presets locked for users without premium.
            arrayListOf()
        }

        // A filter that needs a watch is unlocked once a matching watched record exists
        filters.forEach { afv ->
            if (afv.requiresWatch) {
                // Each gated preset scans the whole record list, so the cost grows as presets
                // times records. One record with a matching filterId and isWatch true is enough.
                // Duplicates, or records with isWatch false, change nothing. Presets without
                // requiresWatch are never written here and keep whatever watched value
                // AdjustValues starts them with.
                afv.watched = watchedFilters.find { wf ->
                    return@find wf.filterId == afv.filterId && wf.isWatch
                } != null
            }
        }
    }

    /**
     * Computed on every read and not cached. It therefore follows subscription changes and any
     * later change to selectedFilter or a preset's watched flag.
     */
    val isCurrentFilterLocked: Boolean
        get() {
            val vipState = SubscriptionManager.vipStateLiveData
            // Premium users are never locked, whatever the preset. Without premium, a preset is
            // locked only when one is selected, it requires a watch, and no watched record matched
            // it. For example, r4 with proOpen true and no record is locked, while r1 never is.
            return if (!SubscriptionManager.hasPremium) {
                selectedFilter != null && selectedFilter!!.requiresWatch && selectedFilter != null && !selectedFilter!!.watched
            } else {
                false
            }
        }

    /**
     * Each array is a 4x5 android.graphics.ColorMatrix in row-major order. The rows produce the
     * new R, G, B and A. In each row the first four entries weight the input R, G, B and A, the
     * fifth is added on the 0 to 255 scale, and the result is clamped to that range. matrixFilm
     * gives R' = 255 - R, so 200 becomes 55. matrixBw gives every channel 0.8R + 1.6G + 0.2B -
     * 163.9, so gray 128 maps to 168.9 in all three channels. matrixHalo raises 0 to 64.9 and
     * clamps 255 back to 255.
     */
    companion object {
        // black-white
        val matrixBw = floatArrayOf(
                0.8f, 1.6f, 0.2f, 0f, -163.9f,
                0.8f, 1.6f, 0.2f, 0f, -163.9f,
                0.8f, 1.6f, 0.2f, 0f, -163.9f,
                0f, 0f, 0f, 1f, 0f
        )
        // gothic
        val matrixGothic = floatArrayOf(
                1.9f, -0.3f, -0.2f, 0f, -87.0f,
                -0.2f, 1.7f, -0.1f, 0f, -87.0f,
                -0.1f, -0.6f, 2.0f, 0f, -87.0f,
                0f, 0f, 0f, 1f, 0f
        )
        // blue
        val matrixBlues = floatArrayOf(
                2.1f, -1.4f, 0.6f, 0.0f, -71.0f,
                -0.3f, 2.0f, -0.3f, 0.0f, -71.0f,
                -1.1f, -0.2f, 2.6f, 0.0f, -71.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
        // halo
        val matrixHalo = floatArrayOf(
                0.9f, 0.0f, 0.0f, 0.0f, 64.9f,
                0.0f, 0.9f, 0.0f, 0.0f, 64.9f,
                0.0f, 0.0f, 0.9f, 0.0f, 64.9f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
        //dream
        val matrixDream = floatArrayOf(
                0.8f, 0.3f, 0.1f, 0.0f, 46.5f,
                0.1f, 0.9f, 0.0f, 0.0f, 46.5f,
                0.1f, 0.3f, 0.7f, 0.0f, 46.5f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
        //win red
        val matrixWinRed = floatArrayOf(
                1.2f, 0f, 0f, 0f, 0f,
                0f, 0.9f, 0f, 0f, 0f,
                0f, 0f, 0.8f, 0f, 0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //film
        val matrixFilm = floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
        )
        //shadow
        val matrixShadow = floatArrayOf(
                0.8f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 0.9f, 0f, 0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //brown
        val matrixBrown = floatArrayOf(
                1.0f, 0f, 0f, 0f, 0f,
                0f, 0.8f, 0f, 0f, 0f,
                0f, 0f, 0.8f, 0f, 0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //vintage
        val matrixVintage = floatArrayOf(
                0.9f, 0f, 0f, 0f, 0f,
                0f, 0.8f, 0f, 0f, 0f,
                0f, 0f, 0.5f, 0f, 0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //yellowing
        val matrixYellowing = floatArrayOf(
                1.0f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 0.5f, 0f, 0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //Tradition
        val matrixTradition = floatArrayOf(
                1.0f, 0f, 0f, 0f, -10.0f,
                0f, 1f, 0f, 0f, -10.0f,
                0f, 0f, 1.0f, 0f, -10.0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //Film2
        val matrixFilm2 = floatArrayOf(
                0.71f, 0.20f, 0f, 0f, 60.0f,
                0f, 0.94f, 0f, 0f, 60.0f,
                0f, 0f, 0.62f, 0f, 60.0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        //Sharp color
        val matrixSharpColor = floatArrayOf(
                4.8f, -1.0f, -0.1f, 0f, -388.4f,
                -0.5f, 4.4f, -0.1f, 0f, -388.4f,
                -0.5f, -1.0f, 5.2f, 0f, -388.4f,
                0f, 0f, 0f, 1f, 0f
        )
        // cyan
        val matrixCyan = floatArrayOf(
                0.9f, 0f, 0f, 0f, 0f,
                0f, 1.1f, 0f, 0f, 0f,
                0f, 0f, 0.9f, 0f, 0f,
                0f, 0f, 0f, 1.0f, 0f
        )
        // Romantic
        val matrixRomantic = floatArrayOf(
                0.9f, 0f, 0f, 0f, 63f,
                0f, 0.9f, 0f, 0f, 63f,
                0f, 0f, 0.9f, 0f, 63f,
                0f, 0f, 0f, 1.0f, 0f
        )
        // Night
        val matrixNight = floatArrayOf(
                1f, 0f, 0f, 0f, -66.6f,
                0f, 1.1f, 0f, 0f, -66.6f,
                0f, 0f, 1f, 0f, -66.6f,
                0f, 0f, 0f, 1f, 0f
        )

        /**
         * From here on, every family matrix is a pure diagonal with no offsets, so each channel is
         * only scaled. All of them scale alpha by 1.9921875: an opaque 255 clamps back to 255,
         * while alpha 100 becomes about 199. For R1, mid-gray (100,100,100) becomes (93.0, 93.0,
         * 132.8), so blue is the only channel raised.
         */
        val matrixR1 = floatArrayOf(
                0.9296875f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.9296875f, 0f, 0.0f, 0f,
                0f, 0f, 1.328125f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray (100,100,100) becomes (146.1, 119.5, 132.8), so red ends highest.
         */
        val matrixR2 = floatArrayOf(
                1.4609375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 1.328125f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Red and green share the factor 1.59375, so any red or green input of 160 or more reaches
         * 255 (160 × 1.59375 = 255.0). Blue input 148 already gives 255.5 and clamps.
         */
        val matrixR3 = floatArrayOf(
                1.59375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.59375f, 0f, 0.0f, 0f,
                0f, 0f, 1.7265625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray (100,100,100) becomes (172.7, 146.1, 159.4).
         */
        val matrixR4 = floatArrayOf(
                1.7265625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.4609375f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Green gets 0.796875, the lowest green factor in the red family, so (100,100,100) becomes
         * (119.5, 79.7, 93.0).
         */
        val matrixR5 = floatArrayOf(
                1.1953125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.796875f, 0f, 0.0f, 0f,
                0f, 0f, 0.9296875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * The red factor 1.859375 saturates any red input of 138 or more (138 × 1.859375 ≈ 256.6,
         * clamped to 255). Mid-gray becomes (185.9, 106.3, 106.3).
         */
        val matrixR6 = floatArrayOf(
                1.859375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.0625f, 0f, 0.0f, 0f,
                0f, 0f, 1.0625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )

        /**
         * Mid-gray (100,100,100) becomes (93.0, 119.5, 159.4), with the factors rising from red to
         * blue.
         */
        val matrixB1 = floatArrayOf(
                0.9296875f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (106.3, 146.1, 159.4).
         */
        val matrixB2 = floatArrayOf(
                1.0625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.4609375f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (119.5, 172.7, 185.9). A blue input of 138 or more saturates.
         */
        val matrixB3 = floatArrayOf(
                1.1953125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.7265625f, 0f, 0.0f, 0f,
                0f, 0f, 1.859375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (132.8, 159.4, 185.9). Blue has the same factor as B3, and red and
         * green both differ from it.
         */
        val matrixB4 = floatArrayOf(
                1.328125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.59375f, 0f, 0.0f, 0f,
                0f, 0f, 1.859375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )

        /**
         * Mid-gray (100,100,100) becomes (106.3, 119.5, 106.3), so only green leads.
         */
        val matrixY1 = floatArrayOf(
                1.0625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 1.0625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (119.5, 106.3, 93.0), so blue is the only channel reduced.
         */
        val matrixY2 = floatArrayOf(
                1.1953125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.0625f, 0f, 0.0f, 0f,
                0f, 0f, 0.9296875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (146.1, 119.5, 106.3).
         */
        val matrixY3 = floatArrayOf(
                1.4609375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 1.0625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (159.4, 185.9, 159.4). These coefficients are the same as matrixG7's,
         * so the two presets differ only in their AdjustValues arguments.
         */
        val matrixY4 = floatArrayOf(
                1.59375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.859375f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Blue is scaled by 0.265625, the smallest factor in these tables: blue 200 drops to 53.1,
         * while red and green 200 become 185.9.
         */
        val matrixY5 = floatArrayOf(
                0.9296875f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.9296875f, 0f, 0.0f, 0f,
                0f, 0f, 0.265625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (93.0, 106.3, 93.0), a mild change compared with Y5.
         */
        val matrixY6 = floatArrayOf(
                0.9296875f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.0625f, 0f, 0.0f, 0f,
                0f, 0f, 0.9296875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (159.4, 119.5, 93.0).
         */
        val matrixY7 = floatArrayOf(
                1.59375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 0.9296875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (159.4, 185.9, 106.3).
         */
        val matrixY8 = floatArrayOf(
                1.59375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.859375f, 0f, 0.0f, 0f,
                0f, 0f, 1.0625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (185.9, 185.9, 79.7). Red and green saturate from input 138 upward.
         */
        val matrixY9 = floatArrayOf(
                1.859375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.859375f, 0f, 0.0f, 0f,
                0f, 0f, 0.796875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )

        /**
         * One factor, 1.859375, on all three channels brightens without shifting hue:
         * (100,100,100) becomes (185.9, 185.9, 185.9). matrixG8 holds the same coefficients.
         */
        val matrixG1 = floatArrayOf(
                1.859375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.859375f, 0f, 0.0f, 0f,
                0f, 0f, 1.859375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (79.7, 119.5, 119.5), with red lowered and green and blue raised
         * equally.
         */
        val matrixG2 = floatArrayOf(
                0.796875f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 1.1953125f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Every color factor is below 1, so this darkens: (100,100,100) becomes (53.1, 79.7,
         * 93.0).
         */
        val matrixG3 = floatArrayOf(
                0.53125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.796875f, 0f, 0.0f, 0f,
                0f, 0f, 0.9296875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (53.1, 119.5, 79.7), so green is the only channel raised.
         */
        val matrixG4 = floatArrayOf(
                0.53125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.1953125f, 0f, 0.0f, 0f,
                0f, 0f, 0.796875f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (106.3, 172.7, 132.8).
         */
        val matrixG5 = floatArrayOf(
                1.0625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.7265625f, 0f, 0.0f, 0f,
                0f, 0f, 1.328125f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (132.8, 172.7, 159.4).
         */
        val matrixG6 = floatArrayOf(
                1.328125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.7265625f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (159.4, 185.9, 159.4), the same result as matrixY4.
         */
        val matrixG7 = floatArrayOf(
                1.59375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.859375f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * The coefficients equal matrixG1's. In the list, this entry differs from g1 only by
         * requiresWatch and pageIndex.
         */
        val matrixG8 = floatArrayOf(
                1.859375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.859375f, 0f, 0.0f, 0f,
                0f, 0f, 1.859375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )

        /**
         * Mid-gray (100,100,100) becomes (66.4, 93.0, 159.4). Red is cut hardest and blue is
         * raised.
         */
        val matrixPurple1 = floatArrayOf(
                0.6640625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.9296875f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (79.7, 79.7, 185.9). Red and green match, and blue saturates from input
         * 138 upward.
         */
        val matrixPurple2 = floatArrayOf(
                0.796875f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.796875f, 0f, 0.0f, 0f,
                0f, 0f, 1.859375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (106.3, 79.7, 159.4).
         */
        val matrixPurple3 = floatArrayOf(
                1.0625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.796875f, 0f, 0.0f, 0f,
                0f, 0f, 1.59375f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (106.3, 106.3, 132.8), the mildest change in the purple family.
         */
        val matrixPurple4 = floatArrayOf(
                1.0625f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.0625f, 0f, 0.0f, 0f,
                0f, 0f, 1.328125f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (119.5, 106.3, 172.7).
         */
        val matrixPurple5 = floatArrayOf(
                1.1953125f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.0625f, 0f, 0.0f, 0f,
                0f, 0f, 1.7265625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (146.1, 79.7, 172.7).
         */
        val matrixPurple6 = floatArrayOf(
                1.4609375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 0.796875f, 0f, 0.0f, 0f,
                0f, 0f, 1.7265625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )
        /**
         * Mid-gray becomes (146.1, 132.8, 172.7). Red and blue match matrixPurple6, and only green
         * is higher.
         */
        val matrixPurple7 = floatArrayOf(
                1.4609375f, 0.00f, 0.0f, 0f, 0f,
                0.0f, 1.328125f, 0f, 0.0f, 0f,
                0f, 0f, 1.7265625f, 0f, 0f,
                0f, 0f, 0f, 1.9921875f, 0f
        )

    }
}
