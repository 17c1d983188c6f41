/*
 * Checks the info, license, ads, splash and banner-ad screens under Robolectric. Each screen is
 * started through setup, then its WebView's loaded URL, history, client and JavaScript bridge, and
 * the intents it starts, are read or driven through shadows. Link handling is tested by calling
 * shouldOverrideUrlLoading directly, in both its string and request forms, and by faking installed
 * packages and activity checks to steer what a screen can start.
 */
package com.seltelix.spt.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.seltelix.translatoren.R
import config.AdConfig
import language.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * setup takes the activity through create, start, resume and visible, so views and clients are
     * in place when the test reads them.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(cls, intent).setup()

    private fun Activity.web(id: Int) = requireViewById<WebView>(id)

    // The intent the activity started last: action and data.
    private fun Activity.started() = shadowOf(this).nextStartedActivity.let { it.action to it.dataString }

    /**
     * A minimal main-frame GET with a user gesture, for the shouldOverrideUrlLoading overload that
     * takes a request instead of a string.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun infoShowsTheConsentStatus() {
        val info = open(InfoActivity::class.java).get()
        assertEquals("Ad consent: UNKNOWN", info.requireViewById<TextView>(R.id.tv_consent).text.toString())
    }

    @Test
    fun licenseLoadsItsPageAndSendsMailAndPhoneLinksToTheirApps() {
        val license = open(LicenseActivity::class.java).get()
        val web = license.web(R.id.wv_license)
        assertEquals("file:///android_asset/license.html", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // True means the client handled the link itself, here by starting the mail app's intent
        // instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:a@b.example"))
        assertEquals(Intent.ACTION_SENDTO to "mailto:a@b.example", license.started())
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:123"))
        assertEquals(Intent.ACTION_DIAL to "tel:123", license.started())
        // Web links are also claimed, but loaded in the same WebView rather than handed to another
        // app.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.apache.org/licenses/"))
        assertEquals("https://www.apache.org/licenses/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun licenseBackStepsBackThroughPagesThenLeaves() {
        val license = open(LicenseActivity::class.java).get()
        val web = shadowOf(license.web(R.id.wv_license))
        web.pushEntryToHistory("file:///android_asset/license.html")
        web.pushEntryToHistory("https://www.apache.org/licenses/")
        // With two history entries the WebView can go back, so the first press steps back inside
        // it and the screen stays; the second press, with no earlier page, finishes it.
        license.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(license.isFinishing)
        license.onBackPressed()
        assertTrue(license.isFinishing)
    }

    @Test
    fun adsPageLoadsItsUrlAndSendsStoreLinksToTheStore() {
        val ads = open(AdsActivity::class.java).get()
        val web = ads.web(R.id.wv_ads)
        assertEquals("https://www.ads.example:14080/site/ads-app", shadowOf(web).lastLoadedUrl)
        // The bridge is registered under this name, so the page's scripts reach execApp through
        // it.
        val bridge = shadowOf(web).getJavascriptInterface("SeltelixAds") as AdsActivity.AdsJsInterface
        bridge.execApp("com.example.a")
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.example.a", ads.started())
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("market://details?id=com.example.b")))
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.example.b", ads.started())
        // Without a store app both links start nothing, and the screen stays.
        shadowOf(ads.application).checkActivities(true)
        bridge.execApp("com.example.a")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("market://details?id=com.example.b")))
        assertFalse(ads.isFinishing)
    }

    @Test
    fun adsIntentLinkStartsAnInstalledAppElseItsStorePage() {
        val ads = open(AdsActivity::class.java).get()
        val web = ads.web(R.id.wv_ads)
        val link = { pkg: String -> shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("intent://open#Intent;scheme=demo;package=$pkg;end")) }
        // No app is installed for this package, so the link falls back to the store page named by
        // its package parameter.
        link("com.example.absent")
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.example.absent", ads.started())
        val pm = shadowOf(ads.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.example.demo" })
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.demo"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.demo"; name = "Main" } })
        link("com.example.demo")
        val started = shadowOf(ads).nextStartedActivity
        assertEquals("com.example.demo" to "demo://open", started.`package` to started.dataString)
    }

    @Test
    fun splashShowsTheDeviceLanguageThenOpensMain() {
        val splash = open(SplashActivity::class.java).get()
        // Four seconds of main-looper time run the splash's delayed step.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Robolectric's default locale is English, so the splash shows the English title.
        assertEquals(LanguageItem.LOCALE_EN.title, splash.requireViewById<TextView>(R.id.splash_text).text.toString())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun bannerScreensAddAnAdViewWithTheirUnitId() {
        val detail = Intent().putExtra("DETAIL_SOURCE", "ko").putExtra("DETAIL_TARGET", "en")
        listOf(DetailActivity::class.java to AdConfig.detailBannerKey, AdsActivity::class.java to AdConfig.localAdsBannerKey)
            .forEach { (cls, key) ->
                val ad = open(cls, detail).get().requireViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0) as AdView
                assertEquals(key, ad.adUnitId)
            }
    }
}
