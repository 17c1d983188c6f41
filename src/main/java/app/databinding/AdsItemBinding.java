/*
 * Stores one item's icon, description and title views, which a subclass hands in after the base
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AdsItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView descText;
    public final TextView titleText;

    /**
     * descText and titleText share a type, so swapping them at a call site still compiles but
     * mislabels the views.
     */
    protected AdsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView iconView, TextView descText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.descText = descText;
        this.titleText = titleText;
    }
}
