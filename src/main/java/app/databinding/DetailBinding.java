/*
 * Holds nineteen views of a detail screen: request and response texts with their titles, the
 * source and target labels, flag images and layouts, the btnCopy, btnTts and btnShare icons,
 * ivNext, the button bar, the body, the language bar, an ad container and the included header
 * binding. A subclass maps the views and passes them in one long constructor call, and this class
 * only stores them after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final ImageView btnCopy;
    public final ImageView btnTts;
    public final ImageView btnShare;
    public final ImageView ivNext;
    public final ImageView ivSourceFlag;
    public final ImageView ivTargetFlag;
    /**
     * A nested binding rather than a view; its own fields hold the header's icons and texts.
     */
    public final CaptureModeBinding toolbar;
    public final LinearLayout buttonBar;
    public final LinearLayout body;
    public final RelativeLayout sourceLayout;
    public final RelativeLayout targetLayout;
    public final RelativeLayout languageBar;
    public final TextView tvResponseTitle;
    public final TextView tvResponse;
    public final TextView tvRequestTitle;
    public final TextView tvRequest;
    public final TextView tvSource;
    public final TextView tvTarget;

    /**
     * Arguments must follow this parameter order exactly. A swap inside one type group still
     * compiles and binds the wrong view: the six ImageViews, the six TextViews, the three
     * RelativeLayouts or the two LinearLayouts.
     */
    protected DetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout adViewContainer, ImageView btnCopy, ImageView btnTts, ImageView btnShare,
        ImageView ivNext, ImageView ivSourceFlag, ImageView ivTargetFlag, CaptureModeBinding toolbar,
        LinearLayout buttonBar, LinearLayout body, RelativeLayout sourceLayout,
        RelativeLayout targetLayout, RelativeLayout languageBar, TextView tvResponseTitle,
        TextView tvResponse, TextView tvRequestTitle, TextView tvRequest, TextView tvSource,
        TextView tvTarget) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.btnCopy = btnCopy;
        this.btnTts = btnTts;
        this.btnShare = btnShare;
        this.ivNext = ivNext;
        this.ivSourceFlag = ivSourceFlag;
        this.ivTargetFlag = ivTargetFlag;
        this.toolbar = toolbar;
        this.buttonBar = buttonBar;
        this.body = body;
        this.sourceLayout = sourceLayout;
        this.targetLayout = targetLayout;
        this.languageBar = languageBar;
        this.tvResponseTitle = tvResponseTitle;
        this.tvResponse = tvResponse;
        this.tvRequestTitle = tvRequestTitle;
        this.tvRequest = tvRequest;
        this.tvSource = tvSource;
        this.tvTarget = tvTarget;
    }
}
