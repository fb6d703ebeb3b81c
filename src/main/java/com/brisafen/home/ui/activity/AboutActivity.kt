/*
 * Shows the about screen: the subtitle shows "VERSION " plus the app's version name, which is
 * looked up once and stored in C1_2.c so that later openings skip the package lookup. The title
 * text is chosen from the is_hide_normal_enter preference. Two views get AboutClickListener
 * handlers that differ only by the codes 0 and 1.
 */
package com.brisafen.home.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.home.R
import app.binding2.ItemCardBinding
import app.core.ui.AboutClickListener
import app.core.prefs.StorageUtil

/**
 * 关于 About
 */
class AboutActivity : BaseActivity() {

    lateinit var binding: ItemCardBinding

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        val lightBarColor = B_2.k(this, R.attr.colorPrimary)
        applyBarColors(lightBarColor, lightBarColor)
        binding = DataBindingUtil.setContentView(this, R.layout.about_activity)

        d_2.F(binding.cardLayout, this)

        // 初始化版本名变量
        if (TextUtils.isEmpty(C1_2.c)) {
            val pi: PackageManager = packageManager
            try {
                // If the package lookup throws NameNotFoundException, the trace is printed and
                // C1_2.c stays empty, so the next opening of this screen tries the lookup again.
                C1_2.c =
                    pi.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        val version = "VERSION ${C1_2.c}"

        // 显示版本名
        binding.subtitleText.text = version

        // The preference defaults to false. True selects text_set_path and false selects
        // text_get_path.
        val text = if (StorageUtil.getPref(false, "is_hide_normal_enter") as Boolean) {
            resources.getString(R.string.text_set_path)
        } else {
            resources.getString(R.string.text_get_path)
        }
        binding.titleText.text = text

        B_2.E(binding.thumbnail, 100L, AboutClickListener(this, 0))
        B_2.E(binding.durationText, 100L, AboutClickListener(this, 1))
    }
}
