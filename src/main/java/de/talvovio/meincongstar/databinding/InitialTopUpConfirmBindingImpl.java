/*
 * Binds the initial top-up confirmation layout to InitialTopUpConfirmViewModel. The loading and
 * customer fields are observed in local slots 0 and 1, while IBAN and BIC are plain values read
 * again only when the view model is replaced or all bindings are invalidated. Changes set bits in
 * mDirtyFlags, and executeBindings takes and clears them under the lock. It then writes the
 * customer name, IBAN and BIC, and sets the confirm button and progress indicator from the loading
 * state. onViewClicked, the Listener callback, calls submitInitialTopUp on the current view model,
 * if there is one.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.R;

public class InitialTopUpConfirmBindingImpl extends InitialTopUpConfirmBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without binding expressions, in slots 7 to 12 after the bound views in 0 to 6;
        // mapBindings gets 13 slots in all.
        sViewsWithIds.put(R.id.initial_top_up_confirm_toolbar, 7);
        sViewsWithIds.put(R.id.initial_top_up_confirm_info_text, 8);
        sViewsWithIds.put(R.id.initial_top_up_confirm_account_owner_title, 9);
        sViewsWithIds.put(R.id.initial_top_up_confirm_iban_title, 10);
        sViewsWithIds.put(R.id.initial_top_up_confirm_bic_title, 11);
        sViewsWithIds.put(R.id.initial_top_up_confirm_info_text_sepa, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Built with source id 1; onViewClicked ignores the id, so every click it receives submits.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bits: 0x1 loading, 0x2 customer, 0x4 viewModel, 0x8 full rebind. The value is -1 until the
     * constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public InitialTopUpConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InitialTopUpConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local slots, 0 and 1 as dispatched by onFieldChange; the casts must follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.customerText.setTag(null);
        this.bicText.setTag(null);
        this.confirmButton.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ibanText.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask in executeBindings, so this bit alone forces every
                // value and the click listener to be bound.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id this binding notifies for its viewModel variable.
        if (2 != variableId) {
            return false;
        }
        // A caller that passes another type under id 2 gets a ClassCastException from this cast.
        setViewModel((de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new view model rereads IBAN, BIC, loading and
            // customer and moves both observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls: 0 for loading, 1 for
                // customer.
                return onChangeViewModelLoading((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomer((de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit; any other id returns false and
        // leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomer(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer> ViewModelCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving during the pass sets
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmViewModel viewModel = this.viewModel;
        boolean viewModelLoadingBoolean = false;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelCustomerViewCustomerText = null;
        boolean viewModelLoadingBooleanNot = false;
        de.talvovio.meincongstar.shared.database.Customer ViewModelCustomerViewCustomerView = null;
        java.lang.String viewModelIban = null;
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.shared.database.Customer> viewModelCustomer = null;
        java.lang.String viewModelBic = null;

        // With a null view model IBAN and BIC stay null, and null is what the two text views
        // receive.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.iban and viewModel.bic
            viewModelIban = viewModel.getIban();
            viewModelBic = viewModel.getBic();
        }
        // Example: loading becomes true, so dirtyFlags is 0x1. 0x1 & 0xd is nonzero, so
        // loadingBoolean becomes true and its negation false. Only the two visibility calls below
        // run, because 0xc and 0xe mask to zero.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingField();
                }
            // Registering null when there is no view model removes the observer from the previous
            // view model's field.
            updateLiveDataRegistration(0, viewModelLoading);

                // read viewModel.loading.value
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);

                // read !viewModel.loading.value
                viewModelLoadingBooleanNot = !viewModelLoadingBoolean;
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.customer
                    viewModelCustomer = viewModel.getCustomerField();
                }
            updateLiveDataRegistration(1, viewModelCustomer);

                if (viewModelCustomer != null) {
                    // read viewModel.customer.value
                    ViewModelCustomerViewCustomerView = viewModelCustomer.getValue();
                }
                // read CustomerUtility.getDisplayName(context, viewModel.customer.value)
                viewModelCustomerViewCustomerText = de.talvovio.meincongstar.shared.util.CustomerUtility.formatCustomerName(getRoot().getContext(), ViewModelCustomerViewCustomerView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerText, viewModelCustomerViewCustomerText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bicText, viewModelBic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ibanText, viewModelIban);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener does not depend on the view model, so it is set only on the full
            // rebind.
            this.confirmButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button and the progress indicator get opposite flags from the same loading
            // value.
            this.confirmButton.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelLoadingBooleanNot));
            this.loadingIndicator.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelLoadingBoolean));
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read once; with none set, the click is dropped.
        if (viewModelJavaLangObjectNull) {

            viewModel.submitInitialTopUp();
        }
    }
}
