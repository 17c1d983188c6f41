/*
 * Binds dialog_ads by finding its two buttons by id and exposing them as fields. NativeAdDialog
 * holds it under this type and attaches click handlers to those fields. No expressions are bound,
 * so invalidating schedules a rebind that changes nothing, and the binding never reports pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * dialog_ads: slot 0 is the root, slots 1 and 2 are found by id.
 */
public class DialogAdsBinding2 extends ViewDataBinding {

    /**
     * Maps each button's id to its index in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_ads_close, 1);
        sViewsWithIds.put(R.id.btn_ads_continue, 2);
    }

    public final Button btnAdsClose;
    public final Button btnAdsContinue;

    public DialogAdsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 must be greater than the highest index, 2. If an id is absent from the
        // layout, its slot stays null, and so does the field read from it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        btnAdsClose = (Button) bindings[1];
        btnAdsContinue = (Button) bindings[2];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
