/*
 * Binds a MixerBarsViewModel to a container that holds three included mixer_bar bindings, an
 * image, a label and a TurboSwitch. Each observed source owns one bit of mDirtyFlags. Setters and
 * change callbacks set those bits, and executeBindings snapshots and clears them. It then re-reads
 * only the model paths, and updates only the views, whose masks overlap the snapshot. From the
 * model it fetches the TELEPHONY, SMS and DATA bars, and the DATA bar also supplies the turbo
 * logo, colour, selected and selectable state, and label text. Label clicks and switch toggles
 * flow back through onViewClicked and onCheckedChanged2 to that same DATA bar.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MixerBarsBindingImpl extends MixerBarsBinding implements de.talvovio.meincongstar.generated.callback.OnCheckedChangeListener.Listener, de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 is the container RelativeLayout, 1 to 3 are the switch,
        // image and label, and 4 to 6 are the three included bars.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The three mixer_bar includes sit inside the view at slot 0 and take slots 4, 5 and 6.
        sIncludes.setIncludes(
            0, new String[]{"mixer_bar", "mixer_bar", "mixer_bar"},
            new int[]{4, 5, 6},
            new int[]{de.talvovio.meincongstar.R.layout.mixer_bar, de.talvovio.meincongstar.R.layout.mixer_bar,
                de.talvovio.meincongstar.R.layout.mixer_bar});
        // No view is looked up by id, so only tagged views and the includes are mapped.
        sViewsWithIds = null;
    }
    /**
     * Click listener for the label, built once in the constructor with source id 2 and attached
     * only on a full rebind (bit 0x100).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Checked-change listener for the TurboSwitch with source id 1. It is attached the same way
     * with a null inverse listener, so the switch state is not written back through two-way
     * binding.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    /**
     * Bits: 0x1 turbo-selected LiveData, 0x2/0x10/0x40 the three MixerBarBinding fields, 0x4 bars
     * field, 0x8 selectable LiveData, 0x20 display-text LiveData, 0x80 view model, 0x100 full
     * rebind. The value starts at -1 (all bits), and the constructor's invalidateAll replaces it
     * with 0x100.
     */
    private long mDirtyFlags = -1L;
    public MixerBarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 7 binding slots from the inflated root and hands the resulting array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MixerBarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of local observable fields (ids 0 to 6 in onFieldChange), not
        // the slot count, although the two are equal.
        super(bindingComponent, root, 7
            , (de.talvovio.meincongstar.databinding.MixerBarBinding) bindings[6]
            , (de.talvovio.meincongstar.databinding.MixerBarBinding) bindings[5]
            , (de.talvovio.meincongstar.databinding.MixerBarBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (de.talvovio.meincongstar.features.options.mixer.TurboSwitch) bindings[1]
            );
        // The tags held only the slot markers that mapBindings reads, so they are cleared once the
        // views are mapped.
        this.container.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.turboSwitch.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so the first bind can attach them.
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first full bind, and the views show no model data until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100, because that bit is part of every mask in executeBindings and
     * makes any pending partial bits redundant. The three child bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        barThree.invalidateAll();
        barTwo.invalidateAll();
        barOne.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding has any dirty bit or any of the three child bindings does, so a
     * change that reached only a child still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barThree.hasPendingBindings()) {
            return true;
        }
        if (barTwo.hasPendingBindings()) {
            return true;
        }
        if (barOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 3, the same id notified in setViewModel, is accepted. Any other id is
     * ignored and returns false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is set before the rebind request so the scheduled pass sees the new model. 0x80 is
     * in every data mask but not in the 0x100 test, so all model paths are re-read while the
     * listeners stay attached.
     */
    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Hands the owner to the three child bindings too, so their LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barThree.setLifecycleOwner(lifecycleOwner);
        barTwo.setLifecycleOwner(lifecycleOwner);
        barOne.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id an observer was registered under, and each handler turns it into one
     * dirty bit. The bits for ids 1, 4 and 6 (0x2, 0x10, 0x40) are in none of the executeBindings
     * masks, so they only make hasPendingBindings report work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBarBinding((de.talvovio.meincongstar.databinding.MixerBarBinding) object, fieldId);
            case 2 :
                return onChangeBarsField((de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.options.mixer.MixerBars>) object, fieldId);
            case 3 :
                return onChangeVisibleData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBarVisibility((de.talvovio.meincongstar.databinding.MixerBarBinding) object, fieldId);
            case 5 :
                return onChangeTextData((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 6 :
                return onChangeBarState((de.talvovio.meincongstar.databinding.MixerBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all BR._all change marks the bit; a change reported for a specific property
     * id returns false and leaves the flags untouched.
     */
    private boolean onChangeEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledData, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarBinding(de.talvovio.meincongstar.databinding.MixerBarBinding BarBinding, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarsField(de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.options.mixer.MixerBars> BarsField, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleData(androidx.lifecycle.LiveData<java.lang.Boolean> VisibleData, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarVisibility(de.talvovio.meincongstar.databinding.MixerBarBinding BarVisibility, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextData(androidx.lifecycle.LiveData<android.text.Spanned> TextData, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarState(de.talvovio.meincongstar.databinding.MixerBarBinding BarState, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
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
        // Snapshot and clear happen under the lock, so changes arriving while this pass runs set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean turboEnabled = null;
        de.talvovio.meincongstar.features.options.mixer.MixerBars bars = null;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar phone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> EnabledData = null;
        de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel viewModel = mViewModel;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Turbo turbo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> VisibleData = null;
        java.lang.Boolean turboSelectable = null;
        androidx.lifecycle.LiveData<android.text.Spanned> TextData = null;
        int dataColor = 0;
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.options.mixer.MixerBars> BarsField = null;
        int turboLogo = 0;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar sms = null;
        android.text.Spanned displayText = null;
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar data = null;

        // Example: a change of the display-text LiveData sets only 0x20. That passes this test and
        // the 0x1a4 test but fails 0x184, 0x185, 0x18c and 0x100, so the bars are read and only
        // the label text is updated.
        if ((dirtyFlags & 0x1adL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bars
                        BarsField = viewModel.getBars();
                    }
                    // Re-registers local field 2 on each pass that reaches here, and a null field
                    // drops the observer left from an earlier bars field.
                    updateLiveDataRegistration(2, BarsField);


                    if (BarsField != null) {
                        // read viewModel.bars.value
                        bars = BarsField.getValue();
                    }


                // Only the view model, bars-field and full-rebind bits lead to re-reading the
                // TELEPHONY and SMS bars.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (bars != null) {
                            // read bars.getBar(OptionGroupType.TELEPHONY)
                            phone = bars.getBar(de.talvovio.meincongstar.features.options.mars.OptionGroupType.TELEPHONY);
                            // read bars.getBar(OptionGroupType.SMS)
                            sms = bars.getBar(de.talvovio.meincongstar.features.options.mars.OptionGroupType.SMS);
                        }
                }

                        // The DATA bar is read outside the 0x184 test because the 0x185, 0x18c and
                        // 0x1a4 blocks below need it even when only one of their LiveData bits is
                        // set.
                        if (bars != null) {
                            // read bars.getBar(OptionGroupType.DATA)
                            data = bars.getBar(de.talvovio.meincongstar.features.options.mars.OptionGroupType.DATA);
                        }

                // When the DATA bar or its turbo is missing, colour and logo stay 0, and those
                // zeros are what the switch colour and image receive below.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (data != null) {
                            // read data.getTurbo()
                            turbo = data.getTurbo();
                            // read data.getColor()
                            dataColor = data.getColor();
                        }


                    if (turbo != null) {
                        // read data.getTurbo().getLogo()
                        turboLogo = turbo.getLogo();
                    }
                }
            // Registers local field 0 on the turbo-selected LiveData. A later value change sets
            // 0x1, which passes only this test and the outer one, so it reaches just
            // setCheckedFromModelChange.
            if ((dirtyFlags & 0x185L) != 0) {

                    if (data != null) {
                        // read data.isTurboSelected()
                        EnabledData = data.isTurboSelected();
                    }
                    updateLiveDataRegistration(0, EnabledData);


                    if (EnabledData != null) {
                        // read data.isTurboSelected().getValue()
                        turboEnabled = EnabledData.getValue();
                    }
            }
            // Same pattern for the selectable LiveData on local field 3 and bit 0x8, which feeds
            // only the switch's enabled state.
            if ((dirtyFlags & 0x18cL) != 0) {
                    if (data != null) {
                        // read data.isSelectable()
                        VisibleData = data.isSelectable();
                    }
                    updateLiveDataRegistration(3, VisibleData);


                    if (VisibleData != null) {
                        // read data.isSelectable().getValue()
                        turboSelectable = VisibleData.getValue();
                    }
            }
            // Local field 5 and bit 0x20 track the display text, which feeds only the label.
            if ((dirtyFlags & 0x1a4L) != 0) {
                    if (data != null) {
                        // read data.getDisplayText()
                        TextData = data.getDisplayText();
                    }
                    updateLiveDataRegistration(5, TextData);


                    if (TextData != null) {
                        // read data.getDisplayText().getValue()
                        displayText = TextData.getValue();
                    }
            }
        }
        // barOne, barTwo and barThree receive the DATA, SMS and TELEPHONY bars, and each is null
        // when bars is absent.
        if ((dirtyFlags & 0x184L) != 0) {

            this.barOne.setBar(data);
            this.barTwo.setBar(sms);
            this.barThree.setBar(phone);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setImageRes(this.image, turboLogo);
            this.turboSwitch.setMainColor(dataColor);
        }
        // Runs only on a full rebind, so the two listeners are attached once and not reset by
        // model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.label.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.turboSwitch, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, displayText);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setSwitchEnabled(this.turboSwitch, turboSelectable);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            // turboEnabled is null when there is no DATA bar or the LiveData holds no value yet,
            // and it is passed on as is.
            this.turboSwitch.setCheckedFromModelChange(turboEnabled);
        }
        // Child bindings run last, after setBar has handed them their bars, so their pending
        // changes are applied in this same pass.
        executeBindingsOn(barThree);
        executeBindingsOn(barTwo);
        executeBindingsOn(barOne);
    }

    /**
     * Handles label clicks. It walks the view model, bars field, its value and the DATA bar, stops
     * quietly at the first null, and otherwise shows that bar's footnote with the root view's
     * context. sourceId is not checked because this class has only one click listener.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.bars
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.options.mixer.MixerBars> viewModelBars = null;
        // viewModel.bars.getValue()
        de.talvovio.meincongstar.features.options.mixer.MixerBars viewModelBarsValue = null;
        // viewModel.bars.getValue().getBar(OptionGroupType.DATA)
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar viewModelBarsValueGetBarData = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModelBars = viewModel.getBars();

                boolean viewModelBarsJavaLangObjectNull = (viewModelBars) != (null);
                if (viewModelBarsJavaLangObjectNull) {


                    viewModelBarsValue = viewModelBars.getValue();

                    boolean viewModelBarsValueJavaLangObjectNull = (viewModelBarsValue) != (null);
                    if (viewModelBarsValueJavaLangObjectNull) {


                        viewModelBarsValueGetBarData = viewModelBarsValue.getBar(de.talvovio.meincongstar.features.options.mars.OptionGroupType.DATA);
                        boolean viewModelBarsValueGetBarDataJavaLangObjectNull = (viewModelBarsValueGetBarData) != (null);
                        if (viewModelBarsValueGetBarDataJavaLangObjectNull) {


                            viewModelBarsValueGetBarData.showFootnote(getRoot().getContext());
                        }
                    }
                }
        }
    }
    /**
     * Handles switch toggles with the same null chain as onViewClicked, writing the new checked
     * state into the DATA bar's turbo selection. A missing link drops the toggle.
     */
    @Override
    public final void onCheckedChanged2(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel viewModel = mViewModel;
        // viewModel.bars
        de.talvovio.meincongstar.shared.util.BindableField<de.talvovio.meincongstar.features.options.mixer.MixerBars> viewModelBars = null;
        // viewModel.bars.getValue().getBar(OptionGroupType.DATA)
        de.talvovio.meincongstar.features.options.mixer.MixerBars.Bar viewModelBarsValueGetBarData = null;
        // viewModel.bars.getValue()
        de.talvovio.meincongstar.features.options.mixer.MixerBars viewModelBarsValue = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModelBars = viewModel.getBars();

                boolean viewModelBarsJavaLangObjectNull = (viewModelBars) != (null);
                if (viewModelBarsJavaLangObjectNull) {


                    viewModelBarsValue = viewModelBars.getValue();

                    boolean viewModelBarsValueJavaLangObjectNull = (viewModelBarsValue) != (null);
                    if (viewModelBarsValueJavaLangObjectNull) {


                        viewModelBarsValueGetBarData = viewModelBarsValue.getBar(de.talvovio.meincongstar.features.options.mars.OptionGroupType.DATA);
                        boolean viewModelBarsValueGetBarDataJavaLangObjectNull = (viewModelBarsValueGetBarData) != (null);
                        if (viewModelBarsValueGetBarDataJavaLangObjectNull) {


                            viewModelBarsValueGetBarData.setTurboSelected(callbackArg_1);
                        }
                    }
                }
        }
    }
}
