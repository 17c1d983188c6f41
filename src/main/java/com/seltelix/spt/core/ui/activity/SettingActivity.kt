/*
 * Runs the settings screen, where a seek bar picks the text size and a switch toggles the history
 * option, both read from and written straight to prefs. onCreate binds the listeners, loads the
 * saved values, then calls updateViews, which pushes fontSize into the seek bar, its label and a
 * preview text. After start-up the seek bar listener is the only code that changes fontSize.
 */
package com.seltelix.spt.core.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import config.AppPrefs
import app.databinding.ActivitySettingBinding
import app.navigation.AppLogger
import preference.PrefKeys
import com.seltelix.translatoren.R

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Current text size in sp; it stays 0 until the coroutine in onCreate reads the saved value.
     */
    private var fontSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        lifecycleScope.launchWhenCreated {
            // Listeners are bound before the saved values are applied, so setting the switch and
            // the seek bar below can run them and store those same values back.
            bindListeners()
            fontSize = prefs.getInt(PrefKeys.KEY_PREF_FONT_SIZE.key, AppPrefs.defaultFontSize)
            binding.apply {
                toolbar.titleText.text = getString(R.string.setting_title)
                historySwitch.isChecked = prefs.getBoolean(PrefKeys.KEY_PREF_HISTORY_OPTION.key, true)
            }
            updateViews()
        }

    }

    private fun updateViews() {
        binding.apply {
            fontSizeSeekBar.progress = fontSize
            fontSizeText.text = fontSize.toString()
            // Sp units scale with the system font setting, so a stored 16 shows as 16sp in the
            // preview.
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        }
    }

    private fun bindListeners() {
        binding.apply {
            toolbar.backButton.setOnClickListener { onBackPressed() }

            fontSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, input: Boolean) {
                    AppLogger.info(TAG, "progress ===> $progress")
                    try {
                        // Sizes of 11 or below are rejected and the previous size is restored
                        if (progress > 11) {
                            fontSize = progress
                            prefs.putInt(PrefKeys.KEY_PREF_FONT_SIZE.key, fontSize)
                            updateViews()
                        } else {
                            // Putting the old value back runs this listener again with progress
                            // equal to fontSize; for example, dragging to 9 while fontSize is 14
                            // snaps the bar back to 14.
                            seekBar.progress = fontSize
                        }
                    } catch (e: Exception) {
                        AppLogger.error(TAG, e.stackTraceToString())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            historySwitch.setOnCheckedChangeListener { _, isChecked ->
                prefs.putBoolean(PrefKeys.KEY_PREF_HISTORY_OPTION.key, isChecked)
            }
        }
    }

    companion object {
        private val TAG = SettingActivity::class.java.simpleName
    }
}
