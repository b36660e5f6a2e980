/*
 * Binds a DataConsumptionViewModel to a container, title, info text view and an included
 * consumption_estimated layout. Six observable fields of the model use observer slots 0 to 5 and
 * dirty bits 0 to 5, with bit 6 for the model and bit 7 for a full refresh. A change sets its bit
 * and requests a rebind. executeBindings re-reads only the matching fields, updates the views,
 * hands the model to the included binding and then runs that binding's pending work. Invalidation,
 * pending checks and the lifecycle owner are passed on to the included binding as well.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.R;

public class ConsumptionDetailsDataBindingImpl extends ConsumptionDetailsDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Sized for the four binding slots. The include sits under the view in slot 0, the
        // container, and its binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"consumption_estimated"}
            , new int[] {3}
            , new int[] {R.layout.consumption_estimated});
        viewIds = null;
    }
    @Nullable
    private final ConsumptionEstimatedBinding consumptionEstimated;

    public ConsumptionDetailsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 container, 1 infoText, 2 title and 3 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private ConsumptionDetailsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed BindableField slot in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[1]
            );
        this.container.setTag(null);
        this.title.setTag(null);
        this.consumptionEstimated = (de.talvovio.meincongstar.databinding.ConsumptionEstimatedBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.consumptionEstimated);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is also invalidated, so a full refresh here rebinds its views too.
        consumptionEstimated.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (consumptionEstimated.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings get the same owner.
        consumptionEstimated.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the id setDataConsumption announces, is accepted. Any other id returns
        // false.
        if (11 == variableId) {
            setDataConsumption((de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataConsumption(@Nullable de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel DataConsumption) {
        this.mDataConsumption = DataConsumption;
        synchronized(this) {
            // Bit 6 is part of all six field masks and of the 0xc0 mask for the include, so a new
            // model refreshes everything.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 label, 1 iconField, 2 showInfoTextLink, 3
        // title, 4 text, 5 containerVisible.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((de.talvovio.livedata.BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIconFieldChanged((de.talvovio.livedata.BindableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onShowInfoTextLinkChanged((de.talvovio.livedata.BindableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTitleChanged((de.talvovio.livedata.BindableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onTextChanged((de.talvovio.livedata.BindableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onContainerVisibleChanged((de.talvovio.livedata.BindableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(de.talvovio.livedata.BindableField<java.lang.String> label, int fieldId) {
        // Only a BR._all notice sets bit 0. Other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconFieldChanged(de.talvovio.livedata.BindableField<java.lang.Integer> iconField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowInfoTextLinkChanged(de.talvovio.livedata.BindableField<java.lang.Boolean> showInfoTextLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(de.talvovio.livedata.BindableField<java.lang.CharSequence> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(de.talvovio.livedata.BindableField<java.lang.CharSequence> text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onContainerVisibleChanged(de.talvovio.livedata.BindableField<java.lang.Boolean> containerVisible, int fieldId) {
        if (fieldId == BR._all) {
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
        // The copy and clear happen together under the lock, so a notice that arrives during the
        // view updates is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence textGetValue = null;
        de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel dataConsumption = mDataConsumption;
        java.lang.Boolean containerVisibleGetValue = null;
        java.lang.String labelGetValue = null;
        de.talvovio.livedata.BindableField<java.lang.Boolean> showInfoTextLink = null;
        java.lang.Boolean showInfoTextLinkGetValue = null;
        de.talvovio.livedata.BindableField<java.lang.Integer> iconField = null;
        de.talvovio.livedata.BindableField<java.lang.Boolean> containerVisible = null;
        java.lang.CharSequence titleGetValue = null;
        de.talvovio.livedata.BindableField<java.lang.String> label = null;
        de.talvovio.livedata.BindableField<java.lang.CharSequence> text = null;
        boolean textGetValueNotNull = false;
        de.talvovio.livedata.BindableField<java.lang.CharSequence> title = null;
        java.lang.Integer iconFieldGetValue = null;
        boolean titleGetValueNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowInfoTextLinkGetValue = false;

        // 0xff covers all eight bits, so any dirty bit runs at least one of the read blocks below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 means a label change (bit 0), a new model (bit 6) or a full refresh (bit
            // 7). The other blocks follow the same pattern with their own field bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (dataConsumption != null) {
                        // read dataConsumption.label
                        label = dataConsumption.getLabel();
                    }
                    // A null field, for example when the model is null, still goes through
                    // registration and replaces any observer on the old model's label.
                    updateRegistration(0, label);


                    if (label != null) {
                        // read dataConsumption.label.get()
                        labelGetValue = label.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (dataConsumption != null) {
                        // read dataConsumption.iconField
                        iconField = dataConsumption.getIconField();
                    }
                    updateRegistration(1, iconField);


                    if (iconField != null) {
                        // read dataConsumption.iconField.get()
                        iconFieldGetValue = iconField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (dataConsumption != null) {
                        // read dataConsumption.showInfoTextLink
                        showInfoTextLink = dataConsumption.getShowInfoTextLink();
                    }
                    updateRegistration(2, showInfoTextLink);


                    // If the field or its value is null, safeUnbox yields false, and that false is
                    // what setShowInfoTextLink receives.
                    if (showInfoTextLink != null) {
                        // read dataConsumption.showInfoTextLink.get()
                        showInfoTextLinkGetValue = showInfoTextLink.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dataConsumption.showInfoTextLink.get())
                    androidxDatabindingViewDataBindingSafeUnboxShowInfoTextLinkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showInfoTextLinkGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (dataConsumption != null) {
                        // read dataConsumption.title
                        title = dataConsumption.getTitle();
                    }
                    updateRegistration(3, title);


                    // The non-null check decides the title's visibility. A field holding null
                    // gives booleanToVisibility(false) and sets the text to null.
                    if (title != null) {
                        // read dataConsumption.title.get()
                        titleGetValue = title.getValue();
                    }


                    // read dataConsumption.title.get() != null
                    titleGetValueNotNull = (titleGetValue) != (null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (dataConsumption != null) {
                        // read dataConsumption.text
                        text = dataConsumption.getText();
                    }
                    updateRegistration(4, text);


                    // As with the title, a null text value sets null on infoText and gives it
                    // booleanToVisibility(false).
                    if (text != null) {
                        // read dataConsumption.text.get()
                        textGetValue = text.getValue();
                    }


                    // read dataConsumption.text.get() != null
                    textGetValueNotNull = (textGetValue) != (null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (dataConsumption != null) {
                        // read dataConsumption.containerVisible
                        containerVisible = dataConsumption.getContainerVisible();
                    }
                    updateRegistration(5, containerVisible);


                    if (containerVisible != null) {
                        // read dataConsumption.containerVisible.get()
                        containerVisibleGetValue = containerVisible.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Gets the boxed value, which may be null, together with a fixed number, and runs only
            // on bit 5, 6 or 7.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindVisibility(this.container, containerVisibleGetValue, 2131427335);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGetValue);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.title, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(titleGetValueNotNull));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The included binding gets the whole model only when the model is replaced or on a
            // full refresh, never on a single field change.
            this.consumptionEstimated.setModel(dataConsumption);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.infoText.setText(textGetValue);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.infoText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.booleanToVisibility(textGetValueNotNull));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Gets the boxed Integer as is, so a null icon value is passed through.
            this.infoText.setOptionalIcon(iconFieldGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.infoText.setOptionalText(labelGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.infoText.setShowInfoTextLink(androidxDatabindingViewDataBindingSafeUnboxShowInfoTextLinkGetValue);
        }
        // Runs after this binding's own updates, so the included layout is refreshed in the same
        // pass and its pending state clears with this one's.
        executeBindingsOn(consumptionEstimated);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataConsumption.label
        flag 1 (0x2L): dataConsumption.iconField
        flag 2 (0x4L): dataConsumption.showInfoTextLink
        flag 3 (0x8L): dataConsumption.title
        flag 4 (0x10L): dataConsumption.text
        flag 5 (0x20L): dataConsumption.containerVisible
        flag 6 (0x40L): dataConsumption
        flag 7 (0x80L): all
    flag mapping end*/
}
