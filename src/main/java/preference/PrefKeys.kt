/*
 * Names the SharedPreferences keys; each key is the constant's name in lower case.
 */
package preference

// SharedPreferences keys.
enum class PrefKeys {
    KEY_PREF_HISTORY_OPTION, KEY_PREF_FONT_SIZE, KEY_PREF_SELECTED_REQUEST_LANGUAGE,
    KEY_PREF_SELECTED_RESPONSE_LANGUAGE, KEF_PREF_EU_CONSENT;

    /**
     * For example, KEY_PREF_FONT_SIZE yields "key_pref_font_size".
     */
    val key: String = name.lowercase()
}
