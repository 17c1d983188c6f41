/*
 * Binds a dialog layout made of a RelativeLayout root, an inner RelativeLayout that includes a
 * header layout, and a body with two RelativeLayouts that each hold an ImageView. The header's
 * CaptureModeBinding is registered as a contained binding, and invalidation, pending checks and
 * execution all forward to it, so rebinding this binding also rebinds the header. No data
 * variables exist, so only the dirty flag under this object's lock is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

public class CaptureOptionsBindingImpl extends DialogCaptureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CaptureModeBinding mboundView21;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Eight slots: root 0, inner RelativeLayout 1, the header binding 2, and the five id'd
        // views 3 to 7. The include sits under slot 1, not under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1,
            new String[]{"layout_header"},
            new int[]{2},
            new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_capture_body, 3);
        sViewsWithIds.put(R.id.btn_capture_camera, 4);
        sViewsWithIds.put(R.id.iv_capture_camera, 5);
        sViewsWithIds.put(R.id.btn_capture_gallery, 6);
        sViewsWithIds.put(R.id.iv_capture_gallery, 7);
    }

    public CaptureOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CaptureOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order differs from slot order: the two RelativeLayouts at slots 4
        // and 6 come first, then the ImageViews at 5 and 7.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (CaptureModeBinding) bindings[2]
            , (LinearLayout) bindings[3]
        );
        mboundView21 = (CaptureModeBinding) bindings[2];
        setContainedBinding(mboundView21);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) bindings[1];
        // Slot 1 has no entry in sViewsWithIds but is still bound, so its tag is cleared just like
        // the root's.
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 2 and forwards invalidateAll() to the included binding as well.
            mDirtyFlags = 2;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the header's bindings run, so a rebind here reaches the header
        // too.
        ViewDataBinding.executeBindingsOn(mboundView21);
    }

}
