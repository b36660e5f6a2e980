/*
 * Wires the order confirmation layout to ConfirmOrderViewModel and ConfirmOrderActivity. Setters
 * and observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, reads only the values those bits need and
 * writes them into the views. On the first full pass it also installs the click listeners, which
 * route through _internalCallbackOnClick by source id, and inverse listeners that write the two
 * switches' states back into the view model. Observed fields are registered again on each pass, so
 * a new view model moves the observers to its own fields.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.R;

public class ConfirmOrderPageBindingImpl extends ConfirmOrderPageBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped from resource id to their slot;
        // slots 0 to 14 hold the views found for bound attributes and 15 to 22 these eight, which
        // gives the 23 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_order_content_container, 15);
        sViewsWithIds.put(R.id.confirm_order_agb_panel, 16);
        sViewsWithIds.put(R.id.confirm_order_agb_info, 17);
        sViewsWithIds.put(R.id.confirm_order_agb_headline, 18);
        sViewsWithIds.put(R.id.confirm_order_agb_text, 19);
        sViewsWithIds.put(R.id.confirm_order_withdrawal_headline, 20);
        sViewsWithIds.put(R.id.confirm_order_withdrawal_text, 21);
        sViewsWithIds.put(R.id.confirm_order_info, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each field name differs from the source id it is built with: mCallback5
     * carries id 4 and mCallback4 carries id 5. Check the constructor before changing a case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when firstSwitch's checked state changes, through the listener installed on the
        // full rebind. It reads isChecked and stores the result in termsAccepted. A null viewModel
        // or a null field drops the change.
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.termsAccepted
            boolean callbackArg_0 = firstSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termsAccepted != null
            boolean viewModelTermsCheckedJavaLangObjectNull = false;
            // viewModel
            de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = ConfirmOrderPageBindingImpl.this.viewModel;
            // viewModel.termsAccepted
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelTerms = null;

            // viewModel is read from the field once, so both checks and the write use the same
            // instance even if setViewModel runs at the same time.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTerms = viewModel.getTermsAccepted();

                viewModelTermsCheckedJavaLangObjectNull = (viewModelTerms) != (null);
                if (viewModelTermsCheckedJavaLangObjectNull) {

                    viewModelTerms.set((java.lang.Boolean) ((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the listener above for secondSwitch and withdrawalTermsAccepted, with the same
        // drop on a null view model or field.
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.withdrawalTermsAccepted
            boolean callbackArg_0 = secondSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelWithdrawalTermsJavaLangObjectNull = false;
            // viewModel.withdrawalTermsAccepted != null
            boolean viewModelWithdrawalTermsCheckedJavaLangObjectNull = false;
            // viewModel
            de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = ConfirmOrderPageBindingImpl.this.viewModel;
            // viewModel.withdrawalTermsAccepted
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelWithdrawalTerms = null;

            viewModelWithdrawalTermsJavaLangObjectNull = (viewModel) != (null);
            if (viewModelWithdrawalTermsJavaLangObjectNull) {

                viewModelWithdrawalTerms = viewModel.getWithdrawalTermsAccepted();

                viewModelWithdrawalTermsCheckedJavaLangObjectNull = (viewModelWithdrawalTerms) != (null);
                if (viewModelWithdrawalTermsCheckedJavaLangObjectNull) {

                    viewModelWithdrawalTerms.set((java.lang.Boolean) ((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits of pending updates: 0x1 loadingField, 0x2 withdrawalInfoTextVisible, 0x4
     * secondaryInfoTextVisible, 0x8 withdrawalTermsAccepted, 0x10 termsAccepted, 0x20 activity,
     * 0x40 viewModel, 0x80 full rebind. It starts at -1 (all bits), and the constructor's
     * invalidateAll replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ConfirmOrderPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots, one for each tagged view and each entry of sViewsWithIds;
        // the private constructor casts them into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ConfirmOrderPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local slots, ids 0 to 4 as dispatched in onFieldChange.
        // The casts must follow the base constructor's parameter order; a wrong slot throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[14]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (de.talvovio.meincongstar.features.options.checkout.ConfirmOrderPriceContainerImpl) bindings[4]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find these views, so they do not stay on the
        // widgets.
        this.backButton.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondaryInfoText.setTag(null);
        this.firstToggleRow.setTag(null);
        this.submitButton.setTag(null);
        this.infoTextTop.setTag(null);
        this.divider.setTag(null);
        this.priceContainer.setTag(null);
        this.infoTextBottom.setTag(null);
        this.toolbar.setTag(null);
        this.confirmButton.setTag(null);
        this.secondSwitch.setTag(null);
        this.withdrawalInfoText.setTag(null);
        this.secondToggleRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        mCallback4 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 5);
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        // Requests a full rebind, so the first executeBindings installs the listeners and binds
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 is inside every mask tested in executeBindings,
                // so this one bit covers all the others.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a rebind has been requested but
            // executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No block in executeBindings tests 0x20, so this only records the change; the new
            // activity takes effect at the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the listener-only 0x80 block, so a new view model
            // rereads all its values and registers every observed field again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each case sets that field's own dirty bit; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingField((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWithdrawalInfoTextVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryInfoTextVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelWithdrawalTerms((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTerms((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingField(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelLoadingField, int fieldId) {
        // fieldId 0 is the data-binding id for a change of the whole object, and only it sets 0x1;
        // a notification with any other property id returns false and touches no view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawalInfoTextVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelWithdrawalInfoTextVisible, int fieldId) {
        // Same rule for 0x2; the handlers below repeat it for 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryInfoTextVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSecondaryInfoTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawalTerms(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelWithdrawalTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTerms(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being updated sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity activity = this.activity;
        de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = this.viewModel;
        android.text.Spannable viewModelInfoTextTop = null;
        boolean viewModelInfoTextBottomVisible = false;
        boolean viewModelPriceContainerVisible = false;
        int viewModelInfoTextBottom = 0;
        boolean viewModelInfoTextTopVisible = false;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelLoadingField = null;
        boolean viewModelSecondaryInfoTextVisibleValue = false;
        boolean viewModelTermsValue = false;
        boolean viewModelWithdrawalInfoTextVisibleValue = false;
        boolean viewModelWithdrawalTermsValue = false;
        java.lang.String viewModelTitle = null;
        float viewModelTotalPrice = 0;

        // 0xdf is every bit except 0x20, so a change of the activity alone skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // These plain values are not observed, so they are read again only when the view model
            // is replaced or on a full rebind. A null view model leaves the defaults above: null
            // text, false flags and a price of 0.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelInfoTextTop = viewModel.getInfoTextTop();
                viewModelInfoTextBottomVisible = viewModel.isInfoTextBottomVisible();
                viewModelPriceContainerVisible = viewModel.isPriceContainerVisible();
                viewModelTitle = viewModel.getTitle();
                viewModelInfoTextBottom = viewModel.getInfoTextBottom();
                viewModelTotalPrice = viewModel.getTotalPrice();
                viewModelInfoTextTopVisible = viewModel.isInfoTextTopVisible();
            }
            // Example: when only loadingField notifies, dirtyFlags is 0x1. 0x1 & 0xc1 is nonzero,
            // so this block runs. 0xc0, 0xc2, 0xc4, 0xc8 and 0xd0 all mask to zero, so no other
            // view is touched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingField
                        viewModelLoadingField = viewModel.getLoadingField();
                    }
                // Registers slot 0 on the current field even when it is null, which removes the
                // observer from the previous view model's field.
                updateRegistration(0, viewModelLoadingField);

                    if (viewModelLoadingField != null) {
                        viewModelLoadingField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelWithdrawalInfoTextVisible = null;

                    if (viewModel != null) {
                        // read viewModel.withdrawalInfoTextVisible
                        viewModelWithdrawalInfoTextVisible = viewModel.getWithdrawalInfoTextVisible();
                    }
                // LiveData slots use updateLiveDataRegistration, and their updates reach the views
                // only while the binding has a lifecycle owner.
                updateLiveDataRegistration(1, viewModelWithdrawalInfoTextVisible);

                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelWithdrawalInfoTextVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWithdrawalInfoTextVisible != null ? viewModelWithdrawalInfoTextVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSecondaryInfoTextVisible = null;

                    if (viewModel != null) {
                        // read viewModel.secondaryInfoTextVisible
                        viewModelSecondaryInfoTextVisible = viewModel.getSecondaryInfoTextVisible();
                    }
                updateLiveDataRegistration(2, viewModelSecondaryInfoTextVisible);

                viewModelSecondaryInfoTextVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryInfoTextVisible != null ? viewModelSecondaryInfoTextVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelWithdrawalTerms = null;

                    if (viewModel != null) {
                        // read viewModel.withdrawalTermsAccepted
                        viewModelWithdrawalTerms = viewModel.getWithdrawalTermsAccepted();
                    }
                updateRegistration(3, viewModelWithdrawalTerms);

                viewModelWithdrawalTermsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWithdrawalTerms != null ? viewModelWithdrawalTerms.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelTerms = null;

                    if (viewModel != null) {
                        // read viewModel.termsAccepted
                        viewModelTerms = viewModel.getTermsAccepted();
                    }
                updateRegistration(4, viewModelTerms);

                viewModelTermsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTerms != null ? viewModelTerms.get() : null);
            }
        }

        // The listeners and tinted icons depend on no variable, so they are set only on the full
        // rebind that invalidateAll requests.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback2);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTintedDrawable(this.backButton, R.drawable.ic_external_tintable, R.color.talvovio_secondary_button_text);
            // The null argument means no extra checked-change listener; the inverse listener
            // carries user toggles back to termsAccepted.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstSwitchandroidCheckedAttrChanged);
            this.firstToggleRow.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback4);
            this.confirmButton.setOnClickListener(mCallback5);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTintedDrawable(this.confirmButton, R.drawable.ic_external_tintable, R.color.talvovio_secondary_button_text);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondSwitchandroidCheckedAttrChanged);
            this.secondToggleRow.setOnClickListener(mCallback3);
        }
        // Forward half of the two-way binding: a change of termsAccepted (0x10) or a new view
        // model moves the switch.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelTermsValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.secondaryInfoText.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelSecondaryInfoTextVisibleValue));
        }
        // The divider uses the top info text's visibility flag, so both show or hide together.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.infoTextTop.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelInfoTextTopVisible));
            this.infoTextTop.setText(viewModelInfoTextTop);
            this.divider.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelInfoTextTopVisible));
            this.priceContainer.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelPriceContainerVisible));
            this.priceContainer.setTotalPrice(viewModelTotalPrice);
            this.infoTextBottom.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelInfoTextBottomVisible));
            this.infoTextBottom.setText(java.lang.Integer.valueOf(viewModelInfoTextBottom));
            this.toolbar.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelWithdrawalTermsValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.withdrawalInfoText.setVisibility(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelWithdrawalInfoTextVisibleValue));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The adapter gets the loadingField object itself, not its value, and null as its
            // third argument; it runs when loadingField notifies or the view model changes.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindLoadingState(this.mboundView0, viewModelLoadingField, (androidx.lifecycle.MutableLiveData) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Example: a tap on confirmButton goes through mCallback5, which was built with id 4, so
        // it lands in case 4 and calls activity.onWithdrawalLinkClick. Each case reads its target
        // once and does nothing if it is null.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onWithdrawalLinkClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSubmitClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onTermsLinkClick();
                }
                break;
            }
            // A tap on either toggle row flips its switch; the switch's checked-change listener
            // then runs the matching inverse listener, which stores the new state in the view
            // model.
            case 1: {
                // localize variables for thread safety
                // firstSwitch
                androidx.appcompat.widget.SwitchCompat firstSwitch = this.firstSwitch;
                // firstSwitch != null
                boolean firstSwitchJavaLangObjectNull = false;

                firstSwitchJavaLangObjectNull = (firstSwitch) != (null);
                if (firstSwitchJavaLangObjectNull) {

                    firstSwitch.toggle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // secondSwitch
                androidx.appcompat.widget.SwitchCompat secondSwitch = this.secondSwitch;
                // secondSwitch != null
                boolean secondSwitchJavaLangObjectNull = false;

                secondSwitchJavaLangObjectNull = (secondSwitch) != (null);
                if (secondSwitchJavaLangObjectNull) {

                    secondSwitch.toggle();
                }
                break;
            }
        }
    }
}
