/*
 * Holds a single title TextView. A subclass passes it in, and the constructor stores it after
 * ViewDataBinding has been set up with the given component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AdsItemTitleBinding extends ViewDataBinding {
    public final TextView titleText;

    protected AdsItemTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
