/*
 * Maps activity_info into InfoFragmentBinding: seven views by id plus the header, which is built
 * as its own binding. The public constructor runs mapBindings once, and the private constructor
 * casts the slots into the base fields, links the header and marks everything dirty. The dirty
 * flag, guarded by the object's lock, is the only state. hasPendingBindings and executeBindings
 * both consult the header as well, because this layout binds no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * activity_info: root at slot 0, layout_header included at slot 1 in it, slots 2 to 8 by id.
 */
public class InfoFragmentBindingImpl extends InfoFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ads, 2);
        sViewsWithIds.put(R.id.btn_favorite, 3);
        sViewsWithIds.put(R.id.btn_history, 4);
        sViewsWithIds.put(R.id.btn_license, 5);
        sViewsWithIds.put(R.id.btn_open_dialog, 6);
        sViewsWithIds.put(R.id.btn_setting, 7);
        sViewsWithIds.put(R.id.tv_consent, 8);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public InfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, because the highest index, 8 for tv_consent, plus one gives 9.
        // IncludedLayouts(9) in the static block has to agree with this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than the slot order. The
        // header from slot 1 goes in seventh, between the Button from slot 7 and the TextView from
        // slot 8.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (CaptureModeBinding) bindings[1]
            , (TextView) bindings[8]
        );
        // Makes this binding the container of the header binding, as the library does for included
        // layouts.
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
        // Propagating the invalidation keeps the header pending until the next executeBindings
        // reaches it.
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
        // Read outside the lock, so invalidating the header alone is enough to make this report
        // true.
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
        // Only the header has work to run; this binding's own part ends once the flag is cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
