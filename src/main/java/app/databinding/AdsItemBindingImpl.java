/*
 * Binds a layout made of a RelativeLayout root that holds an ImageView and two TextViews, which
 * are passed to the superclass. No data variables are bound, so the only state is a dirty-flag
 * word guarded by this object's lock. The public constructor maps the view tree into a slot array
 * and hands the typed views to the superclass. invalidateAll() then marks the binding dirty and
 * requests a rebind, and executeBindings() only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

public class AdsItemBindingImpl extends AdsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is always the root, so the three id'd views take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ads_item, 1);
        sViewsWithIds.put(R.id.tv_ads_item_title, 2);
        sViewsWithIds.put(R.id.tv_ads_item_desc, 3);
    }

    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public AdsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        mboundView0 = (RelativeLayout) bindings[0];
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
