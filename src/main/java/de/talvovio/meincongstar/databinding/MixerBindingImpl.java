/*
 * Binds a MixerViewModel to the mixer layout and passes the model's bars view model into an
 * included MixerBarsBinding. Four bits in mDirtyFlags track the enabled field, the price-header
 * field, the view model and a full rebind. executeBindings snapshots these bits and updates only
 * the views whose masks match. The enabled value drives the checkout button, the container's
 * visibility and MixerView, and the price-header value drives MixerView's prepaid info. Button
 * clicks reach the view model through onViewClicked, and the included binding is executed at the
 * end of each pass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MixerBindingImpl extends MixerBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 to 3 are tagged views, 4 is the mixer_bars include inside
        // slot 1, and 5 to 12 are views located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1, new String[]{"mixer_bars"},
            new int[]{4},
            new int[]{de.talvovio.meincongstar.R.layout.mixer_bars});
        // The views located by id are never updated in executeBindings, so the constructor only
        // hands them to the base class and leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.options_current_mix, 5);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.mixer_new_mix_header, 6);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.mixer_new_mix_phone, 7);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.mixer_new_mix_sms, 8);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.mixer_new_mix_data, 9);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.mixer_new_mix_other_balance, 10);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.mixer_new_mix_leftcost, 11);
        sViewsWithIds.put(de.talvovio.meincongstar.R.id.price_prepaid_info, 12);
    }
    /**
     * The included bars binding from slot 4, whose view model is taken from this binding's model.
     */
    @Nullable
    private final de.talvovio.meincongstar.databinding.MixerBarsBinding mixerBars;
    /**
     * Click listener for the checkout button with source id 1, attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits: 0x1 enabled field (local 0), 0x2 price-header field (local 1), 0x4 view model, 0x8
     * full rebind. The value is -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public MixerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MixerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, not the 13 mapped slots, because only two observable fields
        // are registered.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (de.talvovio.meincongstar.features.options.mixer.newmix.DataNewMixEntry) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (de.talvovio.meincongstar.features.options.mixer.newmix.PhoneNewMixEntry) bindings[7]
            , (de.talvovio.meincongstar.features.options.mixer.newmix.SmsNewMixEntry) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.talvovio.meincongstar.features.options.mixer.MixerView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (de.talvovio.meincongstar.features.currentmix.CurrentMixImpl) bindings[5]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[12]
            );
        this.mixerButton.setTag(null);
        this.mixerBars = (de.talvovio.meincongstar.databinding.MixerBarsBinding) bindings[4];
        // Links the included binding to this one so its rebind requests are routed through here.
        setContainedBinding(this.mixerBars);
        this.mixerContainer.setTag(null);
        this.mixerView.setTag(null);
        this.currentMixContainer.setTag(null);
        setRootTag(root);
        mCallback3 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x8, which is in every mask in executeBindings, and invalidates the included bars
     * binding too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mixerBars.invalidateAll();
        requestRebind();
    }

    /**
     * Also true when only the included bars binding has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mixerBars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 3 sets the model; any other id returns false, and a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.options.mixer.MixerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in the 0xd, 0xc and 0xe masks but not the 0x8 test, so a new model re-reads every
     * field and re-feeds the bars binding without re-attaching the click listener.
     */
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.mixer.MixerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The included bars binding gets the same owner so its LiveData observers follow this
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mixerBars.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 1 is the priceHeaderVisible field registered in executeBindings, whatever its
     * handler is called. Both handlers mark their bit only for BR._all.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledField((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCheckedField((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledField(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> EnabledField, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedField(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> CheckedField, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean priceHeaderVisible = null;
        java.lang.Boolean enabled = null;
        de.talvovio.meincongstar.features.options.mixer.MixerViewModel viewModel = this.viewModel;
        de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel mixerBarVm = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelPriceHeaderVisible = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelEnabled = null;

        // Example: a price-header change sets 0x2. That passes 0xf and 0xe but not 0xd or 0xc, so
        // only setShowPrepaidInfo runs, followed by the included binding.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    // A null field, when the model or its field is missing, removes the observer
                    // from an earlier enabled field.
                    updateLiveDataRegistration(0, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.value
                            enabled = viewModelEnabled.getValue();
                        }
            }
            // The bars view model is read only when the model changed or on a full rebind, and it
            // is not observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barsVm
                        mixerBarVm = viewModel.getBarsVm();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceHeaderVisible
                        viewModelPriceHeaderVisible = viewModel.getPriceHeaderVisible();
                    }
                    updateLiveDataRegistration(1, viewModelPriceHeaderVisible);


                        if (viewModelPriceHeaderVisible != null) {
                            // read viewModel.priceHeaderVisible.value
                            priceHeaderVisible = viewModelPriceHeaderVisible.getValue();
                        }
            }
        }
        // A null enabled value goes unchanged to the unboxing adapters, to toVisibility and to
        // setHasCheckoutItems.
        if ((dirtyFlags & 0xdL) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setEnabledUnboxed(this.mixerButton, enabled);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.mixerContainer, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(enabled));
            this.mixerView.setHasCheckoutItems(enabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mixerButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Set before executeBindingsOn so the included binding applies the new bars model in
            // this same pass.
            this.mixerBars.setViewModel(mixerBarVm);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mixerView.setShowPrepaidInfo(priceHeaderVisible);
        }
        executeBindingsOn(mixerBars);
    }

    /**
     * Handles checkout clicks. It does nothing without a view model and otherwise hands the model
     * the root view's context; sourceId is not checked because only one click listener exists
     * here.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.talvovio.meincongstar.features.options.mixer.MixerViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCheckoutClicked(getRoot().getContext());
        }
    }
}
