/*
 * Lists the six ad formats: native, app open, interstitial, banner, inner banner and reward.
 */
package ads;

public enum AdType {
    NATIVE ,
    OPEN,
    INTERSTITIAL,
    BANNER,
    INNER_BANNER,
    REWARD;
}
