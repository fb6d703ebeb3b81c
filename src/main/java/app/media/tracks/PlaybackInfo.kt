package app.media.tracks

/** The firebase event handed to BillingCallbacks as an event handler. */
typealias PlaybackInfo = com.google.firebase.events.Event<*>
