/*
 * Tells the user, through the activity's message display, that the favorite is already saved; no
 * state changes.
 */
package com.seltelix.spt.core.ui.activity

import com.seltelix.translatoren.R

internal class FavoriteExistsCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.showMessage(activity.getString(R.string.msg_favorite_already_insert))
    }
}
