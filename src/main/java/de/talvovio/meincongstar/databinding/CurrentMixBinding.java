/*
 * Abstract base that holds six views of a layout with no binding variables as public fields. The
 * constructor takes nine views but stores only the action button, its label, the amount view, its
 * label, the content layout and labelView. The three ImageView arguments are not stored.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CurrentMixBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButtonLabel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView amountViewLabel;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView labelView;
    /**
     * The argument order follows the casts in CurrentMixBindingImpl, which passes its binding
     * slots in exactly this order, so reordering parameters would put views in the wrong fields.
     */
    protected CurrentMixBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButtonLabel, ImageView actionButtonBackgroundImage2, Button actionButton, TextView amountView, TextView amountViewLabel, LinearLayout contentLayout, ImageView decorationImageBottom, TextView labelView, ImageView decorationImageTop) {
            super(_bindingComponent, _root, _localFieldCount);
            this.actionButtonLabel = actionButtonLabel;
            this.actionButton = actionButton;
            this.amountView = amountView;
            this.amountViewLabel = amountViewLabel;
            this.contentLayout = contentLayout;
            this.labelView = labelView;
    }
}
