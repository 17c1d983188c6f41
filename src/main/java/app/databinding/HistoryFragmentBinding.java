/*
 * Holds a second list screen's views: rvList, the layoutEmpty text, an ad container and the
 * included header binding, which are the same kinds of view FavoriteFragmentBinding holds.
 * HistoryFragmentBindingImpl maps them from activity_history and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryFragmentBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final TextView layoutEmpty;
    public final RecyclerView rvList;
    public final CaptureModeBinding toolbar;

    protected HistoryFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout adViewContainer, TextView layoutEmpty, RecyclerView rvList, CaptureModeBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.layoutEmpty = layoutEmpty;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }
}
