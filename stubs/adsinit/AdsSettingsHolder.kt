// Stand-in for the holder of the Google Mobile Ads SDK's loaded client settings (play-services-ads, not
// served here).
package adsinit

object AdsSettingsHolder {
    @JvmField
    var settings: Any? = null
}
