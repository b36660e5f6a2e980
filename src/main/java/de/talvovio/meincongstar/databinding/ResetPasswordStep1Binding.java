/*
 * Abstract binding for the first reset-password step. It keeps the submit button, email input,
 * form layout and toolbar as typed fields and holds the view model that
 * ResetPasswordStep1BindingImpl wires to them.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ResetPasswordStep1Binding extends ViewDataBinding {

    @Nullable
    protected ResetPasswordFirstStepViewModel mViewModel;

    public abstract void setViewModel(@Nullable ResetPasswordFirstStepViewModel viewModel);

    @Nullable
    public ResetPasswordFirstStepViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order matches the casts in ResetPasswordStep1BindingImpl's constructor. There,
     * formLayout is slot 0, the root of the layout.
     */
    protected ResetPasswordStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, TextView titleText
        , TextView hintText, EditText emailInput
        , TextInputLayout emailInputLayout
        , LinearLayout formLayout, Toolbar toolbar
        , Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.toolbar = toolbar;
    }
}
