/*
 * Tests the favorites, history, detail and settings screens under Robolectric. Rows go into the
 * database through TranslatorDB's DAOs before an activity starts, then lists, single and
 * delete-all removals, empty views, clipboard, share chooser, text-to-speech and the font-size and
 * history settings are checked through views and shadows. The class has no setUp or tearDown, so
 * the last test sets its own AppPrefs and starts and stops the TranslationServer itself.
 */
package com.seltelix.spt.core.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.FavoriteRecord
import app.data.HistoryRecord
import com.seltelix.spt.core.database.TranslatorDB
import com.seltelix.translatoren.R
import config.AdConfig
import config.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import server.TranslationServer
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecordsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built eagerly on the test application, so rows can be inserted before any activity opens.
     */
    private val db = TranslatorDB(app)


    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    // Waits for n rows, lays them out and returns the first.
    private fun firstRow(list: RecyclerView, n: Int): View {
        waitFor { list.adapter?.itemCount == n }
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 480 by 800 before row 0 is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun deleteAll(a: Activity) {
        // The delete button opens a confirmation dialog, and only its positive button clears the
        // list.
        a.requireViewById<View>(R.id.btn_header_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun favoritesListOpenDetailDeleteOneAndAll() {
        // Two favorites, a then b; the list below shows b first, the later insert on top.
        listOf("a", "b").forEach { db.favoriteDao().insert(FavoriteRecord("req $it", "res $it", "ja", "de", "day $it")) }
        val fav = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = fav.requireViewById<RecyclerView>(R.id.recycler_view)
        val row = firstRow(list, 2)
        assertEquals(listOf("req b", "res b", "day b"), listOf(R.id.tv_fav_req, R.id.tv_fav_res, R.id.tv_fav_date).map { row.text(it) })
        // isShown needs the view and all its ancestors visible, so an empty view hidden at any
        // level counts as not shown.
        assertTrue(!fav.requireViewById<View>(R.id.empty_view).isShown && list.isShown)

        row.requireViewById<View>(R.id.ll_fav_txt).performClick()
        // The detail screen is built from the very intent the row click started, so the extras it
        // carries are what is checked.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(fav).nextStartedActivity).setup().get()
        // Language codes show as the Korean name with the English one in parentheses on a second
        // line.
        assertEquals(listOf("req b", "res b", "일본어\n(Japanese)", "독일어\n(German)"),
            listOf(R.id.tv_detail_before, R.id.tv_detail_after, R.id.tv_detail_source, R.id.tv_detail_target).map { detail.text(it) })

        row.requireViewById<View>(R.id.btn_fav_delete).performClick()
        firstRow(list, 1)
        assertEquals(listOf("res a"), db.favoriteDao().getAll().map { it.response })
        deleteAll(fav)
        waitFor { fav.requireViewById<View>(R.id.empty_view).isShown && !list.isShown }
        assertTrue(db.favoriteDao().getAll().isEmpty())
    }

    @Test
    fun historyListedDeletedAndClearedWithSnackbar() {
        listOf("a", "b").forEach { db.historyDao().insert(HistoryRecord("req $it", "res $it", "ko", "en", "day $it")) }
        val hist = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertEquals("History", hist.text(R.id.tv_header_title))
        val list = hist.requireViewById<RecyclerView>(R.id.rv_list)
        val row = firstRow(list, 2)
        assertEquals("res b", row.text(R.id.tv_hist_res))
        row.requireViewById<View>(R.id.btn_hist_delete).performClick()
        assertEquals("res a", firstRow(list, 1).text(R.id.tv_hist_res))
        deleteAll(hist)
        waitFor { hist.requireViewById<View>(R.id.layout_empty).isShown && !list.isShown }
        // snackbar_text is the Material Snackbar's message view, so this checks the message shown
        // after clearing.
        assertEquals(hist.getString(R.string.dialog_list_delete_all), hist.text(R.id.snackbar_text))
        assertTrue(db.historyDao().getAll().isEmpty())
    }

    @Test
    fun detailCopiesSharesAndSpeaksTheResponse() {
        val intent = Intent(app, DetailActivity::class.java).putExtra("DETAIL_REQUEST_TEXT", "안녕")
            .putExtra("DETAIL_SOURCE", "ko").putExtra("DETAIL_TARGET", "de")
        // The base intent lacks a response; only this copy carries hallo, and the bare intent is
        // reused at the end for the empty case.
        val controller = Robolectric.buildActivity(DetailActivity::class.java, Intent(intent).putExtra("DETAIL_RESPONSE_TEXT", "hallo")).setup()
        val a = controller.get()
        a.requireViewById<View>(R.id.btn_detail_copy).performClick()
        assertEquals(a.getString(R.string.msg_clipboard_copy), ShadowToast.getTextOfLatestToast())
        assertEquals("hallo", a.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        a.requireViewById<View>(R.id.btn_detail_share).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the app name, the share link, a blank line and then the response.
        assertEquals("${a.getString(R.string.app_name)}\n${AdConfig.shareLink()}\n\nhallo",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // No German voice: the install prompt; with one, spoken, also after leaving and coming back.
        a.requireViewById<View>(R.id.btn_detail_listen).performClick()
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(a).nextStartedActivity.action)
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN)
        controller.pause().stop().restart().start().resume()
        a.requireViewById<View>(R.id.btn_detail_listen).performClick()
        assertEquals("hallo", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        val empty = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        empty.requireViewById<View>(R.id.btn_detail_copy).performClick()
        assertEquals(a.getString(R.string.msg_clipboard_copy_no_string), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fontSizeAndHistoryOffReachTheMainScreen() {
        // No setUp here, so this test sets the languages and clears the last translation itself.
        AppPrefs.sourceLanguage = "ko"; AppPrefs.targetLanguage = "en"; AppPrefs.translatedText = ""
        TranslationServer.start(app)
        try {
            // Main is created before the settings screen and only paused and resumed afterward, so
            // its new font size must come from the stored setting.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            val bar = setting.requireViewById<SeekBar>(R.id.font_size_seek_bar)
            bar.progress = 30
            bar.progress = 11 // refused: back to 30
            // textSize is in pixels: 30 times the density, which is 1 on Robolectric's default
            // mdpi screen, giving 30.0.
            val px = 30 * app.resources.displayMetrics.density
            assertEquals(listOf(30, "30", px), listOf(bar.progress, setting.text(R.id.font_size_text), setting.requireViewById<TextView>(R.id.preview_text).textSize))
            setting.requireViewById<SwitchCompat>(R.id.history_switch).isChecked = false

            main.pause().resume()
            val m = main.get()
            waitFor { m.requireViewById<EditText>(R.id.edt_main_input).textSize == px }
            m.requireViewById<EditText>(R.id.edt_main_input).setText("안녕")
            m.requireViewById<View>(R.id.btn_main_translate).performClick()
            waitFor { m.text(R.id.txt_main_translated) == "[ko>en] 안녕" }
            // An absent row cannot be waited for, so ten rounds of 20 ms looper time and 30 ms
            // real sleep, half a second of real time in all, let any history write land before the
            // check.
            repeat(10) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(30) }
            assertTrue(db.historyDao().getAll().isEmpty())
        } finally {
            // In finally so the server is stopped even when an assertion fails, keeping it out of
            // later tests.
            TranslationServer.stop()
        }
    }
}
