/*
 * Binds one history row: it finds five views by id, keeps them in public fields and binds no
 * expressions. The constructor calls mapBindings itself after super, because the base here is
 * plain ViewDataBinding and takes no view parameters.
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
 * item_history: slot 0 is the root, slots 1 to 5 are found by id.
 */
public class HistoryItemBindingImpl extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_hist_txt, 1);
        sViewsWithIds.put(R.id.tv_hist_req, 2);
        sViewsWithIds.put(R.id.tv_hist_res, 3);
        sViewsWithIds.put(R.id.tv_hist_date, 4);
        sViewsWithIds.put(R.id.btn_hist_delete, 5);
    }

    public final LinearLayout llHistTxt;
    public final TextView tvHistReq;
    public final TextView tvHistRes;
    public final TextView tvHistDate;
    public final ImageView btnHistDelete;

    public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 is one more than the highest index, 5, used for btn_hist_delete. Any id
        // missing from the row layout leaves its field null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        llHistTxt = (LinearLayout) bindings[1];
        tvHistReq = (TextView) bindings[2];
        tvHistRes = (TextView) bindings[3];
        tvHistDate = (TextView) bindings[4];
        btnHistDelete = (ImageView) bindings[5];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // requestRebind only schedules executeBindings, which is empty, so invalidating never
        // changes a view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is no dirty flag and no nested binding to ask.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
