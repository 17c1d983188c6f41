/*
 * Holds a camera screen's views: a CameraX PreviewView for the live image, a capture button, a
 * loading bar and two container layouts. Being abstract, it is built only through a subclass that
 * supplies each view. The constructor stores them after the base setup and adds no behaviour, so
 * all wiring of these views happens wherever the binding is used.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CaptureBinding extends ViewDataBinding {
    public final Button btnCapture;
    public final FrameLayout captureFrame;
    public final ProgressBar pbLoading;
    public final RelativeLayout rlCaptureContainer;
    public final PreviewView viewFinder;

    protected CaptureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button btnCapture, FrameLayout captureFrame, ProgressBar pbLoading,
        RelativeLayout rlCaptureContainer, PreviewView viewFinder) {
        super(bindingComponent, root, localFieldCount);
        this.btnCapture = btnCapture;
        this.captureFrame = captureFrame;
        this.pbLoading = pbLoading;
        this.rlCaptureContainer = rlCaptureContainer;
        this.viewFinder = viewFinder;
    }
}
