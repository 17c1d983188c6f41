/*
 * Drives the capture and gallery flows end to end: the main screen's capture dialog, the camera
 * screen, the picker and crop screens, real text recognition on pictures drawn here, and
 * translation by a local TranslationServer. Native graphics mode turns the drawn words into real
 * pixels for the recognizer to read. AppPrefs and the camera.frame.file property are process-wide,
 * so setUp and tearDown reset them around each test.
 */
package com.seltelix.spt.core.ui.activity

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ads.CaptureDialog
import app.navigation.IntentNavigator
import com.seltelix.translatoren.R
import com.yalantis.ucrop.UCropActivity
import config.AppPrefs
import preference.PrefKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TranslationServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureGalleryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // English source (the recognizer reads with the source language's data), Korean target.
        app.getSharedPreferences("settings", 0).edit().putInt(PrefKeys.KEY_PREF_SELECTED_REQUEST_LANGUAGE.key, 1)
            .putInt(PrefKeys.KEY_PREF_SELECTED_RESPONSE_LANGUAGE.key, 0).commit()
        AppPrefs.sourceLanguage = "en"; AppPrefs.targetLanguage = "ko"; AppPrefs.mode = -1
        // This server's replies come back as "[source>target] text", which the translation checks
        // below expect.
        TranslationServer.start(app)
    }

    @After
    fun tearDown() {
        // Without the property the camera yields a blank frame, so clearing it keeps later tests
        // from reusing a picture.
        TranslationServer.stop(); System.clearProperty("camera.frame.file"); AppPrefs.mode = -1
    }


    // A white picture with big black words in the middle, saved as a PNG.
    private fun picture(words: String, w: Int = 900, h: Int = 600): File {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The canvas is 900x600 white by default. The words are drawn 60 pixels high in bold,
        // centred horizontally, with their baseline on the middle line.
        val paint = Paint().apply { textSize = 60f; typeface = Typeface.DEFAULT_BOLD; textAlign = Paint.Align.CENTER }
        Canvas(bitmap).drawText(words, w / 2f, h / 2f, paint)
        // Every call overwrites the same cache file, so only the latest picture exists.
        return File(app.cacheDir, "words.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Capture icon, then a dialog button; returns the intent the main screen started, if any.
    private fun choose(main: MainActivity, button: Int): Intent? {
        main.requireViewById<View>(R.id.img_main_capture).performClick()
        (ShadowDialog.getLatestDialog() as CaptureDialog).requireViewById<View>(button).performClick()
        // Runs the posted main-thread work so the click's effects are complete before the checks.
        shadowOf(getMainLooper()).idle()
        // Reading the next started activity consumes it, so each call sees only the launches it
        // caused. The result is null when the button starts nothing.
        return shadowOf(main).nextStartedActivityForResult?.intent
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun dialogButtonsStoreTheModeAndStartTheirScreen() {
        shadowOf(app).grantPermissions(CAMERA)
        val main = main()
        val input = main.requireViewById<EditText>(R.id.edt_main_input)
        // Pairs camera, gallery and close with the mode each must store; close leaves -1.
        listOf(R.id.btn_capture_camera to 1, R.id.btn_capture_gallery to 2, R.id.btn_header_close to -1).forEach { (button, mode) ->
            input.setText("typed")
            val started = choose(main, button)
            assertEquals(mode, AppPrefs.mode)
            // The map has no entry for -1, so close expects no started screen.
            assertEquals(mapOf(1 to CaptureActivity::class.java.name, 2 to GalleryActivity::class.java.name)[mode], started?.component?.className)
            if (started != null) assertEquals(listOf("en", "ko"), listOf(started.getStringExtra("intent_source"), started.getStringExtra("intent_target")))
            // Every choice clears the typed input, close included.
            assertEquals("", input.text.toString())
        }
        // A mode left over from earlier must reset to -1 when back dismisses the dialog, and
        // nothing may start.
        AppPrefs.mode = 2
        main.requireViewById<View>(R.id.img_main_capture).performClick()
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertEquals(-1, AppPrefs.mode)
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun deniedCameraPermissionStartsNothing() {
        shadowOf(app).denyPermissions(CAMERA)
        val main = main()
        // The only screen started is the system's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", choose(main, R.id.btn_capture_camera)?.action)
        // The main screen uses request code 2001 for the camera permission.
        assertEquals(2001, shadowOf(main).lastRequestedPermission.requestCode)
        // Delivers a denial as the system would after the user refuses.
        main.onRequestPermissionsResult(2001, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        assertEquals(main.getString(R.string.error_msg_capture_clicked_denied_permission), toast())
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun blankFrameSaysNoTextAndPrintedWordsAreTranslated() {
        shadowOf(app).grantPermissions(CAMERA)
        val main = main()
        val request = choose(main, R.id.btn_capture_camera)!!
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, request).setup().get()
        val button = capture.requireViewById<View>(R.id.btn_capture)
        // No frame file is set yet, so this first capture reads a blank frame.
        button.performClick()
        assertEquals(View.VISIBLE, capture.requireViewById<View>(R.id.pb_loading).visibility)
        // The no-text toast is the message formatted with an empty argument.
        waitFor { toast() == capture.getString(R.string.msg_select_capture_text, "") }

        System.setProperty("camera.frame.file", picture("HELLO WORLD").path)
        button.performClick()
        // Recognized text ends the screen with a result instead of a toast.
        waitFor { capture.isFinishing }
        val result = shadowOf(capture).resultIntent
        assertEquals("HELLO WORLD", result.getStringExtra("STRING_OCR_RESULT"))
        // Hands the result back to the main screen, which fills the input and translates it.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals("HELLO WORLD", main.requireViewById<EditText>(R.id.edt_main_input).text.toString())
        waitFor { main.requireViewById<TextView>(R.id.txt_main_translated).text.toString() == "[en>ko] HELLO WORLD" }
    }

    @Test
    fun pickedPictureIsCroppedRecognizedAndReturned() {
        AppPrefs.mode = 2
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, IntentNavigator.createCaptureIntent(app)).setup().get()
        gallery.requireViewById<View>(R.id.btn_open_gallery).performClick()
        shadowOf(getMainLooper()).idle()
        val pick = shadowOf(gallery).nextStartedActivityForResult
        // The picker opens with request code 201 and accepts any image type.
        assertEquals(listOf(201, Intent.ACTION_OPEN_DOCUMENT, "image/*"), listOf(pick.requestCode, pick.intent.action, pick.intent.type))

        // Words in the middle of a tall picture survive the 16:9 crop.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("GOOD MORNING", 900, 1200))))
        var crop: Intent? = null
        // The crop screen starts only after IO work, so the test polls until it appears.
        waitFor { crop = shadowOf(gallery).nextStartedActivityForResult?.intent; crop != null }
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        val cropped = BitmapFactory.decodeFile(File(gallery.externalCacheDir, "cropFile.jpg").path)
        // A 16:9 crop of a 900-wide picture keeps the full width. The height is 900 × 9 / 16 =
        // 506.25, so 506 rows.
        assertEquals(listOf(900, 506), listOf(cropped.width, cropped.height))
        // Delivering the crop result starts recognition of the cropped file.
        shadowOf(gallery).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        waitFor { gallery.isFinishing }
        assertEquals("GOOD MORNING", shadowOf(gallery).resultIntent.getStringExtra("STRING_OCR_RESULT"))
    }

    @Test
    fun cancelledCropLetsThePickerOpenAgainAndAnUnreadablePickCancels() {
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, IntentNavigator.createCaptureIntent(app)).setup().get()
        val button = gallery.requireViewById<View>(R.id.btn_open_gallery)
        val pick = { file: File ->
            button.performClick()
            shadowOf(getMainLooper()).idle()
            shadowOf(gallery).receiveResult(shadowOf(gallery).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        pick(picture("GOOD MORNING"))
        var crop: Intent? = null
        waitFor { crop = shadowOf(gallery).nextStartedActivityForResult?.intent; crop != null }
        // A cancelled crop returns the screen to its open-picker state.
        shadowOf(gallery).receiveResult(crop, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, button.visibility)

        // A text file cannot be decoded as a picture, so the screen finishes with RESULT_CANCELED.
        pick(File(app.cacheDir, "words.txt").apply { writeText("not a picture") })
        waitFor { gallery.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).resultCode)
    }
}
