/*
 * Declares the base binding for the create-login screen. It holds ten views as public final
 * fields, along with a bindable CreateLoginViewModel. A concrete subclass passes the views in
 * through the constructor and implements setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

public abstract class CreateLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final InputRulesLiveValidationView inputRulesView;
    @NonNull
    public final TextInputLayout usernameLayout;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final EditText passwordInput;
    /**
     * Marked bindable so that changes to it can be reported as a property change; subclasses set
     * it through setViewModel.
     */
    @Bindable
    protected CreateLoginViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass can register. The views
     * arrive already looked up by the subclass, and each is stored unchanged in its matching
     * field.
     */
    protected CreateLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button submitButton2, TextView headlineText2, TextView descriptionText2, InputRulesLiveValidationView inputRulesView2, TextInputLayout usernameLayout2, EditText usernameInput2, ScrollView scrollView2, Toolbar toolbar2, TextInputLayout passwordLayout2, EditText passwordInput2) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton2;
        this.headlineText = headlineText2;
        this.descriptionText = descriptionText2;
        this.inputRulesView = inputRulesView2;
        this.usernameLayout = usernameLayout2;
        this.usernameInput = usernameInput2;
        this.scrollView = scrollView2;
        this.toolbar = toolbar2;
        this.passwordLayout = passwordLayout2;
        this.passwordInput = passwordInput2;
    }

    /**
     * Implementations receive the view model to bind; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable CreateLoginViewModel createLoginViewModel);
}
