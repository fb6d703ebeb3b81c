package app.db

import android.content.Context
import com.google.firebase.DataCollectionDefaultChange
import com.google.firebase.FirebaseApp
import com.google.firebase.events.EventHandler
import com.google.firebase.events.Subscriber
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executor

// ResourceHolder holds Firebase code the optimizer inlined into the app: it reads library members that are
// private there (reached by reflection) or under other names.
internal val FirebaseMessaging.a: FirebaseApp get() = FirebaseMessaging::class.java.getDeclaredField("firebaseApp").apply { isAccessible = true }.get(this) as FirebaseApp
internal fun FirebaseApp.checkNotDeleted() { FirebaseApp::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }.invoke(this) }
internal val FirebaseApp.context: Context get() = applicationContext
internal fun FirebaseApp.isDataCollectionEnabled() = isDataCollectionDefaultEnabled
internal val Subscriber.defaultExecutor: Executor get() = javaClass.getDeclaredField("defaultExecutor").apply { isAccessible = true }.get(this) as Executor
// The inlined EventBus.subscribe(type, handler): the event type is the data collection default change.
internal fun Subscriber.subscribe(executor: Executor, handler: EventHandler<in DataCollectionDefaultChange>) = subscribe(DataCollectionDefaultChange::class.java, executor, handler)
