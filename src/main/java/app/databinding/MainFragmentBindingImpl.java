/*
 * Binds the main screen. A static id-to-slot map covers twenty views, and mapBindings fills a
 * 21-slot array with the LinearLayout root at slot 0. The private constructor then casts slots 1
 * to 20 into MainFragmentBinding's fields in order. A dirty flag under the instance lock records a
 * due rebind: invalidateAll sets it and requests one, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view, because nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.translatoren.R;

/**
 * activity_main: root at slot 0, slots 1 to 20 by id.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_container, 1);
        sViewsWithIds.put(R.id.btn_main_translate, 2);
        sViewsWithIds.put(R.id.edt_main_input, 3);
        sViewsWithIds.put(R.id.img_main_capture, 4);
        sViewsWithIds.put(R.id.img_main_close_ads, 5);
        sViewsWithIds.put(R.id.img_main_copy, 6);
        sViewsWithIds.put(R.id.img_main_favorite, 7);
        sViewsWithIds.put(R.id.img_main_info, 8);
        sViewsWithIds.put(R.id.img_main_reverse, 9);
        sViewsWithIds.put(R.id.img_main_share, 10);
        sViewsWithIds.put(R.id.img_main_speaker_out, 11);
        sViewsWithIds.put(R.id.img_main_swap, 12);
        sViewsWithIds.put(R.id.img_voice_input, 13);
        sViewsWithIds.put(R.id.layout_main_loading, 14);
        sViewsWithIds.put(R.id.layout_main_response, 15);
        sViewsWithIds.put(R.id.layout_transliterate, 16);
        sViewsWithIds.put(R.id.spn_main_source, 17);
        sViewsWithIds.put(R.id.spn_main_target, 18);
        sViewsWithIds.put(R.id.txt_main_output, 19);
        sViewsWithIds.put(R.id.txt_main_translated, 20);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as pending even before invalidateAll runs in the
     * constructor and sets it to 1.
     */
    private long mDirtyFlags = -1;

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count: the root plus the twenty mapped ids, so the highest slot used is
        // 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not in this list, because the root goes to mboundView0 below. The slot numbers
        // here must match the static map; for example, R.id.img_main_copy maps to 6, and slot 6
        // becomes imgMainCopy.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (Button) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (Spinner) bindings[17]
            , (Spinner) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
        );
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root view
        // in place of the layout tag.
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
