package app.core.reflect

import app.media.actions.AdConfigSupplier

/** The hidden SQLiteDatabase.getThreadSession method, looked up once on first use; null where the platform lacks it. */
object ReflectCache {
    @JvmField
    val threadSessionMethod = lazy(LazyThreadSafetyMode.NONE, AdConfigSupplier(6))
}
