/*
 * Holds a dialog's camera and gallery containers, their two icons, a body layout and the included
 * header binding, which here is named modeLayout rather than toolbar. Being abstract, it gets all
 * six views from a subclass and only stores them after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCaptureBinding extends ViewDataBinding {
    public final RelativeLayout cameraButton;
    public final RelativeLayout galleryButton;
    public final ImageView cameraIcon;
    public final ImageView galleryIcon;
    public final CaptureModeBinding modeLayout;
    public final LinearLayout body;

    /**
     * cameraButton and galleryButton share a type, and so do the two icons, so swapping either
     * pair still compiles.
     */
    protected DialogCaptureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RelativeLayout cameraButton, RelativeLayout galleryButton, ImageView cameraIcon,
        ImageView galleryIcon, CaptureModeBinding modeLayout, LinearLayout body) {
        super(bindingComponent, root, localFieldCount);
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.cameraIcon = cameraIcon;
        this.galleryIcon = galleryIcon;
        this.modeLayout = modeLayout;
        this.body = body;
    }
}
