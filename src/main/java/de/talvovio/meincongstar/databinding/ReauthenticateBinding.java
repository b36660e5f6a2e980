/*
 * Abstract binding for the reauthenticate layout. It keeps the action button, info text, password
 * input and toolbar as typed fields and holds the view model. inflate is the static entry point
 * that inflates R.layout.reauthenticate through ViewDataBinding.
 */
package de.talvovio.meincongstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ReauthenticateBinding extends ViewDataBinding {

    @Nullable
    protected ReauthenticationViewModel mViewModel;

    public abstract void setViewModel(@Nullable ReauthenticationViewModel viewModel);

    @Nullable
    public ReauthenticationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ReauthenticateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReauthenticateBinding>inflateInternal(inflater, R.layout.reauthenticate, root, attachToRoot, null);
    }

    @NonNull
    public final Button actionButton;
    @NonNull
    public final InfoTextView infoText;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order matches the casts in ReauthenticateBindingImpl's constructor, where the
     * toolbar is slot 1 and the button is slot 5.
     */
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
