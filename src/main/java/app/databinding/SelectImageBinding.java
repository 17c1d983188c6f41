/*
 * Holds the gallery-pick screen's open-gallery button and loading bar as final fields. A subclass
 * constructor sets them once with views it has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectImageBinding extends ViewDataBinding {
    public final Button btnOpenGallery;
    public final ProgressBar pbLoading;

    protected SelectImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button btnOpenGallery, ProgressBar pbLoading) {
        super(bindingComponent, root, localFieldCount);
        this.btnOpenGallery = btnOpenGallery;
        this.pbLoading = pbLoading;
    }
}
