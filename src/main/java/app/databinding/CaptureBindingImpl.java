/*
 * Binds a layout of a FrameLayout root that holds a RelativeLayout container with a CameraX
 * PreviewView, a Button and a ProgressBar, all passed to the superclass as typed views. No data
 * variables are bound, so the overrides only set, test and clear a dirty flag under this object's
 * lock. invalidateAll() also requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

public class CaptureBindingImpl extends CaptureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_capture_container, 1);
        sViewsWithIds.put(R.id.view_finder, 2);
        sViewsWithIds.put(R.id.btn_capture, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public CaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: bindings[3], the
        // Button, comes first and bindings[0], the root, second.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[4]
            , (RelativeLayout) bindings[1]
            , (PreviewView) bindings[2]
        );
        // Clears the tag on captureFrame, a superclass field, before setRootTag stores this
        // binding on root.
        captureFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
