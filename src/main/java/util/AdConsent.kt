/*
 * Holds stateless helpers for connectivity and ad-consent checks, a clipboard copy, and progress
 * bar toggles. The toggles hop to the UI thread, so background work can call them.
 */
package util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.seltelix.translatoren.R

// Network, clipboard, ad consent and progress helpers.
object AdConsent {
    /**
     * With no active network the info is null, so the result is false rather than an exception.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(ctx: Context): Boolean =
        (ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Any exception from the clipboard service is reported as false instead of propagating.
     */
    fun copyToClipboard(ctx: Context, text: String): Boolean = try {
        (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
        true
    } catch (e: Exception) {
        false
    }

    fun canRequestAds(ctx: Context): Boolean {
        val consent = ConsentInformation.getInstance(ctx)
        // Ads may be requested only when the device is online and either outside the
        // EEA-or-unknown region or its consent status is no longer UNKNOWN. An EEA device with
        // UNKNOWN status gets false.
        return isNetworkConnected(ctx) && (!consent.isRequestLocationInEeaOrUnknown || consent.consentStatus != ConsentStatus.UNKNOWN)
    }

    fun showProgress(pb: ProgressBar, activity: Activity) = activity.runOnUiThread { pb.visibility = View.VISIBLE }

    /**
     * GONE also removes the bar from layout, unlike INVISIBLE.
     */
    fun hideProgress(pb: ProgressBar, activity: Activity) = activity.runOnUiThread { pb.visibility = View.GONE }

    fun getConsentText(ctx: Context): String =
        ctx.getString(R.string.msg_consent_status, ConsentInformation.getInstance(ctx).consentStatus.name)
}
