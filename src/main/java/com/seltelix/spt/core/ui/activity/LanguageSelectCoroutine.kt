/*
 * Applies a new target-language choice at a list position. The position is stored on the activity
 * and persisted. The language code at that position becomes the global target language. The
 * transliteration panel is shown or hidden for that language, and a new translation is requested
 * when input text exists.
 */
package com.seltelix.spt.core.ui.activity

import android.view.View
import app.databinding.MainFragmentBinding
import language.LanguageItem
import app.navigation.AppLogger
import preference.PrefKeys
import config.AppPrefs

internal class LanguageSelectCoroutine(
    private val activity: MainActivity,
    private val position: Int,
    private val binding: MainFragmentBinding
) {
    suspend operator fun invoke() {
        // The position is set first because the saved value, the log line and the list lookup
        // below all read it back from the activity.
        MainActivity.setTargetPosition(activity, position)
        activity.prefs.putInt(
            PrefKeys.KEY_PREF_SELECTED_RESPONSE_LANGUAGE.key,
            MainActivity.getTargetPosition(activity)
        )
        AppLogger.debug(
            MainActivity.getTag(),
            "onItemSelectedListener targetPosition = " + MainActivity.getTargetPosition(activity)
        )
        val languages = MainActivity.getViewModel(activity).languages.value
        // This throws if languages is not loaded or has no entry at the target position.
        val item = languages?.get(MainActivity.getTargetPosition(activity))!!
        AppPrefs.targetLanguage = item.code
        val tag = AppPrefs.targetLanguage
        // Transliteration is only offered for Japanese and Chinese targets.
        if (tag == LanguageItem.LOCALE_JA.code || tag == LanguageItem.LOCALE_ZH_CN.code || tag == LanguageItem.LOCALE_ZH_TW.code) {
            binding.layoutTransliterate.visibility = View.VISIBLE
        } else {
            binding.layoutTransliterate.visibility = View.GONE
        }
        // The translator job is cleared before any new request. With empty input text, no
        // translation is requested.
        MainActivity.setTranslatorJob(activity, null)
        if (AppPrefs.inputText.isNotEmpty()) {
            MainActivity.requestTranslateAsync(activity)
        }
    }
}
