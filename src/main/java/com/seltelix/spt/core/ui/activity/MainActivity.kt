/*
 * Runs the main translation screen. Typed, spoken or captured text is kept in AppPrefs.inputText,
 * and translate() does one of two things: if source and target language are the same it copies the
 * text, otherwise it posts it as a multipart form through MainViewModel and passes a successful
 * response to a helper coroutine. Japanese and Chinese targets also go through transliterate().
 * refreshTexts reads the results back from AppPrefs and sets the favorite icon from the view
 * model. Voice input and capture share one ActivityResultLauncher, and pendingRequestCode, set
 * just before each launch, tells onActivityLauncherResult which of them answered. The companion
 * forwarders give the screen's helper classes access to its private state and steps.
 */
package com.seltelix.spt.core.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.seltelix.spt.core.ui.activity.viewmodel.MainViewModel
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import app.language.LanguageAdapter
import app.navigation.AppLogger
import app.navigation.IntentNavigator
import config.AdConfig
import config.AppPrefs
import app.databinding.MainFragmentBinding
import app.ads.CaptureDialog
import app.ads.NativeAdDialog
import app.ads.TtsGuideDialog
import util.AdConsent
import language.LanguageItem
import okhttp3.MultipartBody
import preference.PrefKeys
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

class MainActivity : BaseActivity() {

    /**
     * viewModels() creates this lazily on first access, scoped to this activity, so the same
     * instance is kept across configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()

    private lateinit var binding: MainFragmentBinding
    /**
     * Assigned in registerLaunchers. launchActivity called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until loadNativeAd runs. Once it is set, a back press while online shows this dialog
     * instead of leaving the screen.
     */
    private var nativeAdDialog: NativeAdDialog? = null
    /**
     * Set when an app open ad loads and cleared when it is dismissed. While it is non-null,
     * showAdOrCapture shows the ad instead of opening capture.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Used once only: onCloseAdsConfirmed clears it right after showing it.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Replaced in every onStart, stopped in onStop and shut down in onDestroy.
     */
    private var textToSpeech: TextToSpeech? = null

    /**
     * True while layoutMainResponse is turned 180 degrees. It is flipped at the end of each
     * reverse animation.
     */
    private var isReverseResponseView = false
    /**
     * Changed only through setTranslatorJob, which cancels the previous job first. So at most one
     * translation started by requestTranslateAsync is live at a time.
     */
    private var translatorJob: Job? = null
    /**
     * Kept equal to layoutMainResponse being GONE by setLayoutHidden. The back key un-hides the
     * layout before doing anything else.
     */
    private var isLayoutHidden = false

    private var sourceAdapter: LanguageAdapter? = null
    private var targetAdapter: LanguageAdapter? = null

    /**
     * Spinner indexes. They start at 0 and 1, so source and target differ, and swapLanguages
     * exchanges them.
     */
    private var sourcePosition = 0
    private var targetPosition = 1
    /**
     * -1 until the first launch. Afterwards it holds 9002 (voice) or 9003 (capture) and is not
     * reset after a result.
     */
    private var pendingRequestCode = -1

    /**
     * Assigned through startRotation. onReverseClicked before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reverseAnimation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data-binding layout must be set before the coroutine below, because every step it
        // starts uses binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Launcher registration, listener setup and InitCoroutine each run as a separate child of
        // one coroutine that waits until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            launch { registerLaunchers() }
            launch { setListener() }
            launch { InitCoroutine(this@MainActivity)() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so text changed in AppPrefs while away shows again.
        lifecycleScope.launchWhenResumed {
            refreshTexts()
            // No banner is loaded when ads are turned off or the container is already visible, so
            // repeated resumes do not load another banner over a shown one.
            if (AdConfig.isAdsEnabled && binding.adViewContainer.visibility != View.VISIBLE) {
                val adSize = CommonUtils.getAdSize(this@MainActivity, windowManager, binding.adViewContainer)
                CommonUtils.loadBannerAd(
                    this@MainActivity,
                    createAdView(),
                    AdConfig.bottomBannerKey,
                    adSize,
                    lifecycle,
                    binding.adViewContainer
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launchWhenStarted {
            // The previous engine is shut down before a new one is made, so repeated starts keep
            // only one live engine. The init callback ignores its status.
            textToSpeech?.shutdown()
            textToSpeech = TextToSpeech(this@MainActivity) { _ -> }
        }
    }

    override fun onStop() {
        super.onStop()
        if (textToSpeech != null) {
            // Only stops speech. The engine is replaced on the next onStart or shut down in
            // onDestroy.
            textToSpeech!!.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (textToSpeech != null) {
            textToSpeech!!.shutdown()
        }
        // Turns ads back on, so a reward that removed ads lasts only until this activity is
        // destroyed.
        AdConfig.isAdsEnabled = true
    }

    override fun onBackPressed() {
        // Offline, the back key leaves at once, without the hidden-layout or native-ad steps.
        if (!AdConsent.isNetworkConnected(this)) {
            super.onBackPressed()
            return
        }
        // Order: a hidden response layout is shown first, then the native ad dialog (whose close
        // button finishes the activity), and only then the default back action.
        if (isLayoutHidden) {
            setLayoutHidden(false)
        } else if (nativeAdDialog != null) {
            nativeAdDialog!!.show()
        } else {
            super.onBackPressed()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request is handled here. One granted entry is enough to go on.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                showAdOrCapture()
            } else {
                showMessage(getString(R.string.error_msg_capture_clicked_denied_permission))
            }
        }
    }

    /**
     * Connects the results and LiveData to the screen. Both observers are bound to this activity's
     * lifecycle and stop when it is destroyed.
     */
    private fun registerLaunchers() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onActivityLauncherResult(
                    result
                )
            }
        // The same list feeds both spinners, each keeping its own saved position.
        viewModel.languages.observe(this) { languageItems ->
            updateAdapters(
                languageItems
            )
        }
        viewModel.favoriteFlag.observe(this) { isFavorite ->
            updateFavoriteIcon(
                isFavorite
            )
        }
    }

    private fun updateFavoriteIcon(isFavorite: Boolean?) {
        // A null flag leaves the icon as it is.
        if (isFavorite == null) return
        binding.imgMainFavorite.setImageResource(
            if (isFavorite)
                R.drawable.ic_favorite_black_48dp
            else
                R.drawable.ic_favorite_border_black_48dp
        )
    }

    /**
     * The loaded ad is only stored here. It is shown later, by showAdOrCapture.
     */
    private fun loadAppOpenAd() {
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this,
            AdConfig.openingKey,
            request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Cleared before showAdOrCapture runs, so that call opens capture
                            // instead of showing the same ad again.
                            appOpenAd = null
                            showAdOrCapture()
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AppLogger.error(TAG, "setOpeningAds onAdFailedToLoad error = " + loadAdError.message)
                }
            })
    }

    /**
     * Shows what is stored in AppPrefs, then records history unless the history preference is off
     * (it defaults to on).
     */
    private suspend fun setResultLayout() {
        refreshTexts()
        val isHistory = prefs.getBoolean(PrefKeys.KEY_PREF_HISTORY_OPTION.key, true)
        viewModel.addToHistory(isHistory)
    }

    /**
     * On failure rewardedAd stays null, so a close-ads request reports the failure and starts a
     * new load.
     */
    private fun loadRewardedAd() {
        val request = AdRequest.Builder().build()
        RewardedAd.load(
            this,
            AdConfig.rewardKey,
            request,
            object : RewardedAdLoadCallback() {

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AppLogger.error(TAG, "setRewardedAds onAdFailedToLoad error = " + loadAdError.message)
                }
            })
    }

    /**
     * The capture screen is started with code 9003, so its result is read as OCR text.
     */
    private fun showAdOrCapture() {
        if (appOpenAd != null) {
            appOpenAd!!.show(this@MainActivity)
        } else {
            val intent = IntentNavigator.createCaptureIntent(this)!!
            launchActivity(intent, 9003)
        }
    }

    private fun showLoading() {
        binding.layoutMainLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.layoutMainLoading.visibility = View.GONE
    }

    private suspend fun speakText() {
        // Speaks only the stored translation, not what the views show.
        if (AppPrefs.translatedText.isNotEmpty()) {
            // Each locale the flow emits triggers a fresh attempt, and this call returns only when
            // the flow completes. With no engine, nothing happens.
            viewModel.observeLocale().collect { targetLocale ->
                if (textToSpeech != null) {
                    // A null locale and an unsupported language both lead to the TTS install
                    // prompt.
                    if (targetLocale == null) {
                        CommonUtils.showTtsInstallPrompt(this@MainActivity)
                    } else if (textToSpeech!!.setLanguage(targetLocale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                        CommonUtils.showTtsInstallPrompt(this@MainActivity)
                    } else {
                        textToSpeech!!.setSpeechRate(1.0f)
                        try {
                            // QUEUE_FLUSH drops anything still queued, so only this text is
                            // spoken.
                            textToSpeech!!.speak(AppPrefs.translatedText, TextToSpeech.QUEUE_FLUSH, null, null)
                        } catch (e: FileNotFoundException) {
                            val dialog = TtsGuideDialog(this@MainActivity)
                            dialog.show()
                        }
                    }
                }
            }
        } else {
            showMessage(getString(R.string.msg_clipboard_copy_no_string))
        }
    }

    private fun launchActivity(intent: Intent, requestCode: Int) {
        // The launcher does not carry a request code, so the code is saved first for
        // onActivityLauncherResult to read.
        pendingRequestCode = requestCode
        activityResultLauncher.launch(intent)
    }

    private suspend fun translate() {
        // With equal languages no request is sent and the input becomes the translation. Example:
        // source and target both ja means translatedText = inputText, and then transliterate posts
        // it with s=ja.
        if (AppPrefs.sourceLanguage == AppPrefs.targetLanguage) {
            AppPrefs.translatedText = AppPrefs.inputText
            if (AppPrefs.targetLanguage == LanguageItem.LOCALE_JA.code || AppPrefs.targetLanguage == LanguageItem.LOCALE_ZH_CN.code || AppPrefs.targetLanguage == LanguageItem.LOCALE_ZH_TW.code) {
                transliterate()
            } else {
                setResultLayout()
            }
        } else {
            // Network and empty input are checked only on the path that sends a request.
            if (AdConsent.isNetworkConnected(this)) {
                if (AppPrefs.inputText.isNotEmpty()) {
                    // Form fields: q is the text, t the target, s the source and appVersion the
                    // app version.
                    val request = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("q", AppPrefs.inputText)
                        .addFormDataPart("t", AppPrefs.targetLanguage)
                        .addFormDataPart("s", AppPrefs.sourceLanguage)
                        .addFormDataPart("appVersion", AppPrefs.appVersion())
                        .build()
                    showLoading()
                    // collect returns only when the request flow completes, so hideLoading below
                    // waits for it.
                    // No answer from the server (an IOException upstream) shows the error too.
                    viewModel.requestTranslate(request).catch { showMessage(getString(R.string.error_except_translate)) }.collect { result ->
                        if (result.isSuccessful) {
                            // The response is handled in its own coroutine so this collect does not
                            // wait on the favorite flow collected inside refreshTexts.
                            lifecycleScope.launch(block = TranslateSuspendLambda(result, this@MainActivity))
                        } else {
                            showMessage(getString(R.string.error_except_translate))
                        }
                    }
                    // Runs after success, a server error or a caught exception alike, because
                    // catch ends the flow normally.
                    hideLoading()
                } else {
                    showMessage(getString(R.string.msg_no_input_text))
                }
            } else {
                showMessage(getString(R.string.error_network_disconnected))
            }
        }
    }

    private suspend fun transliterate() {
        // Posts the translated text (not the input) with the target language as s and no t field.
        val request = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("q", AppPrefs.translatedText)
            .addFormDataPart("s", AppPrefs.targetLanguage)
            .addFormDataPart("appVersion", AppPrefs.appVersion())
            .build()
        showLoading()
        viewModel.requestTransliterate(request).catch { showMessage("[89] " + getString(R.string.error_except_translate)) }.collect { result ->
            if (result.isSuccessful) {
                // Unlike translate, the result is handled here before collect goes on, so
                // hideLoading waits for it.
                TransliterateCoroutine(lifecycleScope, result, this@MainActivity)()
            } else {
                showMessage("[89] " + getString(R.string.error_except_translate))
            }
        }
        hideLoading()
    }

    /**
     * Builds the dialog without showing it. Close finishes the activity, continue only dismisses
     * it. onBackPressed shows it.
     */
    private fun loadNativeAd() {
        val dialog = NativeAdDialog(this)
        dialog.setCloseListener {
            dialog.dismiss()
            finish()
        }
        dialog.setContinueListener {
            dialog.dismiss()
        }
        nativeAdDialog = dialog
    }

    /**
     * Every change to the response layout goes through here, so isLayoutHidden and its visibility
     * stay equal.
     */
    private fun setLayoutHidden(status: Boolean) {
        isLayoutHidden = status
        binding.layoutMainResponse.visibility = if (status) View.GONE else View.VISIBLE
    }

    private fun onSwapClicked() {
        // The response is shown first so the swapped result is visible.
        setLayoutHidden(false)
        swapLanguages()
    }

    private fun swapLanguages() {
        // Example: source 0 and target 1 become source 1 and target 0, and the spinners are then
        // moved to match.
        val tempPosition = sourcePosition
        sourcePosition = targetPosition
        targetPosition = tempPosition

        val tempInputText = binding.edtMainInput
        // The previous translation becomes the new input, so LanguageSelectCoroutine, run from
        // onTargetSelected, translates it back once.
        tempInputText.setText(binding.txtMainTranslated.text)

        // The two-argument form selects at once, each spinner reporting its selection once.
        binding.spnMainSource.setSelection(sourcePosition, false)
        binding.spnMainTarget.setSelection(targetPosition, false)
    }

    private suspend fun onSourceSelected(position: Int) {
        SourceLanguageSelectCoroutine(this, position)()
    }

    private suspend fun onTargetSelected(position: Int) {
        // also after a swap: non-empty input (the swapped text) is translated once
        LanguageSelectCoroutine(this, position, binding)()
    }

    private fun onTranslateClicked() {
        setLayoutHidden(false)
        if (AdConsent.isNetworkConnected(this)) {
            // translate also handles the same-language copy, but offline this check stops it first
            // and shows the disconnected message.
            lifecycleScope.launch { translate() }
        } else {
            showMessage(getString(R.string.error_network_disconnected))
        }
    }

    private fun onSpeakClicked() {
        // speakText suspends while it collects the locale flow, so it runs in its own coroutine.
        lifecycleScope.launch { speakText() }
    }

    private fun onVoiceInputClicked() {
        setLayoutHidden(false)
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
                // The recognition language comes from the view model. The prompt text is fixed.
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, viewModel.languageTag)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PROMPT, "번역할 대화를 말씀하세요.")
            }
            // Code 9002 makes the result be read as speech matches.
            launchActivity(intent, 9002)
        } catch (ae: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }

    private fun onCopyClicked() {
        // Copies the text shown on screen, not AppPrefs.translatedText.
        val textToCopy = binding.txtMainTranslated.text.toString()
        val msg = if (textToCopy.isNotEmpty()) {
            if (AdConsent.copyToClipboard(this, textToCopy)) getString(R.string.msg_clipboard_copy)
            else "[882] " + getString(R.string.error_exception)
        } else {
            getString(R.string.msg_clipboard_copy_no_string)
        }

        showMessage(msg)
    }

    private fun onReverseClicked() {
        // Each click replaces the listener, so the animation has one listener at a time.
        reverseAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                AppLogger.debug(TAG, "Before isReverseResponseView [$isReverseResponseView]")
                // The final rotation is set once the animation ends: unturned goes to 180 and the
                // flag becomes true, turned goes to 0 and the flag becomes false.
                if (isReverseResponseView) {
                    binding.layoutMainResponse.rotation = 0f
                } else {
                    binding.layoutMainResponse.rotation = 180f
                }
                isReverseResponseView = !isReverseResponseView
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        binding.layoutMainResponse.startAnimation(reverseAnimation)
    }

    private fun onInfoClicked() {
        setLayoutHidden(false)
        startActivity(Intent(this, InfoActivity::class.java))
    }

    private fun onInputClicked() {
        // Tapping the input hides the response area to make room for typing.
        setLayoutHidden(true)
    }

    private fun onInputFocusChanged(hasFocus: Boolean) {
        // Losing focus shows the response again.
        setLayoutHidden(hasFocus)
    }

    private fun onShareClicked() {
        val translatedText = binding.txtMainTranslated.text.toString()
        if (translatedText.isNotEmpty()) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, translatedText)
            }
            // The chooser's title is the share button's string.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.btn_share)))
        } else {
            showMessage(getString(R.string.msg_clipboard_copy_no_string))
        }
    }

    private fun onFavoriteClicked() {
        lifecycleScope.launch {
            // Reads the text shown on screen. An empty view only shows a notice.
            val translatedText = binding.txtMainTranslated.text.toString()
            AppLogger.debug(TAG, "btnMainFavorite translatedText = $translatedText")
            if (translatedText.isNotEmpty()) {
                // A new sentence is saved and the icon filled; a saved one only gets a notice.
                viewModel.checkExistFavoriteSentence().collect { isExistFavorite ->
                    if (isExistFavorite) FavoriteExistsCoroutine(this@MainActivity)()
                    else { viewModel.addToFavorite(); FavoriteInsertCoroutine(this@MainActivity, false)() }
                }
            } else {
                showMessage(getString(R.string.msg_clipboard_copy_no_string))
            }
        }
    }


    /**
     * Only OK goes on to the rewarded ad. Cancel just closes the dialog.
     */
    private fun showCloseAdsDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dialog_close_ads_title))
            .setMessage(R.string.dialog_close_ads_desc)
            .setNegativeButton(
                getString(R.string.dialog_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(
                getString(R.string.dialog_ok)
            ) { _, _ ->
                onCloseAdsConfirmed()
            }
            .create()
            .show()
    }

    private fun onCloseAdsConfirmed() {
        // A reward ad is shown only when one is loaded; otherwise the user is told and a new load
        // starts. A shown ad is used up, so the next one is loaded at once.
        if (rewardedAd != null) {
            rewardedAd!!.show(this) { rewardItem -> onRewardEarned(rewardItem) }
            rewardedAd = null
            loadRewardedAd()
        } else {
            showMessage(getString(R.string.error_fail_load_ads))
            loadRewardedAd()
        }
    }

    private fun onRewardEarned(reward: RewardItem) {
        // Only a reward of type "AdClose" with amount 1 turns ads off. onResume checks
        // AdConfig.isAdsEnabled before loading a banner, and a visible banner is hidden here.
        if (reward.type == "AdClose" && reward.amount == 1) {
            AdConfig.isAdsEnabled = false
            if (binding.adViewContainer.visibility == View.VISIBLE) {
                binding.adViewContainer.visibility = View.GONE
            }
        }
    }

    private fun onCaptureClicked() {
        setLayoutHidden(false)
        // What happens next is decided when the dialog closes, from AppPrefs.mode.
        CaptureDialog(this).apply {
            setOnDismissListener { onCaptureDialogDismissed() }
        }.show()
    }

    private fun onCaptureDialogDismissed() {
        when (AppPrefs.mode) {
            // Mode 1 needs the camera. Without permission, a request goes out and
            // onRequestPermissionsResult continues the flow.
            1 -> {
                val permission = Manifest.permission.CAMERA
                if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permission),
                        REQUEST_CAMERA_PERMISSION
                    )
                } else {
                    showAdOrCapture()
                }
            }

            // Mode 2 goes straight to the ad or capture, with no permission check. Other modes
            // start nothing.
            2 -> {
                showAdOrCapture()
            }
        }
        // Runs in every mode, before any capture result arrives.
        clearInputs()
    }

    private fun clearInputs() {
        // This setText fires the TextWatcher, so AppPrefs.inputText becomes empty too.
        binding.edtMainInput.setText("")
        // Only the views are cleared. AppPrefs.translatedText and outputText keep their values,
        // and the next refreshTexts shows them again.
        binding.txtMainTranslated.setText("")
        binding.txtMainOutput.setText("")
    }


    private suspend fun refreshTexts() {
        applyFontSize()
        // The stored texts hold HTML and are turned into styled text for display.
        binding.txtMainTranslated.text = CommonUtils.htmlToText(AppPrefs.translatedText)
        binding.txtMainOutput.text = CommonUtils.htmlToText(AppPrefs.outputText)
        // Returns only when this flow completes.
        viewModel.checkExistFavoriteSentence().collect { isExistFavorite ->
            setFavoriteLayout(
                isExistFavorite
            )
        }
    }

    private fun applyFontSize() {
        // One size for all three text views, in dip. Example: a stored 18 gives 18dp, and with
        // nothing stored AppPrefs.defaultFontSize is used.
        val fontSize = prefs.getInt(PrefKeys.KEY_PREF_FONT_SIZE.key, AppPrefs.defaultFontSize)
        binding.edtMainInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        binding.txtMainTranslated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        binding.txtMainOutput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
    }

    private fun updateAdapters(languageItems: List<LanguageItem>?) {
        // A null list creates no adapter. For an existing adapter it only reapplies the saved
        // position. A new list replaces the items and keeps the position.
        if (sourceAdapter == null) {
            languageItems?.let {
                sourceAdapter = LanguageAdapter(this, it, sourcePosition)
                binding.spnMainSource.adapter = sourceAdapter
            }
        } else {
            languageItems?.let { sourceAdapter!!.updateItems(it, sourcePosition) }
                ?: sourceAdapter!!.setSelectedIndex(sourcePosition)
            sourceAdapter!!.notifyDataSetChanged()
        }

        if (targetAdapter == null) {
            languageItems?.let {
                targetAdapter = LanguageAdapter(this, it, targetPosition)
                binding.spnMainTarget.adapter = targetAdapter
            }
        } else {
            languageItems?.let { targetAdapter!!.updateItems(it, targetPosition) }
                ?: targetAdapter!!.setSelectedIndex(targetPosition)
            targetAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Same icons as updateFavoriteIcon, but for a known non-null state.
     */
    private fun setFavoriteLayout(isDuplicate: Boolean) {
        AppLogger.debug(TAG, "setFavoriteLayout isDuplicate = $isDuplicate")
        binding.imgMainFavorite.setImageResource(
            if (isDuplicate) R.drawable.ic_favorite_black_48dp
            else R.drawable.ic_favorite_border_black_48dp
        )
    }

    private fun setLayout() {
        // Moves the spinners to the saved positions. setupLanguages calls this right after the
        // adapters are made.
        binding.spnMainSource.setSelection(sourcePosition)
        binding.spnMainTarget.setSelection(targetPosition)

        AppLogger.debug(TAG, "Main setLayout sourcePosition = $sourcePosition, targetPosition = $targetPosition")
        // Lets long output scroll inside its view.
        binding.txtMainOutput.movementMethod = ScrollingMovementMethod()
    }

    private fun setListener() {
        binding.imgMainSwap.setOnClickListener { onSwapClicked() }
        binding.btnMainTranslate.setOnClickListener { onTranslateClicked() }
        binding.imgMainSpeakerOut.setOnClickListener { onSpeakClicked() }
        binding.imgVoiceInput.setOnClickListener { onVoiceInputClicked() }
        binding.imgMainCopy.setOnClickListener { onCopyClicked() }
        binding.imgMainReverse.setOnClickListener { onReverseClicked() }
        binding.imgMainInfo.setOnClickListener { onInfoClicked() }
        binding.edtMainInput.setOnClickListener { onInputClicked() }
        binding.edtMainInput.setOnFocusChangeListener { _, hasFocus -> onInputFocusChanged(hasFocus) }
        binding.edtMainInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Keeps AppPrefs.inputText equal to the field after every edit, including setText from
            // swap, voice, OCR and clearInputs. translate reads this value.
            override fun afterTextChanged(s: Editable?) { AppPrefs.inputText = s.toString() }
        })
        binding.spnMainSource.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each selection runs its handler in a new coroutine, since the handlers suspend.
                lifecycleScope.launch { onSourceSelected(position) }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {  }
        }
        binding.spnMainTarget.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                lifecycleScope.launch { onTargetSelected(position) }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {  }
        }
        binding.imgMainShare.setOnClickListener { onShareClicked() }
        binding.imgMainFavorite.setOnClickListener { onFavoriteClicked() }
        binding.imgMainCloseAds.setOnClickListener { showCloseAdsDialog() }
        binding.imgMainCapture.setOnClickListener { onCaptureClicked() }
    }

    private fun onActivityLauncherResult(result: ActivityResult) {
        val data = result.data
        val resultCode = result.resultCode
        // Cancelled results of either launch are ignored.
        if (pendingRequestCode == 9002) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the data intent is expected. A missing match list becomes an
                // empty string, and an empty string starts no translation.
                val matches =
                    data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val speechToText = matches?.get(0) ?: ""
                binding.edtMainInput.setText(speechToText)
                // Puts the cursor after the inserted text.
                binding.edtMainInput.setSelection(binding.edtMainInput.text.length)
                binding.txtMainTranslated.text = ""

                // 음성 입력 후 번역
                if (speechToText.isNotEmpty()) {
                    lifecycleScope.launch {
                        translate()
                    }
                }
            }
        } else if (pendingRequestCode == 9003) {
            if (resultCode == RESULT_OK) {
                // The OCR text arrives in the STRING_OCR_RESULT extra. Without it nothing changes.
                val ocrResult = data?.getStringExtra("STRING_OCR_RESULT")
                if (ocrResult != null) {
                    binding.edtMainInput.setText(ocrResult)
                    binding.edtMainInput.setSelection(binding.edtMainInput.text.length)
                    binding.txtMainTranslated.text = ""
                    // Goes through the translate button, so its network check and layout reset
                    // apply as for a tap.
                    binding.btnMainTranslate.callOnClick()
                }
            }
        }
    }

    /**
     * Gives the helper coroutines access to the private result steps.
     */
    internal suspend fun showOriginalText() = setResultLayout()

    internal suspend fun showTranslatedText() = transliterate()

    companion object {
        internal val TAG = MainActivity::class.java.simpleName
        // Used only with requestPermissions. The launcher codes 9002 and 9003 are kept separately
        // in pendingRequestCode.
        private const val REQUEST_CAMERA_PERMISSION = 2001
        // Maps the numeric codes 10, 20 and 30 to English messages.
        val TRANS_ERROR_CODES: Map<Int, String> = mapOf(10 to "No text to translate", 20 to "Unsupported language", 30 to "Text is too long")

        // Forwarders for the helper classes of this screen.
        fun getViewModel(activity: MainActivity) = activity.viewModel
        fun getTag(): String = TAG
        // The position forwarders read and write the fields directly. They do not move the
        // spinners.
        fun getSourcePosition(activity: MainActivity) = activity.sourcePosition
        fun setSourcePosition(activity: MainActivity, position: Int) { activity.sourcePosition = position }
        fun getTargetPosition(activity: MainActivity) = activity.targetPosition
        fun setTargetPosition(activity: MainActivity, position: Int) { activity.targetPosition = position }
        fun startRotation(activity: MainActivity, anim: Animation) { activity.reverseAnimation = anim }
        fun prepareLayout(activity: MainActivity) = activity.setLayoutHidden(false)
        // Loads the app open ad and the rewarded ad and builds the native ad dialog. Nothing is
        // shown yet.
        fun setupAds(activity: MainActivity) { activity.loadAppOpenAd(); activity.loadRewardedAd(); activity.loadNativeAd() }
        // Adapters must exist before the saved positions are selected (a new adapter resets them).
        fun setupLanguages(activity: MainActivity) { activity.updateAdapters(activity.viewModel.languages.value); activity.setLayout() }
        // A null job only cancels and clears the current one.
        fun setTranslatorJob(activity: MainActivity, job: Job?) { activity.translatorJob?.cancel(); activity.translatorJob = job }
        // The new job is launched first, then the previous one is cancelled. Example: two quick
        // calls leave only the second translate running.
        fun requestTranslateAsync(activity: MainActivity) = setTranslatorJob(activity, activity.lifecycleScope.launch { activity.translate() })
        // A null flag counts as not active.
        fun isFavoriteActive(activity: MainActivity) = activity.viewModel.favoriteFlag.value == true
        // Setting the LiveData value triggers the favoriteFlag observer, which updates the icon.
        fun setFavoriteActive(activity: MainActivity, active: Boolean) { activity.viewModel.favoriteFlag.value = active }
        // Changes only the icon. favoriteFlag keeps its value.
        fun clearFavoriteActive(activity: MainActivity) = activity.setFavoriteLayout(false)
        fun setFavoriteState(activity: MainActivity, state: Boolean) = setFavoriteActive(activity, state)
        // Returns the launched job.
        fun updateTransliteration(activity: MainActivity) = activity.lifecycleScope.launch { activity.setResultLayout() }
        // Writes the same field that showAdOrCapture checks.
        fun setInterstitialAd(activity: MainActivity, ad: AppOpenAd?) { activity.appOpenAd = ad }
        fun loadInterstitialAd(activity: MainActivity) = activity.loadAppOpenAd()
        fun onAdFinished(activity: MainActivity) = activity.showAdOrCapture()
    }
}
