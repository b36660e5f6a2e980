/*
 * Declares the views and two bindable variables for the start legitimation screen: a
 * StartLegitimationViewModel and a StartLegitimationActivity. A subclass supplies setViewModel and
 * setActivity and decides how their values reach the sixteen views stored here. Callers reach
 * those views directly through the public final fields, which are set once in the constructor.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity;
import de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class StartLegitimationBinding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView stepText;
    @NonNull
    public final RelativeLayout stepLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final InfoTextView infoView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView codeLabel;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final TextView statusText;
    /**
     * Both variables are protected and have no getter here, so only subclasses read them; each
     * stays null until its setter runs.
     */
    @Bindable
    protected StartLegitimationViewModel viewModel;
    @Bindable
    protected StartLegitimationActivity activity;

    /**
     * The parameters infoText and error_text are stored as infoView and errorText, while the other
     * views keep their parameter names; localFieldCount goes unchanged to ViewDataBinding.
     */
    protected StartLegitimationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button nextButton, ConstraintLayout contentLayout, TextView titleText,
            Button helpButton, TextView descriptionText, TextView stepText, RelativeLayout stepLayout, TextView footerText, InfoTextView infoText, TextView hintText, TextView codeLabel,
            ScrollView scrollContainer, Toolbar toolbar, TextView error_text, Button retryButton, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.helpButton = helpButton;
        this.descriptionText = descriptionText;
        this.stepText = stepText;
        this.stepLayout = stepLayout;
        this.footerText = footerText;
        this.infoView = infoText;
        this.hintText = hintText;
        this.codeLabel = codeLabel;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.errorText = error_text;
        this.retryButton = retryButton;
        this.statusText = statusText;
    }

    /**
     * Accepts null, which leaves the binding without a view model.
     */
    public abstract void setViewModel(@Nullable StartLegitimationViewModel viewModel);

    /**
     * Also accepts null; it is set separately from the view model, so callers set each one on its
     * own.
     */
    public abstract void setActivity(@Nullable StartLegitimationActivity activity);

}
