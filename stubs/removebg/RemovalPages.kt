// Stands in for the background-removal pages that RemoveBgWebController drives in hidden WebViews
// (www.remove.bg, removal.ai and www.slazzer.com), which can't be had here: a small HTTP server on
// this machine (the remove_bg_pages setting points the controller at it) serves each page under its
// host and path, with the upload control its script clicks; an upload gets the picture back with
// its background removed, at an address of the form the controller's regex catches.
package removebg

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.math.abs

object RemovalPages {
    /** A page: the upload control its script clicks, and the file name of its result picture. */
    private class Page(val control: String, val resultName: String)

    private val pages = mapOf(
        "www.remove.bg" to Page("<div class=\"upload-widget-card\"><input type=\"file\" id=\"upload_upper_button\" accept=\"image/*\"></div>", "removebg-preview.png"),
        "removal.ai" to Page("<input type=\"file\" id=\"rm_ct_upload_file\" accept=\"image/*\">", "preview.png"),
        "www.slazzer.com" to Page("<input type=\"file\" id=\"input_user_image_upload\" accept=\"image/*\">", "prev_ui.png"),
    )

    /** A pixel within this much of the border colour on every channel counts as background. */
    private const val TOLERANCE = 40

    private val results = ConcurrentHashMap<Int, ByteArray>()
    private val nextId = AtomicInteger()

    /** Serves the pages on 127.0.0.1:[port] until the returned server is stopped. */
    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        return server
    }

    // /<host>/<path>: GET the page, POST a picture to it; /<host>/preview/<id>/<name>: the result
    private fun serve(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val page = pages[parts[0]] ?: return answer(exchange, 404, "text/plain", "no such page".toByteArray())
        if (parts.size == 4 && parts[1] == "preview") {
            val result = parts[2].toIntOrNull()?.let { results[it] } ?: return answer(exchange, 404, "text/plain", "no such result".toByteArray())
            return answer(exchange, 200, "image/png", result)
        }
        if (exchange.requestMethod == "POST") {
            val picture = try {
                removeBackground(exchange.requestBody.readBytes())
            } catch (e: IOException) {
                return answer(exchange, 400, "text/plain", e.message.orEmpty().toByteArray())
            }
            val id = nextId.incrementAndGet()
            results[id] = picture
            val address = "http://${exchange.requestHeaders.getFirst("Host")}/${parts[0]}/preview/$id/${page.resultName}"
            return answer(exchange, 200, "text/plain", address.toByteArray())
        }
        // The page posts the chosen picture to itself and shows the result, which the WebView then requests
        val html = "<!DOCTYPE html><html><body>${page.control}<img id=\"result\"><script>" +
            "document.querySelector('input[type=file]').onchange = function (e) {" +
            "fetch(location.href, {method: 'POST', body: e.target.files[0]})" +
            ".then(function (r) { return r.text(); })" +
            ".then(function (url) { document.getElementById('result').src = url; }); };" +
            "</script></body></html>"
        answer(exchange, 200, "text/html", html.toByteArray())
    }

    private fun answer(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /**
     * The picture as PNG with its background transparent: the background is every pixel reached
     * from the border through pixels near the border's mean colour; the rest keeps its colour.
     */
    private fun removeBackground(upload: ByteArray): ByteArray {
        val source = ImageIO.read(ByteArrayInputStream(upload)) ?: throw IOException("not a picture")
        val width = source.width
        val height = source.height
        val border = (0 until width).flatMap { listOf(it to 0, it to height - 1) } +
            (0 until height).flatMap { listOf(0 to it, width - 1 to it) }
        val mean = IntArray(3)
        for ((x, y) in border) {
            val rgb = source.getRGB(x, y)
            for (c in 0..2) mean[c] += (rgb shr (16 - 8 * c)) and 0xFF
        }
        for (c in 0..2) mean[c] /= border.size
        fun near(x: Int, y: Int): Boolean {
            val rgb = source.getRGB(x, y)
            return (0..2).all { c -> abs(((rgb shr (16 - 8 * c)) and 0xFF) - mean[c]) <= TOLERANCE }
        }
        val background = BooleanArray(width * height)
        val queue = ArrayDeque<Int>()
        for ((x, y) in border) {
            if (!background[y * width + x] && near(x, y)) {
                background[y * width + x] = true
                queue.add(y * width + x)
            }
        }
        while (queue.isNotEmpty()) {
            val p = queue.removeFirst()
            val x = p % width
            val y = p / width
            for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                if (nx in 0 until width && ny in 0 until height && !background[ny * width + nx] && near(nx, ny)) {
                    background[ny * width + nx] = true
                    queue.add(ny * width + nx)
                }
            }
        }
        val result = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until height) for (x in 0 until width) {
            result.setRGB(x, y, if (background[y * width + x]) 0 else source.getRGB(x, y) or (0xFF shl 24))
        }
        return ByteArrayOutputStream().also { ImageIO.write(result, "png", it) }.toByteArray()
    }
}
