/*
 * Shows one translation's request and response texts with source and target language names and
 * flags, and offers copy, share and text-to-speech actions on the response. onCreate binds the
 * layout and, in a lifecycle coroutine, starts observing the view model's language list, reads the
 * intent extras, asks the view model to load languages, and wires the click listeners. Each list
 * the observer receives turns the language codes into titles and flag resources, then refreshes
 * every view. The speech engine is created in onStart and shut down in onStop, and onResume loads
 * a banner when ads are enabled.
 */
package com.seltelix.spt.core.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import util.AdConsent
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import config.AdConfig
import app.databinding.DetailBinding
import app.ads.TtsGuideDialog
import app.navigation.AppLogger
import viewmodel.DetailViewModel
import java.io.FileNotFoundException

class DetailActivity: BaseActivity()
{
    companion object
    {
        private val TAG = DetailActivity::class.java.simpleName
    }

    // Late-initialized binding; bound in onCreate via DataBindingUtil
    private lateinit var binding: DetailBinding

    private val viewModel: DetailViewModel by viewModels()
    private var title = ""
    private var requestText = ""
    private var responseText = ""
    private var sourceLang = ""
    private var targetLang = ""
    /**
     * Placeholder names and flags stay on screen until the language list observer replaces them.
     */
    private var sourceName = "UNKNOWN"
    private var targetName = "UNKNOWN"
    private var sourceFlagRes = R.drawable.flag_korea
    private var targetFlagRes = R.drawable.flag_usa
    /**
     * Assigned anew in every onStart, so it is always set before the user can tap the speak
     * button.
     */
    private lateinit var mTts: TextToSpeech

    @SuppressLint("SetTextI18n")
    private suspend fun initialize() {
        intent.run {
            title = getStringExtra("DETAIL_TITLE") ?: ""
            requestText = getStringExtra("DETAIL_REQUEST_TEXT") ?: ""
            responseText = getStringExtra("DETAIL_RESPONSE_TEXT") ?: ""
            sourceLang = getStringExtra("DETAIL_SOURCE") ?: ""
            // Unlike the other extras, a missing target falls back to "en-US" rather than an empty
            // string, so speech still gets a usable language code.
            targetLang = getStringExtra("DETAIL_TARGET") ?: "en-US"
        }

        viewModel.loadLanguageList()
        // Appends the localized suffix after a space, e.g. a title of "Hello" becomes "Hello "
        // followed by the detail_title string.
        binding.toolbar.titleText.text = title + " " + getString(R.string.detail_title)
    }

    private fun updateViews()
    {
        binding.ivSourceFlag.setImageResource(sourceFlagRes)
        binding.ivTargetFlag.setImageResource(targetFlagRes)
        binding.tvSource.text = sourceName
        binding.tvTarget.text = targetName
        binding.tvRequest.text = requestText
        binding.tvResponse.text = responseText
    }

    // Copy, share and speak actions on the translated (response) text.
    private fun setClickListeners() {
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.btnCopy.setOnClickListener {
            // Reads the text currently displayed rather than the responseText field, so it acts on
            // exactly what the user sees.
            binding.tvResponse.text.toString().let { str ->
                if (str.isNotEmpty()) {
                    val result = AdConsent.copyToClipboard(this, str)
                    showMessage(
                        if (result) getString(R.string.msg_clipboard_copy)
                        else "[882] ${getString(R.string.error_exception)}"
                    )
                } else {
                    showMessage(getString(R.string.msg_clipboard_copy_no_string))
                }
            }
        }

        binding.btnShare.setOnClickListener {
            // The shared message starts with the app name and share link, then a blank line, then
            // the response text.
            val title = "${getString(R.string.app_name)}\n${AdConfig.shareLink()}\n\n"
            binding.tvResponse.text.toString().let { str ->
                if (str.isNotEmpty()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, (title + str))
                    startActivity(Intent.createChooser(intent, getString(R.string.btn_share)))
                } else {
                    showMessage(getString(R.string.msg_clipboard_copy_no_string))
                }
            }
        }

        binding.btnTts.setOnClickListener {
            binding.tvResponse.text.toString().let { str ->
                if (str.isNotEmpty()) {
                    // Returns false when the engine cannot use the target language, which leads to
                    // the install prompt instead of speaking.
                    val chk = CommonUtils.setTtsLanguage(targetLang, mTts)
                    if (chk) {
                        try {
                            // QUEUE_FLUSH drops any utterance still playing, so repeated taps
                            // restart speech instead of queueing it.
                            mTts.speak(str, TextToSpeech.QUEUE_FLUSH, null, null)
                        } catch (e: FileNotFoundException) {
                            // A FileNotFoundException from the engine opens a guide dialog instead
                            // of crashing the activity.
                            TtsGuideDialog(this).show()
                        }
                    } else {
                        // Target language not available in the TTS engine
                        CommonUtils.showTtsInstallPrompt(this)
                    }
                } else {
                    showMessage(getString(R.string.msg_clipboard_copy_no_string))
                }
            }
        }
    }

    private fun observeLanguageList() {
        viewModel.getLanguageList().observe(this, Observer { list ->
            sourceName = list.first { item -> sourceLang == item.code }.title
            targetName = list.first { item -> targetLang == item.code }.title

            AppLogger.i(TAG, "Detail tvSource : $sourceName, tvTarget : $targetName")

            sourceFlagRes = CommonUtils.getFlagResId(sourceName)
            targetFlagRes = CommonUtils.getFlagResId(targetName)

            updateViews()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_detail)

        // Observation is registered before initialize calls loadLanguageList. The observer matches
        // against sourceLang and targetLang, which initialize reads from the intent.
        lifecycleScope.launchWhenCreated {
            observeLanguageList()
            initialize()
            setClickListeners()
        }
    }

    // Created on each start, since onStop shuts the engine down.
    override fun onStart() {
        super.onStart()
        // The init callback is empty, so the engine's setup result is not checked here. A rate of
        // 1.0 is normal speed.
        mTts = TextToSpeech(this) {}
        mTts.setSpeechRate(1.0f)
    }

    override fun onResume() {
        super.onResume()
        // Load the banner only while its container is not shown yet
        if (AdConfig.isAdsEnabled) {
            // A visible container means a banner is already shown, so it is not loaded again on
            // each resume.
            if (binding.adViewContainer.visibility != View.VISIBLE) {
                CommonUtils.loadBannerAd(
                    this, createAdView(), AdConfig.detailBannerKey,
                    CommonUtils.getAdSize(this, windowManager, binding.adViewContainer),
                    lifecycle, binding.adViewContainer
                )
            }
        }
    }

    override fun onStop() {
        // Stops any speech and releases the engine before the superclass call. onStart then builds
        // a new one.
        mTts.stop()
        mTts.shutdown()
        super.onStop()
    }
}
