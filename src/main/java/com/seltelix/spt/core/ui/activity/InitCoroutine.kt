/*
 * Prepares the main screen in a fixed order. It starts a 180-degree rotation animation, lays out
 * the screen and loads language data into the view model. It then restores the saved source and
 * target list positions from preferences, sets up ads and language controls, and finally updates
 * the view model's language tag.
 */
package com.seltelix.spt.core.ui.activity

import android.view.animation.AnimationUtils
import com.seltelix.translatoren.R
import app.navigation.AppLogger
import preference.PrefKeys

internal class InitCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        val clockwiseAnimation = AnimationUtils.loadAnimation(
            activity,
            R.anim.rotate_anim_180
        )
        MainActivity.startRotation(activity, clockwiseAnimation)
        MainActivity.prepareLayout(activity)
        val viewModel = MainActivity.getViewModel(activity)
        viewModel.setLanguageData()
        // The saved positions default to 0 for the source and 1 for the target, so on a first run
        // they point at two different list entries.
        MainActivity.setSourcePosition(
            activity,
            activity.prefs.getInt(
                PrefKeys.KEY_PREF_SELECTED_REQUEST_LANGUAGE.key, 0
            )
        )
        MainActivity.setTargetPosition(
            activity,
            activity.prefs.getInt(
                PrefKeys.KEY_PREF_SELECTED_RESPONSE_LANGUAGE.key, 1
            )
        )
        AppLogger.debug(
            MainActivity.getTag(),
            "Main Init sourcePosition = " + MainActivity.getSourcePosition(activity) + ", targetPosition = " + MainActivity.getTargetPosition(
                activity
            )
        )
        MainActivity.setupAds(activity)
        MainActivity.setupLanguages(activity)
        MainActivity.getViewModel(activity).updateLanguageTag()
    }
}
