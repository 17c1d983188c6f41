// Stand-in for CameraX's preview view; the camera frame is the picture file named by system property "camera.frame.file".
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The current frame: the picture file the setting names, else a blank white 640x480 frame. */
    public Bitmap getBitmap() {
        String file = System.getProperty("camera.frame.file");
        Bitmap frame = file == null ? null : BitmapFactory.decodeFile(file);
        // Never null here, unlike CameraX, whose getBitmap returns null until the preview has
        // started.
        if (frame == null) {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.WHITE);
        }
        return frame;
    }
}
