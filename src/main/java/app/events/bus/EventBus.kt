package app.events.bus

// Firebase's component EventBus is package-private; its public face is the Subscriber it implements.
typealias EventBus = com.google.firebase.events.Subscriber
