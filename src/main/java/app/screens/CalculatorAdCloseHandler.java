/*
 * Binds ScreenAdLoadCallback to AP_calculator, writing the loaded ad or null into its
 * interstitialAd field.
 */
package app.screens;

import ralbedor.andhrapradesh.landrecord.AP_calculator;

/** Keeps the loaded interstitial on AP_calculator (see ScreenAdLoadCallback). */
public class CalculatorAdCloseHandler extends ScreenAdLoadCallback {
    public CalculatorAdCloseHandler(AP_calculator activity) {
        super(activity, ad -> activity.interstitialAd = ad);
    }
}
