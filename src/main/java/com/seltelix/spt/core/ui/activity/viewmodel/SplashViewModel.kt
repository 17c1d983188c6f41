/*
 * Reports the language code of the primary locale in the given context's configuration, for
 * example "ko" on a Korean device.
 */
package com.seltelix.spt.core.ui.activity.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel

class SplashViewModel(private val context: Context) : ViewModel() {
    /** The device's language code. */
    fun getLanguage(): String = context.resources.configuration.locales[0].language
}
