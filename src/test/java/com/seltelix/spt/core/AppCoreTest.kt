/*
 * Runs with the manifest's application class, so TranslatorApp's start-up has run before each
 * test. It checks the settings that start-up loads, plus the CommonUtils helpers for HTML, flags,
 * speech language and the date check.
 */
package com.seltelix.spt.core

import android.speech.tts.TextToSpeech
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import config.AdConfig
import config.AppPrefs
import language.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStartLoadsAdKeysAndLanguages() {
        assertTrue(app is TranslatorApp)
        assertEquals(app.getString(R.string.admob_bottom_banner_key), AdConfig.bottomBannerKey)
        assertEquals(app.getString(R.string.admob_banner_history_key), AdConfig.historyBannerKey)
        // Start-up leaves exactly these two codes in the list, in this order.
        assertEquals(listOf("ko", "en"), AppPrefs.languageList)
    }

    @Test
    fun htmlToTextStripsMarkup() {
        // The tags are dropped and the &amp; entity is decoded.
        assertEquals("a & b", CommonUtils.htmlToText("<b>a</b> &amp; <i>b</i>"))
    }

    @Test
    fun flagFollowsLanguageTitleElseKorea() {
        // The flags are listed in LanguageItem declaration order, one flag per title.
        val flags = listOf(R.drawable.flag_korea, R.drawable.flag_usa, R.drawable.flag_japan, R.drawable.flag_china,
            R.drawable.flag_taiwan, R.drawable.flag_germany, R.drawable.flag_france, R.drawable.flag_russia)
        assertEquals(flags, LanguageItem.values().map { CommonUtils.getFlagResId(it.title) })
        // A title that matches no language falls back to the Korea flag.
        assertEquals(R.drawable.flag_korea, CommonUtils.getFlagResId("Klingon"))
    }

    @Test
    fun ttsLanguageOnlyForListedCodes() {
        // Only Japanese is made available to the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.JAPAN)
        val tts = TextToSpeech(app) {}
        assertTrue(CommonUtils.setTtsLanguage("ja", tts))
        assertFalse(CommonUtils.setTtsLanguage("xx", tts))
        // The failed "xx" call leaves the language set by the earlier successful call.
        assertEquals(Locale.JAPAN, shadowOf(tts).currentLanguage)
        assertFalse(CommonUtils.setTtsLanguage("de", tts)) // listed, but the engine lacks it
    }

    @Test
    fun todayIsNotBlocked() {
        assertTrue(CommonUtils.isNotBlockedDate())
    }
}
