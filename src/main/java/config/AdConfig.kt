/*
 * Holds process-wide ad settings: every unit id starts empty until something assigns it, and both
 * ad switches start on.
 */
package config

// Ad unit ids (set by TranslatorApp from resources) and the ad switches.
object AdConfig {
    var publisherId = ""
    var appId = ""
    var openingKey = ""
    var fullScreenKey = ""
    var bottomBannerKey = ""
    var favoriteBannerKey = ""
    var historyBannerKey = ""
    var detailBannerKey = ""
    var localAdsBannerKey = ""
    var rewardKey = ""
    var nativeKey = ""
    var startDate = ""
    var endDate = ""
    var isAdsEnabled = true
    var isInterstitialEnabled = true

    /**
     * Builds the share link from a fixed package id rather than from the running app's package.
     */
    fun shareLink() = "https://play.google.com/store/apps/details?id=com.seltelix.translatoren"
}
