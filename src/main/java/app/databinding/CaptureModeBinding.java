/*
 * Holds the shared header's back, close and delete-all icons and its hint and title texts. Several
 * bindings in this document hold it as their toolbar or modeLayout field. LayoutHeaderBindingImpl
 * is the concrete subclass, and it maps these five views from layout_header.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CaptureModeBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView deleteAllButton;
    public final TextView hintView;
    public final TextView titleText;

    protected CaptureModeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView backButton, ImageView closeButton, ImageView deleteAllButton, TextView hintView,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.deleteAllButton = deleteAllButton;
        this.hintView = hintView;
        this.titleText = titleText;
    }
}
