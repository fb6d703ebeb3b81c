package app.media.actions

import app.collage3.Point2
import app.core.base.BaseActivity
import app.recommend.RecommendDownloader
import app.secret.SecretPresenter
import com.brisafen.common.media.data.MediaData
import media.MediaActionHandler
import pageswitch.SecretImportController
import recommend.RecommendItem

/**
 * Work run later, chosen by kind: 3 downloads a recommend item once the user confirmed, 6 reloads
 * the vault list after a removal, 10 hides a media item in the vault, 11 reports a finished delete.
 * Kind 1 is the log line of an outline point with its neighbours.
 */
class DeferredAction private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : () -> Any? {
    constructor(activity: BaseActivity, item: RecommendItem, recommendItem: RecommendItem?) : this(3, activity, item, recommendItem)
    constructor(point: Point2, prePoint: Point2, nextPoint: Point2, kind: Int) : this(kind, point, prePoint, nextPoint)
    constructor(items: ArrayList<MediaData>, status: List<*>, presenter: SecretPresenter, kind: Int) : this(kind, items, status, presenter)
    constructor(data: MediaData, handler: MediaActionHandler, roller: (() -> Unit)?, kind: Int) : this(kind, data, handler, roller)
    constructor(mediaList: List<MediaData>, callback: (Boolean) -> Unit, context: Any?, kind: Int) : this(kind, mediaList, callback, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            1 -> "transform: point: $first, prePoint: $second, nextPoint: $third"
            3 -> RecommendDownloader.reDownload(first as BaseActivity, third as RecommendItem?)
            6 -> (third as SecretPresenter).reloadMedia()
            10 -> {
                val roller = third as (() -> Unit)?
                SecretImportController((second as MediaActionHandler).activity, true)
                    .selectFolder(arrayListOf(first as MediaData)) { roller?.invoke() }
            }
            else -> (second as (Boolean) -> Unit).invoke(true)
        }
    }
}
