package app.ads2

/**
 * The ad value added up in the current window of one AdValueRecord key. records holds one state
 * per key, shared by the records of equal days.
 */
class RecordState(var lastTime: Long, var value: Float, var isReport: Boolean, var isFirstReport: Boolean) {
    companion object {
        @JvmField
        val records = HashMap<String, RecordState>()
    }
}
