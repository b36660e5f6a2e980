/*
 * Binds the privacy layout to a PrivacyViewModel in both directions. Four BindableField values are
 * observed. loading toggles the progress bar and, inverted, the status text; buttonVisible toggles
 * the submit button; text fills the status text; and consent sets the switch. User input flows
 * back on two paths: toggling the switch writes into the consent field through an inverse
 * listener, and tapping the submit button reaches onViewClicked, which calls onSubmitClick. Both
 * listeners are attached only on a full invalidation, while value changes and view model swaps
 * rerun only the affected expressions through the bits of mDirtyFlags.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class PrivacyBindingImpl extends PrivacyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three id-only views fill slots 5 to 7: headline, retrieve info text and toolbar.
        // Slots 0 to 4 hold the views with binding expressions.
        sViewsWithIds.put(2131362833, 5);
        sViewsWithIds.put(2131362835, 6);
        sViewsWithIds.put(2131362837, 7);
    }
    /**
     * Every click on the submit button goes through this one listener, which forwards the click to
     * this binding's onViewClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // writes the switch state back into viewModel.consent
    private InverseBindingListener consentSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg0 = consentSwitch.isChecked();
            PrivacyViewModel viewModel = mViewModel;

            // Nothing is written when there is no view model or no consent field, so the toggle
            // then changes only the view.
            if (viewModel != null) {
                BindableField<Boolean> viewModelConsent = viewModel.getConsent();
                if (viewModelConsent != null) {
                    viewModelConsent.setValue(callbackArg0);
                }
            }
        }
    };

    public PrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local fields: slots 0 to 3 observe loading, buttonVisible, consent and
        // text, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (Toolbar) bindings[7]
            , (SwitchCompat) bindings[3]
            , (CoordinatorLayout) bindings[0]
            );
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.consentSwitch.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onViewClicked, which ignores it.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is loading, 0x2 buttonVisible, 0x4 consent, 0x8 text, 0x10 view
                // model replaced, and 0x20 full invalidation. Only 0x20 attaches the two
                // listeners.
                mDirtyFlags = 0x20L;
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
            // Variable id 10 is the view model here; other ids are refused with false.
            if (10 == variableId) {
                setViewModel((PrivacyViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every expression mask (0x31, 0x32, 0x34 and 0x38), so a new view
            // model re-reads all four fields. It is not part of 0x20, so the listeners are not
            // reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((BindableField<Boolean>) object, fieldId);
            case 1 :
                return onButtonVisibleChanged((BindableField<Boolean>) object, fieldId);
            case 2 :
                return onConsentChanged((BindableField<Boolean>) object, fieldId);
            case 3 :
                return onTextChanged((BindableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(BindableField<Boolean> IViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the field's value changed, and true asks the base class for a
            // rebind; any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onButtonVisibleChanged(BindableField<Boolean> IViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onConsentChanged(BindableField<Boolean> IViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(BindableField<CharSequence> IViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change arriving mid-pass set new bits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        PrivacyViewModel viewModel = mViewModel;
        boolean notLoading = false;
        Boolean viewModelLoadingGet;
        Boolean viewModelButtonVisibleGet;
        Boolean viewModelConsentGet;
        CharSequence viewModelTextGet;

        // 0x3f covers all six bits. Each inner mask combines one field bit with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                BindableField<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Moves the slot 0 observer to the current loading field, or removes it when there
                // is none.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.getValue();
                } else {
                    viewModelLoadingGet = null;
                }
                // safeUnbox turns a null loading value into false, so with no view model
                // notLoading is true. Example: loading true gives notLoading false, the inverse of
                // what the progress bar receives.
                notLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGet);
            } else {
                viewModelLoadingGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                BindableField<Boolean> viewModelButtonVisible;
                if (viewModel != null) {
                    // read viewModel.buttonVisible
                    viewModelButtonVisible = viewModel.getButtonVisible();
                } else {
                    viewModelButtonVisible = null;
                }
                updateLiveDataRegistration(1, viewModelButtonVisible);
                if (viewModelButtonVisible != null) {
                    viewModelButtonVisibleGet = viewModelButtonVisible.getValue();
                } else {
                    viewModelButtonVisibleGet = null;
                }
            } else {
                viewModelButtonVisibleGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                BindableField<Boolean> viewModelConsent;
                if (viewModel != null) {
                    // read viewModel.consent
                    viewModelConsent = viewModel.getConsent();
                } else {
                    viewModelConsent = null;
                }
                updateLiveDataRegistration(2, viewModelConsent);
                if (viewModelConsent != null) {
                    viewModelConsentGet = viewModelConsent.getValue();
                } else {
                    viewModelConsentGet = null;
                }
            } else {
                viewModelConsentGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                BindableField<CharSequence> viewModelText;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                } else {
                    viewModelText = null;
                }
                updateLiveDataRegistration(3, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.getValue();
                } else {
                    viewModelTextGet = null;
                }
            } else {
                viewModelTextGet = null;
            }
        } else {
            viewModelTextGet = null;
            viewModelLoadingGet = null;
            viewModelButtonVisibleGet = null;
            viewModelConsentGet = null;
        }
        // Runs only on a full invalidation. Both listeners read mViewModel when they fire, so they
        // need no update when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            // The null second argument adds no change callback of its own, leaving only the
            // inverse listener that pushes each toggle back into the model.
            CompoundButtonBindingAdapter.setListeners(this.consentSwitch, null, consentSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.submitButton, DataBindingConversions.toVisibility(viewModelButtonVisibleGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.progressBar, DataBindingConversions.toVisibility(viewModelLoadingGet));
            // Both visibilities derive from the same loading read, the status text from its
            // inverse.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.statusText, DataBindingConversions.toVisibility(notLoading));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The Boolean passed here is null when there is no view model or no consent field.
            SafeUnboxDataBindingAdapters.setCheckedUnboxed(this.consentSwitch, viewModelConsentGet);
        }
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // A click that arrives before any view model is set is dropped.
        PrivacyViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.onSubmitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
