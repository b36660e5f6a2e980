/*
 * Binds the contract-details layout to a MyContractViewModel and a MyContractActivity. The
 * constructor maps 25 views, creates four numbered click listeners and calls invalidateAll, so the
 * first executeBindings pass fills every view. Each observable field of the view model is
 * registered under a local id from 0 to 9. A change reaches onFieldChange, which sets that field's
 * bit in mDirtyFlags, and a rebind follows. executeBindings takes and clears the bits under the
 * lock, re-reads only the dirty values and sets text and visibility on the matching label and
 * value views, where a non-null value means visible; clicks return through onViewClicked, which
 * picks the handler by listener number.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.features.mycontract.MyContractActivity;
import de.talvovio.meincongstar.features.mycontract.MyContractViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.Service;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;

/**
 * Implements the click-callback interface so the four listeners share one dispatch method,
 * onViewClicked.
 */
public class MyContractBindingImpl extends MyContractBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used here, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is located by its id and stored at slot 24,
        // the last of the 25 slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 24);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mClickListener2;
    /**
     * The click listeners are created once in the constructor and attached only in the full-rebind
     * pass. Each carries the number that onViewClicked switches on: 1 for the header, 2 for the
     * termination button, 3 for the product button and 4 for the phone number link.
     */
    @Nullable
    private final View.OnClickListener mClickListener1;
    @Nullable
    private final View.OnClickListener mClickListener4;
    @Nullable
    private final View.OnClickListener mClickListener3;

    public MyContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 25 views indexed by binding
        // slot; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, matching the ids 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (LinearLayout) bindings[0]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (Button) bindings[22]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (InfoTextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (Toolbar) bindings[24]
            );
        // These views were located through their tags, and clearing the tags leaves them empty
        // after mapping.
        this.contentContainer.setTag(null);
        this.addressLabel.setTag(null);
        this.addressText.setTag(null);
        this.productButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contractNumberLabel.setTag(null);
        this.contractNumberText.setTag(null);
        this.serviceNameLabel.setTag(null);
        this.serviceNameText.setTag(null);
        this.productNameLabel.setTag(null);
        this.productNameText.setTag(null);
        this.statusTextLabel.setTag(null);
        this.statusText.setTag(null);
        this.hintInfo.setTag(null);
        this.phoneNumberLabel.setTag(null);
        this.phoneNumberText.setTag(null);
        this.terminationButton.setTag(null);
        this.productStateLabel.setTag(null);
        this.productStateText.setTag(null);
        this.serviceLabel.setTag(null);
        this.serviceText.setTag(null);
        this.phoneNumberLink.setTag(null);
        this.terminationPeriodLabel.setTag(null);
        this.terminationPeriodText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener4 = new OnClickListener(this, 4);
        mClickListener3 = new OnClickListener(this, 3);
        // This call must come after the listeners are created, because the full-rebind pass it
        // requests attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x1000 is the full-rebind bit, and
                // every mask tested in executeBindings includes it, so all blocks run. It also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings clears it, whether it came
            // from a field change, a setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 4 and 3 are the variable ids for activity and viewModel, the same ids the
        // setters pass to notifyPropertyChanged. Any other id returns false to show that the
        // variable doesn't belong to this layout.
        if (4 == variableId) {
            setActivity((MyContractActivity) variable);
        }
        else if (3 == variableId) {
            setViewModel((MyContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MyContractActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 10 (0x400) marks the activity as changed. No mask in executeBindings includes
            // it, because the activity is only read when a view is clicked.
            mDirtyFlags |= 0x400L;
        }
        // Reports the activity property (id 4) as changed before requesting the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyContractViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is in every mask in executeBindings except the full-rebind-only one.
            // A new view model therefore causes all ten observable fields to be re-read and
            // re-registered.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id used in updateRegistration to its change handler. Each handler
        // sets the bit at that id's position; for example, id 5 sets 0x20. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContract((BindableField<Contract>) object, fieldId);
            case 1 :
                return onChangeProductName((BindableField<String>) object, fieldId);
            case 2 :
                return onChangeSwitchState((BindableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeAddress((BindableField<String>) object, fieldId);
            case 4 :
                return onChangePhoneNumber((BindableField<String>) object, fieldId);
            case 5 :
                return onChangeServiceName((BindableField<String>) object, fieldId);
            case 6 :
                return onChangeTerminationPeriod((BindableField<String>) object, fieldId);
            case 7 :
                return onChangeStatusText((BindableField<String>) object, fieldId);
            case 8 :
                return onChangeHintText((BindableField<String>) object, fieldId);
            case 9 :
                return onChangeButtonText((BindableField<String>) object, fieldId);
        }
        // An unknown local id causes no rebind.
        return false;
    }
    private boolean onChangeContract(BindableField<Contract> ContractVar, int fieldId) {
        // A fieldId of 0 means the whole observable changed rather than one property of it, and
        // only that case marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0 stands for the contract field, which feeds the contract-number, phone,
                // product-state, service and termination-period rows.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductName(BindableField<String> ProductNameVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchState(BindableField<Boolean> SwitchStateVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(BindableField<String> AddressVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumber(BindableField<String> PhoneNumberVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceName(BindableField<String> ServiceNameVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTerminationPeriod(BindableField<String> TerminationPeriodVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(BindableField<String> StatusTextVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(BindableField<String> HintTextVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(BindableField<String> ButtonTextVar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The dirty bits are read and reset in one locked step. A change that arrives while the
        // views are being updated sets a new bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, so a setter running in between can't swap
        // them halfway through the pass.
        MyContractActivity activity = this.activity;
        MyContractViewModel model = this.viewModel;
        boolean hasProductState;
        boolean hasContractTerminationPeriod;
        boolean hasContractPhoneNumber;
        boolean hasService;
        int productStateIconResId;
        boolean hasContractNumber;
        BindableField<Boolean> switchStateField;
        String addressValue;
        boolean hasAddress;
        boolean hasTerminationPeriodValue;
        boolean hasServiceName;
        String buttonTextValue;
        String contractPhoneNumber;
        boolean hasButtonText;
        String contractNumber;
        String statusTextValue;
        String hintTextValue;
        boolean hasProductName;
        String serviceNameValue;
        boolean hasHintText;
        String contractServiceName;
        boolean hasPhoneNumberValue;
        String contractTerminationPeriodString;
        boolean hasStatusText;
        String productNameValue;

        // 0x1bff covers bits 0 to 9, the view-model bit 11 and the full-rebind bit 12, but not the
        // activity bit 10. When only the activity changed, nothing is read and every value keeps
        // its null or false default.
        if ((dirtyFlags & 0x1bffL) != 0L) {
            // Each mask is one field bit plus 0x1800, so a field is re-read when it changed
            // itself, when the view model was replaced, or on a full rebind. For example, after
            // setViewModel dirtyFlags holds 0x800, which passes 0x1801 and every other field test
            // below.
            if ((dirtyFlags & 0x1801L) != 0L) {
                BindableField<Contract> contractField = model != null ? model.getContract() : null;
                // Observes, under local id 0, the field object the current model returns. Passing
                // null stops observing the field registered before.
                updateRegistration(0, contractField);
                Contract contract = contractField != null ? contractField.getValue() : null;
                Status productState;
                Service service;
                // A missing view model, contract field or contract value all give the same result:
                // every contract-derived string is null and every row flag is false, so those rows
                // are hidden.
                if (contract != null) {
                    productState = contract.getProductState();
                    contractTerminationPeriodString = contract.getTerminationPeriodString();
                    contractPhoneNumber = contract.getPhoneNumber();
                    service = contract.getService();
                    contractNumber = contract.getContractNumber();
                } else {
                    contractNumber = null;
                    productState = null;
                    contractTerminationPeriodString = null;
                    contractPhoneNumber = null;
                    service = null;
                }
                // 0 is the icon id passed on when there is no product state.
                productStateIconResId = productState != null ? productState.iconResId : 0;
                hasProductState = productState != null;
                hasContractTerminationPeriod = contractTerminationPeriodString != null;
                hasContractPhoneNumber = contractPhoneNumber != null;
                hasService = service != null;
                hasContractNumber = contractNumber != null;
                // hasService tests the service object, not its name, so a service whose name is
                // null keeps its row visible.
                contractServiceName = service != null ? service.getName() : null;
            } else {
                contractTerminationPeriodString = null;
                contractPhoneNumber = null;
                contractServiceName = null;
                contractNumber = null;
                productStateIconResId = 0;
                hasProductState = false;
                hasContractNumber = false;
                hasContractTerminationPeriod = false;
                hasContractPhoneNumber = false;
                hasService = false;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                BindableField<String> productNameField = model != null ? model.getProductName() : null;
                updateRegistration(1, productNameField);
                productNameValue = productNameField != null ? productNameField.getValue() : null;
                hasProductName = productNameValue != null;
            } else {
                productNameValue = null;
                hasProductName = false;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                // The field itself, not its value, is what bindProgressDialog receives further
                // down.
                switchStateField = model != null ? model.getSwitchState() : null;
                updateRegistration(2, switchStateField);
                if (switchStateField != null) {
                    Boolean switchStateValue = switchStateField.getValue();
                }
            } else {
                switchStateField = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                BindableField<String> addressField = model != null ? model.getAddress() : null;
                updateRegistration(3, addressField);
                addressValue = addressField != null ? addressField.getValue() : null;
                hasAddress = addressValue != null;
            } else {
                addressValue = null;
                hasAddress = false;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                BindableField<String> phoneNumberField = model != null ? model.getPhoneNumber() : null;
                updateRegistration(4, phoneNumberField);
                // Only whether the view model's phone number is non-null is kept. It toggles
                // phoneNumberLink, while the number shown in phoneNumberText comes from the
                // contract.
                hasPhoneNumberValue = (phoneNumberField != null ? phoneNumberField.getValue() : null) != null;
            } else {
                hasPhoneNumberValue = false;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                BindableField<String> serviceNameField = model != null ? model.getServiceName() : null;
                updateRegistration(5, serviceNameField);
                serviceNameValue = serviceNameField != null ? serviceNameField.getValue() : null;
                hasServiceName = serviceNameValue != null;
            } else {
                serviceNameValue = null;
                hasServiceName = false;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                BindableField<String> terminationPeriodField = model != null ? model.getTerminationPeriod() : null;
                updateRegistration(6, terminationPeriodField);
                // Only the presence of the view model's termination period is kept, and it shows
                // or hides terminationButton. The period text displayed comes from the contract.
                hasTerminationPeriodValue = (terminationPeriodField != null ? terminationPeriodField.getValue() : null) != null;
            } else {
                hasTerminationPeriodValue = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                BindableField<String> statusTextField = model != null ? model.getStatusText() : null;
                updateRegistration(7, statusTextField);
                statusTextValue = statusTextField != null ? statusTextField.getValue() : null;
                hasStatusText = statusTextValue != null;
            } else {
                statusTextValue = null;
                hasStatusText = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                BindableField<String> hintTextField = model != null ? model.getHintText() : null;
                updateRegistration(8, hintTextField);
                hintTextValue = hintTextField != null ? hintTextField.getValue() : null;
                hasHintText = hintTextValue != null;
            } else {
                hintTextValue = null;
                hasHintText = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                BindableField<String> buttonTextField = model != null ? model.getButtonText() : null;
                updateRegistration(9, buttonTextField);
                buttonTextValue = buttonTextField != null ? buttonTextField.getValue() : null;
                hasButtonText = buttonTextValue != null;
            } else {
                buttonTextValue = null;
                hasButtonText = false;
            }
        } else {
            // This branch is reached only when just the activity bit is set. No view block below
            // runs in that case, since none of their masks include bit 10.
            contractNumber = null;
            contractPhoneNumber = null;
            contractServiceName = null;
            switchStateField = null;
            contractTerminationPeriodString = null;
            serviceNameValue = null;
            addressValue = null;
            productNameValue = null;
            statusTextValue = null;
            hintTextValue = null;
            buttonTextValue = null;
            productStateIconResId = 0;
            hasProductState = false;
            hasContractNumber = false;
            hasAddress = false;
            hasStatusText = false;
            hasHintText = false;
            hasButtonText = false;
            hasPhoneNumberValue = false;
            hasProductName = false;
            hasContractTerminationPeriod = false;
            hasContractPhoneNumber = false;
            hasService = false;
            hasTerminationPeriodValue = false;
            hasServiceName = false;
        }

        if ((dirtyFlags & 0x1804L) != 0L) {
            // Runs on a switch-state change, a new model or a full rebind; the last argument is
            // always null here.
            DataBindingAdapters.bindProgressDialog(this.contentContainer, switchStateField, (MutableLiveData) null);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // The label and its value share hasAddress, so they appear and disappear together. The
            // same pattern holds for every row below.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.addressLabel, DataBindingConversions.convertBooleanToVisibility(hasAddress));
            TextViewBindingAdapter.setText(this.addressText, addressValue);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.addressText, DataBindingConversions.convertBooleanToVisibility(hasAddress));
        }
        // Only a full rebind reaches this block, so the listeners and fixed drawables are set
        // after construction or invalidateAll and not on data changes.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.productButton.setOnClickListener(mClickListener3);
            this.headerLayout.setOnClickListener(mClickListener1);
            DataBindingAdapters.setTextDrawableRes(this.terminationButton, R.drawable.ic_external_tintable);
            this.terminationButton.setOnClickListener(mClickListener2);
            this.phoneNumberLink.setOnClickListener(mClickListener4);
            // phoneNumberLink gets the same drawable as terminationButton, but tinted with a color
            // selector resource.
            DataBindingAdapters.setTextDrawableResTinted(this.phoneNumberLink, getDrawableFromResource(this.phoneNumberLink, R.drawable.ic_external_tintable), R.color.talvovio_button_secondary_textcolor_selector);
        }
        // All contract rows refresh together because they share dirty bit 0; a change to the
        // contract field updates all five rows.
        if ((dirtyFlags & 0x1801L) != 0L) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.contractNumberLabel, DataBindingConversions.convertBooleanToVisibility(hasContractNumber));
            TextViewBindingAdapter.setText(this.contractNumberText, contractNumber);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.contractNumberText, DataBindingConversions.convertBooleanToVisibility(hasContractNumber));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.phoneNumberLabel, DataBindingConversions.convertBooleanToVisibility(hasContractPhoneNumber));
            TextViewBindingAdapter.setText(this.phoneNumberText, contractPhoneNumber);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.phoneNumberText, DataBindingConversions.convertBooleanToVisibility(hasContractPhoneNumber));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.productStateLabel, DataBindingConversions.convertBooleanToVisibility(hasProductState));
            // productStateText gets its icon and its visibility from the contract here, together
            // with its label.
            DataBindingAdapters.setTextDrawableResIfSet(this.productStateText, productStateIconResId);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.productStateText, DataBindingConversions.convertBooleanToVisibility(hasProductState));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.serviceLabel, DataBindingConversions.convertBooleanToVisibility(hasService));
            TextViewBindingAdapter.setText(this.serviceText, contractServiceName);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.serviceText, DataBindingConversions.convertBooleanToVisibility(hasService));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.terminationPeriodLabel, DataBindingConversions.convertBooleanToVisibility(hasContractTerminationPeriod));
            TextViewBindingAdapter.setText(this.terminationPeriodText, contractTerminationPeriodString);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.terminationPeriodText, DataBindingConversions.convertBooleanToVisibility(hasContractTerminationPeriod));
        }
        // These rows come from the view model's serviceName field, separate from serviceText
        // above, which shows the contract's service name.
        if ((dirtyFlags & 0x1820L) != 0L) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.serviceNameLabel, DataBindingConversions.convertBooleanToVisibility(hasServiceName));
            TextViewBindingAdapter.setText(this.serviceNameText, serviceNameValue);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.serviceNameText, DataBindingConversions.convertBooleanToVisibility(hasServiceName));
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.productNameLabel, DataBindingConversions.convertBooleanToVisibility(hasProductName));
            TextViewBindingAdapter.setText(this.productNameText, productNameValue);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.productNameText, DataBindingConversions.convertBooleanToVisibility(hasProductName));
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.statusTextLabel, DataBindingConversions.convertBooleanToVisibility(hasStatusText));
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.statusText, DataBindingConversions.convertBooleanToVisibility(hasStatusText));
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            // hintInfo is an InfoTextView and is set through its own setText rather than the
            // TextView adapter.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.hintInfo, DataBindingConversions.convertBooleanToVisibility(hasHintText));
            this.hintInfo.setText(hintTextValue);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // Only the visibility is bound here; the termination button's text is not.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.terminationButton, DataBindingConversions.convertBooleanToVisibility(hasTerminationPeriodValue));
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // The button text is shown in productButton and hides that button when null.
            TextViewBindingAdapter.setText(this.productButton, buttonTextValue);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.productButton, DataBindingConversions.convertBooleanToVisibility(hasButtonText));
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // The link's visibility follows the view model's phone number. It is independent of
            // phoneNumberText's visibility, which follows the contract.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.phoneNumberLink, DataBindingConversions.convertBooleanToVisibility(hasPhoneNumberValue));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int callbackArg_0, View view) {
        // localize variables for thread safety
        // activity
        MyContractActivity activity = this.activity;
        // viewModel
        MyContractViewModel viewModel = this.viewModel;
        // activity != null
        boolean activityA = false;
        // viewModel != null
        boolean viewModelA = false;

        // callbackArg_0 is the number given to the OnClickListener in the constructor. Header
        // clicks go to the activity and the other three go to the view model. Each case does
        // nothing while its target is null, so a click before setActivity or setViewModel is
        // ignored.
        switch(callbackArg_0) {
            case 1: {
                // activity != null
                activityA = (activity) != (null);
                if(activityA) {
                    activity.onHeaderClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelA = (viewModel) != (null);
                if(viewModelA) {
                    viewModel.onTerminationClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelA = (viewModel) != (null);
                if(viewModelA) {
                    // The view model receives the root view's context with this click.
                    viewModel.onProductClicked(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelA = (viewModel) != (null);
                if(viewModelA) {
                    viewModel.onPhoneNumberClicked();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-9 observed fields, 10 activity, 11 view model, 12 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
