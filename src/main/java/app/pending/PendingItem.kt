package app.pending

// BillingCallbacks' success continuations (kinds 8 and other) are GoogleApiAvailability's checkApiAvailability
// ones (play-services-base zaa, zab): both take the map of API availabilities.
typealias PendingItem = Map<*, *>
typealias PendingTask = Map<*, *>
