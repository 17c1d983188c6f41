/*
 * Binds a layout whose RelativeLayout root contains an included header, a ProgressBar, a WebView
 * and a FrameLayout. The header's own binding, typed CaptureModeBinding, is registered as
 * contained and driven from here. invalidateAll, hasPendingBindings and executeBindings each
 * forward to it after handling this binding's flag, so the outer binding and the header binding
 * stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

public class AdsWebBindingImpl extends AdsWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CaptureModeBinding mboundView11;
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Five slots: root 0, the header include 1, then the three id'd views 2 to 4. setIncludes
        // says the view at slot 0 holds layout_header and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[]{"layout_header"},
            new int[]{1},
            new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_ads_url, 2);
        sViewsWithIds.put(R.id.wv_ads, 3);
        sViewsWithIds.put(R.id.ad_view_container, 4);
    }

    public AdsWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdsWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (CaptureModeBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (WebView) bindings[3]
        );
        // This is the same object passed to the superclass as bindings[1]; keeping it here lets
        // the overrides below forward to it.
        mboundView11 = (CaptureModeBinding) bindings[1];
        setContainedBinding(mboundView11);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mboundView11);
    }

}
