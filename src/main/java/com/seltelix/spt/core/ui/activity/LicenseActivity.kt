/*
 * Shows the bundled license.html asset in a WebView. JavaScript and pinch zoom are enabled, and
 * the page is fitted to the screen width. The web client sends mailto: and tel: links to other
 * apps and loads every other URL in the same view. The chrome client shows the progress bar while
 * loading and hides it at 100. Back first steps through the WebView's history before it leaves the
 * screen. setupWebView must run before loadLicensePage or onBackPressed touches the lateinit
 * webView.
 */
package com.seltelix.spt.core.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.seltelix.translatoren.R
import app.databinding.LicenseFragmentBinding
import util.AdConsent

class LicenseActivity : BaseActivity() {
    private lateinit var binding: LicenseFragmentBinding
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_license)
        // The order matters: webView is lateinit, so loading the page or pressing back before
        // setupWebView runs would throw UninitializedPropertyAccessException.
        lifecycleScope.launchWhenCreated {
            setupWebView()
            setupBackButton()
            loadLicensePage()
        }
    }

    private fun loadLicensePage() {
        webView.loadUrl("file:///android_asset/license.html")
    }

    private fun setupBackButton() {
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView = binding.wvLicense.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            // Together with useWideViewPort, the page is laid out at its own viewport width and
            // then zoomed out to fit the screen.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            // Pinch zoom still works, but the on-screen zoom buttons are hidden.
            settings.displayZoomControls = false
            webViewClient = LicenseWebClient()
            webChromeClient = LicenseProgressClient()
        }
    }

    override fun onBackPressed() {
        // Back returns to the previous page in the WebView while one exists and only closes the
        // activity from the first page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private inner class LicenseWebClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Hides the spinner and stops loading on an error, so the progress bar doesn't stay up
            // on a failed page.
            AdConsent.hideProgress(binding.pbLoading, this@LicenseActivity)
            view.stopLoading()
        }

        // Mail and phone links are handed to other apps; anything else stays in the WebView.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            when {
                url.startsWith("mailto:") -> {
                    try {
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    } catch (ex: ActivityNotFoundException) {
                        // No app on the device handles the link: it stays unopened.
                    }
                }

                url.startsWith("tel:") -> {
                    try {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    } catch (ex: ActivityNotFoundException) {
                        // No app on the device handles the link: it stays unopened.
                    }
                }

                else -> {
                    view.loadUrl(url)
                }
            }
            // Returning true tells the WebView not to load the URL itself, which is why the else
            // branch loads it explicitly.
            return true
        }
    }

    private inner class LicenseProgressClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Any value from 0 to 99 keeps the bar shown, for example 40, and the bar is hidden at
            // exactly 100.
            if (newProgress < 100) {
                AdConsent.showProgress(binding.pbLoading, this@LicenseActivity)
            } else {
                AdConsent.hideProgress(binding.pbLoading, this@LicenseActivity)
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
