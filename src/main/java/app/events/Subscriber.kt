package app.events

typealias Subscriber = com.google.firebase.events.Subscriber
