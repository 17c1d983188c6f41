/*
 * Reacts to the full-screen ad lifecycle for MainActivity: when the ad is dismissed it drops the
 * stored interstitial and starts a new load, and when the ad fails to show it logs the error.
 */
package com.seltelix.spt.core.ui.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.navigation.AppLogger

internal class AdCallback(
    private val activity: MainActivity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        MainActivity.setInterstitialAd(activity, null)
        MainActivity.loadInterstitialAd(activity)
        // Both callbacks call onAdFinished last.
        MainActivity.onAdFinished(activity)
    }

    override fun onAdFailedToShowFullScreenContent(e: AdError?) {
        AppLogger.error(MainActivity.getTag(), "setOpeningAds onAdFailedToShowFullScreenContent error = " + e?.message)
        MainActivity.onAdFinished(activity)
    }
}
