package debug

/** Debug text of the limited-time discount check; kind 10: festival window without its SKUs, any other: day window without its SKU. */
class DebugMessage(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 10) {
        "triggerLimitTime: isInOneTimeDiscount, but one_time_purchase or one_time_purchase_off is missing"
    } else {
        "triggerLimitTime: isInFestivalLimit, but one_time_purchase_off is missing"
    }
}
