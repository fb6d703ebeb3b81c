/*
 * Fetches search results for a RecommendBean's keywords from a remote endpoint and turns each
 * result into a RecommendItem. requestRecommend posts a form through a lazily created
 * OkHttpClient. parseResults reads the results and the page bookmark from the JSON. For each
 * result, parsePin picks the largest usable video or image, and scoreCreator ranks it by follower
 * count. Items build up in data.itemList across follow-up requests, and each returned bookmark is
 * sent as the cursor for the next page. The HTTP call is synchronous, so requestRecommend must not
 * run on the main thread.
 */
package app.recommend2

import android.util.Log
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.logging.LoggerRegistry
import app.media4.MediaInitTask
import recommend.RecommendBean
import recommend.RecommendItem
import app.recommend.RecommendItemListener
import app.text.StringSearch
import java.net.URLEncoder
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.analytics.EventLogger

class RecommendParser2 {
    companion object {

        /**
         * The client is created on first access by MediaInitTask(4) and cast to OkHttpClient at
         * the call site.
         */
        val httpClient: Lazy<Any?> = lazy(MediaInitTask(4))

        /**
         * A fixed pool of three threads created with the companion object.
         */
        val executor: ExecutorService = Executors.newFixedThreadPool(3)

        /**
         * retry is the number of follow-up pages still allowed. The function recurses only when
         * this page parsed and fewer than 10 items are held, and the callback fires once, at the
         * end of the chain. Example: retry 2 with 6 items after the first page calls itself with
         * retry 1. If the total is still under 10, it calls itself with retry 0, which invokes the
         * callback.
         */
        fun requestRecommend(data: RecommendBean, csrf: String, retry: Int, callback: RecommendItemListener) {
            val keywords = data.search
            EventLogger.logEvent("recommend_data_parse_start", null, LoggerRegistry.defaultLogger)
            AndroidUtils.analytics?.let { it.logEvent("recommend_data_parse_start", null) }
            var result = false
            var cause = ""
            try {
                // The keywords go in twice, URL-encoded in source_url and JSON-quoted as the
                // query. The bookmark, empty on the first page, picks the page, and each page asks
                // for 50 results.
                val body =  FormBody.Builder(null).add("source_url",
                    "/search/pins/?q=" + URLEncoder.encode(keywords, "UTF-8")).add("data",
                    "{\"options\":{\"applied_filters\":null,\"appliedProductFilters\":\"---\",\"article\":null,\"auto_correction_disabled\":false,\"corpus\":null,\"customized_rerank_type\":null,\"domains\":null,\"filters\":null,\"first_page_size\":null,\"page_size\":\"50\",\"price_max\":null,\"price_min\":null,\"query_pin_sigs\":null,\"query\":" + JSONObject.quote(keywords) + ",\"redux_normalize_feed\":true,\"rs\":\"typed\",\"scope\":\"pins\",\"source_id\":null,\"top_pin_id\":\"\",\"bookmarks\":[" + JSONObject.quote(data.bookmark ?: "") + "]},\"context\":{}}"
                ).build()
 
                // The CSRF value is sent both as a cookie and as the x-csrftoken header. The host
                // comes from d_2.v() and the header name prefix from d_2.u().
                val request = Request.Builder().addHeader("accept", "application/json, text/javascript, */*, q=0.01").addHeader(
                    "accept-language",
                    "en-US,en;q=0.9,zh-CN;q=0.8,zh;q=0.7,hi-IN;q=0.6,hi;q=0.5"
                ).addHeader("content-type", "application/x-www-form-urlencoded").addHeader("cookie", "csrftoken=$csrf;").addHeader(
                    "x-csrftoken",
                    csrf
                ).addHeader("origin", "https://${com.bumptech.glide.d_2.v()}").addHeader(
                    "referer", "https://${com.bumptech.glide.d_2.v()}"
                ).addHeader("sec-ch-ua", "\"Not A;Brand\";v=\"99\", \"Chromium\";v=\"123\", \"Google Chrome\";v=\"123\"").addHeader(
                    "sec-ch-ua-full-version-list",
                    "\"Google Chrome\";v=\"123.0.6312.87\", \"Not:A-Brand\";v=\"8.0.0.0\", \"Chromium\";v=\"123.0.6312.87\""
                ).addHeader("sec-ch-ua-mobile", "?1").addHeader("sec-ch-ua-model", "Nexus 5").addHeader("sec-ch-ua-platform", "Android").addHeader(
                    "sec-ch-ua-platform-version",
                    "6.0"
                ).addHeader("sec-fetch-dest", "empty").addHeader("sec-fetch-mode", "cors").addHeader("sec-fetch-site", "same-origin").addHeader(
                    "user-agent",
                    "Mozilla/5.0 (Linux; U; Android 4.3; en-us; SM-N900T Build/JSS15J) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
                ).addHeader("x-app-version", "bee4824").addHeader("x-${com.bumptech.glide.d_2.u()}-appstate", "active").addHeader(
                    "x-${com.bumptech.glide.d_2.u()}-pws-handler", "www/search/[scope].js"
                ).addHeader("x-${com.bumptech.glide.d_2.u()}-source-url", "/search/pins/?rs=typed&q=wallpaper%204k").addHeader(
                    "x-requested-with",
                    "XMLHttpRequest"
                ).url("https://${com.bumptech.glide.d_2.v()}/resource/BaseSearchResource/get/").post(body).build()

                // execute blocks until the server answers. A null body leaves result false with an
                // empty cause.
                val responseBody: ResponseBody? = (httpClient.value as OkHttpClient).newCall(request).execute().body
                val response = responseBody?.string()
                if (response != null) {
                    // Only calls made with retry above 1 pass hasVideo as true, so the
                    // portrait-only filter applies there and not on the last pages: retry 2
                    // filters, retry 1 does not.
                    result = parseResults(data, response, retry > 1)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any exception, whether from the network or the form building, becomes the cause
                // and ends on the failure path.
                cause = ex.message.toString()
            }
            if (result) {
                EventLogger.logEvent("recommend_data_parse_success", null, LoggerRegistry.defaultLogger)
                AndroidUtils.analytics?.let { it.logEvent("recommend_data_parse_success", null) }
            } else {
                // The cause is cut to 100 characters and logged as "type". It is empty when the
                // body was null or parseResults returned false without an exception.
                val params = com.bumptech.glide.c_2.d()
                if (cause.length > 100) {
                    cause = cause.substring(0, 100)
                }
                params.putString("type", cause)
                EventLogger.logEvent("recommend_data_parse_fail2", params, LoggerRegistry.defaultLogger)
                AndroidUtils.analytics?.let { it.logEvent("recommend_data_parse_fail2", params) }
            }
            // A failed page never triggers another request, even when retry is left.
            if (retry > 0 && result && (data.itemList?.size ?: 0) < 10
            ) {
                EventLogger.logEvent("recommend_data_parse_try_next", null, LoggerRegistry.defaultLogger)
                AndroidUtils.analytics?.let { it.logEvent("recommend_data_parse_try_next", null) }
                requestRecommend(data, csrf, retry - 1, callback)
            } else {
                // The callback gets the success flag of the last request only, while data holds
                // the items from every page.
                callback.invoke(result, data)
            }
        }

        @Throws(JSONException::class)
        fun parsePin(resultObj: JSONObject?, hasVideo: Boolean): RecommendItem? {
            if (resultObj != null) {
                val id = resultObj.optString("id")
                val desc = resultObj.optString("description")
                val videos = resultObj.optJSONObject("videos")
                if (videos != null) {
                    val videoList = videos.optJSONObject("video_list")
                    if (videoList != null) {
                        val keyIterator = videoList.keys()
                        var width = 0
                        var height = 0
                        var url: String? = null
                        var duration = 0
                        var videoObj: JSONObject
                        while (keyIterator.hasNext()) {
                            videoObj = videoList.getJSONObject(keyIterator.next())
                            val w = videoObj.optInt("width")
                            val h = videoObj.optInt("height")
                            val url_ = videoObj.optString("url")
                            // Example: 720x1280 followed by 720x1440 gives the second, because the
                            // widths tie and it is taller. The first non-empty mp4 is always
                            // taken, because url is still null.
                            if (url_.length > 0 && (StringSearch.contains(url_, ".mp4") && (url == null || w > width || w == width && h > height))) {
                                url = url_
                                width = w
                                height = h
                                duration = videoObj.optInt("duration")
                            }
                        }
                        if (url != null && (!hasVideo || height >= width)) {
                            return RecommendItem(
                                id,
                                width,
                                height,
                                url,
                                true,
                                duration,
                                scoreCreator(
                                    id,
                                    resultObj
                                ),
                                desc
                            )
                        }
                    }
                }
                // Reached when there is no usable video or the chosen video was rejected. Images
                // have no file-type check.
                val images = resultObj.optJSONObject("images")
                if (images != null) {
                    val keyIterator = images.keys()
                    var width = 0
                    var height = 0
                    var url: String? = null
                    var imgObj: JSONObject
                    while (keyIterator.hasNext()) {
                        imgObj = images.getJSONObject(keyIterator.next())
                        val w = imgObj.optInt("width")
                        val h = imgObj.optInt("height")
                        val url_ = imgObj.optString("url")
                        if (url_.length > 0 && (url == null || w > width || w == width && h > height)) {
                            url = url_
                            width = w
                            height = h
                        }
                    }
                    if (url != null && (!hasVideo || height >= width)) {
                        return RecommendItem(
                            id, width, height, url, false, 0, scoreCreator(
                                id,
                                resultObj
                            ), desc
                        )
                    }
                }
            }
            // Null for a null input, or when no video or image URL passes the checks.
            return null
        }

        /**
         * Takes the larger of the native_creator and pinner follower counts, 0 when both are
         * absent. Below 10000, an id longer than 5 characters adds weighted character codes from
         * near its end. Example: id "1234567" with no counts gives 7*'6'(54) + 70*'4'(52) +
         * 80*'5'(53) + 2*'3'(51) = 378 + 3640 + 4240 + 102 = 8360.
         */
        fun scoreCreator(id: String, resultObj: JSONObject): Int {
            var score = 0
            val creator = resultObj.optJSONObject("native_creator")
            if (creator != null) {
                score = creator.optInt("follower_count")
            }
            val pinner = resultObj.optJSONObject("pinner")
            if (pinner != null) {
                val count2 = pinner.optInt("follower_count")
                if (score < count2) {
                    score = count2
                }
            }
            if (score < 10000 && id.length > 5) {
                score += 7 * id[id.length - 2].code + 70 * id[id.length - 4].code + 80 * id[id.length - 3].code + 2 * id[id.length - 5].code
            }
            return score
        }

        /**
         * Returns true whenever resource_response.data exists, even with zero results. An empty
         * response, a missing object or malformed JSON gives false and leaves data untouched.
         */
        fun parseResults(data: RecommendBean, response: String, hasVideo: Boolean): Boolean {
            if (response.isEmpty()) {
                return false
            }
            try {
                val root = JSONObject(response)
                val responseObj = root.optJSONObject("resource_response")
                if (responseObj != null) {
                    val bookmark = responseObj.optString("bookmark")
                    val dataObj = responseObj.optJSONObject("data")
                    if (dataObj != null) {
                        val resultArray: JSONArray? = dataObj.optJSONArray("results")
                        var resultObj: JSONObject?
                        val items = ArrayList<RecommendItem>()
                        if (resultArray != null) {
                            val size = resultArray.length()
                            if (DelegateHolder.hasLoggers()) {
                                LoggerRegistry.loggers.forEach {
                                    it.logMessage(Log.DEBUG, "RecommendTT:: parseData: resultArray.length: ${resultArray.length()}",null)
                                }
                            }
                            for (i in 0 until size) {
                                resultObj = resultArray.optJSONObject(i)
                                val item = parsePin(
                                    resultObj,
                                    hasVideo
                                )
                                if (item != null) {
                                    items.add(item)
                                }
                            }
                        }
                        // The first page is stored as is, so duplicates within it stay. Later
                        // pages are added only when their URL is not yet in the list, and that
                        // list grows while the page is read, so repeats within a later page are
                        // dropped too.
                        if (data.itemList == null) {
                            data.itemList = items
                        } else {
                            val list = data.itemList!!
                            for (item in items) {
                                if (list.none { it.url == item.url }) {
                                    list.add(item)
                                }
                            }
                        }
                        // optString gives an empty string when bookmark is missing, so the next
                        // request then sends an empty bookmark.
                        data.bookmark = bookmark
                        return true
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return false
        }
    }
}
