/*
 * Lets the user pick a Google account or type an email, checks its format, and saves it as the
 * recovery email. initContent reads the saved value from B_2.c.email; if it is empty, it opens the
 * account picker. Either a picked account or the submit button leads to onEmailEntered. A valid
 * address is held in enteredEmail, and the screen switches from the input box to the confirmation
 * box. Confirming writes the address to B_2.c.email and to the "save_email" preference, then
 * closes. Every exit goes through finish, so every exit returns RESULT_CODE_FINISH.
 */
package com.brisafen.lock

import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.common.AccountPicker
import android.accounts.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import app.databinding.EditFormBinding
import events.EventLogger
import logging.LoggerRegistry
import util.ToastUtils
import java.util.regex.Pattern
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import analytics.AnalyticsHolder

//邮箱输入界面
class EmailChooseActivity : BaseActivity(){

    lateinit var binding: EditFormBinding
    private var enteredEmail: String? = null
    private val accountPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val accountName = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            // A cancelled picker returns no account name, so nothing changes.
            if (!accountName.isNullOrEmpty()) {
                onEmailEntered(accountName)
            }
        }

    //控制布局显示隐藏
    private var inputVisible = true
    private var emailEmpty = true
    /**
     * Exactly one of the two boxes is visible: thirdBox for input, secondBox for confirmation.
     */
    fun updateLayoutVisibility(){
        binding.thirdBox.visibility = if (inputVisible) View.VISIBLE else View.GONE
        binding.secondBox.visibility = if (inputVisible) View.GONE else View.VISIBLE
    }

    //请求账号邮件
    private fun requestAccountEmail() {
        // runCatching catches failures while building or launching the chooser and shows a toast
        // instead of crashing.
        runCatching {
            val options = AccountPicker.AccountChooserOptions.Builder()
                .setAllowableAccountsTypes(ArrayList(arrayListOf("com.google")))
                .setAlwaysShowAccountPicker(true).build()
            accountPickerLauncher.launch(AccountPicker.newChooseAccountIntent(options))
        }.onFailure {
            ToastUtils.show(getString(R.string.str_the_phone_has_no_email_set))
        }
    }

    //邮箱填写完成
    fun onEmailEntered(input: String) {
        // The text is put into the field before it is checked, so an invalid entry stays visible
        // in the error colour.
        binding.input.setText(input)
        // The local part needs at least one allowed character, followed by @ and anything else.
        // "a.b@x" passes, while "@x" and "ab" fail.
        val pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@(.+)$")
        val matcher = pattern.matcher(input)
        if (matcher.matches()) {
            enteredEmail = input
            inputVisible = false;
            binding.unit.setText(input)
            updateLayoutVisibility()
        } else {
            showError = true;
            binding.input.setTextColor(getColor(R.color.errorColor))
            ToastUtils.show(getString(R.string.email_format_error_tip))
        }
    }

    override fun finish() {
        // Overriding finish makes every exit path set the same result code. The zero transition
        // turns off the closing animation.
        setResult(RESULT_CODE_FINISH, intent)
        super.finish()
        overridePendingTransition(0, 0)
    }
    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        val barColor = B_2.k(this, androidx.appcompat.R.attr.colorPrimaryDark)
        applyBarColors(barColor, barColor)
        EventLogger.logEvent("email_set_show", null, LoggerRegistry.logger)//埋点
        AnalyticsHolder.firebaseAnalytics?.logEvent("email_set_show", null)
        binding = DataBindingUtil.setContentView(this, R.layout.lock_email_choose_activity)
        d_2.F(binding.root, this)
        c_2.b?.invoke(true)
        val email = B_2.c.email
        binding.apply {
            // An existing email pre-fills the field and shows the "reset" label. With no email,
            // the action button is shown and the picker opens right away.
            emailEmpty = email.isNullOrEmpty()
            footer.text =
                if (emailEmpty) getString(R.string.str_to_set) else getString(R.string.str_to_reset)
            action.visibility = if (emailEmpty) View.VISIBLE else View.INVISIBLE
        }
        if (!emailEmpty) {
            binding.input.setText(email)
        } else {
            requestAccountEmail()
        }
        B_2.E(binding.label, 100L) { requestAccountEmail() }
        B_2.E(binding.error, 100L) {
            onEmailEntered(binding.input.text.toString())
        }
        B_2.E(binding.firstBox, 100L) { finish() }
        B_2.E(binding.action, 100L) {
            setResult(RESULT_CODE_FINISH, intent)
            finish()
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The submit button is enabled only while the field has text. The comparison skips
                // the setter when the state is already correct.
                if (binding.error.isEnabled != !s.isNullOrEmpty()) {
                    binding.error.isEnabled = !s.isNullOrEmpty()
                }
            }
        })
        B_2.E(binding.value, 100L) {
            // If no valid address was entered, nothing is saved and the screen just closes.
            enteredEmail?.let { B_2.c.email = it; StorageUtil.putPref(it, "save_email") }
            setResult(RESULT_CODE_FINISH, intent)
            finish()
        }
        B_2.E(binding.hint, 100L) { finish() }
    }

    override fun releaseResources() {
        super.releaseResources()
        // Matches the true passed to the same callback in initContent.
        c_2.b?.invoke(false)
    }

    var showError = false

    // The names EmailChooseClickListener uses
    fun autoFillEmail() = requestAccountEmail()
    fun submitEmail(input: String) = onEmailEntered(input)
    val selectedEmail: String? get() = enteredEmail
    /**
     * Setting this does not change which box is shown; updateLayoutVisibility must be called
     * afterwards.
     */
    var inputLayoutVisible: Boolean
        get() = inputVisible
        set(value) { inputVisible = value }

    companion object {
        const val RESULT_CODE_FINISH: Int = 0x1001
    }
}
