/*
 * Runs the start-up screen: it applies the saved language, then starts loading a full-screen ad
 * while it checks ad consent. Inside the EEA or an unknown location, the consent status either
 * opens the consent form or leads to showAds; elsewhere showAds runs at once. showAds waits
 * briefly for the ad and shows it or moves on, and every ad outcome ends in navigateToMain, which
 * starts MainActivity once and finishes this screen. Refusing consent in the form closes the app
 * instead.
 */
package com.seltelix.spt.core.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import util.AdConsent
import config.AdConfig
import config.AppPrefs
import app.databinding.ActivitySplashBinding
import app.navigation.AppLogger
import preference.PrefKeys
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.seltelix.spt.core.ui.activity.viewmodel.SplashViewModel
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var consentForm: ConsentForm
    /**
     * Set only by a successful load; showAds polls it to choose between showing the ad and moving
     * on.
     */
    private var interstitialAd: InterstitialAd? = null
    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        lifecycleScope.launchWhenCreated {
            AppPrefs.language = viewModel.getLanguage()
            binding.splashText.text = AppPrefs.getLanguageName()

            // The ad load starts before consent is asked, so it can finish while the user deals
            // with the form; showAds only reads the result.
            loadInterstitialAd()
            requestConsentInfo()
        }
    }

    private fun requestConsentInfo() {
        val publisherIds = arrayOf(AdConfig.publisherId)
        val consentInformation = ConsentInformation.getInstance(this)

        // Consent is requested only for EEA or unknown locations; elsewhere ads are shown without
        // asking.
        if (consentInformation.isRequestLocationInEeaOrUnknown) {
            consentInformation.requestConsentInfoUpdate(publisherIds,
                    object : ConsentInfoUpdateListener {
                        override fun onConsentInfoUpdated(consentStatus: ConsentStatus?) {
                            when (consentStatus) {
                                // Unknown and non-personalized status both open the form, so only
                                // a personalized status skips it, goes to showAds and is stored in
                                // prefs.
                                ConsentStatus.UNKNOWN, ConsentStatus.NON_PERSONALIZED -> {
                                    showConsentForm()
                                }

                                ConsentStatus.PERSONALIZED -> {
                                    prefs.putString(PrefKeys.KEF_PREF_EU_CONSENT.key, consentStatus.toString())
                                    showAds()
                                }

                                else -> {}
                            }
                        }

                        override fun onFailedToUpdateConsentInfo(errorDescription: String?) {}
                    })
        } else {
            showAds()
        }
    }

    private fun loadInterstitialAd() {
        // When any of these checks fails, no ad is loaded and interstitialAd stays null, so
        // showAds falls through to MainActivity after its full wait.
        if (CommonUtils.isNotBlockedDate() && AdConfig.isInterstitialEnabled && AdConsent.canRequestAds(this)) {
            InterstitialAd.load(this,
                    AdConfig.fullScreenKey,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            // The callback is attached before the ad is shown, so closing it, or
                            // failing to show it, moves on to MainActivity.
                            interstitialAd!!.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            navigateToMain()
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            AppLogger.error(TAG, "onAdFailedToShowFullScreenContent adError = " + adError.message)
                                            navigateToMain()
                                        }
                                    }
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            AppLogger.error(TAG, "onAdFailedToLoad adError = " + adError.message)
                            navigateToMain()
                        }
                    }
            )
        }
    }

    private fun showAds() {
        lifecycleScope.launch {
            // Wait up to ten times 300 ms for the interstitial ad to finish loading
            for (attempt in 0 until 10) {
                if (interstitialAd != null) {
                    break
                }

                // In the worst case this waits 10 × 300 ms = 3 s before going on without an ad.
                delay(300)
            }

            // A null ad after the wait means going straight to MainActivity; a shown ad reaches
            // MainActivity through its full-screen callback instead.
            interstitialAd?.show(this@SplashActivity) ?: navigateToMain()
        }
    }

    private fun showConsentForm() {
        var privacyUrl: URL? = null
        try {
            // If the URL cannot be parsed, privacyUrl stays null and the form is still built with
            // it.
            privacyUrl = URL("https://policies.google.com/technologies/partner-sites")
        } catch (e: MalformedURLException) {
            AppLogger.error(TAG, e.stackTraceToString())
        }

        val listener = object : ConsentFormListener() {
            override fun onConsentFormLoaded() {
                // The form is shown only after loading finishes, which the consentForm.load call
                // at the end starts.
                consentForm.show()
            }

            override fun onConsentFormOpened() {}

            override fun onConsentFormClosed(consentStatus: ConsentStatus?, adFree: Boolean?) {
                if (ConsentStatus.PERSONALIZED == consentStatus ||
                        ConsentStatus.NON_PERSONALIZED == consentStatus
                ) {
                    showAds()
                } else {
                    val msg = getString(R.string.msg_gdpr_consent)
                    showMessage(msg)
                    // Without either ad choice the app does not go on: the message is shown and
                    // every activity in this task is finished.
                    finishAffinity()
                }
            }

            override fun onConsentFormError(errorDescription: String?) {}
        }
        consentForm = ConsentForm.Builder(this, privacyUrl)
                .withListener(listener)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build()
        consentForm.load()
    }

    private fun navigateToMain() {
        // The load failure and showAds can both get here: main is started once.
        if (isFinishing) return
        Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing MainActivity in the task instead
            // of stacking another one on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
        finish()
    }

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }
}
