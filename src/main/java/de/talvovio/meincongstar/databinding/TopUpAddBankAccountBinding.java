/*
 * Declares the typed view references and the bindable view-model slot for the add-bank-account
 * top-up screen, and leaves the binding logic to a subclass. The subclass maps the inflated
 * layout, passes each view into the constructor in a fixed order and implements setViewModel,
 * which stores into mViewModel and triggers a rebind. getViewModel just returns that field.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TopUpAddBankAccountBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel mViewModel;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView infoImage;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.TextView holderTitle;
    @NonNull
    public final android.widget.TextView holderText;
    @NonNull
    public final android.widget.RelativeLayout accountHolderLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ibanInputLayout;
    /**
     * Two-way bound: the subclass writes this input's text into the view model's iban field on
     * every edit.
     */
    @NonNull
    public final android.widget.EditText ibanInput;
    @NonNull
    public final android.widget.TextView ibanLabel;
    @NonNull
    public final android.widget.Button clearButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation detailInformation;
    @NonNull
    public final android.widget.TextView sepaError;
    @NonNull
    public final de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton moreDetailButton;
    @NonNull
    public final android.widget.TextView sepaTitle;
    /**
     * Also two-way bound: its checked state flows back into the view model's terms-accepted field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;
    @NonNull
    public final android.widget.TextView termsHeader;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive in the order the subclass casts them from its bindings array. Swapping two
     * arguments of the same type would still compile but would bind the wrong views.
     */
    protected TopUpAddBankAccountBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView infoImage
        , android.widget.Button submitButton
        , android.widget.TextView holderTitle
        , android.widget.TextView holderText
        , android.widget.RelativeLayout accountHolderLayout
        , com.google.android.material.textfield.TextInputLayout ibanInputLayout
        , android.widget.EditText ibanInput
        , android.widget.TextView ibanLabel
        , android.widget.Button clearButton
        , android.widget.ProgressBar progressBar
        , de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation detailInformation
        , android.widget.TextView sepaError
        , de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton moreDetailButton
        , android.widget.TextView sepaTitle
        , androidx.appcompat.widget.AppCompatCheckBox termsCheckBox
        , android.widget.TextView termsHeader
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount sizes the base class's table of observed fields. The subclass passes 7,
        // one for each id handled in its onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.infoImage = infoImage;
        this.submitButton = submitButton;
        this.holderTitle = holderTitle;
        this.holderText = holderText;
        this.accountHolderLayout = accountHolderLayout;
        this.ibanInputLayout = ibanInputLayout;
        this.ibanInput = ibanInput;
        this.ibanLabel = ibanLabel;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.detailInformation = detailInformation;
        this.sepaError = sepaError;
        this.moreDetailButton = moreDetailButton;
        this.sepaTitle = sepaTitle;
        this.termsCheckBox = termsCheckBox;
        this.termsHeader = termsHeader;
        this.toolbar = toolbar;
    }

    /**
     * Null until setViewModel runs, and null again if it is later given null.
     */
    @Nullable
    public de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass implementation stores the value in mViewModel, sets its view-model dirty bit
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel viewModel);
}
