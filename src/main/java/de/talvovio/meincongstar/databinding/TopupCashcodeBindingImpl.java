/*
 * Binds the cash-code top-up screen to a TopUpCashCodeViewModel, with two-way text binding for the
 * code input. setViewModel and onFieldChange set bits in mDirtyFlags. executeBindings snapshots
 * them and refreshes the progress bar, the submit button's visibility and the validated input
 * text. A text watcher sends each edit of the EditText back into the model's cashCodeInput field
 * through cashCodeInputandroidTextAttrChanged. Two click callbacks forward to the model, and every
 * access to mDirtyFlags synchronizes on the binding.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.validation.ValidationController;
import de.talvovio.meincongstar.shared.util.BindableField;

public class TopupCashcodeBindingImpl extends TopupCashcodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 are views found by id and slots 0 to 4 the views found by tag, nine slots
        // in all as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.top_up_cash_code_description, 6);
        sViewsWithIds.put(R.id.top_up_cash_code_input_layout, 7);
        sViewsWithIds.put(R.id.top_up_cash_code_other_msisdn, 8);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers

    private InverseBindingListener cashCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings installs it as the EditText's watcher, and
        // copies the current text into viewModel.cashCodeInput. The write is skipped when the
        // model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.cashCodeInput.value
            java.lang.String cashCodeInputValue = TextViewBindingAdapter.getTextString(cashCodeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TopUpCashCodeViewModel viewModel = mViewModel;
            // viewModel.cashCodeInput
            BindableField<java.lang.String> viewModelCashCodeInput = null;
            // viewModel.cashCodeInput != null
            boolean viewModelCashCodeInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Reads the field from the current model on every edit, so after setViewModel the
                // text goes to the new model's field.
                viewModelCashCodeInput = viewModel.getCashCodeInput();

                viewModelCashCodeInputJavaLangObjectNull = (viewModelCashCodeInput) != (null);
                if (viewModelCashCodeInputJavaLangObjectNull) {




                    // This field is the one registered at slot 2, so any change notification it
                    // sends comes back through onChangeCashCodeInput as bit 0x4.
                    viewModelCashCodeInput.setValue(((java.lang.String) (cashCodeInputValue)));
                }
            }
        }
    };

    public TopupCashcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine entries: five tagged views and the four id-mapped views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopupCashcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed fields: loadingFlag at slot 0, submitEnabled at slot 1 and
        // cashCodeInput at slot 2.
        super(bindingComponent, root, 3
            , (ProgressBar) bindings[3]
            , (LinearLayout) bindings[0]
            , (Button) bindings[2]
            , (TextView) bindings[6]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[8]
            , (Button) bindings[4]
            , (Toolbar) bindings[5]
            );
        // Clears the lookup tags on the five tagged views once they have been resolved.
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.submitButton.setTag(null);
        this.cashCodeInput.setTag(null);
        this.otherMsisdnButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets the full-refresh bit so the first pass installs the listeners and the text watcher
        // and reads all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks 0x19, 0x1a and 0x1c, so this single bit refreshes
                // every bound view.
                mDirtyFlags = 0x10L;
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
            setViewModel((TopUpCashCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpCashCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of 0x19, 0x1a and 0x1c, so a new model re-reads and re-registers all
            // three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 1 :
                return onChangeSubmitEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeCashCodeInput((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> LoadingFlag, int fieldId) {
        // Bit 0x1 feeds only the 0x19 mask, the progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> SubmitEnabled, int fieldId) {
        // submitEnabled is a plain LiveData, but it is handled like the BindableField slots:
        // fieldId 0 sets bit 0x2 for the 0x1a mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCashCodeInput(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> CashCodeInput, int fieldId) {
        // Bit 0x4 feeds the 0x1c mask, which rebinds the input text together with the validator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive during this pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean submitEnabledAndroidxLifecycleLiveDataGetValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> cashCodeInput = null;
        java.lang.Boolean loadingFlag = null;
        ValidationController validator = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> submitEnabled = null;
        java.lang.String cashCodeInputGetValue = null;
        de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeViewModel viewModel = mViewModel;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> loadingFlag1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = 0x1 | 0x8 | 0x10: the loading flag is re-read when it changed, when the
                // model changed, or on a full invalidation.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel != null ? viewModel.loadingFlag : null
                        loadingFlag1 = ((viewModel) != (null)) ? viewModel.getLoadingFlag() : null;


                        // A null field still unregisters the observer on the previous model's
                        // field.
                        updateLiveDataRegistration(0, loadingFlag1);


                        if (loadingFlag1 != null) {
                            // read viewModel.loadingFlag.getValue()
                            loadingFlag = loadingFlag1.getValue();
                        }
                }
                // 0x1a = 0x2 | 0x8 | 0x10 applies the same rule to submitEnabled.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel != null ? viewModel.submitEnabled : null
                        submitEnabled = ((viewModel) != (null)) ? viewModel.getSubmitEnabled() : null;


                        updateLiveDataRegistration(1, submitEnabled);


                        if (submitEnabled != null) {
                            // read viewModel.submitEnabled.getValue()
                            submitEnabledAndroidxLifecycleLiveDataGetValue = submitEnabled.getValue();
                        }
                }
                // 0x1c = 0x4 | 0x8 | 0x10. The validator is read here but never registered, so a
                // new validator is used only when the input or the model changes or on a full
                // invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.validator : null
                    validator = ((viewModel) != (null)) ? viewModel.getValidator() : null;

                        // read viewModel != null ? viewModel.cashCodeInput : null
                        cashCodeInput = ((viewModel) != (null)) ? viewModel.getCashCodeInput() : null;


                        // cashCodeInputGetValue is read here but not passed on below;
                        // bindValidatedText receives the field object instead.
                        updateLiveDataRegistration(2, cashCodeInput);


                        if (cashCodeInput != null) {
                            // read viewModel.cashCodeInput.getValue()
                            cashCodeInputGetValue = cashCodeInput.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.progressBar, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(loadingFlag)));
        }
        // Bit 0x10 is set only by invalidateAll, so the listeners, the text watcher and the
        // button's tinted drawable are applied once, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(mCallback5);
            // Only the after-change slot is filled: the inverse listener that writes edits back to
            // the model; the three null callbacks install nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cashCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cashCodeInputandroidTextAttrChanged);
            this.otherMsisdnButton.setOnClickListener(mCallback4);
            // The drawable and colour are fixed resource ids, which is why this sits in the
            // full-refresh branch.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTextDrawableResTinted(this.otherMsisdnButton, R.drawable.ic_external_tintable, R.color.talvovio_primary);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The submit button is hidden or shown from submitEnabled's value; with no model the
            // value stays null.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.submitButton, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(submitEnabledAndroidxLifecycleLiveDataGetValue)));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the field and the validator together, both null when no model is set.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.cashCodeInput, cashCodeInput, validator);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback5 (submit) and 2 from mCallback4 (other number); each
        // case takes mViewModel into a local once.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // A click with no model set is ignored.
                    viewModel.getSubmit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.getOtherMsisdn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingFlag
        flag 1 (0x2L): viewModel.submitEnabled
        flag 2 (0x4L): viewModel.cashCodeInput
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
