package imageservice

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stands in for the wallpaper image service that the recommend tab searches, which can't be had here:
 * a server on this machine that clients reach as an HTTPS proxy (CONNECT), answering for any host with
 * the certificate of target/stub-host.p12 (the key store the test JVM trusts, made by build/prepare.py).
 * It answers the search page (which sets the csrftoken cookie and carries the first page of pins in its
 * __PWS_INITIAL_PROPS__ script), the search resource (a POST that must carry an issued token; later pages
 * by bookmark) and the pins' images. The pins are computed from the query: each has its own id, size and
 * colour, and its image is a PNG of that size in that colour.
 */
class ImageService : Closeable {
    class Pin(val id: String, val description: String, val width: Int, val height: Int, val color: Int)

    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val pins = ConcurrentHashMap<String, Pin>()
    private val tls: SSLContext

    /** The port to give clients as their HTTPS proxy. */
    val port: Int get() = server.localPort

    /** The search resource's requests, in order: query and bookmark. */
    val searches: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(ArrayList())

    init {
        val password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray()
        val store = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("javax.net.ssl.trustStore")).use { store.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(store, password)
        tls = SSLContext.getInstance("TLS")
        tls.init(keys.keyManagers, null, null)
        Thread {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                Thread { runCatching { tunnel(socket) } }.start()
            }
        }.apply { isDaemon = true }.start()
    }

    /** The pins of one page of a query. */
    fun page(query: String, page: Int): List<Pin> = (0 until PAGE_SIZE).map { i ->
        val n = page * PAGE_SIZE + i
        val seed = "${query.lowercase()}#$n".hashCode()
        val id = (1_000_000_000L + (seed.toLong() and 0x7fffffffL)).toString()
        Pin(id, "$query ${n + 1}", 60, 60 + (seed ushr 8 and 0xff) % 60, seed and 0xffffff)
    }

    private fun tunnel(socket: Socket) = socket.use {
        val head = readHead(socket.getInputStream()) ?: return
        if (!head[0].startsWith("CONNECT ")) {
            respond(socket, 405, "text/plain", "proxy only".toByteArray())
            return
        }
        val host = head[0].split(" ")[1].substringBefore(':')
        socket.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        val secure = tls.socketFactory.createSocket(socket, host, socket.port, true) as SSLSocket
        secure.useClientMode = false
        secure.use { serve(it, host) }
    }

    private fun serve(socket: Socket, host: String) {
        val input = socket.getInputStream()
        val head = readHead(input) ?: return
        val (method, target) = head[0].split(" ").let { it[0] to it[1] }
        val headers = head.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val body = ByteArray(headers["content-length"]?.toInt() ?: 0).also { readFully(input, it) }
        val path = target.substringBefore('?')
        when {
            method == "GET" && path == "/search/pins/" -> {
                val query = form(target.substringAfter('?', ""))["q"] ?: ""
                val token = UUID.randomUUID().toString().replace("-", "")
                tokens.add(token)
                val state = JSONObject().put("initialReduxState", JSONObject()
                    .put("pins", JSONObject().apply { pinsJson(host, query, 0).forEach { put(it.getString("id"), it) } })
                    .put("resources", JSONObject().put("BaseSearchResource",
                        JSONObject().put(query, JSONObject().put("nextBookmark", bookmark(1))))))
                val html = "<html><head><script id=\"__PWS_INITIAL_PROPS__\" type=\"application/json\">$state</script></head><body></body></html>"
                respond(socket, 200, "text/html; charset=utf-8", html.toByteArray(), "Set-Cookie: csrftoken=$token; Path=/; Secure")
            }
            method == "POST" && path == "/resource/BaseSearchResource/get/" -> {
                val token = headers["x-csrftoken"]
                if (token == null || token !in tokens || headers["cookie"]?.contains("csrftoken=$token") != true) {
                    respond(socket, 403, "application/json", "{\"message\":\"csrf\"}".toByteArray())
                    return
                }
                val options = JSONObject(form(String(body))["data"] ?: "{}").optJSONObject("options") ?: JSONObject()
                val query = options.optString("query")
                val mark = options.optJSONArray("bookmarks")?.optString(0) ?: ""
                searches.add(query to mark)
                val page = mark.substringAfter("page:", "").toIntOrNull() ?: 0
                val results = if (page < PAGES) JSONArray(pinsJson(host, query, page)) else JSONArray()
                val json = JSONObject().put("resource_response", JSONObject()
                    .put("bookmark", if (page + 1 < PAGES) bookmark(page + 1) else "-end-")
                    .put("data", JSONObject().put("results", results)))
                respond(socket, 200, "application/json", json.toString().toByteArray())
            }
            method == "GET" && path.startsWith("/images/") -> {
                val pin = pins[path.removePrefix("/images/").removeSuffix(".png")]
                if (pin == null) {
                    respond(socket, 404, "text/plain", "no such image".toByteArray())
                    return
                }
                val image = BufferedImage(pin.width, pin.height, BufferedImage.TYPE_INT_RGB)
                for (x in 0 until pin.width) for (y in 0 until pin.height) image.setRGB(x, y, pin.color)
                val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
                respond(socket, 200, "image/png", png)
            }
            else -> respond(socket, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun pinsJson(host: String, query: String, page: Int): List<JSONObject> = page(query, page).map { pin ->
        pins[pin.id] = pin
        val image = JSONObject().put("width", pin.width).put("height", pin.height).put("url", "https://$host/images/${pin.id}.png")
        JSONObject().put("id", pin.id).put("description", pin.description).put("images", JSONObject().put("orig", image))
    }

    private fun bookmark(page: Int) = "page:$page"

    private fun form(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun respond(socket: Socket, code: Int, type: String, body: ByteArray, vararg extra: String) {
        val head = StringBuilder("HTTP/1.1 $code ${if (code == 200) "OK" else "Error"}\r\n")
            .append("Content-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n")
        extra.forEach { head.append(it).append("\r\n") }
        socket.getOutputStream().apply { write(head.append("\r\n").toString().toByteArray()); write(body); flush() }
    }

    /** The request line and header lines, read byte by byte so that nothing after them is taken. */
    private fun readHead(input: InputStream): List<String>? {
        val bytes = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            bytes.write(b)
            val text = bytes.toString("ISO-8859-1")
            if (text.endsWith("\r\n\r\n")) return text.trimEnd().split("\r\n")
        }
    }

    private fun readFully(input: InputStream, into: ByteArray) {
        var at = 0
        while (at < into.size) {
            val read = input.read(into, at, into.size - at)
            if (read < 0) break
            at += read
        }
    }

    override fun close() = server.close()

    companion object {
        const val PAGE_SIZE = 12
        const val PAGES = 3
    }
}
