package webview

import android.content.Context
import android.webkit.WebView

/** The WebView ChatActivity creates in code for the chat page. */
class ChatWebView(context: Context) : WebView(context)
