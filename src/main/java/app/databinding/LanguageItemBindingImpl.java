/*
 * Binds one language row by finding a flag image and a name text by id and storing them in public
 * fields. The constructor runs mapBindings after super, because the base is plain ViewDataBinding.
 * Nothing is bound from expressions, so rebinding does nothing and no work is ever reported as
 * pending.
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
 * item_language: slot 0 is the root, slots 1 and 2 are found by id.
 */
public class LanguageItemBindingImpl extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_language_flag, 1);
        sViewsWithIds.put(R.id.tv_language_name, 2);
    }

    public final ImageView ivLanguageFlag;
    public final TextView tvLanguageName;

    public LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 leaves index 0 for the root and 1 and 2 for the ids. A missing id leaves its
        // field null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ivLanguageFlag = (ImageView) bindings[1];
        tvLanguageName = (TextView) bindings[2];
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
