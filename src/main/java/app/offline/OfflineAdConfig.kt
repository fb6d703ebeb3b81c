package app.offline

/**
 * Offline ad settings: loading stops once the stored failure count reaches [loadFailLimit].
 */
class OfflineAdConfig(@JvmField val loadFailLimit: Long)
