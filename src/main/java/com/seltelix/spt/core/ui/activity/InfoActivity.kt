/*
 * Acts as a menu screen whose buttons open the settings, favorites, history, license and ads
 * activities through go2Activity. It can also show a TransparentDialog. The header shows the info
 * title and consent text taken from AdConsent. Both setup steps run once the lifecycle reaches
 * CREATED.
 */
package com.seltelix.spt.core.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.seltelix.translatoren.R
import app.databinding.InfoFragmentBinding
import app.ads.TransparentDialog
import util.AdConsent

class InfoActivity : BaseActivity() {
    private lateinit var binding: InfoFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)
        lifecycleScope.launchWhenCreated {
            setupListeners()
            setupHeader()
        }
    }

    private fun setupHeader() {
        binding.toolbar.titleText.text = getString(R.string.info_title)
        binding.tvConsent.text = AdConsent.getConsentText(this)
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.btnSetting.setOnClickListener {
            go2Activity(SettingActivity::class.java)
        }
        binding.btnFavorite.setOnClickListener {
            go2Activity(FavoriteActivity::class.java)
        }
        binding.btnHistory.setOnClickListener {
            go2Activity(HistoryActivity::class.java)
        }
        binding.btnLicense.setOnClickListener {
            go2Activity(LicenseActivity::class.java)
        }
        binding.btnAds.setOnClickListener {
            go2Activity(AdsActivity::class.java)
        }
        binding.btnOpenDialog.setOnClickListener {
            val transparentDialog =
                TransparentDialog(this)
            // Not cancelable, and outside touches are ignored, so neither the back key nor a tap
            // outside the dialog dismisses it.
            transparentDialog.setCancelable(false)
            transparentDialog.setCanceledOnTouchOutside(false)
            transparentDialog.show()
        }
    }
}
