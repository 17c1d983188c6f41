/*
 * Binds one spinner row without a dirty flag. The constructor maps the flag image and name text
 * ids to slots 1 and 2, takes both views from a three-slot array, and stores this binding on the
 * row root. hasPendingBindings is always false and executeBindings does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * spinner_item: slot 0 is the root, slots 1 and 2 are found by id.
 */
public class SpinnerItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_spinner_flag, 1);
        sViewsWithIds.put(R.id.tv_spinner_name, 2);
    }

    public final ImageView ivSpinnerFlag;
    public final TextView tvSpinnerName;

    public SpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No includes are passed, so only the root and the two mapped ids are looked for.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ivSpinnerFlag = (ImageView) bindings[1];
        tvSpinnerName = (TextView) bindings[2];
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
