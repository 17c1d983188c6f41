/*
 * Drives the main translation screen under Robolectric against a local TranslationServer, checking
 * the language spinners, translation into history, the favorite star, swap, input errors,
 * romanization and the same-language case. AppPrefs fields outlive activities and tests, so setUp
 * puts them back to ko/en and empty texts before each test and then starts the server, which
 * tearDown stops. The assertions expect each translation as "[source>target] " followed by the
 * input, so translating a translation nests the prefixes.
 */
package com.seltelix.spt.core.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.dbmodule.DatabaseModule
import com.ibm.icu.text.Transliterator
import com.seltelix.translatoren.R
import config.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TranslationServer

@RunWith(RobolectricTestRunner::class)
class MainTranslateTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database is only opened when a test first reads history or favorites.
     */
    private val db by lazy { DatabaseModule.provideDatabase(app) }

    @Before
    fun setUp() {
        AppPrefs.sourceLanguage = "ko"; AppPrefs.targetLanguage = "en"
        AppPrefs.inputText = ""; AppPrefs.translatedText = ""; AppPrefs.outputText = ""
        TranslationServer.start(app)
    }

    @After
    fun tearDown() = TranslationServer.stop()

    /**
     * The !! makes a missing view fail right here with a NullPointerException instead of at a
     * later assertion.
     */
    private fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!


    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun languagesStartAtKoreanEnglishAndSurviveRestart() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        val source = a.v<Spinner>(R.id.spn_main_source)
        val target = a.v<Spinner>(R.id.spn_main_target)
        // The adapter arrives after setup, so positions are read only once it is there.
        waitFor { target.adapter != null }
        // Both spinners hold 8 languages; ko sits at position 0 and en at 1, and the choices below
        // put ja at 2 and fr at 6.
        assertEquals(listOf(8, 8, 0, 1), listOf(source.count, target.count, source.selectedItemPosition, target.selectedItemPosition))
        assertEquals(listOf("ko", "en"), listOf(AppPrefs.sourceLanguage, AppPrefs.targetLanguage))
        source.setSelection(2, false)
        target.setSelection(6, false)
        waitFor { AppPrefs.sourceLanguage == "ja" && AppPrefs.targetLanguage == "fr" }
        controller.pause().stop().destroy()

        // With the fields set back to ko/en, the new activity is still expected to bring back ja
        // and fr, so the choice is kept beyond these fields.
        AppPrefs.sourceLanguage = "ko"; AppPrefs.targetLanguage = "en"
        val b = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppPrefs.sourceLanguage == "ja" && AppPrefs.targetLanguage == "fr" }
        assertEquals(2, b.v<Spinner>(R.id.spn_main_source).selectedItemPosition)
        assertEquals(6, b.v<Spinner>(R.id.spn_main_target).selectedItemPosition)
    }

    @Test
    fun translateSaveFavoriteAndSwap() {
        val a = startMain()
        val out = a.v<TextView>(R.id.txt_main_translated)
        a.v<EditText>(R.id.edt_main_input).setText("안녕")
        a.v<View>(R.id.btn_main_translate).performClick()
        waitFor { db.historyDao().getAll().size == 1 }
        assertEquals("[ko>en] 안녕", out.text.toString())
        val h = db.historyDao().getAll()[0]
        assertEquals(listOf("안녕", "[ko>en] 안녕", "ko", "en"), listOf(h.request, h.response, h.source, h.target))

        val star = a.v<ImageView>(R.id.img_main_favorite)
        star.performClick()
        waitFor { db.favoriteDao().getAll().size == 1 }
        assertEquals(a.getString(R.string.msg_favorite_insert_success), toast())
        assertEquals(R.drawable.ic_favorite_black_48dp, shadowOf(star.drawable).createdFromResId)
        star.performClick()
        waitFor { toast() == a.getString(R.string.msg_favorite_already_insert) }
        assertEquals(1, db.favoriteDao().getAll().size)

        // The translation becomes the input, languages change places, one new translation.
        a.v<View>(R.id.img_main_swap).performClick()
        // Swapping also changes both spinners, and a target change translates again, so settle and
        // a second count show that only one new row appeared.
        waitFor { db.historyDao().getAll().size == 2 }
        settle()
        assertEquals(2, db.historyDao().getAll().size)
        assertEquals("[en>ko] [ko>en] 안녕", out.text.toString())
        assertEquals(listOf("en", "ko"), listOf(AppPrefs.sourceLanguage, AppPrefs.targetLanguage))
    }

    @Test
    fun errorsJapaneseRomanizationAndSameLanguage() {
        val a = startMain()
        val input = a.v<EditText>(R.id.edt_main_input)
        val button = a.v<View>(R.id.btn_main_translate)
        button.performClick()
        waitFor { toast() == a.getString(R.string.msg_no_input_text) }
        input.setText("   ")
        button.performClick()
        // Whitespace alone also counts as no input, but gives this fixed text instead of the
        // resource message.
        waitFor { toast() == "No text to translate" }

        // Changing the target translates the input again; ja also brings its romanization.
        input.setText("안녕")
        a.v<Spinner>(R.id.spn_main_target).setSelection(2, false)
        // The expected output is ICU's Any-Latin form of the translated text, computed here rather
        // than written out.
        val romanized = Transliterator.getInstance("Any-Latin").transliterate("[ko>ja] 안녕")
        waitFor { a.v<TextView>(R.id.txt_main_output).text.toString() == romanized }
        assertEquals("[ko>ja] 안녕", a.v<TextView>(R.id.txt_main_translated).text.toString())
        assertEquals(View.VISIBLE, a.v<View>(R.id.layout_transliterate).visibility)

        // Same language: the input is copied without the server.
        TranslationServer.stop()
        // Position 0 is ko, the source language itself.
        a.v<Spinner>(R.id.spn_main_target).setSelection(0, false)
        waitFor { a.v<TextView>(R.id.txt_main_translated).text.toString() == "안녕" }
    }
}
