/*
 * Keeps the current translation state in one process-wide object, so values last across screens,
 * and across tests, until something reassigns them.
 */
package config

import language.LanguageItem
import java.util.Locale

// In-memory app state shared by the screens.
object AppPrefs {
    var mode: Int = -1 // capture option: 1 camera, 2 gallery, -1 none
    var sourceLanguage: String = "ko"
    var targetLanguage: String = "en"
    var inputText: String = ""
    var translatedText: String = ""
    var outputText: String = "" // transliteration
    var language: String = "" // device language code
    var languageList: MutableList<String>? = null
    var defaultFontSize: Int = 20

    fun appVersion(): String = "1.0"

    /**
     * Prefers the enum title, so "ja" gives the two-line Japanese entry. A code not listed in the
     * enum falls back to the default locale's name for that language.
     */
    fun getLanguageName(): String =
        LanguageItem.values().firstOrNull { it.code == language }?.title ?: Locale(language).displayLanguage
}
