/*
 * Abstract binding for the second reset-password step. It keeps the current view model and final
 * references to seven views of the inflated layout, which the subclass casts and passes in. The
 * constructor accepts ten views, but the status text, text input layout and description are taken
 * only to fill its signature and are not kept. The subclass writes mViewModel through the abstract
 * setViewModel, and getViewModel only reads that field back.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.resetpassword.ConfirmationCodeEditText;

public abstract class ResetPasswordStep2Binding extends ViewDataBinding {

    /**
     * Null until the subclass's setViewModel runs.
     */
    @Nullable
    protected ResetPasswordSecondStepViewModel mViewModel;

    public abstract void setViewModel(@Nullable ResetPasswordSecondStepViewModel viewModel);

    @Nullable
    public ResetPasswordSecondStepViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button resendButton;

    @NonNull
    public final ConfirmationCodeEditText codeInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order must match the casts in the subclass constructor, because each view is
     * passed by position rather than by name.
     */
    protected ResetPasswordStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView statusText, Button submitButton, Button resendButton,
            ConfirmationCodeEditText codeInput, TextInputLayout textInputLayout,
            TextView hintText, TextView description, LinearLayout buttonContainer,
            TextView timerText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.buttonContainer = buttonContainer;
        this.timerText = timerText;
        this.toolbar = toolbar;
    }

}
