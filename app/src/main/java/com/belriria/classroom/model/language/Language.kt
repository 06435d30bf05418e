/*
 * Lists the languages, each with a code string, a flag drawable, a name string, an availability
 * flag and an optional taught-language description string. The companion's from method maps a code
 * string to one constant. getLanguageList calls from and picks which languages to offer for EN,
 * DE, FR or ES codes.
 */
package com.belriria.classroom.model.language

import com.belriria.classroom.R

enum class Language(var id: String,
                    var imgResId: Int,
                    var languageResId: Int,
                    var isAvailable: Boolean,
                    var taughtLanguageDescription: Int? = null) {

    EN("en", R.drawable.ux_login_flag_en, R.string.lang_en,  true, R.string.taught_lang_en),
    DE("de", R.drawable.ux_login_flag_de, R.string.lang_de, true, R.string.taught_lang_de),
    FR("fr", R.drawable.ux_login_flag_fr, R.string.lang_fr, false, R.string.taught_lang_fr),
    /**
     * Constants from here on omit the last argument, so their description is null. Only EN, DE, FR
     * and ES set one.
     */
    HI("hi", R.drawable.ux_login_flag_hi, R.string.lang_hi, false),
    HU("hu", R.drawable.ux_login_flag_hu, R.string.lang_hu, false),
    JA("ja", R.drawable.ux_login_flag_ja, R.string.lang_ja, false),
    KO("ko", R.drawable.ux_login_flag_ko, R.string.lang_ko, false),
    PT("pt", R.drawable.ux_login_flag_pt, R.string.lang_pt, false),
    IT("it", R.drawable.ux_login_flag_it, R.string.lang_it, false),
    /**
     * The constant name and the code differ here: from("tr") returns TK. AE uses "ar" and VN uses
     * "vi" the same way.
     */
    TK("tr", R.drawable.ux_login_flag_tk, R.string.lang_tk, false),
    RU("ru", R.drawable.ux_login_flag_ru, R.string.lang_ru, false),
    AE("ar", R.drawable.ux_login_flag_ar, R.string.lang_ar, false),
    ES("es", R.drawable.ux_login_flag_es, R.string.lang_es, false, R.string.taught_lang_es),
    ID("id", R.drawable.ux_login_flag_id, R.string.lang_id, false),
    PL("pl", R.drawable.ux_login_flag_pl, R.string.lang_pl, false),
    RO("ro", R.drawable.ux_login_flag_ro, R.string.lang_ro, false),
    VN("vi", R.drawable.ux_login_flag_vi, R.string.lang_vi, false);

    companion object {

        /**
         * Scans values() in declaration order with exact, case-sensitive matching. A null or
         * unmatched id, such as "xx", returns null.
         */
        fun from(languageId: String?): Language? {
            for (language in values()) {
                if (language.id == languageId) {
                    return language
                }
            }
            return null
        }

        private val languagesForEnglish : List<Language> = values().toList()
        /**
         * The German list keeps the order written here and leaves out DE itself.
         */
        private val languagesForGerman = listOf( FR, IT, EN, HU, ES, TK, RU, PT, PL)
        val taughtList = listOf(EN, DE, ES, FR)
        val appLanguageList = listOf(EN, HU)

        /**
         * A null or unknown id falls to else and yields an empty list. EN returns the shared list
         * built once. FR and ES build a fresh list of every constant on each call.
         */
        fun getLanguageList(languageId: String?): List<Language>{
            when(from(languageId)){
                EN -> return languagesForEnglish
                DE -> return languagesForGerman
                FR -> return values().toList()
                ES -> return values().toList()
                else -> return emptyList()
            }
        }
    }
}
