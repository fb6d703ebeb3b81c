/*
 * Builds one of four bottom-sheet dialogs, picked by the constructor used and recorded in mode.
 * Mode 0 is a lock settings sheet whose rows depend on the stored password type and biometric
 * support. Mode 1 is a small menu bound from an inflated view, and mode 2 is a home menu that also
 * loads a banner ad when shown. Mode 3 is a language list with a computed height. Each constructor
 * inflates its layout, stores the matching binding and callback in the shared binding and data
 * fields, and hands clickable views to B_2.E with a mode-specific click listener. onCreate,
 * onStart and show then branch on mode, so binding is only cast to the type its own mode stored.
 */
package app.lock.dialog

import app.core.base.BaseActivity
import app.secret.folder.SecretActionRunner as ActionDispatcher
import sheet.SheetDialog
import app.binding.ImageLinearBindingBase
import app.binding.RecyclerAlphaBindingBase
import app.databinding.SettingsBinding
import app.binding2.AlphaMenuBinding
import app.home.album.HomeCallback
import app.core.dialog.RatingStarClickHandler
import app.security.ViewModelFactory
import ads.InterstitialManager
import ads.AdTypeResolver
import billing.SubscriptionManager
import lock.LockMenuAction
import language.LanguageAdapter
import language.LanguageClickListener
import language.LanguageManager
import callback.DialogActionCallback
import menu.MenuClickListener
import home.HomeConfig
import reddot.RedDotState
import password.LockStatus
import fragments.ScreenInsets
import util.ScreenUtils
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.R
import app.task.MediaHelper
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bumptech.glide.e_2
import app.ads2.InitValueSupplier

class SecuritySettingsDialog : SheetDialog {
    // Layout variant chosen by the constructor; drives onCreate, onStart and show.
    val mode: Int
    /**
     * Cast to BaseActivity in updateVipText, in mode 3's onStart branch and in mode 2's show; only
     * the mode 1 constructor accepts a plain Activity, and those paths never run for mode 1.
     */
    val activity: Activity
    /**
     * Holds the lazy language adapter in mode 3, the LockMenuAction in mode 0, the HomeCallback in
     * mode 2 and the DialogActionCallback in mode 1.
     */
    val data: Any?
    val binding: Any?

    constructor(activity: BaseActivity) : super(activity) {
        mode = 3
        this.activity = activity
        val dispatcher = ActionDispatcher(29, this)
        // The adapter is built by an ActionDispatcher of kind 29 holding this dialog; reading
        // value below creates it at once.
        val adapter = lazy(dispatcher)
        this.data = adapter
        val inflater = LayoutInflater.from(getContext())
        val b = androidx.databinding.DataBindingUtil.inflate<RecyclerAlphaBindingBase>(inflater, 2131558570, null, false)
        this.binding = LanguageManager.resolveSelectedLanguage()
        setContentView(b.root)
        val context = getContext()
        val layoutManager = LinearLayoutManager(context)
        val list = b.listView
        list.setLayoutManager(layoutManager)
        list.setAdapter(adapter.value as LanguageAdapter)
        val screenHeightPx = ScreenUtils.getScreenHeight(activity)
        val dimensionPx = activity.getResources().getDimension(2131167364).toInt()
        val bottomInset = ScreenInsets(activity).bottom
        // Example: a 2400 px screen, a 168 px dimension and a 48 px bottom inset give a list
        // height of 2400 - 168 - 48 - 200 = 1984 px.
        val height = screenHeightPx - dimensionPx - bottomInset - 200
        val layoutParams = list.getLayoutParams() as ViewGroup.LayoutParams
        layoutParams.height = height
        list.setLayoutParams(layoutParams)
        val tvCancel = b.emptyText
        B_2.E(tvCancel, 100L, LanguageClickListener(this, 0))
        val tvOK = b.retryText
        B_2.E(tvOK, 100L, LanguageClickListener(this, 1))
    }

    constructor(activity: BaseActivity, maxCount: Int, clickListener: LockMenuAction?) : super(activity) {
        mode = 0
        this.activity = activity
        this.data = clickListener
        val inflater = getLayoutInflater()
        val b = androidx.databinding.DataBindingUtil.inflate<SettingsBinding>(inflater, 2131558585, null, false)
        this.binding = b
        val handler = Handler(Looper.getMainLooper())
        setContentView(b.getRoot())
        val userInfo = B_2.c
        val lockStatus = userInfo.passwordType as LockStatus?
        val isSelectPin = maxCount == 0
        val isSelectPattern = maxCount == 1
        val hasPin = lockStatus == LockStatus.ONLY_PIN_PASSWORD || lockStatus == LockStatus.HAS_BOTH_PASSWORD
        val hasPattern = lockStatus == LockStatus.ONLY_GESTURE_PASSWORD || lockStatus == LockStatus.HAS_BOTH_PASSWORD
        // True when the other lock type also exists. Example: maxCount 0 with HAS_BOTH_PASSWORD
        // gives isSelectPin and hasPattern, so the forget and clear rows appear; maxCount 0 with
        // ONLY_PIN_PASSWORD hides them.
        val showBiometric = (isSelectPattern && hasPin) || (isSelectPin && hasPattern)
        var showBiometricOption = false
        // On API 29+ a PIN alone enables the biometric row. Otherwise, including API 29+ with only
        // a gesture, the row needs a gesture password and a canAuthenticate result of 0 or 11.
        if (Build.VERSION.SDK_INT >= 29 && hasPin) {
            showBiometricOption = true
        } else if (hasPattern) {
            // Cached check result; -1 and 11 are queried again
            if (e_2.a_4 == -1 || e_2.a_4 == 11) {
                val lockPrefs = androidx.biometric.BiometricManager.from(activity)
                e_2.a_4 = lockPrefs.canAuthenticate(32768)
            }
            val saved = e_2.a_4
            if (saved == 0 || saved == 11) {
                showBiometricOption = true
            }
        }
        val llBiometric = b.rowOne
        llBiometric.setVisibility(if (showBiometricOption) 0 else 8)
        val lineBiometric = b.root
        lineBiometric.setVisibility(if (showBiometricOption) 0 else 8)
        var hideApps = false
        // Below API 30 the hide-apps switch always starts unchecked, whatever the stored flag
        // says.
        if (Build.VERSION.SDK_INT >= 30) {
            val userInfo2 = B_2.c
            hideApps = userInfo2.hideApps
        }
        val cbHideApps = b.switchView
        cbHideApps.setChecked(hideApps)
        val llSwitchPin = b.rowNine
        llSwitchPin.setVisibility(if (isSelectPin) 0 else 8)
        val llSwitchGesture = b.rowEight
        llSwitchGesture.setVisibility(if (isSelectPattern) 0 else 8)
        val llForgetPassword = b.rowFive
        llForgetPassword.setVisibility(if (showBiometric) 0 else 8)
        val llClearPassword = b.rowTwo
        llClearPassword.setVisibility(if (showBiometric) 0 else 8)
        val llForceClear = b.rowFour
        // Force clear is offered whenever any password type is set; a null lockStatus hides it.
        llForceClear.setVisibility(if (hasPin || hasPattern) 0 else 8)
        // Both calls cast binding to SettingsBinding, so they must run after binding is assigned
        // above and only in this mode.
        updateRedDots()
        updateVipText()
        B_2.E(llBiometric, 100L, SecuritySettingsDialogClick(this, 0))
        B_2.E(llSwitchPin, 100L, SecuritySettingsDialogClick(this, 1))
        B_2.E(llSwitchGesture, 100L, SecuritySettingsDialogClick(this, 2))
        B_2.E(llForgetPassword, 100L, SecuritySettingsDialogClick(this, 3))
        B_2.E(llClearPassword, 100L, SecuritySettingsDialogClick(this, 4))
        B_2.E(llForceClear, 100L, SecuritySettingsDialogClick(this, 5))
        val llSecurityQuestion = b.rowSeven
        B_2.E(llSecurityQuestion, 100L, SecuritySettingsDialogClick(this, 6))
        val llHelper = b.rowSix
        B_2.E(llHelper, 100L, SecuritySettingsDialogClick(this, 7))
        val llFeedback = b.rowThree
        B_2.E(llFeedback, 100L, SecuritySettingsDialogClick(this, 8))
    }

    constructor(activity: BaseActivity, callback: HomeCallback?) : super(activity) {
        mode = 2
        this.activity = activity
        this.data = callback
        // Set before inflation, so RatingStarClickHandler can reach it as soon as clicks are wired
        // below.
        onOptionSelected = app.action.ActionDispatcher(30, callback)
        val inflater = getLayoutInflater()
        val b = androidx.databinding.DataBindingUtil.inflate<AlphaMenuBinding>(inflater, 2131558556, null, false)
        this.binding = b
        val llColumns = b.item5
        var showColumns = false
        // Columns and search are mutually exclusive: exactly one of the two rows is visible,
        // depending on HomeConfig.showSearch.
        if (!HomeConfig.showSearch) {
            showColumns = true
        }
        llColumns.setVisibility(if (showColumns) 0 else 8)
        val llSearch = b.item3
        var showSearch = false
        if (HomeConfig.showSearch) {
            showSearch = true
        }
        llSearch.setVisibility(if (showSearch) 0 else 8)
        setContentView(b.root)
        val llSelect = b.item2
        B_2.E(llSelect, 100L, RatingStarClickHandler(this, 0))
        B_2.E(llSearch, 100L, RatingStarClickHandler(this, 1))
        val llSort = b.item4
        B_2.E(llSort, 100L, RatingStarClickHandler(this, 2))
        B_2.E(llColumns, 100L, RatingStarClickHandler(this, 3))
        val llSetting = b.item9
        B_2.E(llSetting, 100L, RatingStarClickHandler(this, 4))
        val llHelper = b.item6
        B_2.E(llHelper, 100L, RatingStarClickHandler(this, 5))
        val llFeedback = b.item7
        B_2.E(llFeedback, 100L, RatingStarClickHandler(this, 6))
        val llTrash = b.item8
        B_2.E(llTrash, 100L, RatingStarClickHandler(this, 7))
        val llVip = b.item1
        B_2.E(llVip, 100L, RatingStarClickHandler(this, 8))
        var showVip = false
        // The VIP row is shown only when SubscriptionManager.canUseFeatures returns true; its
        // click handler is attached either way.
        if (SubscriptionManager.canUseFeatures()) {
            showVip = true
        }
        llVip.setVisibility(if (showVip) 0 else 8)
    }

    constructor(act: Activity, clickListener: DialogActionCallback?) : super(act) {
        mode = 1
        this.activity = act
        this.data = clickListener
        val view = LayoutInflater.from(act).inflate(2131558548, null)
        setContentView(view)
        // Binding from the already-inflated view; the click wiring for this mode is deferred to
        // onCreate, where each view is null-checked.
        this.binding = androidx.databinding.DataBindingUtil.bind<ImageLinearBindingBase>(view)
    }

    /**
     * Works only for mode 0, because binding is cast to SettingsBinding. Without a clock sync, the
     * current time is taken as 0, so any positive unforcedTime shows the first string.
     */
    fun updateVipText() {
        val userInfo = B_2.c
        val expiryTime = userInfo.unforcedTime
        val startTime = MediaHelper.syncedTime
        // Current time from the synced clock, or 0 when no sync happened
        val elapsed = if (startTime == 0L) 0L else android.os.SystemClock.elapsedRealtime() - MediaHelper.syncedElapsed + startTime
        val remaining = expiryTime - elapsed
        var isVip = false
        if (remaining > 0L) {
            isVip = true
        }
        val b = this.binding as SettingsBinding
        val tvVip = b.label
        val activity = this.activity as BaseActivity
        if (isVip) {
            tvVip.setText(activity.getString(2131952009))
        } else {
            tvVip.setText(activity.getString(2131952008))
        }
    }

    /**
     * Each red-dot view follows its RedDotState flag: 0 shows it and 8 (View.GONE) removes it from
     * layout.
     */
    fun updateRedDots() {
        val b = this.binding as SettingsBinding
        val viewBiometricRed = b.divider
        viewBiometricRed.setVisibility(if (RedDotState.showBiometricRed) 0 else 8)
        val viewGestureRed = b.divider2
        viewGestureRed.setVisibility(if (RedDotState.showGestureRed) 0 else 8)
        val viewQuestionRed = b.divider3
        viewQuestionRed.setVisibility(if (RedDotState.showQuestionRed) 0 else 8)
    }

    /**
     * Only mode 1 adds work here, registering its four menu views after super.onCreate; the other
     * modes wired their clicks in the constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val m = mode
        when (m) {
            1 -> {
                super.onCreate(savedInstanceState)
                val b = this.binding as ImageLinearBindingBase?
                if (b != null) {
                    val langRow = b.thirdLayout
                    if (langRow != null) {
                        B_2.E(langRow, 100L, MenuClickListener(this, 0))
                    }
                }
                if (b != null) {
                    val clearRow = b.secondLayout
                    if (clearRow != null) {
                        B_2.E(clearRow, 100L, MenuClickListener(this, 1))
                    }
                }
                if (b != null) {
                    val backRow = b.firstLayout
                    if (backRow != null) {
                        B_2.E(backRow, 100L, MenuClickListener(this, 2))
                    }
                }
                if (b != null) {
                    val backButton = b.imageView
                    if (backButton != null) {
                        B_2.E(backButton, 100L, MenuClickListener(this, 3))
                    }
                }
            }
            else -> super.onCreate(savedInstanceState)
        }
    }

    /**
     * Every mode expands the sheet fully. Modes 1 and 3 also allow cancelling by touch outside or
     * back, and mode 3 additionally stretches the window and peek height.
     */
    override fun onStart() {
        val m = mode
        when (m) {
            1 -> {
                super.onStart()
                val bottomSheet = findViewById<android.widget.FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                return
            }
            0 -> {
                super.onStart()
                val bottomSheet = findViewById<android.widget.FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                return
            }
            2 -> {
                super.onStart()
                val bottomSheet = findViewById<android.widget.FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                return
            }
            else -> {
                super.onStart()
                val window = getWindow()
                // -1 is MATCH_PARENT for width and height, so the language sheet can fill the
                // screen.
                window?.setLayout(-1, -1)
                val bottomSheet = findViewById<android.widget.FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // A peek height equal to the screen height keeps a collapsed sheet from
                    // showing less than the full list area.
                    behavior.setPeekHeight(ScreenUtils.getScreenHeight(this.activity as BaseActivity))
                }
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        }
    }

    override fun show() {
        val m = mode
        when (m) {
            2 -> {
                // The banner loads into the frame only after super.show, so the dialog's views are
                // attached first.
                super.show()
                val adContainer = (this.binding as AlphaMenuBinding).frame
                val adType = AdTypeResolver.cache.adUnitIdSeven
                val supplier = InitValueSupplier(17)
                val activity = this.activity as BaseActivity
                InterstitialManager.showBanner(activity, adContainer, adType, supplier)
            }
            else -> super.show()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    // The handler RatingStarClickHandler hands options 1 to 3 to (an app.action.ActionDispatcher). Mode 2 sets it
    // to ActionDispatcher kind 30, which passes them on to its HomeCallback as MoreMenuItems.
    @JvmField var onOptionSelected: Any? = null
}
