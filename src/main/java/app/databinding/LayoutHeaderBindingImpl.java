/*
 * The concrete CaptureModeBinding, mapped from layout_header, which the screen bindings in this
 * document include at their slot 1. It hands its five views to CaptureModeBinding, declares no
 * local fields, and tracks only its own dirty flag, because it contains no further binding.
 * Containers reach it through their toolbar field: their invalidateAll calls this invalidateAll,
 * and their executeBindings runs this one through the library helper. hasPendingBindings reports
 * true from construction until that first run clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * layout_header: root at slot 0, slots 1 to 5 by id.
 */
public class LayoutHeaderBindingImpl extends CaptureModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, mapBindings receives null here and looks views up only by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_header_back, 1);
        sViewsWithIds.put(R.id.btn_header_close, 2);
        sViewsWithIds.put(R.id.btn_header_delete, 3);
        sViewsWithIds.put(R.id.tv_header_hint, 4);
        sViewsWithIds.put(R.id.tv_header_title, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, unlike the screens that include this one and pass 1 while they hold
        // it as a nested binding.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is 1 where the containers use 2. Only zero versus nonzero is tested, so either
            // value makes hasPendingBindings return true.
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
        // Only clears the flag. No view property is set from an expression, so running it leaves
        // every header view unchanged.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
