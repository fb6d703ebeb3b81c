package app.recommend2

import app.core.logging.DelegateHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LoggerRegistry
import org.json.JSONException
import org.json.JSONObject
import recommend.RecommendBean
import recommend.RecommendItem
import textsearch.StringSearch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object RecommendParser {
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(3)

    @JvmStatic
    @Throws(JSONException::class)
    fun parsePin(key: String, pin: JSONObject?): RecommendItem? {
        if (pin != null) {
            val pinId = pin.optString("id")
            // A pin with an empty id falls back to its key in the pins map.
            val pinIdOrKey = if (pinId.length == 0) key else pinId
            val description = pin.optString("description")
            val videos = pin.optJSONObject("videos")

            var videoUrl: String? = null
            var bestWidth = 0
            var bestHeight = 0
            var duration = 0

            if (videos != null) {
                val videoList = videos.optJSONObject("video_list")
                if (videoList != null) {
                    val listKeys = videoList.keys()
                    while (listKeys.hasNext()) {
                        // Throws JSONException when an entry is not an object; `parseFirstPage`
                        // catches this for each pin.
                        val videoEntry = videoList.getJSONObject(listKeys.next())
                        val width = videoEntry.optInt("width")
                        val height = videoEntry.optInt("height")
                        val url = videoEntry.optString("url")
                        // Keeps the widest mp4, using height to break ties, and always takes the
                        // first qualifying entry. For 720x1280 and 720x1600, the second one wins,
                        // and its duration is used.
                        if (url.length > 0 && StringSearch.containsPart(url, ".mp4") &&
                            (videoUrl == null || width > bestWidth || (width == bestWidth && height > bestHeight))) {
                            duration = videoEntry.optInt("duration")
                            videoUrl = url
                            bestHeight = height
                            bestWidth = width
                        }
                    }
                }
            }

            // Only portrait or square media is accepted
            if (videoUrl != null && bestHeight >= bestWidth) {
                val score = computeScore(pinIdOrKey, pin)
                return RecommendItem(pinIdOrKey, bestWidth, bestHeight, videoUrl, true, duration, score, description)
            }

            // A landscape best video is dropped, and the pin falls back to its images. Images need
            // no mp4 check and get a duration of 0.
            var imageUrl: String? = null
            var imageWidth = 0
            var imageHeight = 0

            val images = pin.optJSONObject("images")
            if (images != null) {
                val imageKeys = images.keys()
                while (imageKeys.hasNext()) {
                    val imageEntry = images.getJSONObject(imageKeys.next())
                    val width = imageEntry.optInt("width")
                    val height = imageEntry.optInt("height")
                    val url = imageEntry.optString("url")
                    if (url.length > 0 && (imageUrl == null || width > imageWidth || (width == imageWidth && height > imageHeight))) {
                        imageUrl = url
                        imageWidth = width
                        imageHeight = height
                    }
                }
            }

            // Images follow the same portrait-or-square rule; otherwise the pin yields null.
            if (imageUrl != null && imageHeight >= imageWidth) {
                val score = computeScore(pinIdOrKey, pin)
                return RecommendItem(pinIdOrKey, imageWidth, imageHeight, imageUrl, false, 0, score, description)
            }
        }
        return null
    }

    @JvmStatic
    fun computeScore(pinId: String, pin: JSONObject): Int {
        val creator = pin.optJSONObject("native_creator")
        // The score is the larger of the creator's and the pinner's follower counts, with a
        // missing object counting as 0.
        var score = if (creator != null) creator.optInt("follower_count") else 0

        val pinner = pin.optJSONObject("pinner")
        val pinnerCount = if (pinner != null) pinner.optInt("follower_count") else 0
        if (score < pinnerCount) {
            score = pinnerCount
        }

        // Low follower counts get an offset derived from the characters of the pin id
        if (score < 10000 && pinId.length > 5) {
            score += pinId[pinId.length - 3].code * 80 +
                    pinId[pinId.length - 4].code * 70 +
                    pinId[pinId.length - 2].code * 7 +
                    pinId[pinId.length - 5].code * 2
        }
        return score
    }

    @JvmStatic
    fun parseFirstPage(result: RecommendBean, html: String): Boolean {
        try {
            // The HTML must be JSON text. A parse error returns false and is reported to
            // Crashlytics.
            val root = JSONObject(html)
            val initialState = root.optJSONObject("initialReduxState")
            if (initialState != null) {
                val pins = initialState.optJSONObject("pins")
                val itemList = ArrayList<RecommendItem>()
                var nextBookmark: String? = null

                if (pins != null) {
                    val keys = pins.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        if (DelegateHolder.hasLoggers()) {
                            val logMsg = "RecommendTT:: parseFirstPage: key: $key"
                            for (logger in LoggerRegistry.loggers) {
                                logger.log(3, logMsg, null)
                            }
                        }
                        val pin = pins.optJSONObject(key)
                        var item: RecommendItem? = null
                        // A failing pin is skipped without abandoning the rest.
                        try {
                            item = parsePin(key, pin)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (item != null) {
                            itemList.add(item)
                        }
                    }
                }

                // `result` is changed only when at least one item parsed; the items and the
                // bookmark are then replaced together.
                if (itemList.isNotEmpty()) {
                    result.itemList = itemList

                    val resources = initialState.optJSONObject("resources")
                    val searchResource = if (resources != null) resources.optJSONObject("BaseSearchResource") else null
                    if (searchResource != null) {
                        val searchKeys = searchResource.keys()
                        // Only the first entry of BaseSearchResource is read. The bookmark stays
                        // null when there is none, and `optString` gives "" when the key is
                        // missing.
                        if (searchKeys.hasNext()) {
                            val query = searchResource.optJSONObject(searchKeys.next())
                            if (query != null) {
                                nextBookmark = query.optString("nextBookmark")
                            }
                        }
                    }
                    result.bookmark = nextBookmark
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }
}
