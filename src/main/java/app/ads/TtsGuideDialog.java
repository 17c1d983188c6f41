/*
 * Shows a guide dialog that the user can leave only through its confirm button; back presses and
 * outside touches are disabled, and confirming simply dismisses it.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltelix.translatoren.R;

import app.databinding.TtsGuideBinding;

public final class TtsGuideDialog extends TransparentDialog {
   private final TtsGuideBinding binding;

   public TtsGuideDialog(Context context) {
      super(context);
      this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tts_guide, null, false);
      this.setContentView(this.binding.getRoot());
      // Without these two calls the back key or a tap outside would close the guide
      // unacknowledged.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      this.binding.confirmButton.setOnClickListener(view -> onConfirmClicked(this, view));
   }

   private static final void onConfirmClicked(TtsGuideDialog dialog, View view) {
      dialog.dismiss();
   }
}
