/*
 * Binds the splash screen. A single text view id maps to slot 1, mapBindings fills a two-slot
 * array, and the private constructor passes that view to ActivitySplashBinding while keeping the
 * LinearLayout root. The constructor's call to invalidateAll sets the dirty flag, which is guarded
 * by the instance lock. hasPendingBindings reports it and executeBindings clears it without
 * setting anything on the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * activity_splash: root at slot 0, slot 1 by id.
 */
public class SplashFragmentBindingImpl extends ActivitySplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_text, 1);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the splash text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. requestRebind then schedules executeBindings,
            // which clears it.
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
