package com.brisafen.albumhelper

import app.removebg.handlers.CacheFileCopier
import com.callevex.removebg.RemoveBgActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** The HTTP downloader against a server this run starts on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @Test
    fun fetchesIntoTheCacheAndDropsABrokenDownload() {
        val image = ByteArray(20000) { (it % 251).toByte() }
        val server = ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val request = it.getInputStream().bufferedReader().readLine()
                    val out = it.getOutputStream()
                    // /img/broken.png promises more bytes than it sends, then hangs up a moment later
                    val length = if ("broken" in request) 1000 else image.size
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: $length\r\nConnection: close\r\n\r\n".toByteArray())
                    out.write(if ("broken" in request) image.copyOf(10) else image)
                    out.flush()
                    if ("broken" in request) Thread.sleep(500)
                }
            }
        }
        try {
            val activity = Robolectric.buildActivity(RemoveBgActivity::class.java).get()
            val base = "http://127.0.0.1:${server.localPort}/img/"
            val saved = File(activity.cacheDir, "c.png")
            CacheFileCopier(activity, base + "c.png").copy()
            waitFor { saved.exists() }
            assertArrayEquals(image, saved.readBytes())
            assertFalse(File(saved.path + ".1").exists())
            // the broken connection ends in the failure path: no file, no temporary file left
            val broken = File(activity.cacheDir, "broken.png")
            CacheFileCopier(activity, base + "broken.png").copy()
            waitFor { File(broken.path + ".1").exists() }
            waitFor { !File(broken.path + ".1").exists() }
            assertFalse(broken.exists())
        } finally {
            server.close()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        var wait = 0
        while (!done() && wait++ < 100) Thread.sleep(50)
    }
}
