/*
 * Binds the settings screen, whose layout includes another layout at slot 1 beside a seek bar, two
 * text views and a switch found by id. mapBindings fills six slots, and the included layout's
 * binding arrives in slot 1 and is stored as toolbar. setContainedBinding links toolbar so its
 * rebind requests go through this binding. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding's dirty flag and then forward to toolbar, so the pair rebinds and
 * reports together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * activity_setting: root at slot 0, layout_header included at slot 1 in it, slots 2 to 5 by id.
 */
public class SettingFragmentBindingImpl extends ActivitySettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six entries, one per slot. setIncludes records that the root at index 0 holds the
        // included layout in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.font_size_seek_bar, 2);
        sViewsWithIds.put(R.id.font_size_text, 3);
        sViewsWithIds.put(R.id.history_switch, 4);
        sViewsWithIds.put(R.id.preview_text, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count here is 1, where the other bindings pass 0. Slot 1 comes last in
        // the argument list, after slots 2 to 5.
        super(bindingComponent, root, 1
            , (SeekBar) bindings[2]
            , (TextView) bindings[3]
            , (SwitchCompat) bindings[4]
            , (TextView) bindings[5]
            , (CaptureModeBinding) bindings[1]
        );
        setContainedBinding(toolbar);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2 where the other bindings use 1. Any nonzero value counts as pending in
            // hasPendingBindings.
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
