/*
 * Binds the top-up confirmation screen to a TopUpConfirmViewModel. It observes six model fields
 * and re-reads the phone number when the model changes. setViewModel and onFieldChange only set
 * bits in mDirtyFlags. executeBindings snapshots them and, per changed bit, reads the matching
 * field and updates the text or visibility of its views. A single click callback on the confirm
 * button forwards to the model, and every access to mDirtyFlags synchronizes on the binding.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.generated.callback.OnClickListener;

public class TopupConfirmBindingImpl extends TopupConfirmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 14 are views found by id and slots 0 to 8 the views found by tag, 15 in all
        // as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_topup_toolbar, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.confirm_topup_phone_number_text, 11);
        sViewsWithIds.put(R.id.confirm_topup_account_owner_text, 12);
        sViewsWithIds.put(R.id.confirm_topup_iban_text, 13);
        sViewsWithIds.put(R.id.confirm_topup_bic_text, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public TopupConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 15-entry array that the private constructor casts into typed
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TopupConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 counts the observed fields at slots 0 to 5: confirmEnabled, bankAccount,
        // noticeChecked, title, secondaryFlag and customer.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags on the views that were resolved by tag.
        this.customerName.setTag(null);
        this.accountOwner.setTag(null);
        this.confirmButton.setTag(null);
        this.bicText.setTag(null);
        this.ibanText.setTag(null);
        this.noticeText.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        // The LinearLayout at slot 0 has no superclass parameter, so this class keeps it in its
        // own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask used below (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0),
                // so this bit alone refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id is reported as not set.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also in every mask, so a new model re-reads every field and moves the
            // observers to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings;
        // any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeBankAccount((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 2 :
                return onChangeNoticeChecked((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 3 :
                return onChangeTitle((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 4 :
                return onChangeSecondaryFlag((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 5 :
                return onChangeCustomer((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ConfirmEnabled, int fieldId) {
        // Bit 0x1 feeds the 0xc1 mask: the confirm button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankAccount(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.BankAccount> BankAccount, int fieldId) {
        // Bit 0x2 feeds 0xc2, which re-reads the BIC and IBAN from the account value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoticeChecked(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> NoticeChecked, int fieldId) {
        // Bit 0x4 feeds 0xc4, which drives the visibility of the title view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> Title, int fieldId) {
        // Bit 0x8 feeds 0xc8, which sets the noticeText view's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryFlag(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> SecondaryFlag, int fieldId) {
        // Bit 0x10 feeds 0xd0, which drives the progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomer(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer> Customer, int fieldId) {
        // Bit 0x20 feeds 0xe0, which reformats the customer name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps any change that arrives during this
        // pass for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noticeCheckedGetValue = null;
        java.lang.String titleGetValue = null;
        java.lang.String bankAccountBic = null;
        android.text.Spannable phoneNumberInfo = null;
        de.talvovio.meincongstar.shared.database.BankAccount bankAccountValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.BankAccount> bankAccount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> confirmEnabled = null;
        java.lang.Boolean secondaryFlagGetValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer> customer = null;
        java.lang.String formattedCustomerName = null;
        java.lang.String phoneNumber = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> title = null;
        de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmViewModel viewModel = mViewModel;
        java.lang.Boolean confirmEnabledGetValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> secondaryFlag = null;
        de.talvovio.meincongstar.shared.database.Customer customerValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> noticeChecked = null;
        java.lang.String bankAccountIban = null;

        // 0xff covers all eight bits; if none is set, every local stays null and no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 = 0x1 | 0x40 | 0x80: confirmEnabled is re-read when it changed, when the
                // model changed, or on a full invalidation.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read viewModel != null ? viewModel.confirmEnabled : null
                        confirmEnabled = ((viewModel) != (null)) ? viewModel.getConfirmEnabled() : null;


                        // Registering a null field drops the observer on the previous model's
                        // field.
                        updateLiveDataRegistration(0, confirmEnabled);


                        if (confirmEnabled != null) {
                            // read viewModel.confirmEnabled.getValue()
                            confirmEnabledGetValue = confirmEnabled.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        // read viewModel != null ? viewModel.bankAccount : null
                        bankAccount = ((viewModel) != (null)) ? viewModel.getBankAccount() : null;


                        updateLiveDataRegistration(1, bankAccount);


                        if (bankAccount != null) {
                            // read viewModel.bankAccount.getValue()
                            bankAccountValue = bankAccount.getValue();
                        }


                        // BIC and IBAN are taken only when both the field and its value exist;
                        // otherwise both stay null and the bound texts are cleared.
                        if (bankAccountValue != null) {
                            // read bankAccountValue.getBic()
                            bankAccountBic = bankAccountValue.getBic();
                            // read bankAccountValue.getIban()
                            bankAccountIban = bankAccountValue.getIban();
                        }
                }
                // 0xc0 holds only the model bits because the phone number is read through a plain
                // getter. A change to the number alone does not refresh the view until the model
                // changes or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {

                        // read viewModel != null ? viewModel.getPhoneNumber() : null
                        phoneNumber = ((viewModel) != (null)) ? viewModel.getPhoneNumber() : null;

                        // formatHtml is called even when phoneNumber is null, for example when no
                        // model is set; the result is a Spannable that goes to ibanText.
                        phoneNumberInfo = de.talvovio.meincongstar.shared.util.StyledText.formatHtml(getRoot().getContext(), R.string.topup_confirm_info, phoneNumber);
                }
                // 0xc4 = 0x4 | 0x40 | 0x80 applies the same re-read rule to noticeChecked.
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read viewModel != null ? viewModel.noticeChecked : null
                        noticeChecked = ((viewModel) != (null)) ? viewModel.getNoticeChecked() : null;


                        updateLiveDataRegistration(2, noticeChecked);


                        if (noticeChecked != null) {
                            // read viewModel.noticeChecked.getValue()
                            noticeCheckedGetValue = noticeChecked.getValue();
                        }
                }
                // 0xc8 = 0x8 | 0x40 | 0x80 applies it to title.
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read viewModel != null ? viewModel.title : null
                        title = ((viewModel) != (null)) ? viewModel.getTitle() : null;


                        updateLiveDataRegistration(3, title);


                        if (title != null) {
                            // read viewModel.title.getValue()
                            titleGetValue = title.getValue();
                        }
                }
                // 0xd0 = 0x10 | 0x40 | 0x80 applies it to secondaryFlag.
                if ((dirtyFlags & 0xd0L) != 0) {

                        // read viewModel != null ? viewModel.secondaryFlag : null
                        secondaryFlag = ((viewModel) != (null)) ? viewModel.getSecondaryFlag() : null;


                        updateLiveDataRegistration(4, secondaryFlag);


                        if (secondaryFlag != null) {
                            // read viewModel.secondaryFlag.getValue()
                            secondaryFlagGetValue = secondaryFlag.getValue();
                        }
                }
                // 0xe0 = 0x20 | 0x40 | 0x80 applies it to customer.
                if ((dirtyFlags & 0xe0L) != 0) {

                        // read viewModel != null ? viewModel.customer : null
                        customer = ((viewModel) != (null)) ? viewModel.getCustomer() : null;


                        updateLiveDataRegistration(5, customer);


                        if (customer != null) {
                            // read viewModel.customer.getValue()
                            customerValue = customer.getValue();
                        }

                    // formatCustomerName runs on every pass through this branch, with a null
                    // customerValue when there is no model, field or value.
                    formattedCustomerName = de.talvovio.meincongstar.shared.util.CustomerUtility.formatCustomerName(getRoot().getContext(), customerValue);
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, formattedCustomerName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // accountOwner receives the BIC and bicText the IBAN read above; both are null when
            // the account value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountOwner, bankAccountBic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bicText, bankAccountIban);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The click listener is attached only on a full invalidation because it reads
            // mViewModel at click time.
            this.confirmButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The confirm button's visibility follows confirmEnabled's value through toVisibility,
            // boxed for setVisibilityUnboxed.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.confirmButton, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(confirmEnabledGetValue)));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // ibanText shows the formatted phone-number info and is refreshed only on the model
            // bits 0x40 and 0x80.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ibanText, phoneNumberInfo);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // noticeText shows the title field's string value, or null when there is none.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, titleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The progress bar's visibility follows secondaryFlag's value.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.progressBar, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(secondaryFlagGetValue)));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The title view's visibility follows noticeChecked's value.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.title, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(noticeCheckedGetValue)));
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local once so the null check and the call use the same model;
        // a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.getOnConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmEnabled
        flag 1 (0x2L): viewModel.bankAccount
        flag 2 (0x4L): viewModel.noticeChecked
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.secondaryFlag
        flag 5 (0x20L): viewModel.customer
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
