/*
 * Turns the capture mode chosen in CaptureDialog into a launch intent. Both activities receive the
 * same two extras, the source and target languages from AppPrefs, and each built intent is logged.
 * Callers must handle a null result, which is what mode -1 or any other unknown value gives.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.seltelix.spt.core.ui.activity.CaptureActivity;
import com.seltelix.spt.core.ui.activity.GalleryActivity;

import config.AppPrefs;

/**
 * Builds the capture intent for the mode stored in AppPrefs; null when no
 * camera or gallery mode is selected.
 */
public final class IntentNavigator {
    public static final IntentNavigator INSTANCE = new IntentNavigator();
    private static final String TAG = IntentNavigator.class.getSimpleName();

    private IntentNavigator() {
    }

    public static Intent createCaptureIntent(Context context) {
        AppPrefs prefs = AppPrefs.INSTANCE;
        // The mode is read at call time, so this must run after the dialog has stored a choice;
        // calling it earlier uses whatever mode AppPrefs holds at that moment.
        switch (prefs.getMode()) {
            case 1: {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("intent_source", prefs.getSourceLanguage());
                intent.putExtra("intent_target", prefs.getTargetLanguage());
                AppLogger.INSTANCE.log(TAG, "goCaptureActivity Camera source = " + prefs.getSourceLanguage() + ", target = " + prefs.getTargetLanguage());
                return intent;
            }
            case 2: {
                Intent intent = new Intent(context, GalleryActivity.class);
                intent.putExtra("intent_source", prefs.getSourceLanguage());
                intent.putExtra("intent_target", prefs.getTargetLanguage());
                AppLogger.INSTANCE.log(TAG, "goCaptureActivity Gallery source = " + prefs.getSourceLanguage() + ", target = " + prefs.getTargetLanguage());
                return intent;
            }
            default:
                return null;
        }
    }
}
