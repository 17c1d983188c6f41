/*
 * Confirms a saved favorite with a message, then sets the favorite state to the opposite of the
 * value passed in.
 */
package com.seltelix.spt.core.ui.activity

import com.seltelix.translatoren.R

internal class FavoriteInsertCoroutine(
    private val activity: MainActivity,
    private val favorite: Boolean
) {
    suspend operator fun invoke() {
        activity.showMessage(activity.getString(R.string.msg_favorite_insert_success))
        MainActivity.setFavoriteState(activity, !favorite)
    }
}
