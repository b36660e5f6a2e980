/*
 * Binds a layout whose content is an array of root views holding a total-price title and value. It
 * declares no variables and observes no fields, so its only state is a single full-refresh bit.
 * executeBindings just clears that bit, and the views keep the content they were inflated with.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfirmOrderPostPaidMixerTotalPriceContainerBindingImpl extends ConfirmOrderPostPaidMixerTotalPriceContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ConfirmOrderPostPaidMixerTotalPriceContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are mapped across all roots, and the private constructor casts both to
        // TextView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includedLayouts, viewIds));
    }
    private ConfirmOrderPostPaidMixerTotalPriceContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is handed up as the root, with 0 observed fields. Slot 1 becomes
        // totalPriceValue and slot 0 becomes totalPriceTitle.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.totalPriceValue.setTag(null);
        this.totalPriceTitle.setTag(null);
        // The whole roots array is tagged, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notice can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
