/*
 * Inflates dialog_ads through data binding when the dialog is built and makes its root the content
 * of a TransparentDialog, so both buttons exist before callers attach handlers.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.DialogAdsBinding2
import com.seltelix.translatoren.R

/**
 * Exit dialog of the main screen: close and continue buttons.
 */
class NativeAdDialog(context: Context) : TransparentDialog(context) {
    private val binding: DialogAdsBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ads, null, false)

    init {
        setContentView(binding.root)
    }

    /**
     * Calling this again replaces the earlier handler, because setOnClickListener keeps only one.
     */
    fun setCloseListener(listener: () -> Unit) = binding.btnAdsClose.setOnClickListener { listener() }

    fun setContinueListener(listener: () -> Unit) = binding.btnAdsContinue.setOnClickListener { listener() }
}
