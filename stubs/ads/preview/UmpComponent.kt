/*
 * Stand-ins for the internal Dagger component of the User Messaging Platform (UMP, not served here;
 * consent needs no form): its scoped provider, the objects it provides and the component holder.
 */
package ads.preview

/** Dagger's DoubleCheck: asks its provider once and hands out that value. */
class ContextProvider private constructor(private val delegate: Any?) {
    private var value: Any? = UNSET

    @Synchronized
    fun get(): Any? {
        if (value === UNSET) value = (delegate as ListenerBinder).get()
        return value
    }

    fun provide(): Any? = get()

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun of(delegate: Any?): ContextProvider = ContextProvider(delegate)
    }
}

/** The consent configuration the component provides. */
class ConfigHolder

/** The stored consent state the component provides. */
class ConsentStore

/** The component built for the application, once built. */
object ComponentDefaults {
    @JvmField
    var component: Any? = null
}

/** Dagger's check that a component method returned a value. */
object ServiceLocator {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}

/**
 * A factory of the component graph, picked by kind. The objects it would make are UMP's internal
 * ones, which are not here; the UMP stand-in never builds this graph, so none is asked for.
 */
class UmpProvider(@JvmField val kind: Int, vararg deps: Any?) : ListenerBinder {
    @JvmField
    val deps: Array<out Any?> = deps

    override fun get(): Any? =
        throw UnsupportedOperationException("The User Messaging Platform's internal component is not served")
}

/** The consent configuration of an application. */
class AppConfig(@JvmField val application: Any?, @JvmField val config: ConfigHolder)
