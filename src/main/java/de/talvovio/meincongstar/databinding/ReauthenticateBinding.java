package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

/**
 * Base binding for the reauthenticate screen; it declares no variables, and the inputLayout
 * argument is not stored.
 */
public abstract class ReauthenticateBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final InfoTextView infoText;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final Toolbar toolbar;

    protected ReauthenticateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, InfoTextView infoText
        , TextInputLayout inputLayout, EditText passwordInput
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
    }
}
