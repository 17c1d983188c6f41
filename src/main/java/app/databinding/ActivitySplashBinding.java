/*
 * Exposes the splash layout's one text view. The class is abstract, so a subclass supplies the
 * view with the root, and the constructor stores it after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final TextView splashText;

    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView splashText) {
        super(bindingComponent, root, localFieldCount);
        this.splashText = splashText;
    }
}
