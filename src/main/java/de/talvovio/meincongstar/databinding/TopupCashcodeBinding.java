/*
 * Declares the views of the cash-code top-up layout and the view model slot that a concrete
 * subclass fills in. The subclass finds the views and passes them to the constructor, and
 * implements setViewModel so it can mark its own dirty state.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeViewModel;

public abstract class TopupCashcodeBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText cashCodeInput;
    @NonNull
    public final TextInputLayout cashCodeInputLayout;
    @NonNull
    public final TextView otherMsisdnText;
    @NonNull
    public final Button otherMsisdnButton;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected TopUpCashCodeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers; the views arrive
     * already cast, in this fixed order.
     */
    protected TopupCashcodeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, LinearLayout container, Button submitButton, TextView description, EditText cashCodeInput, TextInputLayout cashCodeInputLayout, TextView otherMsisdnText, Button otherMsisdnButton, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.submitButton = submitButton;
        this.description = description;
        this.cashCodeInput = cashCodeInput;
        this.cashCodeInputLayout = cashCodeInputLayout;
        this.otherMsisdnText = otherMsisdnText;
        this.otherMsisdnButton = otherMsisdnButton;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable TopUpCashCodeViewModel viewModel);

    @Nullable
    public TopUpCashCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TopupCashcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate resolves the binding class for the topup_cashcode layout. With
        // attachToRoot false the view takes root's layout params but is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, de.talvovio.meincongstar.R.layout.topup_cashcode, root, attachToRoot);
    }
}
