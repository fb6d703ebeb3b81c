// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served here):
// only the members the app names.
package adsignal;

/** The signals gathered for an ad request. */
public class SignalData {
}
