/*
 * Holds six buttons, a tvConsent text and the included header binding. InfoFragmentBindingImpl
 * maps them from activity_info and hands them to this constructor, which stores them after the
 * base setup. The six Button parameters come one after another, so passing two of them in the
 * wrong order still compiles and swaps their fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoFragmentBinding extends ViewDataBinding {
    public final Button btnAds;
    public final Button btnFavorite;
    public final Button btnHistory;
    public final Button btnLicense;
    public final Button btnOpenDialog;
    public final Button btnSetting;
    public final CaptureModeBinding toolbar;
    public final TextView tvConsent;

    protected InfoFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button btnAds, Button btnFavorite, Button btnHistory, Button btnLicense, Button btnOpenDialog,
        Button btnSetting, CaptureModeBinding toolbar, TextView tvConsent) {
        super(bindingComponent, root, localFieldCount);
        this.btnAds = btnAds;
        this.btnFavorite = btnFavorite;
        this.btnHistory = btnHistory;
        this.btnLicense = btnLicense;
        this.btnOpenDialog = btnOpenDialog;
        this.btnSetting = btnSetting;
        this.toolbar = toolbar;
        this.tvConsent = tvConsent;
    }
}
