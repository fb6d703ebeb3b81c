package app.chat

import app.ads2.InitValueSupplier

/** One chat site: the page the WebView opens and the script (under assets/js) injected into it. */
class ChatItem(val url: String, val htmlFileName: String?)

/**
 * The chat sites ChatActivity can open. currentIndex comes from the remote user_chat_version, held
 * to the last index (InitValueSupplier kind 4). The site list itself is not in the tree, so a blank
 * page stands in for it, with the chat script (assets/js/chat.js) that the page asks for.
 */
object ItemRegistry {
    val items: List<ChatItem> = listOf(ChatItem("about:blank", "chat.js"))

    val currentIndex: Lazy<Int> = lazy(InitValueSupplier(4) as () -> Int)
}
