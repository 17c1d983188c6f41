/*
 * Lists each supported language with its code and a two-line title: a Korean name, a line break,
 * then the English name.
 */
package language

// The supported languages: code and display title (CommonUtils.getFlagResId matches the titles).
enum class LanguageItem(val code: String, val title: String) {
    /**
     * Declaration order matters, because AppCoreTest expects flags in exactly this order.
     */
    LOCALE_KO("ko", "한국어\n(Korean)"),
    LOCALE_EN("en", "영어\n(English)"),
    LOCALE_JA("ja", "일본어\n(Japanese)"),
    LOCALE_ZH_CN("zh-CN", "중국어(간체)\n(Chinese Simplified)"),
    LOCALE_ZH_TW("zh-TW", "중국어(번체)\n(Chinese Traditional)"),
    LOCALE_DE("de", "독일어\n(German)"),
    LOCALE_FR("fr", "프랑스어\n(French)"),
    LOCALE_RU("ru", "러시아어\n(Russian)")
}
