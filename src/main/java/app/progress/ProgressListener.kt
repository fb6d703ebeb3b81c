package app.progress

/** The firebase event handler that BillingCallbacks serves as (kind 4: messaging auto-init's data collection change). */
typealias ProgressListener = com.google.firebase.events.EventHandler<Any?>
