/*
 * Checks under Robolectric that TransparentDialog's window has no title, dims what lies behind it
 * and has a fully transparent background. It also checks that TtsGuideDialog ignores the back key.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.seltelix.translatoren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the dialog needs no app set-up
public class TransparentDialogTest {
    @Test
    public void windowIsUntitledDimmedAndTransparent() {
        // The plain application context is enough to build the dialog, with no activity needed.
        Window window = new TransparentDialog(RuntimeEnvironment.getApplication()).getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        // A zero delta demands exactly 0.8.
        assertEquals(0.8f, window.getAttributes().dimAmount, 0f);
        // Colour 0 has zero alpha, so the background is fully transparent.
        assertEquals(0, ((ColorDrawable) Shadows.shadowOf(window).getBackgroundDrawable()).getColor());
    }

    @Test
    public void ttsGuideClosesOnlyThroughItsConfirmButton() {
        TtsGuideDialog dialog = new TtsGuideDialog(RuntimeEnvironment.getApplication());
        dialog.show();
        // Back must not dismiss the guide; only the confirm button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_tts_guide_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
