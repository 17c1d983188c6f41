/*
 * Shows a full-screen web page of ads with a toolbar and, when ads are enabled, a banner below it.
 * onCreate sets up the toolbar and web view before loading the ads page. The page's links are
 * routed by AdsWebViewClient: intent and market links go to other apps, and everything else loads
 * in place. The page can also ask, through AdsJsInterface, for an app's store page to open.
 * AdsWebChromeClient drives the progress bar, and onDestroy wipes the web view's cache, history
 * and form data.
 */
package com.seltelix.spt.core.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import app.databinding.AdsWebBinding
import app.navigation.AppLogger
import config.AdConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.net.URISyntaxException

class AdsActivity : BaseActivity() {

    companion object {
        private val TAG = AdsActivity::class.java.simpleName
    }

    private lateinit var binding: AdsWebBinding
    private val activity = this
    private val adsPath = "/site/ads-app"

    private fun setupToolbar() {
        binding.toolbar.titleText.text = getString(R.string.info_menu_ads)
        binding.toolbar.backButton.setOnClickListener(this::onToolbarBackClicked)
    }

    private fun onToolbarBackClicked(view: View) {
        onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = AdsWebViewClient()
            webChromeClient = AdsWebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Page scripts reach AdsJsInterface as the global object named SeltelixAds. Only its
            // methods marked @JavascriptInterface are callable.
            addJavascriptInterface(AdsJsInterface(), "SeltelixAds")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_ads
        )
        // Both child coroutines run on the main thread inside lifecycleScope. They are cancelled
        // if the activity is destroyed before they finish.
        lifecycleScope.launch {
            launch {
                setupToolbar()
            }
            val webViewSetup = async {
                setupWebView()
            }
            // The page is only loaded once the web view is configured
            webViewSetup.await()
            val adsUrl = "https://www.ads.example:14080$adsPath"
            binding.webView.loadUrl(adsUrl)
        }
    }

    /**
     * destroy() must come last, since the web view cannot be used once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.apply {
            clearCache(true)
            clearHistory()
            clearFormData()
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is only built while its container is not yet visible. This stops repeated
        // resumes from stacking new ad views once a banner is showing.
        if (AdConfig.isAdsEnabled) {
            if (binding.adViewContainer.visibility != View.VISIBLE) {
                val mAdView = createAdView()
                CommonUtils.loadBannerAd(
                    activity, mAdView,
                    AdConfig.localAdsBannerKey, CommonUtils.getAdSize(activity, windowManager, binding.adViewContainer),
                    lifecycle, binding.adViewContainer
                )
            }
        }
    }

    inner class AdsJsInterface {
        /**
         * WebView calls this on its own background thread, not the main thread. A missing store
         * app is logged and ignored, so the page gets no error.
         */
        @JavascriptInterface
        fun execApp(packageNm: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageNm")
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                AppLogger.error(TAG, ex.stackTraceToString())
            }
        }
    }

    inner class AdsWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            try {
                // Example: at 45 the bar shows with progress 45. At 100 it is hidden but still
                // keeps its layout space.
                val show = newProgress < 100
                binding.apply {
                    if (show) {
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = newProgress
                    }
                    else {
                        progressBar.visibility = View.INVISIBLE
                    }
                }
            } catch (ex: Exception) {
                AppLogger.error(TAG, ex.stackTraceToString())
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    inner class AdsWebViewClient : WebViewClient() {

        private val intentScheme = "intent://"
        private val marketScheme = "market://"

        override fun onPageFinished(view: WebView?, url: String?) {
            val cookieManager = CookieManager.getInstance()
            // Writes the page's cookies to persistent storage, so they survive a process restart.
            cookieManager.flush()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Every branch below returns true, so WebView never handles a navigation by itself.
            val url = request?.url.toString()
            if (url.startsWith(intentScheme)) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // Adding BROWSABLE and clearing the component and selector limits the Intent
                    // to activities that accept links from a browser.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    val pm = packageManager
                    // getLaunchIntentForPackage gives null when the package is not installed. info
                    // is also null when the link names no package.
                    val info = intent.`package`?.let { pm.getLaunchIntentForPackage(it) }
                    if (info != null) {
                        startActivity(intent)
                        return true
                    } else {
                        // App not installed: open its store page instead
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        val marketData = "market://details?id=${intent.`package`}"
                        marketIntent.data = Uri.parse(marketData)
                        startActivity(marketIntent)
                        return true
                    }
                } catch (ex: Exception) {
                    AppLogger.error(TAG, ex.stackTraceToString())
                    return true
                }
            } else if (url.startsWith(marketScheme)) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                    return true
                } catch (ex: URISyntaxException) {
                    AppLogger.error(TAG, ex.stackTraceToString())
                    return true
                } catch (ex: ActivityNotFoundException) {
                    AppLogger.error(TAG, ex.stackTraceToString())
                    return true
                }
            }
            else {
                // Ordinary links are loaded by hand in the same web view, so they never open an
                // outside browser.
                view?.loadUrl(url)
                return true
            }
        }
    }
}
