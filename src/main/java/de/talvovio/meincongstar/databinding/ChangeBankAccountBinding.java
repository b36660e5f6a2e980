/*
 * Exposes a bank-account form's views as public final fields, plus two aliases for the Activity
 * code. tvBankAccountIban is the same EditText as accountInput, and swipeContainer is the same
 * view as contentLayout. The view model is a plain field with a getter and a setter that the
 * subclass overrides to trigger binding. inflate builds the binding from the change_bank_account
 * layout through DataBindingUtil without a parent.
 */
package de.talvovio.meincongstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountViewModel;
import de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton;

public abstract class ChangeBankAccountBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final BankAccountDetailInformation bankAccountInfo;

    @NonNull
    public final MoreDetailButton moreDetailButton;

    @NonNull
    public final AppCompatCheckBox agreementCheckBox;

    @NonNull
    public final Toolbar toolbar;

    /** The IBAN field, under the name the Activity form reads it by. */
    @NonNull
    public final EditText tvBankAccountIban;

    /** The container the Activity form shows its progress over. */
    @NonNull
    public final View swipeContainer;

    /** The screen's view model (the layout's viewModel variable). */
    protected ChangeBankAccountViewModel mViewModel;

    /**
     * Parameter order follows the subclass's casts of its bindings slots.
     */
    protected ChangeBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView, TextView headerText, TextInputLayout textInputLayout,
            EditText accountInput, InfoTextView infoText, ScrollView scrollView,
            RelativeLayout contentLayout, BankAccountDetailInformation bankAccountInfo,
            TextView noteText, MoreDetailButton moreDetailButton, TextView captionText,
            AppCompatCheckBox agreementCheckBox, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.headerText = headerText;
        this.accountInput = accountInput;
        this.contentLayout = contentLayout;
        this.bankAccountInfo = bankAccountInfo;
        this.moreDetailButton = moreDetailButton;
        this.agreementCheckBox = agreementCheckBox;
        this.toolbar = toolbar;
        // The aliases point at the very objects behind accountInput and contentLayout, so a
        // listener or state change made through either name affects the same view.
        this.tvBankAccountIban = accountInput;
        this.swipeContainer = contentLayout;
    }

    /**
     * This only stores the model. The subclass override also marks it dirty so the listeners get
     * attached.
     */
    public void setViewModel(ChangeBankAccountViewModel viewModel) {
        mViewModel = viewModel;
    }

    public ChangeBankAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChangeBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.change_bank_account, null, false);
    }
}
