/*
 * Connects the initial bank-account top-up screen to an InitialTopUpBankAccountViewModel in both
 * directions. It pushes the IBAN text, SEPA checkbox state, loading state, foreign-IBAN warning,
 * detail expansion and customer name into the views, and writes IBAN edits and checkbox changes
 * back into the view model. Each observed view-model field, the view model itself and a
 * full-refresh request each own one bit in dirtyFlags. onFieldChange, setViewModel and
 * invalidateAll set those bits, and executeBindings takes and clears them under the lock, then
 * updates only the views whose masks match. Clicks return through onViewClicked by listener id and
 * reach the view model only when one is set.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.validation.ValidationController;
import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.util.CustomerUtility;

public class InitialTopupBankaccountBindingImpl extends InitialTopupBankaccountBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 19 of the bindings array are filled through this id table. The constructor then
     * casts each slot to its view type, for example slot 16 to the TextInputLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.initial_topup_overview_toolbar, 12);
        sViewsWithIds.put(R.id.initial_topup_bank_account_holder, 13);
        sViewsWithIds.put(R.id.initial_topup_bank_account_account_holder_info, 14);
        sViewsWithIds.put(R.id.initial_topup_bank_account_input_label, 15);
        sViewsWithIds.put(R.id.initial_topup_bank_account_iban, 16);
        sViewsWithIds.put(R.id.initial_topup_bank_account_terms_header, 17);
        sViewsWithIds.put(R.id.initial_topup_bank_account_sepa_title, 18);
        sViewsWithIds.put(R.id.initial_topup_bank_account_sepa_error, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;
    // Inverse Binding Event Handlers
    private InverseBindingListener ibanInverseListener = new InverseBindingListener() {
        // Copies ibanEdit's text into viewModel.iban. The listener is attached to ibanEdit's text
        // watcher in the 0x80 branch of executeBindings. If the view model or its iban field is
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.iban.value
            //         is viewModel.iban.setValue((java.lang.String) ?)
            String callbackArg0 = TextViewBindingAdapter.getTextString(ibanEdit);
            // localize variables for thread safety
            // viewModel
            InitialTopUpBankAccountViewModel viewModel = mViewModel;
            // viewModel.iban
            BindableField<String> viewModelIban = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.iban != null
            boolean viewModelIbanJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIban = viewModel.getIban();

                viewModelIbanJavaLangObjectNull = (viewModelIban) != (null);
                if (viewModelIbanJavaLangObjectNull) {




                    viewModelIban.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Copies sepaCheckBox's checked state into viewModel.sepaAccepted. It is attached through
     * CompoundButtonBindingAdapter.setListeners in the 0x80 branch. The change is dropped when the
     * view model or its field is null.
     */
    private InverseBindingListener termsInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sepaAccepted.value
            //         is viewModel.sepaAccepted.setValue((java.lang.Boolean) ?)
            boolean callbackArg0 = sepaCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.sepaAccepted
            BindableField<Boolean> viewModelSepaAccepted = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            InitialTopUpBankAccountViewModel viewModel = mViewModel;
            // viewModel.sepaAccepted != null
            boolean viewModelSepaAcceptedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSepaAccepted = viewModel.getSepaAccepted();

                viewModelSepaAcceptedJavaLangObjectNull = (viewModelSepaAccepted) != (null);
                if (viewModelSepaAcceptedJavaLangObjectNull) {




                    viewModelSepaAccepted.setValue(((boolean) callbackArg0));
                }
            }
        }
    };
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    /**
     * Each of the four listeners carries an id from 1 to 4 and reports to onViewClicked. Id 1 sits
     * on detailsContainer, 2 on nextButton, 3 on container and 4 on saveButton.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Bit layout: 0x1 iban, 0x2 foreignIbanWarning, 0x4 checkInProgress, 0x8 detailsExpanded, 0x10
     * sepaAccepted, 0x20 customer, 0x40 the viewModel variable and 0x80 a full refresh. It starts
     * at -1, but the constructor's invalidateAll replaces that with 0x80 before any pass runs.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 20-slot array, which this constructor hands to
     * the private one.
     */
    public InitialTopupBankaccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private InitialTopupBankaccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observed local fields, ids 0 to 5 in onFieldChange. Each
        // cast relies on the slot mapBindings gave that view, so reordering these casts would put
        // views into the wrong base-class fields.
        super(bindingComponent, root, 6
                , (android.widget.RelativeLayout) bindings[6]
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
                , (de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountDetailInformation) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[12]
                );
        // Every view this class binds has its tag reset after mapping. The root then receives this
        // binding through setRootTag.
        this.container.setTag(null);
        this.nextButton.setTag(null);
        this.descriptionText.setTag(null);
        this.detailsContainer.setTag(null);
        this.ibanEdit.setTag(null);
        this.saveButton.setTag(null);
        this.loadingIndicator.setTag(null);
        this.detailInformation.setTag(null);
        this.moreDetailButton.setTag(null);
        this.sepaCheckBox.setTag(null);
        this.sepaContainer.setTag(null);
        // containerLayout comes from slot 1 and is kept only in this class, not in the base class.
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        fourthClickListener = new OnClickListener(this, 4);
        secondClickListener = new OnClickListener(this, 2);
        thirdClickListener = new OnClickListener(this, 3);
        firstClickListener = new OnClickListener(this, 1);
        // This must run after the listener fields are assigned, because the first pass it
        // schedules attaches those listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x80 is part of every mask executeBindings tests, so a full
            // pass refreshes every view whatever other bits were pending.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the 0x80 left by construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id this binding notifies for its viewModel variable.
        if (2 != variableId) {
            // Any other variable id is reported as not handled.
            return false;
        }
        setViewModel((InitialTopUpBankAccountViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable InitialTopUpBankAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 reruns every branch except the 0x80 listener setup, re-reading each field
            // from the new view model and re-registering observers. notifyPropertyChanged(2)
            // informs observers of this binding's own viewModel property.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 iban,
        // 1 foreignIbanWarning, 2 checkInProgress, 3 detailsExpanded, 4 sepaAccepted, 5 customer.
        // Each case sets bit 1 << localFieldId, and returning true requests a rebind. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIban((BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTermsAccepted((BindableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSepaFlag((BindableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeSepaError((BindableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeHolderInfo((BindableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeCustomer((BindableField<Customer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIban(BindableField<java.lang.String> ViewModelIban, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves dirtyFlags
        // unchanged, and every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is the foreignIbanWarning field, so this sets 0x2, which refreshes
     * nextButton's visibility.
     */
    private boolean onChangeTermsAccepted(BindableField<Boolean> ViewModelTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is checkInProgress. Its bit 0x4 refreshes the enabled and loading states.
     */
    private boolean onChangeSepaFlag(BindableField<Boolean> ViewModelSepaFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is detailsExpanded. Its bit 0x8 refreshes detailInformation's visibility.
     */
    private boolean onChangeSepaError(BindableField<Boolean> ViewModelSepaError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is sepaAccepted. Its bit 0x10 also makes executeBindings re-read the
     * validation controller.
     */
    private boolean onChangeHolderInfo(BindableField<Boolean> ViewModelHolderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is customer. Its bit 0x20 refreshes descriptionText and detailsContainer.
     */
    private boolean onChangeCustomer(BindableField<Customer> ViewModelCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock. A change arriving during this
        // pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works on one instance.
        de.talvovio.meincongstar.features.topup.initial.InitialTopUpBankAccountViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnDetailsToggleAndroidViewViewAndroidViewViewOnClickListener = null;
        BindableField<java.lang.String> viewModelIban = null;
        boolean viewModelForeignIbanWarningValue = false;
        boolean viewModelIsNotLoading = false;
        boolean viewModelIsLoadingValue = false;
        boolean viewModelDetailsExpandedValue = false;
        ValidationController viewModelValidationController = null;
        java.lang.String viewModelDescription = null;
        boolean viewModelHasCustomer = false;
        BindableField<Boolean> viewModelSepaAccepted = null;

        // 0xff covers every bit. Each inner mask is one field's own bit plus 0x40 and 0x80, so
        // swapping the view model or a full pass re-reads every field.
        if ((dirtyFlags & 0xffL) != 0) {


            // The single OnClickListenerImpl is reused and pointed at the current view model. With
            // a null view model the local stays null, and moreDetailButton loses its listener in
            // the 0xc0 step below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    if (clickListenerImpl == null) {
                        clickListenerImpl = new OnClickListenerImpl();
                    }
                    // read viewModel::onDetailsToggle
                    viewModelOnDetailsToggleAndroidViewViewAndroidViewViewOnClickListener = clickListenerImpl.setValue(viewModel);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iban
                        viewModelIban = viewModel.getIban();
                    }
                    // Registers the current iban field as local field 0 so that its changes reach
                    // onFieldChange. A null field drops the earlier registration.
                    updateLiveDataRegistration(0, viewModelIban);


                    if (viewModelIban != null) {
                        // read viewModel.iban.value
                        java.lang.String viewModelIbanValue = viewModelIban.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    BindableField<Boolean> viewModelForeignIbanWarning = null;

                    if (viewModel != null) {
                        // read viewModel.foreignIbanWarning
                        viewModelForeignIbanWarning = viewModel.getForeignIbanWarning();
                    }
                    // safeUnbox below turns a null field or a null value into false.
                    updateLiveDataRegistration(1, viewModelForeignIbanWarning);


                    // read safeUnbox(viewModel.foreignIbanWarning.value)
                    viewModelForeignIbanWarningValue = ViewDataBinding.safeUnbox(viewModelForeignIbanWarning != null ? viewModelForeignIbanWarning.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    BindableField<Boolean> viewModelIsLoading = null;

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getCheckInProgress();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // read safeUnbox(viewModel.isLoading.value)
                    viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                    // Example: if checkInProgress holds true, isLoadingValue is true and
                    // isNotLoading is false. ibanEdit and sepaCheckBox are then disabled,
                    // saveButton gets toVisibility(false) and loadingIndicator gets
                    // toVisibility(true). A null field or value counts as not loading.
                    viewModelIsNotLoading = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsLoadingValue));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    BindableField<Boolean> viewModelDetailsExpanded = null;

                    if (viewModel != null) {
                        // read viewModel.detailsExpanded
                        viewModelDetailsExpanded = viewModel.getDetailsExpanded();
                    }
                    updateLiveDataRegistration(3, viewModelDetailsExpanded);


                    // read safeUnbox(viewModel.detailsExpanded.value)
                    viewModelDetailsExpandedValue = ViewDataBinding.safeUnbox(viewModelDetailsExpanded != null ? viewModelDetailsExpanded.getValue() : null);
            }
            // Both the IBAN step (0xc1) and the checkbox step (0xd0) pass the validation
            // controller, so this mask 0xd1 is their union. A change to either field alone still
            // re-reads it.
            if ((dirtyFlags & 0xd1L) != 0 && viewModel != null) {
                    // read viewModel.validationController
                    viewModelValidationController = viewModel.getValidationController();
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sepaAccepted
                        viewModelSepaAccepted = viewModel.getSepaAccepted();
                    }
                    // sepaAccepted is observed as local field 4, which sets the 0x10 bit.
                    updateLiveDataRegistration(4, viewModelSepaAccepted);


                    if (viewModelSepaAccepted != null) {
                        // read viewModel.sepaAccepted.value
                        java.lang.Boolean viewModelSepaAcceptedValue = viewModelSepaAccepted.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    BindableField<Customer> viewModelCustomer = null;
                    Customer viewModelCustomerValue = null;

                    if (viewModel != null) {
                        // read viewModel.customer
                        viewModelCustomer = viewModel.getCustomer();
                    }
                    updateLiveDataRegistration(5, viewModelCustomer);


                    if (viewModelCustomer != null) {
                        // read viewModel.customer.value
                        viewModelCustomerValue = viewModelCustomer.getValue();
                    }


                    // formatCustomerName is called even when the customer value is null.
                    viewModelDescription = CustomerUtility.formatCustomerName(getRoot().getContext(), viewModelCustomerValue);
                    // detailsContainer is shown or hidden depending on whether a customer value
                    // exists.
                    viewModelHasCustomer = viewModelCustomerValue != null;
            }
        }

        // Runs only on a full pass. It attaches the four id listeners and the two inverse
        // listeners once, and they keep working across later view-model swaps because they read
        // mViewModel when they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            this.container.setOnClickListener(thirdClickListener);
            this.nextButton.setOnClickListener(secondClickListener);
            DataBindingAdapters.setTextDrawableResTinted(this.nextButton, R.drawable.ic_external_tintable, R.color.talvovio_primary);
            this.detailsContainer.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.ibanEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ibanInverseListener);
            this.saveButton.setOnClickListener(fourthClickListener);
            CompoundButtonBindingAdapter.setListeners(this.sepaCheckBox, (CompoundButton.OnCheckedChangeListener)null, termsInverseListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // nextButton's visibility follows the foreign-IBAN warning value.
            this.nextButton.setVisibility(DataBindingConversions.toVisibility(viewModelForeignIbanWarningValue));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // With no view model, the description comes from formatCustomerName with a null
            // customer, and detailsContainer gets toVisibility(false).
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            this.detailsContainer.setVisibility(DataBindingConversions.toVisibility(viewModelHasCustomer));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.ibanEdit.setEnabled(viewModelIsNotLoading);
            this.saveButton.setVisibility(DataBindingConversions.toVisibility(viewModelIsNotLoading));
            this.loadingIndicator.setVisibility(DataBindingConversions.toVisibility(viewModelIsLoadingValue));
            this.sepaCheckBox.setEnabled(viewModelIsNotLoading);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Receives the iban field itself, not its value, together with the controller. Both
            // are null when there is no view model.
            DataBindingAdapters.bindValidatedText(this.ibanEdit, viewModelIban, viewModelValidationController);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.detailInformation.setVisibility(DataBindingConversions.toVisibility(viewModelDetailsExpandedValue));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The listener is null when no view model is set.
            this.moreDetailButton.setOnClickListener(viewModelOnDetailsToggleAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Runs on a sepaAccepted change, a view-model change or a full pass. The field and the
            // controller are passed as read in this same pass.
            DataBindingAdapters.bindValidatedCheckBox(this.sepaCheckBox, viewModelSepaAccepted, viewModelValidationController);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // Routes by the id each OnClickListener was built with. Every case re-reads mViewModel and
        // does nothing while it is null, so clicks before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                InitialTopUpBankAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 comes from detailsContainer.
                    viewModel.onProceed();
                }

                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                InitialTopUpBankAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from saveButton.
                    viewModel.submit();
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                InitialTopUpBankAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from nextButton, which is visible only while the foreign-IBAN
                    // warning is true.
                    viewModel.onForeignIbanInfo();
                }

                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                InitialTopUpBankAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from container, so tapping that row toggles the SEPA acceptance.
                    viewModel.toggleSepaAccepted();
                }

                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model set by the latest executeBindings pass that had a non-null one.
         */
        private InitialTopUpBankAccountViewModel value;
        /**
         * Returns this instance for use as the click listener, or null for a null view model, so
         * the view gets no listener.
         */
        public OnClickListenerImpl setValue(InitialTopUpBankAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings hands this instance out only after setValue with a non-null view
            // model, so value is set whenever it is attached.
            this.value.onDetailsToggle(arg0);
        }
    }
}
