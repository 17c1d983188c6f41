/*
 * Binds a layout that has no views beyond the root: it registers itself on the root with
 * setRootTag and has no expression work to do.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ad_unified: slot 0 is the root.
 */
public class AdUnifiedBinding2 extends ViewDataBinding {

    public AdUnifiedBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to run.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
