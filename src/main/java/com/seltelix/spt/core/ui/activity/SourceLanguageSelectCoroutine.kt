/*
 * Applies a new source-language choice. It stores and persists the list position and sets the
 * global source language code from the view model's list. It then refreshes the language tag,
 * clears the translator job and resets the favorite state.
 */
package com.seltelix.spt.core.ui.activity

import app.navigation.AppLogger
import preference.PrefKeys
import config.AppPrefs

internal class SourceLanguageSelectCoroutine(
    private val activity: MainActivity,
    private val position: Int
) {
    suspend operator fun invoke() {
        // For example, choosing position 2 saves 2 under the request-language key and reads entry
        // 2 of the language list.
        MainActivity.setSourcePosition(activity, position)
        activity.prefs.putInt(
            PrefKeys.KEY_PREF_SELECTED_REQUEST_LANGUAGE.key,
            MainActivity.getSourcePosition(activity)
        )
        AppLogger.debug(
            MainActivity.getTag(),
            "onItemSelectedListener sourcePosition = " + MainActivity.getSourcePosition(activity)
        )
        val languages = MainActivity.getViewModel(activity).languages.value
        // This fails when languages is not loaded or has no entry at this position.
        val item = checkNotNull(languages?.get(MainActivity.getSourcePosition(activity)))
        AppPrefs.sourceLanguage = item.code
        MainActivity.getViewModel(activity).updateLanguageTag()
        MainActivity.setTranslatorJob(activity, null)
        // An active favorite is switched off with setFavoriteActive(false); otherwise
        // clearFavoriteActive is called.
        val favoriteActive = MainActivity.isFavoriteActive(activity)
        if (favoriteActive) {
            MainActivity.setFavoriteActive(activity, false)
        } else if (!favoriteActive) {
            MainActivity.clearFavoriteActive(activity)
        }
    }
}
