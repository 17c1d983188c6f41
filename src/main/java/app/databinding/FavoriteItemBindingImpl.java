/*
 * Binds one favorite row by locating five views by id and storing them in public fields, with no
 * expressions to evaluate. mapBindings runs in the constructor after super, because the base class
 * takes no views. HistoryItemBindingImpl follows the same pattern with its own ids.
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
 * item_favorite: slot 0 is the root, slots 1 to 5 are found by id.
 */
public class FavoriteItemBindingImpl extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_fav_txt, 1);
        sViewsWithIds.put(R.id.tv_fav_req, 2);
        sViewsWithIds.put(R.id.tv_fav_res, 3);
        sViewsWithIds.put(R.id.tv_fav_date, 4);
        sViewsWithIds.put(R.id.btn_fav_delete, 5);
    }

    public final LinearLayout llFavTxt;
    public final TextView tvFavReq;
    public final TextView tvFavRes;
    public final TextView tvFavDate;
    public final ImageView btnFavDelete;

    public FavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 is left to the root, and the ids fill indexes 1 through 5. An id the
        // layout lacks gives a null field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        llFavTxt = (LinearLayout) bindings[1];
        tvFavReq = (TextView) bindings[2];
        tvFavRes = (TextView) bindings[3];
        tvFavDate = (TextView) bindings[4];
        btnFavDelete = (ImageView) bindings[5];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings, which binds nothing, so no view changes as a result.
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
