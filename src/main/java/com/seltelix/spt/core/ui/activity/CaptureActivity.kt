/*
 * Runs the capture screen. onCreate sets the layout, copies the source and target languages from
 * the intent into the view model, starts observing results and arms the capture button. A tap
 * grabs the preview bitmap, shows the loading bar and asks the view model to recognize it. The
 * observer hides the bar and then handles three outcomes.
 */
package com.seltelix.spt.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.CaptureBinding
import com.seltelix.spt.core.ui.activity.viewmodel.CaptureViewModel
import com.seltelix.translatoren.R

// Camera capture: recognizes the previewed frame and returns the text as STRING_OCR_RESULT.
class CaptureActivity : BaseActivity() {

    private lateinit var binding: CaptureBinding

    private val viewModel: CaptureViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_ml)
        // A missing extra becomes an empty string, so the view model never holds null here.
        viewModel.intentSource = intent.getStringExtra("intent_source") ?: ""
        viewModel.intentTarget = intent.getStringExtra("intent_target") ?: ""
        observeRecognizeResult()
        binding.btnCapture.setOnClickListener {
            // The preview may have no frame yet, and then the tap does nothing.
            val bitmap = binding.viewFinder.bitmap ?: return@setOnClickListener
            binding.pbLoading.visibility = View.VISIBLE
            viewModel.recognize(bitmap)
        }
    }

    private fun observeRecognizeResult() = with(viewModel) {
        recognizeResult.observe(this@CaptureActivity) {
            binding.pbLoading.visibility = View.GONE
            // null shows a failure toast, an empty result shows a toast built from currentText,
            // and any other text is returned to the caller before the screen closes.
            if (it == null) {
                showMessage(getString(R.string.error_recognize_task_failure))
            } else if (it.isEmpty()) {
                // Every line break form is removed, so "a\r\nb" becomes "ab".
                val remove = "(\r\n|\r|\n|\n\r)".toRegex().replace(currentText, "")
                showMessage(String.format(getString(R.string.msg_select_capture_text), remove))
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("STRING_OCR_RESULT", it))
                finish()
            }
        }
    }
}
