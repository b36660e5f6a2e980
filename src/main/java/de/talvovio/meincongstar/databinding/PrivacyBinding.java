/*
 * Declares the privacy screen's typed views and its view model slot. PrivacyBindingImpl passes the
 * views in from its bindings array and implements setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyViewModel;

public abstract class PrivacyBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwitchCompat consentSwitch;
    /**
     * Holds the view passed as parameter root. That parameter is separate from _root, which goes
     * to ViewDataBinding as the binding's root view.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Null until setViewModel runs. The subclass's click handler and the switch's inverse listener
     * read it when they fire.
     */
    @Bindable
    protected PrivacyViewModel mViewModel;

    /**
     * The argument order must match the casts in PrivacyBindingImpl's constructor: submit button,
     * headline, progress bar, retrieve info text, status text, toolbar, switch, then coordinator
     * layout.
     */
    protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, TextView headline
        , ProgressBar progressBar, TextView retrieveInfoText
        , TextView statusText, Toolbar toolbar
        , SwitchCompat consentSwitch, CoordinatorLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.consentSwitch = consentSwitch;
        this.coordinatorLayout = root;
    }

    public abstract void setViewModel(@Nullable PrivacyViewModel ViewModel);
}
