/*
 * Keeps the direct-debit top-up screen's views in step with a TopUpDirectDebitViewModel, and the
 * input field runs in both directions. Each observed view-model field reports changes through
 * onFieldChange, which sets that field's bit in mDirtyFlags. setViewModel adds 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the flags under the lock, re-reads and
 * re-registers only the fields whose own bit or either upper bit is set, then updates
 * visibilities, text and the dialog anchor. Typed text reaches the view model through
 * inputandroidTextAttrChanged, and the three buttons reach it through onViewClicked.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.mars.LegilaType;
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;

public class TopupDirectDebitBindingImpl extends TopupDirectDebitBinding  implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots here so mapBindings
        // still places them in the array: toolbar at 12, the msisdn label at 13 and the succeeded
        // title at 14, the same indices the constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.top_up_direct_debit_msisdn_label, 13);
        sViewsWithIds.put(R.id.top_up_direct_debit_legila_succeeded_title, 14);
    }
    // views
    @NonNull
    private final android.view.View contentContainer;
    /**
     * Held only in this class, not in the superclass; it comes from slot 8 and follows the
     * bankAccountPending field.
     */
    @NonNull
    private final de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView bankAccountPendingView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each callback carries its id (1, 2 or 3) and forwards clicks to onViewClicked, which picks
     * the view-model handler by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // one dirty bit per observed field, 0x40 for the view model, 0x80 for a full rebind
    private long mDirtyFlags = -1L;
    // listeners
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the input field's text changes, because the full rebind installs this
        // listener as the text watcher's attribute-changed hook.
        @Override
        public void onChange() {
            // writes the text of the input field back into the view model
            String inputandroidTextString = TextViewBindingAdapter.getTextString(inputField);
            // The field is read once so the null check and the write see the same view model even
            // if setViewModel runs meanwhile.
            TopUpDirectDebitViewModel currentViewModel = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (currentViewModel) != (null);
            // With no view model, or no entered-value field on it, the typed text is dropped
            // rather than stored.
            if (viewModelJavaLangObjectNull) {
                BindableField<String> viewModelData = currentViewModel.getEnteredValue();

                // viewModelData != null
                boolean viewModelDataJavaLangObjectNull = false;

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {




                    viewModelData.setValue(((String) (inputandroidTextString)));
                }
            }
        }
    };

    public TopupDirectDebitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots hold indices 0 to 14, filled from the layout's tags plus the three ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TopupDirectDebitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching the slots 0 to 5 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.contentContainer = (android.view.View) bindings[3];
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.contentContainer.setTag(null);
        this.bankAccountPendingView = (de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView) bindings[8];
        this.bankAccountPendingView.setTag(null);
        this.failedView.setTag(null);
        this.inProgressView.setTag(null);
        this.inProgressTextView.setTag(null);
        this.succeededView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mainContainer.setTag(null);
        this.inputField.setTag(null);
        this.dialogAnchor.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Starts with a full-rebind request so the first executeBindings reads every field and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 alone is enough, since every mask executeBindings checks includes
                // that bit; any earlier single-field bits are covered by it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings copies the flags and sets them back
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable, the same id given to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x40, so a new view model makes the next pass
            // fetch all six fields from it and move each observer registration off the old model;
            // a null model unregisters them all.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 content visibility, 1
        // progress-dialog switch, 2 entered text, 3 dialog message, 4 bank-account-pending, 5
        // Legila type; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchField((BindableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStringField((BindableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIntegerField((BindableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabledField((BindableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLegilaTypeField((BindableField<de.talvovio.meincongstar.features.main.mars.LegilaType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        // Only fieldId 0, a change of the observed object as a whole, is handled. Each handler
        // sets 1 shifted by its slot, so slot 0 gives 0x1 and slot 5 gives 0x20. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchField(BindableField<java.lang.Boolean> ViewModelSwitchField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStringField(BindableField<java.lang.String> ViewModelStringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntegerField(BindableField<java.lang.Integer> ViewModelIntegerField, int fieldId) {
        // Slot 3 sets 0x8; executeBindings fetches the message together with the slot 1 switch,
        // because the dialog anchor is bound to both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledField(BindableField<java.lang.Boolean> ViewModelEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLegilaTypeField(BindableField<de.talvovio.meincongstar.features.main.mars.LegilaType> ViewModelLegilaTypeField, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during binding sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs
        // concurrently.
        TopUpDirectDebitViewModel viewModel = this.viewModel;
        Boolean viewModelLiveDataValue = null;
        BindableField<Boolean> viewModelSwitchField = null;
        Boolean viewModelSwitchFieldEnteredValue = null;
        BindableField<Integer> viewModelIntegerField = null;
        Integer viewModelIntegerFieldEnteredValue = null;
        String viewModelStringFieldEnteredValue = null;
        Boolean viewModelEnabledFieldEnteredValue = null;
        boolean viewModelLegilaTypeFieldEnteredValueSUCCEEDED = false;
        boolean viewModelLegilaTypeFieldEnteredValueIN_PROGRESS = false;
        boolean viewModelLegilaTypeFieldEnteredValueFAILED = false;

        // 0xff covers all eight bits, so no field is read when nothing is dirty; the view updates
        // below then also find no bit set.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is bit 0x1 for content visibility plus 0x40 and 0x80. A lone bankAccountPending
            // change (0x10) skips this block, while a new view model (0x40) enters it.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> viewModelLiveData = null;
                if (viewModel != null) {
                    viewModelLiveData = viewModel.getContentVisible();
                }
                // Registering the field just fetched moves the observer onto it; passing null when
                // there is no view model drops the old observer.
                updateLiveDataRegistration(0, viewModelLiveData);
                if (viewModelLiveData != null) {
                    viewModelLiveDataValue = viewModelLiveData.getValue();
                }
            }
            // 0xca joins bits 0x2 and 0x8 with 0x40 and 0x80, so both dialog fields are fetched
            // and re-registered if either one changes.
            if ((dirtyFlags & 0xcaL) != 0) {
                if (viewModel != null) {
                    viewModelSwitchField = viewModel.getShowProgressDialog();
                    viewModelIntegerField = viewModel.getProgressDialogMessage();
                }
                updateLiveDataRegistration(1, viewModelSwitchField);
                updateLiveDataRegistration(3, viewModelIntegerField);
                // A value is read only when the field's own bit, or the view-model or full-rebind
                // bit, is set; a lone 0x8 reads the message but not the switch.
                if ((dirtyFlags & 0xc2L) != 0 && viewModelSwitchField != null) {
                    viewModelSwitchFieldEnteredValue = viewModelSwitchField.getValue();
                }
                if ((dirtyFlags & 0xc8L) != 0 && viewModelIntegerField != null) {
                    viewModelIntegerFieldEnteredValue = viewModelIntegerField.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                BindableField<String> viewModelStringField = null;
                if (viewModel != null) {
                    viewModelStringField = viewModel.getEnteredValue();
                }
                updateLiveDataRegistration(2, viewModelStringField);
                if (viewModelStringField != null) {
                    viewModelStringFieldEnteredValue = viewModelStringField.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                BindableField<Boolean> viewModelEnabledField = null;
                if (viewModel != null) {
                    viewModelEnabledField = viewModel.getBankAccountPending();
                }
                updateLiveDataRegistration(4, viewModelEnabledField);
                if (viewModelEnabledField != null) {
                    viewModelEnabledFieldEnteredValue = viewModelEnabledField.getValue();
                }
            }
            // 0xe0 is bit 0x20 for the Legila type with 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                BindableField<LegilaType> viewModelLegilaTypeField = null;
                if (viewModel != null) {
                    viewModelLegilaTypeField = viewModel.getLegilaType();
                }
                updateLiveDataRegistration(5, viewModelLegilaTypeField);
                LegilaType viewModelLegilaTypeFieldEnteredValue = null;
                if (viewModelLegilaTypeField != null) {
                    viewModelLegilaTypeFieldEnteredValue = viewModelLegilaTypeField.getValue();
                }
                // Comparing by identity turns the enum into three flags, at most one of them true;
                // a null field or value leaves all three false.
                viewModelLegilaTypeFieldEnteredValueFAILED = viewModelLegilaTypeFieldEnteredValue == LegilaType.FAILED;
                viewModelLegilaTypeFieldEnteredValueSUCCEEDED = viewModelLegilaTypeFieldEnteredValue == LegilaType.SUCCEEDED;
                viewModelLegilaTypeFieldEnteredValueIN_PROGRESS = viewModelLegilaTypeFieldEnteredValue == LegilaType.IN_PROGRESS;
            }
        }
        // Both containers follow the same contentVisible value.
        if ((dirtyFlags & 0xc1L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.contentContainer, DataBindingConversions.toVisibility(viewModelLiveDataValue));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.mainContainer, DataBindingConversions.toVisibility(viewModelLiveDataValue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.bankAccountPendingView, DataBindingConversions.toVisibility(viewModelEnabledFieldEnteredValue));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The in-progress view and its text view share one flag, so they appear and disappear
            // together.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.failedView, DataBindingConversions.toVisibility(viewModelLegilaTypeFieldEnteredValueFAILED));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.inProgressView, DataBindingConversions.toVisibility(viewModelLegilaTypeFieldEnteredValueIN_PROGRESS));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.inProgressTextView, DataBindingConversions.toVisibility(viewModelLegilaTypeFieldEnteredValueIN_PROGRESS));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.succeededView, DataBindingConversions.toVisibility(viewModelLegilaTypeFieldEnteredValueSUCCEEDED));
        }
        // The click and text-watcher listeners read the view model only when an event fires, so
        // they are attached once, on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Writes the entered value into the field after a change to that field, a new view
            // model or a full rebind.
            TextViewBindingAdapter.setText(this.inputField, viewModelStringFieldEnteredValue);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // The anchor gets the two field objects, not their values, so the adapter reads them
            // itself.
            CheckoutBindingAdapters.bindSelection(this.dialogAnchor, viewModelSwitchField, viewModelIntegerField);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int pageId, android.view.View dataView) {
        // The view model is read at click time. A click before setViewModel, or after it is set to
        // null, does nothing, and so does an id other than 1 to 3.
        final de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(pageId) {
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondButtonClick();
                }
                break;
            }
            case 3: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onThirdButtonClick();
                }
                break;
            }
        }
    }
}
