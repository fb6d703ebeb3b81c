// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener (play-services-ads, not
// served here) under the name the app's copies use; the SDK's listener bridge (ur) implements it.
package mediation;

public interface MediationAdapter {
}
