/*
 * Binds one data consumption row from a DataConsumptionListItem. setItem stores the item and asks
 * for a rebind, and executeBindings then reads the item's values and pushes them into a
 * consumption bar adapter, several text views, one shared text colour and four visibility
 * settings. Two booleans, derived after the item is read, drive the visibilities: one for the
 * value and one for the details text. invalidateAll sets bit 0x2 and setItem adds bit 0x1, and
 * either bit triggers a full application.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemConsumptionViewDataBindingImpl extends ListItemConsumptionViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemConsumptionViewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All eight slots are found by binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListItemConsumptionViewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, a LinearLayout, becomes rootLayout, and slot 0, a ConstraintLayout, becomes
        // contentLayout. The other slots map to labelText 1, valueText 2, footerText 4, badgeText
        // 5, unitText 6 and descriptionText 7.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.contentLayout.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // This forces a first pass, so the colours and visibilities are set from defaults before
        // any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Variable id 5 is the only id accepted. Any other id returns false.
            setItem((de.talvovio.meincongstar.features.consumption.data.DataConsumptionListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable de.talvovio.meincongstar.features.consumption.data.DataConsumptionListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks an item change, and the OR preserves a pending 0x2 so a scheduled full
            // rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so an item set during the pass sets
            // its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        float usedPercentage = 0;
        java.lang.String description = null;
        java.util.List<java.lang.Long> stepAmounts = null;
        java.lang.CharSequence value = null;
        java.lang.String label = null;
        int color = 0;
        long initialVolumeAmount = 0;
        java.lang.String details = null;
        boolean isActive = false;
        boolean detailsVisible = false;
        de.talvovio.meincongstar.features.consumption.data.DataConsumptionListItem item = mItem;
        boolean valueVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the percentage, colour and initial volume at 0, isActive false,
            // and the texts and step list null.
            if (item != null) {
                // read item.getUsedPercentage()
                usedPercentage = item.getUsedPercentage();
                // read item.getDetails()
                details = item.getDetails();
                // read item.getLabel()
                label = item.getLabel();
                // read item.getColor()
                color = item.getColor();
                // read item.getValue()
                value = item.getValue();
                // read item.getDescription()
                description = item.getDescription();
                // read item.isActive()
                isActive = item.isActive();
                stepAmounts = item.getStepAmounts();
                // read item.getInitialVolumeAmount()
                initialVolumeAmount = item.getInitialVolumeAmount();
            }

            // These are computed after the null check, so a null item gives false for both. A
            // non-null item with a null value sends false to the label and value visibilities
            // alike.
            detailsVisible = details != null;
            valueVisible = value != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bar adapter is applied to rootLayout and receives the raw percentage, step
            // amounts, initial volume and active state. With a null item these are 0, null, 0 and
            // false.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setConsumptionBar(this.rootLayout, usedPercentage, stepAmounts, initialVolumeAmount, isActive);
            androidx.databinding.adapters.TextViewBindingAdapter.f(this.labelText, label);
            // The same colour goes to every text view in this pass. With a null item it is 0,
            // which as an ARGB int is fully transparent.
            this.labelText.setTextColor(color);
            // The label's visibility is tied to the value, not to the label text. Label and value
            // are switched together on value != null.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.labelText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(valueVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.f(this.valueText, value);
            this.valueText.setTextColor(color);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.valueText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(valueVisible));
            // unitText only receives the colour, because its text is not bound by this class.
            this.unitText.setTextColor(color);
            androidx.databinding.adapters.TextViewBindingAdapter.f(this.descriptionText, description);
            this.descriptionText.setTextColor(color);
            this.footerText.setTextColor(color);
            // footerText shares the details visibility but gets no text here. badgeText gets both
            // the details text and that same visibility.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.footerText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(detailsVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.f(this.badgeText, details);
            this.badgeText.setTextColor(color);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.badgeText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(detailsVisible));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value starts as all ones, but the constructor's invalidateAll replaces it with 0x2, and
     * each pass resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
