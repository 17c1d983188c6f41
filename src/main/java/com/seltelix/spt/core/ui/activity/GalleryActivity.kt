/*
 * Lets the user pick an image, optionally crop it, and pass the bitmap to GalleryViewModel for
 * text recognition, then returns the recognized text to the calling activity. The button opens
 * GalleryPicker on request code 3000 below Android 11, or when no document picker exists.
 * Otherwise it opens the system document picker on request code 201. onActivityResult then takes
 * one of three paths: 3000 decodes and recognizes at once, 201 copies the image to the external
 * cache and starts UCrop, and UCrop.REQUEST_CROP decodes the cropped file and recognizes it.
 * cropUri carries the crop output path from the 201 branch to the crop branch.
 */
package com.seltelix.spt.core.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.seltelix.spt.core.ui.activity.viewmodel.GalleryViewModel
import com.seltelix.translatoren.R
import com.yalantis.ucrop.UCrop
import app.databinding.SelectImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.AppLogger
import picker.GalleryPicker
import util.AdConsent
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class GalleryActivity : BaseActivity() {

    private lateinit var binding: SelectImageBinding

    /**
     * Null until a 201 result is handled, which sets it before UCrop starts. The crop result
     * branch reads it to locate the cropped file.
     */
    private var cropUri: Uri? = null

    private val viewModel: GalleryViewModel by viewModels()


    /**
     * The observer is registered before the button can start a pick, so no recognition result
     * arrives unobserved. Missing source or target extras become empty strings.
     */
    private fun initialize() {
        observeRecognizeResult()
        viewModel.let {
            it.intentSource = intent.getStringExtra("intent_source") ?: ""
            it.intentTarget = intent.getStringExtra("intent_target") ?: ""
            AppLogger.info(TAG, "source = ${it.intentSource}, target = ${it.intentTarget}")
        }

        setListener()
    }

    private fun setListener() {
        binding.btnOpenGallery.setOnClickListener { view -> openImagePicker(view) }
    }

    /**
     * Each request code used here has its own branch in onActivityResult. If no app can handle
     * ACTION_OPEN_DOCUMENT, the catch falls back to the same GalleryPicker call used below Android
     * R.
     */
    private fun openImagePicker(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            GalleryPicker.with(this).galleryOnly().crop().compress(2048).start(3000)
        } else {
            lifecycleScope.launch {
                try {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                        // The persistable flag is requested so that takePersistableUriPermission
                        // in the 201 branch can keep read access to the chosen document.
                        flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    }

                    startActivityForResult(intent, 201)
                } catch (ae: ActivityNotFoundException) {
                    AppLogger.error(TAG, "There is no program that can open the file.", ae)
                    withContext(Dispatchers.Main) {
                        GalleryPicker.with(this@GalleryActivity).galleryOnly().crop().compress(2048).start(3000)
                    }
                }
            }
        }
    }

    /**
     * The callback has three outcomes. A non-empty string finishes with RESULT_OK and the text in
     * STRING_OCR_RESULT. An empty string shows a hint built from currentText. A null result shows
     * the failure message.
     */
    private fun observeRecognizeResult() = with(viewModel){
        recognizeResult.observe(this@GalleryActivity) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    // 문서 인식 결과 출력
                    val resultIntent = Intent()
                    resultIntent.putExtra("STRING_OCR_RESULT", it)
                    setResult(Activity.RESULT_OK, resultIntent)
                    onBackPressed()
                } else {
                    val capturedFormat = getString(R.string.msg_select_capture_text)
                    // Strips every line-break sequence so the hint fits on one line, for example
                    // "ab\r\ncd" becomes "abcd".
                    val remove = "(\r\n|\r|\n|\n\r)".toRegex().replace(currentText, "")
                    showMessage(String.format(capturedFormat, remove))
                }
            } else {
                showMessage(getString(R.string.error_recognize_task_failure))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    var input: InputStream? = null
                    try {
                        // If the result has no data or no Uri, input stays null and the finally
                        // block skips close().
                        input = data?.data?.let { contentResolver.openInputStream(it) }
                        val inputBitmap = BitmapFactory.decodeStream(input)
                        binding.btnOpenGallery.visibility = View.INVISIBLE
                        AdConsent.showProgress(binding.pbLoading, this)
                        showMessage(getString(R.string.msg_loading_recognize))
                        viewModel.recognize(inputBitmap)
                    } catch (e: Exception) {
                        // The same code string, "GAL-OAR-E", is inserted into both the log entry
                        // and the message shown to the user.
                        AppLogger.error(TAG, String.format(getString(R.string.error_camera_image_failure), "GAL-OAR-E"), e)
                        showMessage(String.format(getString(R.string.error_camera_image_failure), "GAL-OAR-E"))
                    } finally {
                        if (input != null) {
                            input.close()
                        }
                    }
                }
            }
            201 -> {
                if (data != null && data.data != null) {
                    val documentUri = data.data
                    // The Uri was checked for null just above, so the !! cannot throw here.
                    contentResolver.takePersistableUriPermission(
                            documentUri!!, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    AppLogger.info(TAG, "OPEN_DOCUMENT_REQUEST_CODE documentUri = $documentUri")
                    binding.btnOpenGallery.visibility = View.GONE

                    // The copy and decode run on the IO dispatcher. Views and the back handling on
                    // failure run on Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        var out: OutputStream? = null
                        var inputStream: InputStream? = null
                        try {
                            // If externalCacheDir is null, the !! throws. The catch block then
                            // cancels the result and leaves the activity.
                            val cacheDirFile = File(externalCacheDir!!.absolutePath)
                            inputStream = contentResolver.openInputStream(documentUri)
                            val bitmap = BitmapFactory.decodeStream(inputStream)

                            // The cache file names are fixed, so each pick overwrites the previous
                            // capture and crop files. The decoded bitmap is saved here as a JPEG
                            // at quality 100, and that file is what UCrop takes as input.
                            val createUri = Uri.parse(cacheDirFile.toString() + "/cacheCaptureFile.jpg")
                            val file = File(createUri.toString())
                            file.createNewFile()
                            out = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                            cropUri = Uri.parse(cacheDirFile.toString() + "/cropFile.jpg")
                            val options = UCrop.Options()
                            options.c(true)
                            // The crop is started with a 16:9 aspect ratio and writes its output
                            // to cropUri. Its result comes back under UCrop.REQUEST_CROP.
                            UCrop.of(Uri.fromFile(file), cropUri!!)
                                    .withOptions(options)
                                    .withAspectRatio(16f, 9f)
                                    .start(this@GalleryActivity)
                        } catch (e: Exception) {
                            AppLogger.error(TAG, e.stackTraceToString())
                            withContext(Dispatchers.Main) {
                                setResult(Activity.RESULT_CANCELED)
                                onBackPressed()
                            }
                        } finally {
                            // finally runs on the IO dispatcher, so hiding the progress view is
                            // posted to Main.
                            lifecycleScope.launch(Dispatchers.Main) {
                                binding.pbLoading.visibility = View.GONE
                            }
                            if (inputStream != null) {
                                inputStream.close()
                            }
                            if (out != null) {
                                // The buffered JPEG bytes are flushed before the stream is closed.
                                out.flush()
                                out.close()
                            }
                        }
                    }
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    lifecycleScope.launch {
                        // The cropped file is decoded on IO, and the coroutine resumes on
                        // lifecycleScope's main dispatcher before it touches views and calls
                        // recognize.
                        val bitmap = async(Dispatchers.IO) {
                            BitmapFactory.decodeFile(cropUri?.path)
                        }.await()
                        binding.pbLoading.visibility = View.VISIBLE
                        viewModel.recognize(bitmap)
                    }
                } else {
                    // A cancelled or failed crop shows the button again, so another picture can be picked.
                    binding.btnOpenGallery.visibility = View.VISIBLE
                    // With no result intent, cropError is null and only the fallback log line is
                    // written.
                    val cropError = data?.let { UCrop.getError(it) }
                    if (cropError != null) {
                        AppLogger.error(TAG, cropError.stackTraceToString())
                    } else {
                        AppLogger.error(TAG, "cropError is null!")
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window runs fullscreen and keeps the screen on while the pick, crop and recognition
        // take place.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)

        // initialize runs once the lifecycle reaches CREATED, after binding has been assigned
        // above.
        lifecycleScope.launchWhenCreated {
            initialize()
        }
    }

    companion object {
        private val TAG = GalleryActivity::class.java.simpleName
    }
}
