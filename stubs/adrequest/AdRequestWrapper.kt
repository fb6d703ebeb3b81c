// Stand-in for the ad-info request holder of the Google Mobile Ads SDK (play-services-ads, not served here).
package adrequest

class AdRequestWrapper(val request: Any?)
