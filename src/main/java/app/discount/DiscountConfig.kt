package app.discount

/** The remote one_time_discount_config: a festival window (startTime..endTime, epoch ms) or a day window (startDay for continueDay days, within validDay days of first use); countdownTime in minutes. */
data class DiscountConfig(
    val isShowDiscount: Boolean,
    val countdownTime: Int,
    val startDay: Int,
    val continueDay: Int,
    val startTime: Long,
    val endTime: Long,
    val validDay: Int
)
