/*
 * Exposes the twenty views of the main translate screen as public final fields: an ad container,
 * the translate button, the input field, ten image views, a loading bar, two layouts, the source
 * and target spinners and two text views. A subclass locates the views and passes them in, and
 * this class only stores them. Every field is therefore fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainFragmentBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final Button btnMainTranslate;
    public final EditText edtMainInput;
    public final ImageView imgMainCapture;
    public final ImageView imgMainCloseAds;
    public final ImageView imgMainCopy;
    public final ImageView imgMainFavorite;
    public final ImageView imgMainInfo;
    public final ImageView imgMainReverse;
    public final ImageView imgMainShare;
    public final ImageView imgMainSpeakerOut;
    public final ImageView imgMainSwap;
    public final ImageView imgVoiceInput;
    public final ProgressBar layoutMainLoading;
    public final LinearLayout layoutMainResponse;
    public final LinearLayout layoutTransliterate;
    public final Spinner spnMainSource;
    public final Spinner spnMainTarget;
    public final TextView txtMainOutput;
    public final TextView txtMainTranslated;

    /**
     * Parameter order must match the order in which the subclass casts its slots. Most arguments
     * share the ImageView type, so swapping two would still compile while wiring the wrong view to
     * a field. localFieldCount is handed to the base binding unchanged.
     */
    protected MainFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout adViewContainer, Button btnMainTranslate, EditText edtMainInput,
        ImageView imgMainCapture, ImageView imgMainCloseAds, ImageView imgMainCopy,
        ImageView imgMainFavorite, ImageView imgMainInfo, ImageView imgMainReverse, ImageView imgMainShare,
        ImageView imgMainSpeakerOut, ImageView imgMainSwap, ImageView imgVoiceInput,
        ProgressBar layoutMainLoading, LinearLayout layoutMainResponse, LinearLayout layoutTransliterate,
        Spinner spnMainSource, Spinner spnMainTarget, TextView txtMainOutput, TextView txtMainTranslated) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.btnMainTranslate = btnMainTranslate;
        this.edtMainInput = edtMainInput;
        this.imgMainCapture = imgMainCapture;
        this.imgMainCloseAds = imgMainCloseAds;
        this.imgMainCopy = imgMainCopy;
        this.imgMainFavorite = imgMainFavorite;
        this.imgMainInfo = imgMainInfo;
        this.imgMainReverse = imgMainReverse;
        this.imgMainShare = imgMainShare;
        this.imgMainSpeakerOut = imgMainSpeakerOut;
        this.imgMainSwap = imgMainSwap;
        this.imgVoiceInput = imgVoiceInput;
        this.layoutMainLoading = layoutMainLoading;
        this.layoutMainResponse = layoutMainResponse;
        this.layoutTransliterate = layoutTransliterate;
        this.spnMainSource = spnMainSource;
        this.spnMainTarget = spnMainTarget;
        this.txtMainOutput = txtMainOutput;
        this.txtMainTranslated = txtMainTranslated;
    }
}
