/*
 * Declares the views of the login layout as public final fields and holds the LoginViewModel that
 * the layout binds to. The implementation class locates each view and passes it to the
 * constructor. It also implements setViewModel, so that a new model marks the binding dirty and
 * schedules a rebind. getViewModel only returns the stored reference.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.login.LoginViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.BubbleLayout;
import de.talvovio.meincongstar.shared.ui.customviews.HideWhenTooSmall;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout usernameLayout;


    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final HideWhenTooSmall imageViewLogoWrapper;


    @NonNull
    public final ImageView imageViewSophie;


    @NonNull
    public final ImageView imageViewSwoosh;


    @NonNull
    public final BubbleLayout loginActivateCardBubble;


    @NonNull
    public final TextView loginActivateCardButton;


    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull
    public final Barrier loginBarrier;


    @NonNull
    public final Space loginBubbleBottomSpacer;


    @NonNull
    public final Button loginButton;


    @NonNull
    public final Button secondaryButton;


    @NonNull
    public final EditText usernameEditText;


    @NonNull
    public final TextView loginPrivacyButton;


    @NonNull
    public final Space loginSophieSpacer;


    @NonNull
    public final EditText passwordEditText;


    @NonNull
    public final TextView loginActivateCardTitleText;


    @NonNull
    public final TextView errorText;

    /**
     * Written only through the subclass's setViewModel, which announces the change with
     * notifyPropertyChanged(3). It may be null; the binding then passes null texts to the views
     * and ignores clicks.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, 6 for this layout.
     * Each view argument is stored in the field of the same name. Callers must keep this exact
     * argument order: several arguments share a type, so a swap would still compile but attach the
     * wrong view to a field.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageViewLogo, HideWhenTooSmall imageViewLogoWrapper, ImageView imageViewSophie, ImageView imageViewSwoosh, BubbleLayout loginActivateCardBubble, TextView loginActivateCardButton, ConstraintLayout rootLayout, Barrier loginBarrier, Space loginBubbleBottomSpacer, Button loginButton, Button secondaryButton, EditText usernameEditText, TextView loginPrivacyButton, Space loginSophieSpacer, EditText passwordEditText, TextInputLayout passwordLayout, TextInputLayout usernameLayout, TextView loginActivateCardTitleText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewLogo = imageViewLogo;
        this.imageViewLogoWrapper = imageViewLogoWrapper;
        this.imageViewSophie = imageViewSophie;
        this.imageViewSwoosh = imageViewSwoosh;
        this.loginActivateCardBubble = loginActivateCardBubble;
        this.loginActivateCardButton = loginActivateCardButton;
        this.rootLayout = rootLayout;
        this.loginBarrier = loginBarrier;
        this.loginBubbleBottomSpacer = loginBubbleBottomSpacer;
        this.loginButton = loginButton;
        this.secondaryButton = secondaryButton;
        this.usernameEditText = usernameEditText;
        this.loginPrivacyButton = loginPrivacyButton;
        this.loginSophieSpacer = loginSophieSpacer;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.usernameLayout = usernameLayout;
        this.loginActivateCardTitleText = loginActivateCardTitleText;
        this.errorText = errorText;
    }

    /**
     * Implementations store the model, set its dirty bit and request a rebind. A null model is
     * accepted.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Returns the model last passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
