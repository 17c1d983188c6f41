/*
 * Exercises the main screen's buttons against a local TranslationServer: speech output, voice
 * input, copy, share, flipping the response, back-key handling, offline translation and the
 * close-ads prompt. AppPrefs is shared by the whole process, so setUp resets the languages and
 * texts before each test. startMain waits until the spinners are filled.
 */
package com.seltelix.spt.core.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ads.NativeAdDialog
import com.seltelix.translatoren.R
import config.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import server.TranslationServer
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppPrefs.sourceLanguage = "ko"; AppPrefs.targetLanguage = "en"
        AppPrefs.inputText = ""; AppPrefs.translatedText = ""; AppPrefs.outputText = ""
        TranslationServer.start(app)
    }

    @After
    fun tearDown() = TranslationServer.stop()

    /**
     * The lookup is non-null, so a missing view fails the test at once.
     */
    private fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!


    private fun MainActivity.click(id: Int) = v<View>(id).performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun speakUsesTheTargetVoiceElsePromptsInstallOrEmptyMessage() {
        val a = startMain()
        // With no translated text, the speaker shows the empty-string message.
        a.click(R.id.img_main_speaker_out)
        waitFor { toast() == a.getString(R.string.msg_clipboard_copy_no_string) }

        AppPrefs.translatedText = "hello"
        a.click(R.id.img_main_speaker_out)
        // Without an English voice the app reports the language as unsupported and starts the
        // voice-data install action.
        waitFor { toast() == a.getString(R.string.msg_not_supported_language) }
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(a).nextStartedActivity.action)

        // Once English is available, the same click speaks the text in English.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        a.click(R.id.img_main_speaker_out)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        waitFor { tts.lastSpokenText == "hello" }
        assertEquals(Locale.ENGLISH, tts.currentLanguage)
    }

    @Test
    fun voiceInputTranslatesTheFirstResult() {
        val a = startMain()
        a.click(R.id.img_voice_input)
        val sent = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, sent.action)
        // The source code "ko" is sent to the recognizer as "ko-KR".
        assertEquals("ko-KR", sent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Only the first of several results becomes the input.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("안녕", "안녕히"))
        shadowOf(a).receiveResult(sent, Activity.RESULT_OK, result)
        assertEquals("안녕", a.v<EditText>(R.id.edt_main_input).text.toString())
        // The local server echoes the text, tagged with the language pair.
        waitFor { a.v<TextView>(R.id.txt_main_translated).text.toString() == "[ko>en] 안녕" }
    }

    @Test
    fun voiceInputWithoutRecognizerOpensTheStoreWebPage() {
        val a = startMain()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${a.packageName}"))
        // With activity checking on, only intents that resolve can start. The store web page is
        // the only one registered, so the voice button falls back to it when no recognizer exists.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Web" }
        })
        a.click(R.id.img_voice_input)
        assertEquals(web.data, shadowOf(a).nextStartedActivity.data)
    }

    @Test
    fun copyShareAndReverseTheTranslation() {
        val a = startMain()
        val empty = a.getString(R.string.msg_clipboard_copy_no_string)
        a.click(R.id.img_main_copy)
        assertEquals(empty, toast())
        // Clears the old toast so the share check cannot pass on the copy message.
        ShadowToast.reset()
        a.click(R.id.img_main_share)
        assertEquals(empty, toast())

        // Copy and share read the translated view's text directly.
        a.v<TextView>(R.id.txt_main_translated).text = "hello"
        a.click(R.id.img_main_copy)
        assertEquals(a.getString(R.string.msg_clipboard_copy), toast())
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("hello", clip.getItemAt(0).text.toString())
        a.click(R.id.img_main_share)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, which carries the text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))

        val response = a.v<View>(R.id.layout_main_response)
        a.click(R.id.img_main_reverse)
        // One second of looper time lets the rotation animation finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each reverse click turns the response by 180 degrees, so the second click brings it back
        // to 0.
        assertEquals(180f, response.rotation)
        a.click(R.id.img_main_reverse)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, response.rotation)
    }

    @Test
    fun inputHidesResponseBackRestoresItThenAsksBeforeExit() {
        val a = startMain()
        val response = a.v<View>(R.id.layout_main_response)
        a.click(R.id.edt_main_input)
        // Focusing the input hides the response, and the first back restores it instead of
        // leaving.
        assertEquals(View.GONE, response.visibility)
        a.onBackPressed()
        assertEquals(View.VISIBLE, response.visibility)

        // Back with nothing to restore opens the exit dialog. Continue dismisses the dialog and
        // keeps the screen; close finishes the screen.
        a.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as NativeAdDialog
        dialog.requireViewById<View>(R.id.btn_ads_continue).performClick()
        assertFalse(dialog.isShowing || a.isFinishing)
        a.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.requireViewById<View>(R.id.btn_ads_close).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun offlineTranslateShowsDisconnectedAndBackLeavesAtOnce() {
        val a = startMain()
        // A null active network makes AdConsent.isNetworkConnected return false.
        shadowOf(a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        a.v<EditText>(R.id.edt_main_input).setText("안녕")
        a.click(R.id.btn_main_translate)
        assertEquals(a.getString(R.string.error_network_disconnected), toast())
        // Here a single back finishes the screen, with no exit dialog first.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun closeAdsWithoutRewardedAdTellsTheLoadFailed() {
        val a = startMain()
        a.click(R.id.img_main_close_ads)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming asks for a rewarded ad; none loads in the test, so the failure toast shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(a.getString(R.string.error_fail_load_ads), toast())
    }
}
