/*
 * Holds the settings layout's font size seek bar and its label, the history switch, a preview text
 * and the included header binding as public final fields. The class is abstract, so only a
 * subclass can build it; that subclass passes the views in, and this constructor stores them after
 * the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final SeekBar fontSizeSeekBar;
    public final TextView fontSizeText;
    public final SwitchCompat historySwitch;
    public final TextView previewText;
    /**
     * The included header comes in as its own binding rather than as a view.
     */
    public final CaptureModeBinding toolbar;

    protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        SeekBar fontSizeSeekBar, TextView fontSizeText, SwitchCompat historySwitch, TextView previewText,
        CaptureModeBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.fontSizeText = fontSizeText;
        this.historySwitch = historySwitch;
        this.previewText = previewText;
        this.toolbar = toolbar;
    }
}
