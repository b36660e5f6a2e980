/*
 * Abstract binding for the third reset-password step. It holds the view model and final references
 * to five views of the layout, passed in already cast by the subclass. The constructor also takes
 * the description and the text input layout, but it does not keep them. setViewModel is abstract,
 * and getViewModel returns the field that the subclass writes.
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
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

public abstract class ResetPasswordStep3Binding extends ViewDataBinding {

    /**
     * Null until the subclass's setViewModel assigns it.
     */
    @Nullable
    protected ResetPasswordThirdStepViewModel mViewModel;

    public abstract void setViewModel(@Nullable ResetPasswordThirdStepViewModel viewModel);

    @Nullable
    public ResetPasswordThirdStepViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public final Button submitButton;

    @NonNull
    public final InputRulesLiveValidationView passwordRules;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order must match the positional casts in the subclass constructor.
     */
    protected ResetPasswordStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, TextView description,
            InputRulesLiveValidationView passwordRules, TextInputLayout textInputLayout,
            LinearLayout buttonContainer, EditText passwordInput, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.passwordRules = passwordRules;
        this.buttonContainer = buttonContainer;
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
    }

}
