/*
 * Holds the banner slot shown in the home folder list and fills it with an ad as soon as the
 * holder is created. The adapter keeps the latest holder so the slot can be refilled later.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import app.ads2.InitValueSupplier
import ads.AdTypeResolver
import ads.InterstitialManager
import app.media4.RuleConfig

class FolderViewHolder(val adapter: HomeAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val coverContainer: FrameLayout

    init {
        val frameLayout = view.findViewById<View>(R.id.ad_cover_view) as FrameLayout
        coverContainer = frameLayout
        // Registering here lets HomePresenter.onVisibilityChanged call bindCover on the newest
        // holder.
        adapter.coverContainer = this
        bindCover()
    }

    fun bindCover() {
        val adUnitId = if (RuleConfig.dirty) AdTypeResolver.cache.adUnitIdTwo else AdTypeResolver.cache.adUnitIdOne
        InterstitialManager.showBanner(
            adapter.activity,
            coverContainer,
            adUnitId,
            InitValueSupplier(24)
        )
    }

    companion object {
        const val defaultType: Int = 0
    }
}
