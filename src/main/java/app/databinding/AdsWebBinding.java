/*
 * Holds a screen's WebView, its progress bar, an ad container and the included header binding. A
 * subclass maps the views and passes them in; this class only keeps them as public final fields
 * and adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AdsWebBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final CaptureModeBinding toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    protected AdsWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout adViewContainer, CaptureModeBinding toolbar, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
