/*
 * Builds a help screen with a header and a vertical list of help topics. The header text and title
 * depend on whether the launch intent came from the score flow. Each topic is a HelpItem holding a
 * key, an icon, a title, an optional summary and an optional list of detail paragraphs. Rich text
 * is built by formatting string resources and handing the result to a2_2.d with ImageSpans or to
 * a2_2.e with a word and a bold StyleSpan; one ClickableLink span is set directly. The intent
 * flags are read before the header is built, and the whole topic list goes to the adapter once
 * through submitList. Entry and exit are each logged to two sinks, and finish adds a dwell event
 * when the screen stayed open over 10 seconds.
 */
package com.brisafen.common.feedback

import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBindingBase
import app.collage.CollageItemAdapter
import app.core.base.BaseActivity
import app.core.log.LoggerRegistry
import app.dialog2.ClickableLink
import app.listener.HelperClickListener
import app.model.HelpItem
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.play_billing.B_2
import app.core.analytics.AnalyticsManager
import app.core.log.EventLogger
import app.core.firebase.FirebaseHolder

class HelperActivity : BaseActivity() {

    var binding: RecyclerListBindingBase? = null
    /**
     * Chooses between the score header and the feedback header in onBaseCreate.
     */
    var isFromScore = false
    /**
     * Used only to set the visibility of nameText after the list is built.
     */
    var isFromFeedback = false
    /**
     * Captured at construction and compared in finish to measure how long the screen stayed open.
     */
    val startTime = SystemClock.elapsedRealtime()

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        super.onBaseCreate(savedInstanceState)
        val backgroundColor = B_2.k(this, R.attr.appColorSurface)
        val statusBarColor = B_2.k(this, R.attr.appColorOnSurface)

        applyBarColors(backgroundColor, statusBarColor)
        binding = DataBindingUtil.setContentView<RecyclerListBindingBase>(this, R.layout.helper_activity)
        binding?.rootLayout?.let {
            d_2.F(it, this)
        }
        // Both extras default to false when absent, so the feedback header is the default and
        // nameText is visible.
        isFromScore = intent.getBooleanExtra("is_from_score", false)
        isFromFeedback = intent.getBooleanExtra("is_from_feedback",false)
        // help_enter goes to both EventLogger and Firebase; when FirebaseHolder.analytics is null,
        // the safe call skips only the Firebase event.
        EventLogger.log("help_enter", null, LoggerRegistry)
        FirebaseHolder.analytics?.logEvent("help_enter", null)
        // This dimension is used as the pixel width of the header image, not as view padding;
        // toInt truncates any fraction.
        val padding =
            resources.getDimension(R.dimen.moris2_help_text_padding)
                .toInt()

        // "ImageSpan0" in the formatted text is replaced by the given image span
        val nickname = if (isFromScore) {
            // The !! turns a drawable that fails to load into a NullPointerException during
            // creation.
            val scoreDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_score_2,
                null
            )!!
            // The height is the width scaled by 257/413. For example, padding 100 gives (100 *
            // 257f / 413).toInt() = 62, so the bounds are 100 by 62.
            scoreDrawable.setBounds(0, 0, padding, (padding * 257f / 413).toInt())
            val scoreImageSpan = ImageSpan(scoreDrawable)
            // The spanned result goes into statusText through also, while the if-expression's own
            // value is the title string on the last line of the branch.
            a2_2.d(
                getString(R.string.moris2_help_content_score).format("ImageSpan0"),
                arrayListOf(scoreImageSpan)
            ).also {
                binding?.statusText?.text = it
            }
            // This title becomes the value of the score branch and is assigned to nickname.
            getString(R.string.moris2_help_title_score)
        } else {
            val helpDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_moris2_help_30,
                null
            )!!
            // Uses the same width and aspect scaling as the score branch, so both header images
            // get identical bounds.
            helpDrawable.setBounds(0, 0, padding, (padding * 257f / 413).toInt())
            val helpSpanEnd = ImageSpan(helpDrawable)
            a2_2.d(
                getString(R.string.moris2_help_content_feedback).format("ImageSpan0"),
                arrayListOf(helpSpanEnd)
            ).also {
                binding?.statusText?.text = it
            }
            getString(R.string.moris2_help_title_feedback)
        }

        // nickname is shown as the title and is also formatted into the greeting line below it.
        binding?.nameText?.text = nickname
        binding?.timeText?.text = getString(R.string.moris2_help_mornings).format(nickname)

        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)

            // The list is built inside apply so that submitList can be called on the adapter
            // directly; inside this block, this refers to the adapter, which is why the activity
            // is written as this@HelperActivity.
            it.adapter = CollageItemAdapter(this).apply {
                val list = ArrayList<HelpItem>()
                // The password-setting title is formatted into this item's heading.
                getString(R.string.moris2_help_tile_enter_private).format(getString(R.string.moris2_more_password_setting_title))
                    .let { title ->
                        val size =
                            resources.getDimension(R.dimen.moris2_help_icon_size).toInt()
                        // The tint comes from a theme attribute, so these icons follow the theme's
                        // primary color.
                        val tintColor =
                            B_2.k(this@HelperActivity, R.attr.appColorPrimary)
                        val lockDrawable =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_moris2_enter_private_2,
                                null
                            )!!.also {
                                // Tint is applied first, then square bounds of size by size.
                                // ImageSpan sizes itself from the drawable bounds, so an icon
                                // without bounds would take no space.
                                DrawableCompat.setTint(it, tintColor)
                                it.setBounds(0, 0, size, size)
                            }
                        val shareDrawable =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_share_2,
                                null
                            )!!.also {
                                DrawableCompat.setTint(it, tintColor)
                                it.setBounds(0, 0, size, size)
                            }
                        // Each paragraph gets its own ImageSpan, because a span instance attaches
                        // to only one position per text.
                        val lockImage = ImageSpan(lockDrawable)
                        val shareImage = ImageSpan(shareDrawable)
                        val appName = getString(R.string.app_name)

                        // The outer let yields the spanned first paragraph as text, and the inner
                        // let yields the second as text2. Both become the item's detail
                        // paragraphs, with the formatted title and a null summary.
                        getString(R.string.moris2_help_content_enter_private).format(
                            appName,
                            "ImageSpan0"
                        ).let { text ->
                            a2_2.d(text, arrayListOf(lockImage))
                        }.let { text ->
                            getString(R.string.moris2_help_enter_private_enter_sub).format(
                                appName,
                                "ImageSpan0"
                            ).let { text2 ->
                                a2_2.d(text2, arrayListOf(shareImage))
                            }.let { text2 ->
                                list.add(
                                    HelpItem(
                                        "enter_private",
                                        R.drawable.ic_moris2_help_enter_private,
                                        title,
                                        null,
                                        arrayListOf(
                                            text,
                                            text2
                                        )
                                    )
                                )
                            }
                        }
                    }

                // Despite its name, this holds a pixel size, reused for the square bounds of the
                // icons in the next two items.
                val imageSpan =
                    resources.getDimension(R.dimen.moris2_help_icon_size).toInt()
                // Unlike the other items, this one puts spanned text in the title slot, with an
                // inline tinted icon, and uses plain formatted strings for its two details.
                list.add(
                    HelpItem(
                        "show_hide_enter",
                        R.drawable.ic_moris2_help_show,
                        a2_2.d(
                            getString(R.string.moris2_help_content_hide_enter).format(
                                "ImageSpan0",
                                getString(R.string.moris2_more_password_setting_title)
                            ),
                            arrayListOf(
                                ImageSpan(
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.ic_moris2_enter_private_2,
                                        null
                                    )!!.also { drawable ->
                                        DrawableCompat.setTint(
                                            drawable,
                                            B_2.k(
                                                this@HelperActivity,
                                                R.attr.appColorPrimary
                                            )
                                        )
                                        drawable.setBounds(
                                            0,
                                            0,
                                            imageSpan,
                                            imageSpan
                                        )
                                    }
                                )
                            )
                        ),
                        null,
                        arrayListOf(
                            getString(R.string.moris2_help_tile_show_hide_enter_enter_sub).format(
                                getString(R.string.moris2_help_app_package_sub),
                                getString(R.string.moris2_more_password_setting_title)
                            ),
                            getString(R.string.moris2_help_tile_show_hide_enter_enter_readme).format(
                                getString(R.string.moris2_help_app_package_sub),
                                getString(R.string.moris2_more_password_setting_title)
                            )
                        )
                    )
                )
                // This item's single detail paragraph has the password-setting title formatted
                // into it.
                list.add(
                    HelpItem(
                        "lock",
                        R.drawable.ic_moris2_help_lock,
                        getString(R.string.moris2_help_title_lock),
                        null,
                        arrayListOf(
                            getString(R.string.moris2_help_tile_lock_enter_enter_sub).format(
                                getString(
                                    R.string.moris2_more_password_setting_title
                                )
                            )
                        )
                    )
                )
                // In the unlock detail, the unlock icon fills the first placeholder, followed by
                // the password-setting title and the biometric label.
                list.add(
                    HelpItem(
                        "unlock",
                        R.drawable.ic_moris2_help_show,
                        getString(R.string.moris2_help_content_unlock),
                        null,
                        arrayListOf(
                            a2_2.d(
                                getString(R.string.moris2_help_unlock_enter_sub).format(
                                    "ImageSpan0",
                                    getString(R.string.moris2_more_password_setting_title),
                                    getString(R.string.moris2_help_unlock_biometric)
                                ),
                                arrayListOf(
                                    ImageSpan(
                                        ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.ic_moris2_unlock_2,
                                            null
                                        )!!.also { drawable ->
                                            DrawableCompat.setTint(
                                                drawable,
                                                B_2.k(
                                                    this@HelperActivity,
                                                    R.attr.appColorPrimary
                                                )
                                            )
                                            // The bounds are square, using the same size as the
                                            // icon in the show/hide item.
                                            drawable.setBounds(
                                                0,
                                                0,
                                                imageSpan,
                                                imageSpan
                                            )
                                        }
                                    )
                                )
                            )
                        )
                    )
                )
                // This item has four detail paragraphs; only the last is formatted, with the
                // contact email string.
                list.add(
                    HelpItem(
                        "forget_password",
                        R.drawable.ic_moris2_help_forget_password,
                        getString(R.string.moris2_help_tile_forget_password),
                        null,
                        arrayListOf(
                            getString(R.string.moris2_help_forget_password_enter_readme1),
                            getString(R.string.moris2_help_forget_password_enter_readme2),
                            getString(R.string.moris2_help_forget_password_enter_readme3),
                            getString(R.string.moris2_help_forget_password_enter_readme4).format(
                                getString(
                                    R.string.moris2_safe_email
                                )
                            )
                        )
                    )
                )
                // This item fills the summary slot with formatted text and passes null for the
                // detail list.
                list.add(
                    HelpItem(
                        "forget_password",
                        R.drawable.ic_moris2_sidebar_hss,
                        getString(R.string.moris2_more_hss_title),
                        getString(R.string.moris2_help_hss_readme).format(getString(R.string.isafeplus2_iosafe_title)),
                        null
                    )
                )
                // Four section titles are formatted into the first paragraph, in order; the second
                // paragraph takes the password-setting title.
                list.add(
                    HelpItem(
                        "recover_delete",
                        R.drawable.ic_moris2_help_recover,
                        getString(R.string.moris2_help_recover_delete_title),
                        null,
                        arrayListOf(
                            getString(R.string.moris2_help_recover_delete_readme).format(
                                getString(R.string.moris2_more_recycle_bin_title),
                                getString(R.string.moris2_safe_record),
                                getString(R.string.moris2_more_browser_history_title),
                                getString(R.string.moris2_more_playback_history_title)
                            ),
                            getString(R.string.moris2_help_recover_delete_enter_readme).format(
                                getString(
                                    R.string.moris2_more_password_setting_title
                                )
                            )
                        )
                    )
                )

                // The link label is formatted into the readme so that the span below can locate it
                // in the final string.
                val adsTitle = getString(R.string.moris2_help_about_ads_title)
                val linkText = getString(R.string.moris2_help_sub)
                val adsText = getString(R.string.moris2_help_about_ads_enter_readme).format(linkText)
                list.add(
                    HelpItem(
                        "about_ads",
                        R.drawable.ic_moris2_help_ads,
                        adsTitle,
                        SpannableString(adsText).also {
                            // The span covers linkText.length characters starting at its first
                            // occurrence in adsText. For example, a 6-character label found at
                            // index 40 spans 40 to 46; EXCLUSIVE_EXCLUSIVE keeps the span from
                            // growing at either end.
                            val link = ClickableLink(1, this@HelperActivity)
                            val start = adsText.indexOf(linkText)
                            it.setSpan(
                                link,
                                start,
                                linkText.length + start,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        },
                        null
                    )
                )

                // Two feature titles are formatted into the summary; the three detail lines each
                // pass a formatted sentence, the word to emphasize and the shared bold span to
                // a2_2.e.
                val imageTitle = getString(R.string.moris2_help_image_title)
                val imageReadme = getString(R.string.moris2_help_image_readme).format(
                    getString(
                        R.string.moris2_more_album_title
                    ),
                    getString(R.string.moris2_more_doodle_title)
                )
                // One bold span is shared by the highlighted words of this item
                val imageBoldSpan = StyleSpan(Typeface.BOLD)
                // Each title is read once because it is used twice: formatted into its sentence
                // and passed as the word to emphasize.
                val enhanceTitle = getString(R.string.moris2_more_enhance_title)
                val agingTitle = getString(R.string.moris2_more_aging_title)
                val watermarkTitle = getString(R.string.moris2_more_watermark_title)
                list.add(
                    HelpItem(
                        "image_edit",
                        R.drawable.ic_moris2_help_image,
                        imageTitle,
                        imageReadme,
                        arrayListOf(
                            a2_2.e(
                                getString(R.string.moris2_help_image_enter_readme1).format(enhanceTitle),
                                enhanceTitle,
                                imageBoldSpan
                            ),
                            a2_2.e(
                                getString(R.string.moris2_help_image_enter_readme2).format(agingTitle),
                                agingTitle,
                                imageBoldSpan
                            ),
                            a2_2.e(
                                getString(R.string.moris2_help_image_enter_readme3).format(
                                    watermarkTitle,
                                    getString(
                                        R.string.moris2_more_correct_title
                                    ),
                                    getString(
                                        R.string.moris2_more_change_title
                                    )
                                ),
                                watermarkTitle,
                                imageBoldSpan
                            )
                        )
                    )
                )

                // Filter and cutout titles fill the summary placeholders, in that order.
                val collageTitle = getString(R.string.moris2_help_collage_title)
                val collageReadme = getString(R.string.moris2_help_collage_readme).format(
                    getString(
                        R.string.moris2_more_filter_title
                    ),
                    getString(R.string.moris2_more_cutout_title)
                )
                // The collage item gets its own bold span instead of reusing the one from the
                // image item.
                val collageBoldSpan = StyleSpan(Typeface.BOLD)
                val filterLabel = getString(R.string.moris2_collage_filter_label)
                val cutoutLabel = getString(R.string.moris2_collage_cutout_label)
                list.add(
                    HelpItem(
                        "collage",
                        R.drawable.ic_moris2_help_collage,
                        collageTitle,
                        collageReadme,
                        arrayListOf<CharSequence>(
                            a2_2.e(
                                getString(R.string.moris2_help_collage_enter_readme1).format(filterLabel),
                                filterLabel,
                                collageBoldSpan
                            ),
                            a2_2.e(
                                getString(R.string.moris2_help_collage_enter_readme2).format(cutoutLabel),
                                cutoutLabel,
                                collageBoldSpan
                            ),
                            getString(R.string.moris2_help_collage_enter_readme3)
                        )
                    )
                )
                // The numbers 10 and 20 fill the first paragraph's placeholders in that order; the
                // second paragraph is unformatted.
                list.add(
                    HelpItem(
                        "removeBg",
                        R.drawable.ic_moris2_help_remove_bg,
                        getString(R.string.moris2_help_remove_bg_title),
                        null,
                        arrayListOf(
                            getString(R.string.moris2_more_remove_bg_enter_readme).format(
                                10,
                                20
                            ),
                            getString(R.string.moris2_help_remove_bg_enter_readme3)
                        )
                    )
                )

                // The whole list is handed over once, after every item is built, through an
                // unchecked cast to List<Any>.
                submitList(list as List<Any>)
            }
            // nameText visibility comes from the negated feedback flag, passed through B_2.M.
            binding?.nameText?.visibility = B_2.M(!isFromFeedback)
        }
        binding?.let {
            // The three views share the same B_2.E call and 100L value; the HelperClickListener
            // instances differ only in their index argument.
            B_2.E(it.avatarView, 100L, HelperClickListener(this, 0))
            B_2.E(it.detailText, 100L, HelperClickListener(this, 1))
            B_2.E(it.nameText, 100L, HelperClickListener(this, 2))
        }
    }

    override fun finish() {
        super.finish()
        // help_finish is logged to the same two sinks as help_enter, after super.finish returns.
        EventLogger.log("help_finish", null, LoggerRegistry)
        FirebaseHolder.analytics?.logEvent("help_finish", null)

        // Report when the screen stayed open for more than 10 seconds
        if (SystemClock.elapsedRealtime() - startTime > 10 * 1000) {
            // elapsedRealtime is in milliseconds; for example, closing 15 000 ms after
            // construction logs helper_wait, while closing at 10 000 ms does not, because the
            // check is strictly greater than.
            AnalyticsManager.logEvent("helper_wait")
        }
    }
}
