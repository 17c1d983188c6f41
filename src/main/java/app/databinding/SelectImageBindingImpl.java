/*
 * Binds the gallery-pick screen by mapping two view ids to slots 1 and 2, letting mapBindings fill
 * a three-slot array from the view tree, and casting the slots into SelectImageBinding's fields.
 * invalidateAll sets the instance-locked dirty flag, hasPendingBindings reports it, and
 * executeBindings resets it. executeBindings changes no view, because the layout binds no
 * expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * activity_gallery: root at slot 0, slots 1 to 2 by id.
 */
public class SelectImageBindingImpl extends SelectImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_open_gallery, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SelectImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ProgressBar) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        // The root must be a LinearLayout or this cast throws. Its layout tag is cleared before
        // setRootTag places this binding on the root view.
        mboundView0.setTag(null);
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
