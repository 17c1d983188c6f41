/*
 * Binds a detail layout: a RelativeLayout root with an included header and eighteen id'd views,
 * among them text views, rows with flag icons, a row of action buttons and an ad_view_container
 * FrameLayout. The header binding is held as a contained binding, and each lifecycle override
 * forwards to it, so the two rebind together. With no data variables, this binding's own work is
 * setting and clearing a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

public class DetailBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CaptureModeBinding mboundView11;

    static {
        // 20 slots: root 0, the header include 1, and ids 2 to 19. The array size passed to
        // mapBindings must stay one above the highest slot, 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            0,
            new String[]{"layout_header"},
            new int[]{1},
            new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail_body, 2);
        sViewsWithIds.put(R.id.tv_detail_bef_title, 3);
        sViewsWithIds.put(R.id.tv_detail_before, 4);
        sViewsWithIds.put(R.id.rl_main_lang, 5);
        sViewsWithIds.put(R.id.rl_detail_source, 6);
        sViewsWithIds.put(R.id.iv_detail_source_flag, 7);
        sViewsWithIds.put(R.id.tv_detail_source, 8);
        sViewsWithIds.put(R.id.iv_detail_next, 9);
        sViewsWithIds.put(R.id.rl_detail_taget, 10);
        sViewsWithIds.put(R.id.iv_detail_target_flag, 11);
        sViewsWithIds.put(R.id.tv_detail_target, 12);
        sViewsWithIds.put(R.id.tv_detail_aft_title, 13);
        sViewsWithIds.put(R.id.tv_detail_after, 14);
        sViewsWithIds.put(R.id.ll_detail_button, 15);
        sViewsWithIds.put(R.id.btn_detail_share, 16);
        sViewsWithIds.put(R.id.btn_detail_copy, 17);
        sViewsWithIds.put(R.id.btn_detail_listen, 18);
        sViewsWithIds.put(R.id.ad_view_container, 19);
    }

    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    public DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[19] goes
        // first. The six ImageViews share one type, and so do the six TextViews, so swapping two
        // of them still compiles but binds the wrong view to a field; keep each cast aligned with
        // its parameter.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (CaptureModeBinding) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
        );
        // This is the same object as bindings[1] in the superclass call; it is kept here so
        // invalidateAll, hasPendingBindings and executeBindings can forward to it.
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
            // The value 2 marks pending work; the header is invalidated separately right after.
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
        // Returns true when only the header has pending work, even if this binding's flags are 0.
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
