// Stand-in for the API-level helper type of the Google Mobile Ads SDK (play-services-ads, not served
// here); the app's class that implements it declares its members itself.
package compat

interface PlatformCompat
