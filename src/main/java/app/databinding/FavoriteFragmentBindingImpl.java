/*
 * Maps activity_favorite's views, including the header, which is built as a binding of its own,
 * and keeps a dirty flag so the library knows when a rebind is due. The public constructor runs
 * mapBindings once and hands the array to the private constructor. That one casts each slot into
 * the base fields, links the header as a contained binding and marks everything dirty.
 * executeBindings only clears the flag and forwards to the header, because this layout binds no
 * expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelix.translatoren.R;

/**
 * activity_favorite: root at slot 0, layout_header included at slot 1 in it, slots 2 to 4 by id.
 */
public class FavoriteFragmentBindingImpl extends FavoriteFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_container, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts nonzero, so work is pending from construction. invalidateAll sets it to 2 and
     * executeBindings resets it to 0; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    public FavoriteFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FavoriteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (CaptureModeBinding) bindings[1]
        );
        // Registers this binding as the container of the header binding, which the library uses
        // for included layouts.
        setContainedBinding(toolbar);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is checked outside the lock. After executeBindings has cleared this binding's flag,
        // a later invalidation of the header alone still shows up here as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
