/*
 * Checks that the info screen's buttons start the right activities and its dialog button shows a
 * TransparentDialog, that the favorite and history lists show their empty views when there are no
 * rows, that detail turns its language extras into names and flags, that settings keep font size
 * and history choices across instances, and that the capture intent opens capture or gallery by
 * AppPrefs.mode. open builds each activity from the intent the app produced, after asserting that
 * intent names the expected class.
 */
package com.seltelix.spt.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.ads.TransparentDialog
import app.navigation.IntentNavigator
import com.seltelix.translatoren.R
import config.AppPrefs
import language.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    // Opens cls from the intent the app sends (which must name it).
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        // A null intent skips the check and starts cls with the default intent.
        intent?.let { assertEquals(cls.name, it.component?.className) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Only this view's own visibility is read, not its ancestors', unlike isShown.
     */
    private fun Activity.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun infoMenuStartsEachScreenAndTheDialogButtonShowsTheDialog() {
        val info = open(InfoActivity::class.java)
        mapOf(
            R.id.btn_setting to SettingActivity::class.java, R.id.btn_favorite to FavoriteActivity::class.java,
            R.id.btn_history to HistoryActivity::class.java, R.id.btn_license to LicenseActivity::class.java,
            R.id.btn_ads to AdsActivity::class.java
        ).forEach { (id, cls) ->
            info.requireViewById<View>(id).performClick()
            // Each click's intent is taken off the queue and opened, so the screen it names must
            // also start without failing.
            open(cls, shadowOf(info).nextStartedActivity)
        }
        info.requireViewById<View>(R.id.btn_open_dialog).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is TransparentDialog && dialog.isShowing)
    }

    @Test
    fun favoriteAndHistoryShowTheirEmptyViewOnAnEmptyDatabase() {
        val favorite = open(FavoriteActivity::class.java)
        assertTrue(favorite.visible(R.id.empty_view) && !favorite.visible(R.id.recycler_view))
        val history = open(HistoryActivity::class.java)
        assertTrue(history.visible(R.id.layout_empty) && !history.visible(R.id.rv_list))
    }

    @Test
    fun detailShowsNamesAndFlagsForTheCodesInItsExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("DETAIL_REQUEST_TEXT", "안녕").putExtra("DETAIL_RESPONSE_TEXT", "hello")
            .putExtra("DETAIL_SOURCE", "ja").putExtra("DETAIL_TARGET", "de")
        val detail = open(DetailActivity::class.java, intent)
        assertEquals(LanguageItem.LOCALE_JA.title, detail.requireViewById<TextView>(R.id.tv_detail_source).text.toString())
        assertEquals(LanguageItem.LOCALE_DE.title, detail.requireViewById<TextView>(R.id.tv_detail_target).text.toString())
        // A drawable's createdFromResId tells which resource it came from, so flags are compared
        // by resource id.
        val flag = { id: Int -> shadowOf(detail.requireViewById<ImageView>(id).drawable).createdFromResId }
        assertEquals(R.drawable.flag_japan, flag(R.id.iv_detail_source_flag))
        assertEquals(R.drawable.flag_germany, flag(R.id.iv_detail_target_flag))
        assertEquals("hello", detail.requireViewById<TextView>(R.id.tv_detail_after).text.toString())
    }

    @Test
    fun settingShowsTheStoredFontSizeAndHistoryOption() {
        val first = open(SettingActivity::class.java)
        first.requireViewById<SeekBar>(R.id.font_size_seek_bar).progress = 30
        first.requireViewById<SwitchCompat>(R.id.history_switch).isChecked = false
        // A second, fresh instance shows the values were stored, not just held by the first
        // screen.
        val setting = open(SettingActivity::class.java)
        assertEquals("30", setting.requireViewById<TextView>(R.id.font_size_text).text.toString())
        assertEquals(30, setting.requireViewById<SeekBar>(R.id.font_size_seek_bar).progress)
        assertTrue(!setting.requireViewById<SwitchCompat>(R.id.history_switch).isChecked)
    }

    @Test
    fun captureAndGalleryOpenFromTheCaptureModeWithTheirButtons() {
        val context = RuntimeEnvironment.getApplication()
        AppPrefs.mode = 1
        // With mode 1 the capture intent names CaptureActivity, which open checks; mode 2 makes
        // the same call name GalleryActivity.
        val capture = open(CaptureActivity::class.java, IntentNavigator.createCaptureIntent(context))
        assertTrue(capture.visible(R.id.btn_capture) && capture.visible(R.id.view_finder))
        AppPrefs.mode = 2
        val gallery = open(GalleryActivity::class.java, IntentNavigator.createCaptureIntent(context))
        assertTrue(gallery.visible(R.id.btn_open_gallery))
        AppPrefs.mode = -1 // app state outlives the test
    }
}
