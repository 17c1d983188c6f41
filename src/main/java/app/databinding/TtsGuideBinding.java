/*
 * Holds the views of a text-to-speech guide as final fields: a confirm button and four text views.
 * A subclass constructor supplies them already found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TtsGuideBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView googleText;
    public final TextView noteText;
    public final TextView samsungText;
    public final TextView titleText;

    /**
     * Arguments follow the field order. All four text views share one type, so order alone decides
     * which view lands in which field.
     */
    protected TtsGuideBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button confirmButton, TextView googleText, TextView noteText, TextView samsungText,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.googleText = googleText;
        this.noteText = noteText;
        this.samsungText = samsungText;
        this.titleText = titleText;
    }
}
