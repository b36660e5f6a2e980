/*
 * Binds the add-bank-account screen to a TopUpAddBankAccountViewModel in both directions.
 * setViewModel and seven observed view-model fields each set one bit in mDirtyFlags.
 * executeBindings reads and clears those bits, re-reads and re-registers only the dirty fields,
 * and then pushes the values into the views. In the opposite direction, two inverse-binding
 * listeners copy the IBAN text and the terms checkbox back into the view model's fields. Clicks
 * reach the view model through numbered callbacks dispatched in onViewClicked, plus one reusable
 * OnClickListenerImpl for the details button.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.validation.ValidationController;
import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.util.CustomerUtility;

public class TopUpAddBankAccountBindingImpl extends TopUpAddBankAccountBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bindings go to slots 12 to 19, and mapBindings fills 0 to 11 from the
        // tagged views, for 20 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_up_add_bank_account_toolbar, 12);
        sViewsWithIds.put(R.id.top_up_add_bank_account_holder, 13);
        sViewsWithIds.put(R.id.top_up_add_bank_account_account_holder_info, 14);
        sViewsWithIds.put(R.id.top_up_add_bank_account_input_label, 15);
        sViewsWithIds.put(R.id.top_up_add_bank_account_iban, 16);
        sViewsWithIds.put(R.id.top_up_add_bank_account_terms_header, 17);
        sViewsWithIds.put(R.id.top_up_add_bank_account_sepa_title, 18);
        sViewsWithIds.put(R.id.top_up_add_bank_account_sepa_error, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnClickOnSubmitAndroidViewViewOnClickListener;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ibanInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when ibanInput's text changes, once the text watcher has been installed in the
        // full-bind branch of executeBindings. It writes the new string into viewModel.getIban(),
        // and the edit is dropped if the view model or its iban field is null.
        @Override
        public void onChange() {
            // Reads the current text as a String from the EditText itself.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ibanInput);
            // viewModel
            de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.iban != null
            boolean viewModelIbanJavaLangObjectNull = false;
            // viewModel.iban
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelIban = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIban = viewModel.getIban();

                viewModelIbanJavaLangObjectNull = (viewModelIban) != (null);
                if (viewModelIbanJavaLangObjectNull) {




                    // Writes back into the same field that executeBindings reads in its 0x181
                    // branch, so the input and the displayed value share one source.
                    viewModelIban.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener termsCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the IBAN handler for the terms checkbox: the new checked state goes into
        // viewModel.getIsTermsAccepted(), and nothing is written if either the view model or that
        // field is null.
        @Override
        public void onChange() {
            // The checkbox already reports the new state by the time this listener fires.
            boolean callbackArg_0 = termsCheckBox.isChecked();
            // viewModel
            de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel viewModel = mViewModel;
            // viewModel.isTermsAccepted
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelIsTermsAccepted = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isTermsAccepted != null
            boolean viewModelIsTermsAcceptedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsTermsAccepted = viewModel.getIsTermsAccepted();

                viewModelIsTermsAcceptedJavaLangObjectNull = (viewModelIsTermsAccepted) != (null);
                if (viewModelIsTermsAcceptedJavaLangObjectNull) {




                    viewModelIsTermsAccepted.setValue((callbackArg_0));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public TopUpAddBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, and 19 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TopUpAddBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, ids 0 to 6, one for each view-model field observed through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.contentLayout.setTag(null);
        this.submitButton.setTag(null);
        this.holderText.setTag(null);
        this.accountHolderLayout.setTag(null);
        this.ibanInput.setTag(null);
        this.clearButton.setTag(null);
        this.progressBar.setTag(null);
        this.detailInformation.setTag(null);
        this.moreDetailButton.setTag(null);
        this.termsCheckBox.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        mCallback4 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        // Marks a full bind and schedules it. That pass also wires the text watcher, the checkbox
        // listener and the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, because every mask tested in executeBindings includes
                // 0x100, so each branch runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the view model, belongs to this layout, and any other id returns false.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every mask except the full-bind-only 0x100 check. A new view model
            // therefore re-reads every field and re-registers every observer, while the fixed
            // listeners stay as they are.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id matches the first argument of updateLiveDataRegistration in
        // executeBindings, and id n sets bit 1 << n: for example, id 4 (isLoadingData) sets 0x10.
        // An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIban((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmitEnabled((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsHolderEnabled((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoadingData((LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsTermsAccepted((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCustomer((de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the whole observed value changed. Only then is bit 0x1 set and true
     * returned, so the base class schedules a rebind.
     */
    private boolean onChangeViewModelIban(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ViewModelIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHolderEnabled(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelIsHolderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for a plain LiveData. Bit 0x10 gates the input's and checkbox's enabled state
     * and the clear button's visibility in executeBindings.
     */
    private boolean onChangeViewModelIsLoadingData(LiveData<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermsAccepted(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelIsTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the holder name text and the holder layout's visibility.
     */
    private boolean onChangeViewModelCustomer(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer> ViewModelCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear, under the lock. Changes that arrive mid-pass set new bits and
        // schedule another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of null or false are what the views receive when the view model or one of
        // its fields is null.
        java.lang.String viewModelCustomerGetValueCustomerName = null;
        boolean viewModelCustomerValueIsPresent = false;
        java.lang.Boolean viewModelIsHolderEnabledValue = null;
        ValidationController viewModelValidationController = null;
        java.lang.Boolean viewModelIsSubmitEnabledValue = null;
        BindableField<java.lang.String> viewModelIban = null;
        de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingDataValue = null;
        BindableField<java.lang.Boolean> viewModelIsTermsAccepted = null;
        java.lang.Boolean viewModelIsLoadingValue = null;
        android.view.View.OnClickListener viewModelOnClickOnShowDetailsAndroidViewViewOnClickListener = null;

        // 0x1ff is the union of all bits, so this check skips every read when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Worked case: a new view model sets 0x80, and 0x80 & 0x180 is nonzero, so the
            // listener is pointed at it. With a null view model this block is skipped, the local
            // stays null and the details button loses its listener further down.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // one listener instance is reused for every rebind
                OnClickListenerImpl onClickListenerImpl;
                // The cached instance is reused across rebinds, and setValue just swaps its
                // target.
                if (mViewModelOnClickOnSubmitAndroidViewViewOnClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    mViewModelOnClickOnSubmitAndroidViewViewOnClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = mViewModelOnClickOnSubmitAndroidViewViewOnClickListener;
                }
                viewModelOnClickOnShowDetailsAndroidViewViewOnClickListener = onClickListenerImpl.setValue(viewModel);
            }
            // Runs on bit 0x1, on a new view model or on a full bind, and re-reads the iban field.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iban
                    viewModelIban = viewModel.getIban();
                }
                // Registering under local id 0 replaces any earlier field at that id, so changes
                // from a previous view model's field stop arriving. Passing null only unregisters.
                updateLiveDataRegistration(0, viewModelIban);
                if (viewModelIban != null) {
                    // read viewModel.iban.get()
                    java.lang.String viewModelIbanValue = viewModelIban.getValue();
                }
            }
            // Every field follows the same read, register, read-value pattern: mask 0x182 is bit
            // 0x2 plus the view-model and full-bind bits.
            if ((dirtyFlags & 0x182L) != 0) {
                BindableField<java.lang.Boolean> viewModelIsSubmitEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled
                    viewModelIsSubmitEnabled = viewModel.getIsSubmitEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsSubmitEnabled);
                if (viewModelIsSubmitEnabled != null) {
                    // read viewModel.isSubmitEnabled.get()
                    viewModelIsSubmitEnabledValue = viewModelIsSubmitEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                BindableField<java.lang.Boolean> viewModelIsHolderEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isHolderEnabled
                    viewModelIsHolderEnabled = viewModel.getIsHolderEnabled();
                }
                updateLiveDataRegistration(2, viewModelIsHolderEnabled);
                if (viewModelIsHolderEnabled != null) {
                    // read viewModel.isHolderEnabled.get()
                    viewModelIsHolderEnabledValue = viewModelIsHolderEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                BindableField<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }
            }
            // isLoadingData is a plain LiveData, registered the same way under id 4.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsLoadingData = null;
                if (viewModel != null) {
                    // read viewModel.isLoadingData
                    viewModelIsLoadingData = viewModel.getIsLoadingData();
                }
                updateLiveDataRegistration(4, viewModelIsLoadingData);
                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData.getValue()
                    viewModelIsLoadingDataValue = viewModelIsLoadingData.getValue();
                }
            }
            // The validation controller is not observed. It is re-read only when a validated
            // binding will run (IBAN 0x1 or terms 0x20), or on a new view model or a full bind.
            if ((dirtyFlags & 0x1a1L) != 0 && viewModel != null) {
                // read viewModel.validationController
                viewModelValidationController = viewModel.getValidationController();
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTermsAccepted
                    viewModelIsTermsAccepted = viewModel.getIsTermsAccepted();
                }
                updateLiveDataRegistration(5, viewModelIsTermsAccepted);
                if (viewModelIsTermsAccepted != null) {
                    // read viewModel.isTermsAccepted.get()
                    java.lang.Boolean viewModelIsTermsAcceptedValue = viewModelIsTermsAccepted.getValue();
                }
            }
            // A null customer still reaches formatCustomerName, and the holder layout's visibility
            // is derived from whether a customer value exists.
            if ((dirtyFlags & 0x1c0L) != 0) {
                BindableField<Customer> viewModelCustomer = null;
                Customer viewModelCustomerValue = null;
                if (viewModel != null) {
                    // read viewModel.customer
                    viewModelCustomer = viewModel.getCustomer();
                }
                updateLiveDataRegistration(6, viewModelCustomer);
                if (viewModelCustomer != null) {
                    // read viewModel.customer.get()
                    viewModelCustomerValue = viewModelCustomer.getValue();
                }
                viewModelCustomerGetValueCustomerName = CustomerUtility.formatCustomerName(getRoot().getContext(), viewModelCustomerValue);

                // read viewModel.customer.get() != null
                viewModelCustomerValueIsPresent = (viewModelCustomerValue) != (null);
            }
        }
        // One-time wiring on a full bind. The click callbacks, the submit button drawable, the
        // IBAN text watcher and the checkbox listener depend on no field value.
        if ((dirtyFlags & 0x100L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
            this.submitButton.setOnClickListener(mCallback2);
            DataBindingAdapters.setTextDrawableResTinted(this.submitButton, R.drawable.ic_external_tintable, R.color.talvovio_primary);
            this.accountHolderLayout.setOnClickListener(mCallback1);
            // Only the inverse listener is passed, so each text change just writes back through
            // ibanInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.ibanInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ibanInputandroidTextAttrChanged);
            this.clearButton.setOnClickListener(mCallback4);
            // Likewise, only the inverse listener is attached, so each check change runs
            // termsCheckBoxandroidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (CompoundButton.OnCheckedChangeListener)null, termsCheckBoxandroidCheckedAttrChanged);
        }
        // Each view step below uses the same mask as the read that produced its value, so a view
        // is touched only when its input was refreshed in this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.submitButton, Integer.valueOf(DataBindingConversions.toVisibility(viewModelIsSubmitEnabledValue)));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.holderText, viewModelCustomerGetValueCustomerName);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.accountHolderLayout, Integer.valueOf(DataBindingConversions.toVisibility(Boolean.valueOf(viewModelCustomerValueIsPresent))));
        }
        // One isLoadingData value sets three things at once: the IBAN input's enabled state, the
        // clear button's visibility and the checkbox's enabled state.
        if ((dirtyFlags & 0x190L) != 0) {

            SafeUnboxDataBindingAdapters.setEnabledUnboxed(this.ibanInput, viewModelIsLoadingDataValue);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.clearButton, Integer.valueOf(DataBindingConversions.toVisibility(viewModelIsLoadingDataValue)));
            SafeUnboxDataBindingAdapters.setEnabledUnboxed((View) this.termsCheckBox, viewModelIsLoadingDataValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Receives both the iban field and the validation controller. With 0x1 set, mask 0x1a1
            // above made sure the controller was re-read as well.
            DataBindingAdapters.bindValidatedText(this.ibanInput, viewModelIban, viewModelValidationController);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.progressBar, Integer.valueOf(DataBindingConversions.toVisibility(viewModelIsHolderEnabledValue)));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.detailInformation, Integer.valueOf(DataBindingConversions.toVisibility(viewModelIsLoadingValue)));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Receives null when there is no view model, which removes any earlier listener.
            this.moreDetailButton.setOnClickListener(viewModelOnClickOnShowDetailsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs for terms changes (0x20), and the controller was re-read because 0x1a1 includes
            // 0x20.
            DataBindingAdapters.bindValidatedCheckBox(this.termsCheckBox, viewModelIsTermsAccepted, viewModelValidationController);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, and if it is null, every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 3 is rootLayout, 4 clearButton, 1 accountHolderLayout and 2 submitButton, which leads to
        // checkBankAccountDetails.
        switch(sourceId) {
            case 3: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.onRootLayoutClick();
                }
                break;
            }
            case 4: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClearClick();
                }
                break;
            }
            case 1: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.onSelectAccountHolderClick();
                }
                break;
            }
            case 2: {

                if (viewModelJavaLangObjectNull) {
                    viewModel.checkBankAccountDetails();
                }
                break;
            }
        }
    }
    /**
     * Forwards clicks to the view model's onClick. One instance per binding is kept in a field and
     * re-pointed by setValue on each rebind with a new view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel value;
        public OnClickListenerImpl setValue(de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountViewModel value) {
            this.value = value;
            // Returning null for a null target makes the caller install no listener, instead of
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
