package app.recommend2

import app.chat.ChatTaskAction
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.recommend.RecommendItemListener
import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import org.jsoup.select.Collector
import org.jsoup.select.Evaluator
import logging.LoggerRegistry
import recommend.RecommendBean

/**
 * The constructor argument order picks the mode: (url, result, callback) scrapes the HTML page,
 * and (result, url, callback) hands the work to `RecommendParser2`.
 */
class RecommendFetchTask : Runnable {
    val mode: Int
    val url: String
    val result: RecommendBean
    val callback: RecommendItemListener

    constructor(url: String, result: RecommendBean, callback: RecommendItemListener) {
        this.mode = 0
        this.url = url
        this.result = result
        this.callback = callback
    }

    constructor(result: RecommendBean, url: String, callback: RecommendItemListener) {
        this.mode = 1
        this.url = url
        this.result = result
        this.callback = callback
    }

    override fun run() {
        if (this.mode == 0) {
            try {
                DelegateHolder.logDebug(ChatTaskAction(null, "recommend_data_html_start"))
                AndroidUtils.analytics?.let { it.logEvent("recommend_data_html_start", null) }

                val session = Jsoup.connect(url)
                try {
                    // Headers must be set before `document()` so they go with the request.
                    session.header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7")
                    session.header("user-agent", "Mozilla/5.0 (Linux; U; Android 4.3; en-us; SM-N900T Build/JSS15J) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30")

                    val doc = session.get()
                    // Collect the element with the initial props id from the document
                    Validate.notEmpty("__PWS_INITIAL_PROPS__")
                    val tokens = Collector.collect(Evaluator.Id("__PWS_INITIAL_PROPS__"), doc)
                    // Only the first matching element is used.
                    val targetNode = if (tokens.size > 0) tokens[0] else null

                    // Throws when no element matched; the outer catch then reports failure to the
                    // callback.
                    val targetHtml = targetNode!!.html()
                    try {
                        if (DelegateHolder.hasLoggers()) {
                            val logMsg = "RecommendTT:: getFirstPage: scriptContent: " + targetHtml.length
                            for (logger in LoggerRegistry.loggers) {
                                logger.log(3, logMsg, null)
                            }
                        }
                        val parsed = RecommendParser.parseFirstPage(result, targetHtml)
                        // A false parse result still reaches the callback, but the success event
                        // is logged only for true.
                        if (parsed) {
                            DelegateHolder.logDebug(ChatTaskAction(null, "recommend_data_html_success"))
                            AndroidUtils.analytics?.let { it.logEvent("recommend_data_html_success", null) }
                        }
                        callback.invoke(parsed, result)
                        // Returning here keeps the failure call below from running after a
                        // successful parse. Every exception falls through to it instead.
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callback.invoke(false, result)
        } else {
            val provider = RecommendParser2.httpClient
            // Mode 1 catches nothing here; reporting to the callback is left to
            // `requestRecommend`.
            RecommendParser2.requestRecommend(result, url, 3, callback)
        }
    }
}
