/*
 * Holds six untyped fields whose meaning depends on the integer kind set by each constructor, and
 * each method casts those fields to the types its kind stores, so calling a method on another kind
 * can fail with a ClassCastException. Kind 5 keeps drawable id tables that getTintList searches.
 * Kind 9 builds and dismisses an alert dialog over a collage activity. Kinds 6 and 7 keep a
 * FirebaseApp, Metadata, an Rpc and providers, which putRequestHeaders reads before sendMessage
 * hands the bundle to the Rpc. Kind 3 keeps a period queue and a period-to-timeline map that
 * updateSelection rebuilds, and provideInstance builds a FormLoader for kind 1 or a
 * ServiceComponent otherwise.
 */
package app.ads

import androidx.appcompat.widget.ThemeUtils
import actions.TaggedAction
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.collage.databinding.EditPairBinding
import callbacks.TaggedCallback
import clicks.DialogClickListener
import com.google.android.gms.cloudmessaging.Rpc
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableMap.Builder as ImmutableMapBuilder
import com.google.android.gms.common.internal.Preconditions
import androidx.core.graphics.ColorUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.callevex.collage.CollageActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.signin.SignInOptions
import app.dialog.BackKeyListener
import com.google.firebase.FirebaseApp
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import holders.InstanceHolder
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.ExecutionException
import listeners.DialogListener
import com.google.firebase.platforminfo.UserAgentPublisher
import com.google.android.exoplayer2.Timeline.Period
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer as PlayerImpl
import com.google.android.exoplayer2.Timeline
import provider.Config
import provider.FormLoader
import provider.InstanceProvider
import provider.Loader
import provider.ServiceComponent
import provider.Settings
import provider.Store
import provider.Threads
import reporting.Analytics
import reporting.EventLogger
import reporting.ReportLog
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.util.Util as TimeUnits
import app.wallpaper.util.WallpaperHelper
import com.google.android.gms.common.wrappers.Wrappers

/**
 * Shared holder whose behaviour depends on [kind]; each constructor sets its own kind
 * and decides what the generic fields hold.
 */
class NoAdsDialog : InstanceProvider {

  /**
   * provideInstance switches on this value; the seven-argument constructor accepts any value,
   * while the other constructors fix it.
   */
  @JvmField
  var kind = 0
  /**
   * Being a val, only constructors assign it: the first id table, the dialog, the FirebaseApp, the
   * Period, the application context, the read-only key set, or whatever the generic constructor
   * receives.
   */
  @JvmField
  val owner: Any?
  @JvmField
  var holder: Any? = null
  @JvmField
  var store: Any? = null
  @JvmField
  var provider: Any? = null
  @JvmField
  var fallback: Any? = null
  @JvmField
  var tracker: Any? = null

  /** kind=5: tables of drawable resource ids used for tint lookups. */
  constructor() {
    kind = 5
    // Each array is one id group; getTintList searches holder, fallback and tracker with
    // containsId.
    owner = intArrayOf(2131230846, 2131230844, 2131230770)
    holder = intArrayOf(2131230794, 2131230829, 2131230801, 2131230796, 2131230797, 2131230800, 2131230799)
    store = intArrayOf(2131230843, 2131230845, 2131230787, 2131230839, 2131230840, 2131230841, 2131230842)
    provider = intArrayOf(2131230819, 2131230785, 2131230818)
    fallback = intArrayOf(2131230837, 2131230847)
    tracker = intArrayOf(2131230773, 2131230779, 2131230774, 2131230780)
  }

  /** kind=9: dialog shown over a collage activity. */
  constructor(activity: CollageActivity, binding: DialogListener?) {
    kind = 9
    // The key listener and the tagged action both receive this instance, so their callbacks can
    // reach methods such as onBackKey.
    val listener = BackKeyListener(this)
    provider = TaggedAction(8, this)
    holder = activity
    // The dialog is created from the activity; dismissDialog later casts owner back to AlertDialog
    // to close it.
    owner = AlertDialog.Builder((holder as CollageActivity?)!!).create()
    (owner as Dialog).setOnKeyListener(listener)
    fallback = binding

    // The view is inflated with a null parent, so its root gets no layout params from a parent.
    val view: View = LayoutInflater.from((holder as CollageActivity?)!!)
      .inflate(2131558465, null)
    store = view

    // bind returns null when the view carries no data-binding tag, which is why every later use of
    // the binding is null-safe and tracker may stay null.
    val dialogBinding: EditPairBinding? = androidx.databinding.DataBindingUtil.bind(view)
    tracker = dialogBinding

    // The resource text is a format string that receives 0.5f and 2.0f, spread from an array into
    // the varargs.
    dialogBinding?.thirdText?.text = String.format(
      (holder as CollageActivity?)!!.resources.getText(2131951735)
        .toString(),
      *arrayOf<Any>(0.5f, 2.0f)
    )

    // The two text views get listeners that differ only by the index 0 or 1 passed to
    // DialogClickListener.
    dialogBinding?.firstText?.let {
      com.google.android.gms.internal.play_billing.B_2.E(it, 100L, DialogClickListener(this, 0))
    }

    dialogBinding?.secondText?.let {
      com.google.android.gms.internal.play_billing.B_2.E(it, 100L, DialogClickListener(this, 1))
    }
  }

  /** kind=6: request metadata for an RPC client bound to the app's context. */
  constructor(
    context: FirebaseApp,
    flow: Metadata?,
    provider: Provider<*>?,
    fallback: Provider<*>?,
    extra: FirebaseInstallationsApi?
  ) {
    kind = 6
    rpcCounter
    // checkNotDeleted throws if the FirebaseApp was deleted, before its application context is
    // used to build the Rpc client.
    context.checkNotDeleted()
    val appContext = context.applicationContext
    val rpc = Rpc(appContext)
    owner = context
    // putRequestHeaders synchronizes on this Metadata to cache the Play services version code.
    holder = flow
    store = rpc
    this.provider = provider
    this.fallback = fallback
    tracker = extra
  }

  /** kind=7: same setup as kind 6. */
  constructor(
    context: FirebaseApp,
    flow: Metadata?,
    provider: Provider<*>?,
    fallback: Provider<*>?,
    extra: FirebaseInstallationsApi?,
    @Suppress("UNUSED_PARAMETER") marker: Byte
  ) {
    // Differs from kind 6 only in the kind value; the Byte parameter only gives this constructor a
    // distinct signature.
    kind = 7
    rpcCounter
    context.checkNotDeleted()
    val appContext = context.applicationContext
    val rpc = Rpc(appContext)
    owner = context
    holder = flow
    store = rpc
    this.provider = provider
    this.fallback = fallback
    tracker = extra
  }

  /** kind=3: media period queue tracking, starting with an empty queue and map. */
  constructor(params: Period?) {
    kind = 3
    owner = params
    // holder is the period queue and store is the period-to-timeline map; both start empty, and
    // provider, fallback and tracker stay null until assigned directly.
    holder = ImmutableList.of<Any>()
    store = ImmutableMap.of<Any, Any>()
  }

  /** kind=4: usage-event reporting with package/version. */
  constructor(context: Context, appKey: String?) {
    kind = 4
    owner = context.applicationContext
    holder = appKey
    // store starts as an empty sorted map.
    store = TreeMap<Any, Any>()

    val packageName = context.packageName
    // The label is packageName-versionName, so package com.example.app at version 1.2 gives
    // "com.example.app-1.2", while a failed lookup logs and gives "com.example.app-missing".
    val versionName: String = try {
      val pkgVersion = Wrappers.packageManager(context).getPackageInfo(context.packageName, 0).versionName
      packageName + "-" + pkgVersion
    } catch (e: PackageManager.NameNotFoundException) {
      ReportLog.error("Unable to get package version name for reporting", e)
      "$packageName-missing"
    }
    tracker = versionName
  }

  /** Assigns every field directly. */
  constructor(
    owner: Any?, holder: Any?, store: Any?, provider: Any?, fallback: Any?, tracker: Any?, kind: Int
  ) {
    // No other constructor sets kind 1, so this is how instances for the FormLoader branch of
    // provideInstance are made.
    this.kind = kind
    this.owner = owner
    this.holder = holder
    this.store = store
    this.provider = provider
    this.fallback = fallback
    this.tracker = tracker
  }

  /** kind=8: keeps an unmodifiable view and an unmodifiable copy of the given set plus two strings. */
  constructor(
    fragmentKeys: Set<*>?,
    mappedAppNames: String?,
    contextValue: String?
  ) {
    kind = 8
    val defaultZero = SignInOptions.zaa
    // A null set becomes an empty set; otherwise owner is a read-only view that still reflects
    // later changes to the caller's set.
    owner = if (fragmentKeys == null) Collections.emptySet<Any>()
    else Collections.unmodifiableSet(fragmentKeys)
    val mappedMap = Collections.emptyMap<Any, Any>()

    store = mappedAppNames
    provider = contextValue
    fallback = defaultZero

    // holder, by contrast, is a snapshot: the copy is taken now, so later changes to the caller's
    // set do not reach it.
    val fragmentCopy = HashSet(owner as Collection<*>)
    val iterator = mappedMap.values.iterator()
    if (iterator.hasNext()) {
      throw IllegalStateException("unexpected entry: " + iterator.next())
    }
    holder = Collections.unmodifiableSet(fragmentCopy)
  }

  /**
   * For kind 1 each field is unwrapped through InstanceHolder.instance or
   * InstanceProvider.provideInstance and passed to a FormLoader. Every other kind goes to
   * createRegistrar, whose first cast of owner to InstanceHolder fails for the kinds that store
   * something else there.
   */
  override fun provideInstance(): Any? {
    return when (kind) {
      1 -> {
        val application = (owner as InstanceHolder).instance as Application
        (holder as InstanceProvider).provideInstance()
        val settings = (store as InstanceProvider).provideInstance() as Settings
        val configStore = (provider as InstanceProvider).provideInstance() as Store
        val config = (fallback as InstanceHolder).instance as Config
        FormLoader(application, settings, configStore, config, tracker as TaggedCallback?)
      }
      else -> createRegistrar()
    }
  }

  /** Adds [periodId] with [timeline], or with the previously stored timeline if [timeline] lacks its period. */
  @Suppress("UNCHECKED_CAST")
  fun applyPeriod(builder: ImmutableMapBuilder<MediaPeriodId, Timeline>, periodId: MediaPeriodId?, timeline: Timeline) {
    // A null id adds nothing. If the new timeline still contains the id's period, the id is paired
    // with the new timeline. Otherwise the timeline stored in store for that id is reused, and the
    // id is dropped when store has none.
    if (periodId == null) return
    if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
      builder.put(periodId, timeline)
    } else {
      val storedTimeline = (store as ImmutableMap<MediaPeriodId, Timeline>)[periodId]
      if (storedTimeline != null) {
        builder.put(periodId, storedTimeline)
      }
    }
  }

  /**
   * Only valid for kind 9. It hides the keyboard from the name field when a binding exists, then
   * dismisses the dialog and clears the activity's currentDialog.
   */
  fun dismissDialog() {
    val binding = tracker as EditPairBinding?
    if (binding != null) {
      WallpaperHelper.hideKeyboard(binding.nameEdit)
    }
    (owner as AlertDialog?)!!.dismiss()
    (holder as CollageActivity?)?.currentDialog = null
  }

  fun handleTask(task: Task<Any?>): Task<Any?> {
    // The direct executor runs the continuation on whichever thread completes the task, or at once
    // on the caller's thread if the task is already done. The caller gets the continuation's task,
    // not the input task.
    val normalized = task.continueWith(
      com.google.common.util.concurrent.MoreExecutors.directExecutor(),
      com.google.firebase.crashlytics.internal.common.DispatchCallback(11, this)
    )
    return normalized
  }

  /** Returns the tint list for a drawable resource id, or null when it has none. */
  fun getTintList(context: Context, resId: Int): ColorStateList? {
    // Single ids are checked before the id groups in holder, fallback and tracker, so an id listed
    // singly and in a group gets the single-id result. An id that matches nothing returns null.
    if (resId == 2131230790) {
      return ContextCompat.getColorStateList(context, 2131099669)
    }
    if (resId == 2131230836) {
      return ContextCompat.getColorStateList(context, 2131099672)
    }
    if (resId == 2131230835) {
      // ColorStateList uses the first state set that matches, so the order is disabled, then
      // checked, then the empty set as the catch-all default.
      val states = arrayOfNulls<IntArray>(3)
      val colors = IntArray(3)
      val list = ThemeUtils.getThemeAttrColorStateList(context, 2130968937)
      // A stateful theme list supplies its own disabled color and default color. Otherwise both
      // come from the plain theme color, with the disabled one taken from the disabled-color
      // helper.
      if (list != null && list.isStateful) {
        states[0] = intArrayOf(-android.R.attr.state_enabled)
        colors[0] = list.getColorForState(states[0], 0)
        states[1] = intArrayOf(android.R.attr.state_checked)
        colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968885)
        states[2] = IntArray(0)
        colors[2] = list.defaultColor
      } else {
        states[0] = intArrayOf(-android.R.attr.state_enabled)
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968937)
        states[1] = intArrayOf(android.R.attr.state_checked)
        colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968885)
        states[2] = IntArray(0)
        colors[2] = ThemeUtils.getThemeAttrColor(context, 2130968937)
      }
      return ColorStateList(states, colors)
    }
    if (resId == 2131230778) {
      return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968883))
    }
    if (resId == 2131230772) {
      // A color of 0 is fully transparent, so the default state is transparent, while the pressed
      // and focused states get the overlay composited over transparent.
      return buildColorStateList(context, 0)
    }
    if (resId == 2131230777) {
      return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968881))
    }
    // These two ids skip the group lookups and share the final color list.
    if (resId != 2131230831 && resId != 2131230832) {
      if (containsId(resId, holder as IntArray)) {
        return ThemeUtils.getThemeAttrColorStateList(context, 2130968887)
      }
      if (containsId(resId, fallback as IntArray)) {
        return ContextCompat.getColorStateList(context, 2131099668)
      }
      if (containsId(resId, tracker as IntArray)) {
        return ContextCompat.getColorStateList(context, 2131099667)
      }
      if (resId == 2131230828) {
        return ContextCompat.getColorStateList(context, 2131099670)
      }
      return null
    }
    return ContextCompat.getColorStateList(context, 2131099671)
  }

  /** Rebuilds the stored period-to-timeline map for the current queue. */
  fun updateSelection(timeline: Timeline) {
    // With an empty queue, fallback is added first. tracker is added only when c_2.t returns false
    // for tracker and fallback, and provider only when c_2.t returns false against both. With a
    // non-empty queue, every queued id is added.
    val builder = ImmutableMap.builder<MediaPeriodId, Timeline>()
    if ((holder as ImmutableList<*>).isEmpty()) {
      applyPeriod(builder, fallback as MediaPeriodId?, timeline)
      if (!com.bumptech.glide.c_2.t(tracker as MediaPeriodId?, fallback as MediaPeriodId?)) {
        applyPeriod(builder, tracker as MediaPeriodId?, timeline)
      }
      if (!com.bumptech.glide.c_2.t(provider as MediaPeriodId?, fallback as MediaPeriodId?) &&
        !com.bumptech.glide.c_2.t(provider as MediaPeriodId?, tracker as MediaPeriodId?)
      ) {
        applyPeriod(builder, provider as MediaPeriodId?, timeline)
      }
    } else {
      for (i in 0 until (holder as ImmutableList<*>).size) {
        applyPeriod(builder, (holder as ImmutableList<*>)[i] as MediaPeriodId?, timeline)
      }
      // Guava's builder rejects duplicate keys at build, so this check keeps provider from being
      // added twice when it is already queued.
      if (!(holder as ImmutableList<*>).contains(provider as MediaPeriodId?)) {
        applyPeriod(builder, provider as MediaPeriodId?, timeline)
      }
    }
    // store is replaced by the fresh map, so ids not re-added here lose their stored timeline.
    store = builder.build()
  }

  fun createRegistrar(): ServiceComponent {
    // Fields are resolved in a fixed order. If the main handler or background executor is null,
    // checkNotNull throws NullPointerException before the providers for loader, client, form
    // loader and store are called.
    val application = (owner as InstanceHolder).instance as Application
    val settings = (holder as InstanceProvider).provideInstance() as Settings
    val mainHandler = Threads.mainHandler
    Preconditions.checkNotNull(mainHandler)
    val executor = Threads.backgroundExecutor
    Preconditions.checkNotNull(executor)
    val loader = (store as InstanceProvider).provideInstance() as Loader
    val client = (provider as InstanceProvider).provideInstance()
    val formLoader = (fallback as InstanceProvider).provideInstance() as FormLoader
    val configStore = (tracker as InstanceProvider).provideInstance() as Store

    return ServiceComponent(
      application, settings, mainHandler, executor, loader, client, formLoader, configStore
    )
  }

  companion object {

    @JvmStatic
    fun containsId(targetId: Int, ids: IntArray): Boolean {
      for (id in ids) {
        if (id == targetId) {
          return true
        }
      }
      return false
    }

    /** Builds a four-state tint list whose last state uses [color]. */
    @JvmStatic
    fun buildColorStateList(context: Context, color: Int): ColorStateList {
      // Disabled comes first, pressed and focused share the overlay composited over color, and the
      // empty set makes color the default, because the first matching set wins.
      val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_focused),
        IntArray(0)
      )
      val colors = IntArray(4)
      val overlayColor = ThemeUtils.getThemeAttrColor(context, 2130968886)
      colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968883)
      colors[1] = ColorUtils.compositeColors(overlayColor, color)
      colors[2] = ColorUtils.compositeColors(overlayColor, color)
      colors[3] = color
      return ColorStateList(states, colors)
    }

    /**
     * Builds a three-layer progress drawable. Each source drawable is reused when it is
     * already a bitmap of the requested size; otherwise it is rendered into a new bitmap.
     */
    @JvmStatic
    fun createProgressDrawable(
      delegate: androidx.appcompat.widget.ResourceManagerInternal,
      context: Context,
      dimenResId: Int
    ): LayerDrawable {
      val resources = context.resources
      // Both bitmaps are size by size pixels, taken from the dimension resource.
      val size = resources.getDimensionPixelSize(dimenResId)

      val d = delegate.getDrawable(context, 2131230833)
      val d2 = delegate.getDrawable(context, 2131230834)

      val baseDrawable: BitmapDrawable
      val bitmapDrawable: BitmapDrawable
      // A bitmap drawable already at the requested size becomes the background layer as is, and
      // the progress layer wraps the same bitmap in a new drawable so its tile mode can be set
      // without touching the background.
      if (d is BitmapDrawable &&
        d.intrinsicWidth == size &&
        d.intrinsicHeight == size
      ) {
        bitmapDrawable = d
        baseDrawable = BitmapDrawable(bitmapDrawable.bitmap)
      } else {
        // Otherwise the drawable is drawn into a fresh ARGB bitmap, which both layers share
        // through two separate drawable objects.
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        d.setBounds(0, 0, size, size)
        d.draw(canvas)
        bitmapDrawable = BitmapDrawable(bmp)
        baseDrawable = BitmapDrawable(bmp)
      }
      // Only the progress layer repeats horizontally, so it can tile the square bitmap across the
      // bar's width.
      baseDrawable.setTileModeX(Shader.TileMode.REPEAT)

      val secondaryDrawable: BitmapDrawable = if (d2 is BitmapDrawable &&
        d2.intrinsicWidth == size &&
        d2.intrinsicHeight == size
      ) {
        d2
      } else {
        val bmp2 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(bmp2)
        d2.setBounds(0, 0, size, size)
        d2.draw(canvas2)
        BitmapDrawable(bmp2)
      }

      // The layer ids follow the ProgressBar layout: background, secondary progress, then
      // progress.
      val layered = arrayOf<Drawable>(bitmapDrawable, secondaryDrawable, baseDrawable)
      val out = LayerDrawable(layered)
      out.setId(0, android.R.id.background)
      out.setId(1, android.R.id.secondaryProgress)
      out.setId(2, android.R.id.progress)
      return out
    }

    /** Whether [id] refers to the given period, matching either the playing ad or the next ad group. */
    @JvmStatic
    fun matchesPeriod(
      id: MediaPeriodId,
      periodUid: Any?,
      isPlayingAd: Boolean,
      adGroupIndex: Int,
      adIndexInAdGroup: Int,
      nextAdGroupIndex: Int
    ): Boolean {
      // A different period uid never matches. During an ad, the ad group and the ad index must
      // both match. Outside an ad, the id must have ad group -1 and the given next ad group; for
      // example, with nextAdGroupIndex 2 an id with adGroupIndex -1 and nextAdGroupIndex 2
      // matches.
      return if (id.periodUid.equals(periodUid)) {
        val idAdGroupIndex = id.adGroupIndex
        isPlayingAd && idAdGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup ||
          !isPlayingAd && idAdGroupIndex == -1 && id.nextAdGroupIndex == nextAdGroupIndex
      } else {
        false
      }
    }

    /** Finds the queued period id matching the player's current position, falling back to [playingPeriodId]. */
    @JvmStatic
    fun findBestPeriod(
      player: Player,
      queue: ImmutableList<*>,
      playingPeriodId: MediaPeriodId?,
      period: Period
    ): MediaPeriodId? {
      val playerImpl = player as PlayerImpl
      val timeline = playerImpl.getCurrentTimeline()
      val periodIndex = playerImpl.getCurrentPeriodIndex()
      // An empty timeline gives a null uid, which no id matches, and also forces the ad group to
      // -1.
      val periodUid: Any? = if (timeline.isEmpty()) null else timeline.getUidOfPeriod(periodIndex)
      // The position is converted to microseconds and made relative to the period by subtracting
      // positionInWindowUs; for example, 5000 ms with an offset of 0 searches after 5,000,000 us.
      val adGroupIndex: Int = if (!playerImpl.isPlayingAd() && !timeline.isEmpty()) {
        timeline.getPeriod(periodIndex, period, false).getAdGroupIndexAfterPositionUs(
          TimeUnits.msToUs(playerImpl.getCurrentPosition()) - period.positionInWindowUs
        )
      } else {
        -1
      }

      // The first matching queued id wins.
      for (i in 0 until queue.size) {
        val id = queue[i] as MediaPeriodId
        if (matchesPeriod(
            id, periodUid, playerImpl.isPlayingAd(), playerImpl.getCurrentAdGroupIndex(),
            playerImpl.getCurrentAdIndexInAdGroup(), adGroupIndex
          )
        ) {
          return id
        }
      }
      // playingPeriodId is only considered when the queue is empty; a non-empty queue with no
      // match returns null.
      if (queue.isEmpty() && playingPeriodId != null &&
        matchesPeriod(
          playingPeriodId, periodUid, playerImpl.isPlayingAd(), playerImpl.getCurrentAdGroupIndex(),
          playerImpl.getCurrentAdIndexInAdGroup(), adGroupIndex
        )
      ) {
        return playingPeriodId
      }
      return null
    }

    /** Applies a color filter for [tint] to the mutated [drawable]. */
    @JvmStatic
    fun setTint(
      drawable: Drawable,
      tint: Int,
      mode: PorterDuff.Mode?
    ) {
      // mutate keeps the filter from spreading to other drawables that share the same constant
      // state; a null mode falls back to appCompatDefaultTintMode.
      drawable.mutate().setColorFilter(
        androidx.appcompat.widget.ResourceManagerInternal.getPorterDuffColorFilter(
          tint,
          mode ?: appCompatDefaultTintMode
        )
      )
    }

    @JvmStatic
    fun logNoAdsFallback(context: Context, flow: String?) {
      // Logs the fixed action no_ads_fallback together with the caller's flow, which may be null,
      // under the event name from the analytics config.
      val params = Bundle()
      params.putString("action", "no_ads_fallback")
      params.putString("flow", flow)
      val analytics = Analytics.instance
      val logger = analytics.logger
      val eventName = analytics.config.eventName
      EventLogger.logEvent(context, eventName, params, TaggedCallback(logger, 15, context))
    }
  }

  fun sendMessage(
    target: String?,
    bundle: Bundle,
    senderId: String?
  ): Task<*> {
    // target becomes sender and subtype, and senderId becomes scope. Interrupted or failed waits
    // come back as failed tasks, while other exceptions still propagate. The bundle is sent
    // through the Rpc in store only after all headers are in place.
    try {
      putRequestHeaders(target, bundle, senderId)
    } catch (e: InterruptedException) {
      return Tasks.forException<Any?>(e)
    } catch (e: ExecutionException) {
      return Tasks.forException<Any?>(e)
    }
    return (store as Rpc).send(bundle)
  }

  /**
   * This method blocks on Tasks.await, which throws when called on the main thread, so it must run
   * off the main thread. It only works for kinds 6 and 7.
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  fun putRequestHeaders(
    appId: String?,
    headers: Bundle,
    collapseKey: String?
  ) {
    headers.putString("scope", collapseKey)
    headers.putString("sender", appId)
    headers.putString("subtype", appId)

    val firebaseOptions = (owner as FirebaseApp).let { app ->
      app.checkNotDeleted()
      app.options
    }
    headers.putString("gmp_app_id", firebaseOptions.applicationId)

    val appVersionProvider = holder as Metadata
    // The version code is looked up once and cached in the Metadata under its lock. A value of 0
    // means not yet known, so when Play services is missing it stays 0, is looked up again on each
    // call and is sent as "0".
    val packageVersion: Int = synchronized(appVersionProvider) {
      if (appVersionProvider.gmsVersionCode == 0) {
        val packageInfo = appVersionProvider.getPackageInfo("com.google.android.gms")
        if (packageInfo != null) {
          appVersionProvider.gmsVersionCode = packageInfo.versionCode
        }
      }
      appVersionProvider.gmsVersionCode
    }
    headers.putString("gmsv", packageVersion.toString())

    headers.putString("osv", Build.VERSION.SDK_INT.toString())
    headers.putString("app_ver", (holder as Metadata).getAppVersionCode())
    headers.putString("app_ver_name", (holder as Metadata).getAppVersionName())

    val firebaseAppName = (owner as FirebaseApp).also { it.checkNotDeleted() }.name
    // The app name is hashed with SHA-1 and Base64 encoded; if SHA-1 is unavailable, a fixed error
    // marker is sent instead.
    val appNameHash: String = try {
      val messageDigest = MessageDigest.getInstance("SHA-1")
      val digest = messageDigest.digest(firebaseAppName.toByteArray())
      Base64.encodeToString(digest, 11)
    } catch (e: NoSuchAlgorithmException) {
      "[HASH-ERROR]"
    }
    headers.putString("firebase-app-name-hash", appNameHash)

    // A token failure or an empty token only logs and leaves the auth header out. The installation
    // id wait below is not caught, so its failure reaches sendMessage.
    try {
      val token = (Tasks.await((tracker as FirebaseInstallations).getToken(false))
        as InstallationTokenResult).token
      if (!TextUtils.isEmpty(token)) {
        headers.putString("Goog-Firebase-Installations-Auth", token)
      } else {
        Log.w("FirebaseMessaging", "FIS auth token is empty")
      }
    } catch (e: ExecutionException) {
      Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
    } catch (e: InterruptedException) {
      Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
    }

    headers.putString("appid", Tasks.await((tracker as FirebaseInstallations).getId()) as String)
    headers.putString("cliv", "fcm-24.1.2")

    // The two client headers are added only when both providers return a value and the heartbeat
    // code is not NONE.
    val heartBeatInfo = (fallback as Provider<*>).get() as HeartBeatInfo?
    val userAgentPublisher = (provider as Provider<*>).get() as UserAgentPublisher?
    if (heartBeatInfo != null && userAgentPublisher != null) {
      val heartBeatCode = heartBeatInfo.getHeartBeatCode("fire-iid")
      if (heartBeatCode != HeartBeatInfo.HeartBeat.NONE) {
        val logType = heartBeatCode.code
        headers.putString("Firebase-Client-Log-Type", logType.toString())
        headers.putString("Firebase-Client", userAgentPublisher.getUserAgent())
      }
    }
  }

  /** The back key on the kind 9 dialog (BackKeyListener) closes it. */
  fun onBackKey() = dismissDialog()

  // DispatchTask (kind 15) reads the period queue of this queue tracker kind (holder) as periods.
  val periods: Any? get() = holder
}
