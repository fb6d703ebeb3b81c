/*
 * Builds one of three popup menus, with the constructor choosing which and recording it in mode: 1
 * is a list of choices shown through a QuestionAdapter in a RecyclerView, 2 is a menu of eight
 * button rows, and 0 is a menu of seven items. Each constructor inflates its layout, sets size,
 * focus and an empty background, and keeps its item views or its adapter in content. In modes 0
 * and 2, showAsDropDown counts the visible rows to lift the popup by its estimated height and
 * plays a grow animation. In those modes dismiss plays a shrink animation and hands the actual
 * closing to a task posted 145 ms later. Mode 1 keeps plain PopupWindow behaviour for both.
 */
package ui.popup

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.play_billing.B_2
import frame.view.alpha.AlphaSelfLinearLayout
import app.action.ActionDispatcher
import app.actionmenu.ActionMenuClickListener
import app.common.AppUtils
import app.binding2.ItemMenuBinding
import app.databinding.RecyclerBinding
import app.databinding2.ButtonRowBinding
import app.gallery2.GalleryActionHandler
import app.lock.dialog.QuestionAdapter
import app.media.actions.DispatchTask
import app.media.actions.MediaActionLambda
import filemenu.FileMenuListener

class FileActionPopup : PopupWindow {
    /**
     * Set once per constructor: 1 list popup, 2 eight-row menu, 0 seven-item menu. showAsDropDown
     * and dismiss branch on it.
     */
    @JvmField
    val mode: Int
    @JvmField
    val context: Context
    /**
     * Holds whichever listener the constructor received, so each of the three listener types has
     * to be a Function type.
     */
    @JvmField
    val listener: Function<*>?
    @JvmField
    val content: Any

    /**
     * list must be non-null, because its size sets the popup height; a null list throws at the
     * height calculation.
     */
    constructor(context: Context, list: ArrayList<Any?>?, listener: MediaActionLambda?) : super(
        context
    ) {
        mode = 1
        this.context = context
        this.listener = listener
        val contentView = LayoutInflater.from(context).inflate(R.layout.lock_choose_option_popup, null)
        setContentView(contentView)
        val dimension = context.resources.getDimension(R.dimen.list_item_height).toInt()
        val dimension2 = context.resources.getDimension(R.dimen.item_margin_small).toInt()
        val itemBinding = DataBindingUtil.bind<RecyclerBinding>(contentView)
        val displayMetrics: DisplayMetrics?
        val resources = context.resources
        // Width is the screen width less three material margins, for example 1080 - 3 × 16 = 1032
        // px. If the resources or metrics were null, PopupWindow's default width would stay in
        // place.
        if (resources != null) {
            displayMetrics = resources.displayMetrics
            if (displayMetrics != null) {
                setWidth(displayMetrics.widthPixels - context.resources.getDimension(R.dimen.material_margin).toInt() * 3)
            }
        }
        // Height covers every row plus two small margins, for example 4 items × 56 px + 2 × 8 px =
        // 240 px.
        setHeight((list!!.size * dimension) + (dimension2 * 2))
        setFocusable(true)
        setBackgroundDrawable(null) // Hide default background

        // The adapter is built even if the binding is null, but it is attached to the RecyclerView
        // only through a non-null binding.
        content = QuestionAdapter(context, list, ActionDispatcher(10, this))
        itemBinding?.list?.setLayoutManager(LinearLayoutManager(context))
        itemBinding?.list?.setAdapter(content as QuestionAdapter)
    }

    constructor(
        context: Context,
        showRow2: Boolean,
        showRow4: Boolean,
        showRow8Enabled: Boolean,
        showRow5: Boolean,
        listener: GalleryActionHandler?
    ) : super(
        context
    ) {
        mode = 2
        this.context = context
        this.listener = listener

        val binding =
            DataBindingUtil.inflate<ButtonRowBinding>(LayoutInflater.from(context), R.layout.gallery_more_popup, null, false)
        setContentView(binding.root)

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setFocusable(true)

        val row2 = binding.buttonRow2
        val row4 = binding.buttonRow4
        val row6 = binding.buttonRow6
        val row3 = binding.buttonRow3
        val row1 = binding.buttonRow1
        val row8 = binding.buttonRow8
        val row7 = binding.buttonRow7
        val row5 = binding.buttonRow5
        // This order matches the listener indices below: row2 is 0, row4 is 1, and so on up to
        // row5 at 7. showAsDropDown walks this array to count the visible rows.
        content = arrayOf(row2, row4, row6, row3, row1, row8, row7, row5)

        // Centralized visibility logic
        row2.setVisibility(B_2.M(showRow2))
        row4.setVisibility(B_2.M(showRow4))
        row5.setVisibility(B_2.M(showRow5))
        // row8 depends on both showRow5 and showRow8Enabled, so it can only be shown when row5's
        // flag is also set.
        row8.setVisibility(B_2.M(showRow5 && showRow8Enabled))
        setBackgroundDrawable(null)

        // Setup Click Listeners

        // Item 1: row2
        B_2.E(
            row2,
            100L,
            ActionMenuClickListener(this, 0)
        )

        // Item 2: row4
        B_2.E(
            row4,
            100L,
            ActionMenuClickListener(this, 1)
        )

        // Item 3: row6
        B_2.E(
            row6,
            100L,
            ActionMenuClickListener(this, 2)
        )

        // Item 4: row3
        B_2.E(
            row3,
            100L,
            ActionMenuClickListener(this, 3)
        )

        // Item 5: row1
        B_2.E(
            row1,
            100L,
            ActionMenuClickListener(this, 4)
        )

        // Item 6: row8 (Conditional visibility)
        B_2.E(
            row8,
            100L,
            ActionMenuClickListener(this, 5)
        )

        // Item 7: row7
        B_2.E(
            row7,
            100L,
            ActionMenuClickListener(this, 6)
        )

        // Item 8: row5
        B_2.E(
            row5,
            100L,
            ActionMenuClickListener(this, 7)
        )
    }

    /**
     * Each of the seven items gets an ItemClickListener whose index, 0 to 6, follows the same
     * order as the content array built at the end.
     */
    constructor(context: Context, listener: FileMenuListener?) : super(context) {
        mode = 0
        this.context = context
        this.listener = listener
        val itemBinding =
            DataBindingUtil.inflate<ItemMenuBinding>(LayoutInflater.from(context), R.layout.preview_more_popup, null, false)
        setContentView(itemBinding.root)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setFocusable(true)
        setBackgroundDrawable(null)

        val itemTwo = itemBinding.itemTwo
        B_2.E(
            itemTwo,
            100L,
            ItemClickListener(this, 0)
        )

        val itemFour = itemBinding.itemFour
        B_2.E(
            itemFour,
            100L,
            ItemClickListener(this, 1)
        )

        val itemSix = itemBinding.itemSix
        B_2.E(
            itemSix,
            100L,
            ItemClickListener(this, 2)
        )

        val itemThree = itemBinding.itemThree
        B_2.E(
            itemThree,
            100L,
            ItemClickListener(this, 3)
        )

        val itemOne = itemBinding.itemOne
        B_2.E(
            itemOne,
            100L,
            ItemClickListener(this, 4)
        )

        val itemSeven = itemBinding.itemSeven
        B_2.E(
            itemSeven,
            100L,
            ItemClickListener(this, 5)
        )

        val itemFive = itemBinding.itemFive
        B_2.E(
            itemFive,
            100L,
            ItemClickListener(this, 6)
        )

        // This is assigned after the listeners are set; only showAsDropDown reads it, to count the
        // visible items.
        content = arrayOf(itemTwo, itemFour, itemSix, itemThree, itemOne, itemSeven, itemFive)
    }

    /**
     * Modes 2 and 0 use the same placement and animation. Mode 1 falls back to the plain
     * one-argument drop-down with no animation.
     */
    override fun showAsDropDown(anchor: View?) {
        if (mode == 2) {
            val dimension = (context.resources.getDimension(R.dimen.ui_size_24) * 2).toInt()
            val dimension2 = context.resources.getDimension(R.dimen.extra_margin).toInt()
            val dimension3 = context.resources.getDimension(R.dimen.button_height).toInt()
            var count = 0

            // In modes 0 and 2, content is an array of AlphaSelfLinearLayout views (it is a
            // QuestionAdapter only in mode 1), so this cast holds only in these modes. Visibility
            // 0 is View.VISIBLE, so INVISIBLE and GONE rows are not counted.
            val contentArray = content as Array<AlphaSelfLinearLayout>
            for (pos in contentArray) {
                if (pos.getVisibility() == 0) count++
            }

            // This is the estimated popup height plus the anchor height, for example 5 visible
            // rows × 48 + 2 × 24 - 8 + anchor 40 = 320 px. A y offset of -320 puts the popup's
            // estimated bottom at the anchor's top, and x shifts it left by the anchor's width. A
            // null anchor throws here.
            val height = (dimension3 * count) + dimension - dimension2 + anchor!!.height
            showAsDropDown(anchor, -anchor.width, -height)
            // The grow animation starts from the top-right corner in right-to-left layouts and
            // from the top-left otherwise.
            val loadAnimation = AnimationUtils.loadAnimation(
                context, (if (AppUtils.isRtlLayout) R.anim.grow_from_topright_to_bottomright else R.anim.grow_from_topleft_to_bottomleft)
            )
            contentView.setAnimation(loadAnimation)
            loadAnimation.start()
        } else if (mode == 0) {
            val dimension = (context.resources.getDimension(R.dimen.ui_size_24) * 2).toInt()
            val dimension2 = context.resources.getDimension(R.dimen.extra_margin).toInt()
            val dimension3 = context.resources.getDimension(R.dimen.button_height).toInt()
            var count = 0
            val contentArray = content as Array<AlphaSelfLinearLayout>
            for (pos in contentArray) {
                if (pos.getVisibility() == 0) count++
            }

            // This is the same sum as in mode 2, written with the anchor height first.
            val height: Int = anchor!!.height + ((dimension3 * count) + dimension - dimension2)
            showAsDropDown(anchor, -anchor.width, -height)
            val loadAnimation = AnimationUtils.loadAnimation(
                context, (if (AppUtils.isRtlLayout) R.anim.grow_from_topright_to_bottomright else R.anim.grow_from_topleft_to_bottomleft)
            )
            contentView.setAnimation(loadAnimation)
            loadAnimation.start()
        } else {
            super.showAsDropDown(anchor)
        }
    }

    /**
     * In modes 2 and 0 this method never closes the window itself. It plays the shrink animation
     * and leaves closing to the task posted 145 ms later, and it does nothing when the popup is
     * not showing. Mode 1 closes at once.
     */
    override fun dismiss() {
        var loadAnimation: Animation?
        if (mode == 2) {
            if (isShowing) {
                contentView.clearAnimation()
                // The shrink animation mirrors the grow corner: it runs toward the top-right in
                // right-to-left layouts and toward the top-left otherwise.
                loadAnimation = AnimationUtils.loadAnimation(
                    context, (if (AppUtils.isRtlLayout) R.anim.fade_and_shrink_from_bottomright_to_topright else R.anim.fade_and_shrink_from_bottomleft_to_topleft)
                )

                contentView.setAnimation(loadAnimation)
                loadAnimation.start()
                contentView.postDelayed(
                    com.applovin.impl.communicator.b_2(16, this),
                    145L
                )
            }
        } else if (mode == 0) {
            if (isShowing) {
                contentView.clearAnimation()
                loadAnimation =
                    AnimationUtils.loadAnimation(
                        context, (if (AppUtils.isRtlLayout) R.anim.fade_and_shrink_from_bottomright_to_topright else R.anim.fade_and_shrink_from_bottomleft_to_topleft)
                    )

                contentView.setAnimation(loadAnimation)
                loadAnimation.start()
                contentView.postDelayed(
                    DispatchTask(1, this),
                    145L
                )
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * Gives the companion helpers a route to PopupWindow.dismiss that skips the animated override
     * above.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        /** Clears the content animation and closes the popup without the exit animation. */
        @JvmStatic
        fun clearAnimationAndDismiss(popup: FileActionPopup) {
            popup.contentView.clearAnimation()
            // Calling popup.dismiss() here instead would, in modes 0 and 2, replay the shrink
            // animation and post yet another delayed task.
            popup.superDismiss()
        }

        /** Clears the content animation and closes the popup without the exit animation. */
        @JvmStatic
        fun stopAnimationAndDismiss(popup: FileActionPopup) {
            popup.contentView.clearAnimation()
            popup.superDismiss()
        }
    }
}
