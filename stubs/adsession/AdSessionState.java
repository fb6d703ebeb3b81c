// Stand-in for the Open Measurement ad session of the Google Mobile Ads SDK (play-services-ads, not
// served here): only the state flags the app's session checks read.
package adsession;

public class AdSessionState {
    public boolean isStarted;
    public boolean isFinished;
}
