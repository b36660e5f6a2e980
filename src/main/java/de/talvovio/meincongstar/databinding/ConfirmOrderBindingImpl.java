/*
 * Binds the order confirmation screen's views to a ConfirmOrderViewModel and a
 * ConfirmOrderActivity. Variable setters and observed view-model fields set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock,
 * reads only the values whose bits are set, and pushes them into the views. Two inverse listeners
 * copy the two switches' checked states back into the view model. Five click listeners, each built
 * with its own id, all route to onViewClicked, which either toggles a switch or calls the activity
 * or the view model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the listener interface lets each of the five click listeners built in the
 * constructor call back into onViewClicked, passing the id it was created with.
 */
public class ConfirmOrderBindingImpl extends ConfirmOrderBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings which array slot each id-bearing view goes into. Slots 15 to 22 are
        // only handed to the superclass constructor and get no bound expression here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_content_container, 15);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_product_container, 16);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_agb_info, 17);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_agb_headline, 18);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_agb_text, 19);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_withdrawal_headline, 20);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_withdrawal_text, 21);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.confirm_order_info, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Like the other callback fields, this holds one listener built once in the constructor; the
     * id-to-view mapping is listed in onViewClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when termsSwitch's checked state changes, since executeBindings attaches this
        // listener on the initial pass. It writes the new state into viewModel.termsAccepted. If
        // either the view model or its field is null, the change is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.termsAccepted.value
            //         is viewModel.termsAccepted.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = termsSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.termsAccepted != null
            boolean viewModelTermsAcceptedJavaLangObjectNull = false;
            // viewModel
            de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = mViewModel;
            // viewModel.termsAccepted
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelTermsAccepted = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTermsAccepted = viewModel.getTermsAccepted();

                viewModelTermsAcceptedJavaLangObjectNull = (viewModelTermsAccepted) != (null);
                if (viewModelTermsAcceptedJavaLangObjectNull) {




                    // A switch's state is a primitive and never null, so the boxed value passed
                    // here is always TRUE or FALSE.
                    viewModelTermsAccepted.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors firstCheckedListener for newsletterSwitch and viewModel.newsletterActivated,
     * dropping the change when either of them is null.
     */
    private androidx.databinding.InverseBindingListener secondCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newsletterActivated.value
            //         is viewModel.newsletterActivated.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = newsletterSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.newsletterActivated != null
            boolean viewModelNewsletterActivatedJavaLangObjectNull = false;
            // viewModel
            de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = mViewModel;
            // viewModel.newsletterActivated
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelNewsletterActivated = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewsletterActivated = viewModel.getNewsletterActivated();

                viewModelNewsletterActivatedJavaLangObjectNull = (viewModelNewsletterActivated) != (null);
                if (viewModelNewsletterActivatedJavaLangObjectNull) {




                    viewModelNewsletterActivated.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 23-slot array. Slot 0 is the root
     * LinearLayout, slots 1 to 14 are the views bound below, and slots 15 to 22 are the id-only
     * views from sViewsWithIds.
     */
    public ConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable fields this binding tracks, matching local
     * field ids 0 to 4 in onFieldChange and updateLiveDataRegistration. The views follow in the
     * order the superclass constructor declares its parameters.
     */
    private ConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // mapBindings needed these tags only to find the bound views. Clearing them leaves each
        // view's tag free for other uses.
        this.confirmButton.setTag(null);
        this.termsSwitch.setTag(null);
        this.termsText.setTag(null);
        this.termsContainer.setTag(null);
        this.cancelButton.setTag(null);
        this.infoText.setTag(null);
        this.divider.setTag(null);
        this.priceContainer.setTag(null);
        this.termsInfo.setTag(null);
        this.toolbar.setTag(null);
        this.changeButton.setTag(null);
        this.newsletterSwitch.setTag(null);
        this.contractLabel.setTag(null);
        this.newsletterContainer.setTag(null);
        // Slot 0 is the root; it has no superclass field, so it is kept here for showLoading.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        mCallback5 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 5);
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // Must follow the callback assignments, because the first binding pass, scheduled here,
        // attaches mCallback1 to mCallback5 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-bindings bit. 0x80 is part of
                // every mask tested in executeBindings (0xdf, 0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0
                // and 0x80), so the next pass re-reads every value and reattaches every listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the activity bit 0x20 that executeBindings otherwise
            // ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 are the same ones passed to notifyPropertyChanged in setActivity and
        // setViewModel. Any other id returns false and stores nothing. A value of the wrong type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setActivity((de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity) variable);
        }
        else if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x20 is in none of the value masks in executeBindings (for example, 0xdf is every
            // low bit except 0x20), so a new activity refreshes no view. The click cases read
            // mActivity at the moment of the click instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask, so a new view model, or null, makes the next pass
            // re-read all its values and move each observer registration to the new fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // loading, 1 newsletterLabelVisible, 2 resultCheckOut, 3 newsletterActivated and 4
        // termsAccepted. The casts below rely on that numbering staying in step. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 1 :
                return onChangeViewModelNewsletterLabelVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelResultCheckOut((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNewsletterActivated((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
            case 4 :
                return onChangeViewModelTermsAccepted((de.talvovio.meincongstar.shared.util.BindableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(de.talvovio.meincongstar.shared.util.BindableField ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class to schedule a rebind,
        // while other field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsletterLabelVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNewsletterLabelVisible, int fieldId) {
        // Same pattern for slot 1; bit 0x2 later re-reads newsletterLabelVisible and updates
        // contractLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultCheckOut(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelResultCheckOut, int fieldId) {
        // Slot 2 sets 0x4, which later updates termsText visibility from resultCheckOut.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewsletterActivated(de.talvovio.meincongstar.shared.util.BindableField ViewModelNewsletterActivated, int fieldId) {
        // Slot 3 sets 0x8, which later re-checks newsletterSwitch from newsletterActivated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(de.talvovio.meincongstar.shared.util.BindableField ViewModelTermsAccepted, int fieldId) {
        // Slot 4 sets 0x10, which later re-checks termsSwitch from termsAccepted.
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
        // The flags are copied and cleared inside one lock, so any change that arrives during the
        // rest of this pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity activity = mActivity;
        // viewModel
        de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = mViewModel;
        // viewModel.loading
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelLoading = null;
        // viewModel.summary
        android.text.Spannable viewModelSummary = null;
        // viewModel.priceVisible
        boolean viewModelPriceVisible = false;
        // viewModel.overlayVisible
        boolean viewModelOverlayVisible = false;
        // viewModel.buttonDescription
        java.lang.String viewModelButtonDescription = null;
        // viewModel.termsAcceptedInfoText
        int viewModelTermsAcceptedInfoText = 0;
        // viewModel.purchasedProduct
        float viewModelPurchasedProduct = 0.0F;
        // viewModel.showInfo
        boolean viewModelShowInfo = false;
        // viewModel.newsletterLabelVisible.value
        java.lang.Boolean viewModelNewsletterLabelVisibleGetValue = null;
        // viewModel.resultCheckOut.value
        java.lang.Boolean viewModelResultCheckOutGetValue = null;
        // viewModel.newsletterActivated.value
        java.lang.Boolean viewModelNewsletterActivatedGetValue = null;
        // viewModel.termsAccepted.value
        java.lang.Boolean viewModelTermsAcceptedGetValue = null;

        // 0xdf is every bit except the activity bit 0x20, so a pass caused only by setActivity
        // reads nothing.
        if ((dirtyFlags & 0xdfL) != 0) {
            // These are plain getters with no observer, so they are re-read only on the initial
            // pass or when the view model is replaced. For example, a pass with dirtyFlags 0x10
            // gives 0x10 & 0xc0 = 0, which leaves summary and the rest unread and their views
            // untouched.
            if (((dirtyFlags & 0xc0L) != 0) && (viewModel != null)) {
                // read viewModel.summary
                viewModelSummary = viewModel.getSummary();
                // read viewModel.priceVisible
                viewModelPriceVisible = viewModel.isPriceVisible();
                // read viewModel.overlayVisible
                viewModelOverlayVisible = viewModel.isOverlayVisible();
                // read viewModel.buttonDescription
                viewModelButtonDescription = viewModel.getButtonDescription();
                // read viewModel.termsAcceptedInfoText
                viewModelTermsAcceptedInfoText = viewModel.getTermsAcceptedInfoText();
                // read viewModel.purchasedProduct
                viewModelPurchasedProduct = viewModel.getPurchasedProduct();
                // read viewModel.showInfo
                viewModelShowInfo = viewModel.isShowInfo();
            }
            // Registration runs even when viewModel is null; passing null removes the earlier
            // observer for slot 0, so an old view model's field stops triggering rebinds.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                // The value read here is not kept; showLoading below receives the field object
                // itself.
                if (viewModelLoading != null) {
                    // read viewModel.loading.value
                    viewModelLoading.getValue();
                }
            }
            // Slot 1 is re-registered on the initial pass, on a new view model, or when the field
            // signals bit 0x2. The value stays null when the view model or field is null.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelNewsletterLabelVisible = null;
                if (viewModel != null) {
                    // read viewModel.newsletterLabelVisible
                    viewModelNewsletterLabelVisible = viewModel.getNewsletterLabelVisible();
                }
                updateLiveDataRegistration(1, viewModelNewsletterLabelVisible);

                if (viewModelNewsletterLabelVisible != null) {
                    // read viewModel.newsletterLabelVisible.value
                    viewModelNewsletterLabelVisibleGetValue = viewModelNewsletterLabelVisible.getValue();
                }
            }
            // Same for resultCheckOut in slot 2, whose value later drives termsText visibility.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelResultCheckOut = null;
                if (viewModel != null) {
                    // read viewModel.resultCheckOut
                    viewModelResultCheckOut = viewModel.getResultCheckOut();
                }
                updateLiveDataRegistration(2, viewModelResultCheckOut);

                if (viewModelResultCheckOut != null) {
                    // read viewModel.resultCheckOut.value
                    viewModelResultCheckOutGetValue = viewModelResultCheckOut.getValue();
                }
            }
            // Slot 3. Its value can be null, which is why it is held as a boxed Boolean until
            // setChecked.
            if ((dirtyFlags & 0xc8L) != 0) {
                de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelNewsletterActivated = null;
                if (viewModel != null) {
                    // read viewModel.newsletterActivated
                    viewModelNewsletterActivated = viewModel.getNewsletterActivated();
                }
                updateLiveDataRegistration(3, viewModelNewsletterActivated);

                if (viewModelNewsletterActivated != null) {
                    // read viewModel.newsletterActivated.value
                    viewModelNewsletterActivatedGetValue = viewModelNewsletterActivated.getValue();
                }
            }
            // Slot 4, the same flow for termsAccepted, which firstCheckedListener also writes to.
            if ((dirtyFlags & 0xd0L) != 0) {
                de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelTermsAccepted = null;
                if (viewModel != null) {
                    // read viewModel.termsAccepted
                    viewModelTermsAccepted = viewModel.getTermsAccepted();
                }
                updateLiveDataRegistration(4, viewModelTermsAccepted);

                if (viewModelTermsAccepted != null) {
                    // read viewModel.termsAccepted.value
                    viewModelTermsAcceptedGetValue = viewModelTermsAccepted.getValue();
                }
            }
        }
        // Runs only on the initial pass. Click listeners, tinted icons and the two inverse
        // listeners are attached once. The switches get no plain checked-change listener, only the
        // inverse one.
        if ((dirtyFlags & 0x80L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTintedDrawable(this.confirmButton, de.talvovio.meincongstar.R.drawable.ic_external_tintable, de.talvovio.meincongstar.R.color.talvovio_secondary_button_text);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstCheckedListener);
            this.termsContainer.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback5);
            this.changeButton.setOnClickListener(mCallback4);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setTintedDrawable(this.changeButton, de.talvovio.meincongstar.R.drawable.ic_external_tintable, de.talvovio.meincongstar.R.color.talvovio_secondary_button_text);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newsletterSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondCheckedListener);
            this.newsletterContainer.setOnClickListener(mCallback3);
        }
        // The value passed here may be null when the view model or the field is null.
        if ((dirtyFlags & 0xd0L) != 0) {
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setChecked(this.termsSwitch, viewModelTermsAcceptedGetValue);
        }
        // termsText visibility follows resultCheckOut, and bit 0x4 triggers this without
        // re-reading the other values.
        if ((dirtyFlags & 0xc4L) != 0) {
            // The conversion returns an int visibility, which is boxed because the adapter takes
            // an Integer.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.termsText, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(viewModelResultCheckOutGetValue)));
        }
        // All of these views depend only on the plain getters read together above, so they share
        // the 0xc0 mask.
        if ((dirtyFlags & 0xc0L) != 0) {
            // infoText and the divider both follow showInfo, so they are always shown or hidden
            // together.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.infoText, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelShowInfo))));
            this.infoText.setText(viewModelSummary);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.divider, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelShowInfo))));
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.priceContainer, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelOverlayVisible))));
            this.priceContainer.setTotalPrice(viewModelPurchasedProduct);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.termsInfo, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(java.lang.Boolean.valueOf(viewModelPriceVisible))));
            // The int from termsAcceptedInfoText is boxed to match the setText overload used on
            // this view.
            this.termsInfo.setText(java.lang.Integer.valueOf(viewModelTermsAcceptedInfoText));
            this.toolbar.setTitle(viewModelButtonDescription);
        }
        // Re-checks the switch from the stored value. The user's own toggles reach the view model
        // through secondCheckedListener, not through this line.
        if ((dirtyFlags & 0xc8L) != 0) {
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setChecked(this.newsletterSwitch, viewModelNewsletterActivatedGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.contractLabel, java.lang.Integer.valueOf(de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.convertBooleanToVisibility(viewModelNewsletterLabelVisibleGetValue)));
        }
        // The root layout receives the loading field itself, with null for the third argument.
        if ((dirtyFlags & 0xc1L) != 0) {
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.showLoading(this.rootLayout, viewModelLoading, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) null);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // The sourceIds come from the constructor: 1 is termsContainer, 2 is confirmButton, 3 is
        // newsletterContainer, 4 is changeButton and 5 is cancelButton.
        switch(sourceId) {
            // Tapping the container flips the switch. Because executeBindings wired
            // firstCheckedListener as the switch's change listener, the flip is also copied into
            // viewModel.termsAccepted.
            case 1: {
                // toggleTermsAccepted()
                if (termsSwitch != null) {

                    this.termsSwitch.toggle();
                }
                break;
            }
            // Reads mActivity at click time, so whichever activity was set last receives the call;
            // with none set, the click does nothing.
            case 2: {
                // activity
                de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onConfirmButtonClick();
                }
                break;
            }
            // Same as case 1 for the newsletter container; the flip reaches
            // viewModel.newsletterActivated through secondCheckedListener.
            case 3: {
                // toggleNewsletter()
                if (newsletterSwitch != null) {

                    this.newsletterSwitch.toggle();
                }
                break;
            }
            // As in case 2, the click is ignored when no activity is set.
            case 4: {
                // activity
                de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.changeContract()
                    activity.changeContract();
                }
                break;
            }
            // The only click handled by the view model. It is ignored when mViewModel is null at
            // click time.
            case 5: {
                // viewModel
                de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.handleButtonReturnToPrevScreenClick()
                    viewModel.handleButtonReturnToPrevScreenClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.newsletterLabelVisible
        flag 2 (0x4L): viewModel.resultCheckOut
        flag 3 (0x8L): viewModel.newsletterActivated
        flag 4 (0x10L): viewModel.termsAccepted
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial bindings
    flag mapping end*/
}
