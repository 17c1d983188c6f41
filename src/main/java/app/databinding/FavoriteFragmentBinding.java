/*
 * Holds a list screen's RecyclerView, an emptyView text, an ad container and the included header
 * binding. FavoriteFragmentBindingImpl is the subclass that maps these from activity_favorite and
 * passes them to this constructor, which only stores them after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FavoriteFragmentBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final CaptureModeBinding toolbar;

    protected FavoriteFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout adViewContainer, TextView emptyView, RecyclerView recyclerView,
        CaptureModeBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
