/*
 * Holds the license screen's views as final fields: a back image, a loading bar and a web view. A
 * subclass constructor sets each field once with a view it has already found.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LicenseFragmentBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final ProgressBar pbLoading;
    public final WebView wvLicense;

    /**
     * localFieldCount goes to the base binding unchanged. The three views arrive already located
     * and are only stored.
     */
    protected LicenseFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView btnBack, ProgressBar pbLoading, WebView wvLicense) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.pbLoading = pbLoading;
        this.wvLicense = wvLicense;
    }
}
