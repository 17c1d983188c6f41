/*
 * Binds a layout whose RelativeLayout root holds four TextViews and a Button, all passed to the
 * superclass. No data variables are bound, so the overrides only set, test and clear a dirty flag
 * under this object's lock. invalidateAll() also requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

public class TtsGuideBindingImpl extends TtsGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tts_guide_title, 1);
        sViewsWithIds.put(R.id.tv_tts_guide_ps, 2);
        sViewsWithIds.put(R.id.tv_tts_guide_google, 3);
        sViewsWithIds.put(R.id.tv_tts_guide_samsung, 4);
        sViewsWithIds.put(R.id.btn_tts_guide_ok, 5);
    }

    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public TtsGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TtsGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order differs from slot order: the Button at slot 5 comes first,
        // then the TextViews from slots 3, 2, 4 and 1.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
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
