package app.action

/** A scan step run on the UI thread; kind 3 delivers [value], the scan result, to the controller. */
class WebScanTask(val controller: WebScanController, val kind: Int, val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> controller.onResult(value as String)
        }
    }
}
