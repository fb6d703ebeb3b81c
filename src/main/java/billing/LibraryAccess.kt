package billing

import android.net.Uri
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.firebase.components.ComponentContainer
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar

// BillingCallbacks holds library code the optimizer inlined into it; these reach the library members it used
// that are not public (private fields and constructors, Kotlin-internal classes) by reflection.

internal val protoEncoder: ProtobufEncoder get() = ProtoEncoderDoNotUse::class.java.getDeclaredField("ENCODER").apply { isAccessible = true }.get(null) as ProtobufEncoder

@Suppress("UNCHECKED_CAST")
internal val libraryVersionClass: Class<Any> get() = Class.forName("com.google.firebase.platforminfo.LibraryVersion") as Class<Any>

internal fun newUserAgentPublisher(set: Set<Any>, registrar: GlobalLibraryVersionRegistrar): DefaultUserAgentPublisher = DefaultUserAgentPublisher::class.java.getDeclaredConstructor(Set::class.java, GlobalLibraryVersionRegistrar::class.java).apply { isAccessible = true }.newInstance(set, registrar)

/** The component factory number [index] of FirebaseSessionsRegistrar (getComponents$lambda$index). */
internal fun sessionsComponent(index: Int, container: ComponentContainer): Any = Class.forName("com.google.firebase.sessions.FirebaseSessionsRegistrar").getDeclaredMethod("getComponents\$lambda\$$index", ComponentContainer::class.java).apply { isAccessible = true }.invoke(null, container)!!

/** AdGroup's full constructor; the bundle carries no original count, so it is the count. */
internal fun newAdGroup(timeUs: Long, count: Int, states: IntArray, uris: Array<Uri>, durationsUs: LongArray, contentResumeOffsetUs: Long, isServerSideInserted: Boolean): AdPlaybackState.AdGroup = AdPlaybackState.AdGroup::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java, Array<Uri>::class.java, LongArray::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(timeUs, count, count, states, uris, durationsUs, contentResumeOffsetUs, isServerSideInserted)

/** AdPlaybackState's full constructor, with no ads id (as its fromBundle builds it). */
internal fun newAdPlaybackState(adGroups: Array<AdPlaybackState.AdGroup>, adResumePositionUs: Long, contentDurationUs: Long, removedAdGroupCount: Int): AdPlaybackState = AdPlaybackState::class.java.getDeclaredConstructor(Any::class.java, Array<AdPlaybackState.AdGroup>::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount)
