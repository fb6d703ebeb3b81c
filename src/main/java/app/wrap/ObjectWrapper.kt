package app.wrap

/**
 * Holds one value for whoever reads it later; kind tells the holders apart.
 */
class ObjectWrapper<T>(@JvmField val kind: Int, @JvmField val value: T)
