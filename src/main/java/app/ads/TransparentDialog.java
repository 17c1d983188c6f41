/*
 * Base dialog for the popups in this package: it applies the popup theme and configures the window
 * at construction, so subclasses only supply their content.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.seltelix.translatoren.R;

public class TransparentDialog extends Dialog {
   public TransparentDialog(Context context) {
      super(context, R.style.PopupTheme);
      this.setupWindow();
   }

   // Untitled window with a dimmed background and a transparent frame
   private final void setupWindow() {
      // This must run in the constructor, before any subclass calls setContentView, since Android
      // rejects window features requested after content is added.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      params.dimAmount = 0.8F;
      Window window = this.getWindow();
      window.setAttributes(params);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
   }
}
