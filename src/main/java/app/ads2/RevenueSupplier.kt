package app.ads2

/** Builds AdRevenueTracker's fourth tracker, which logs once per whole unitValue. */
class RevenueSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = AdRevenueTracker(AdRevenueTracker.unitValue, "ad_value_rmb_1")
}
