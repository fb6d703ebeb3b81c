// Stand-in for the ad-info callback type of the Google Mobile Ads SDK (play-services-ads, not served here).
package adcallback

interface AdLoadCallback
