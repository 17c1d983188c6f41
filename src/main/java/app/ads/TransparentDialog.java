package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.seltelix.translatoren.R;

public class TransparentDialog extends Dialog {
   public TransparentDialog(Context context) {
      super(context, R.style.PopupTheme);
      // Runs in the constructor, before subclasses call setContentView, because window features
      // must be requested before content is set.
      this.setupWindow();
   }

   // Untitled window with a dimmed background and a transparent frame
   private final void setupWindow() {
      this.requestWindowFeature(1);
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.flags = 2;
      // This dim amount applies only while the dim flag above is set.
      params.dimAmount = 0.8F;
      Window window = this.getWindow();
      window.setAttributes(params);
      window = this.getWindow();
      window.setBackgroundDrawable(new ColorDrawable(0));
   }
}
