/*
 * Shows a dialog that lets the user pick camera or gallery capture and records the choice in
 * AppPrefs before closing. The constructor inflates the layout, installs it, fills the shared mode
 * header, then wires the buttons. Every exit path, including back, writes a mode first and only
 * then dismisses, so the stored mode reflects how the dialog was left.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltelix.translatoren.R;

import app.databinding.CaptureModeBinding;
import app.databinding.DialogCaptureBinding;
import config.AppPrefs;

public final class CaptureDialog extends TransparentDialog {
   private final DialogCaptureBinding binding;

   public CaptureDialog(Context context) {
      super(context);
      // Inflated without a parent because the root becomes the dialog's content view on the next
      // line.
      this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_capture, null, false);
      this.setContentView(this.binding.getRoot());
      this.setupContent();
      this.setupListeners();
   }

   @SuppressLint("SetTextI18n")
   private final void setupContent() {
      CaptureModeBinding mode = this.binding.modeLayout;
      mode.titleText.setText(this.getContext().getString(R.string.dialog_capture_mode));
      // The shared mode header is reused here with its hint hidden and its close button shown, so
      // close becomes a third way out.
      mode.hintView.setVisibility(View.GONE);
      mode.closeButton.setVisibility(View.VISIBLE);
   }

   private final void setupListeners() {
      this.binding.cameraButton.setOnClickListener(view -> onCameraClicked(this, view));
      this.binding.galleryButton.setOnClickListener(view -> onGalleryClicked(this, view));
      this.binding.modeLayout.closeButton.setOnClickListener(view -> onCloseClicked(this, view));
   }

   // Mode 1 selects the camera, 2 the gallery, -1 no mode
   private static final void onCameraClicked(CaptureDialog dialog, View view) {
      AppPrefs.INSTANCE.setMode(1);
      dialog.dismiss();
   }

   private static final void onGalleryClicked(CaptureDialog dialog, View view) {
      AppPrefs.INSTANCE.setMode(2);
      dialog.dismiss();
   }

   private static final void onCloseClicked(CaptureDialog dialog, View view) {
      AppPrefs.INSTANCE.setMode(-1);
      dialog.dismiss();
   }

   @Override
   public void onBackPressed() {
      AppPrefs.INSTANCE.setMode(-1);
      // The mode is written before the default back handling runs, so code reacting to the dialog
      // closing reads -1.
      super.onBackPressed();
   }
}
