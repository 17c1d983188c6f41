// Stand-in for the image picker library: asks the system gallery for one picture (no crop, no compression).
package picker;

import android.app.Activity;
import android.content.Intent;

public class GalleryPicker {
    private final Activity activity;

    private GalleryPicker(Activity activity) {
        this.activity = activity;
    }

    public static GalleryPicker with(Activity activity) {
        return new GalleryPicker(activity);
    }

    public GalleryPicker galleryOnly() {
        return this;
    }

    /** Accepted but not applied: the picked picture comes back as it is. */
    public GalleryPicker crop() {
        return this;
    }

    /** Accepted but not applied: the picked picture comes back as it is. */
    public GalleryPicker compress(int maxSizeKb) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), requestCode);
    }
}
