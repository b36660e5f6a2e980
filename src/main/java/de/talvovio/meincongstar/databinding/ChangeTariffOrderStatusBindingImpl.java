/*
 * Wires the order-status layout with no data. The constructor maps eight view slots, clears the
 * root's mapping tag and requests a bind. The only state is one dirty bit, which invalidateAll
 * sets and executeBindings clears without writing to any view.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.changetariff.WrapContentViewPager;
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator;

public class ChangeTariffOrderStatusBindingImpl extends ChangeTariffOrderStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        // There are no includes. Seven views are found by id into slots 1 to 7, and slot 0 is the
        // tagged root LinearLayout.
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362115, 1);
        viewIndexes.put(2131362107, 2);
        viewIndexes.put(2131362114, 3);
        viewIndexes.put(2131362112, 4);
        viewIndexes.put(2131362117, 5);
        viewIndexes.put(2131362116, 6);
        viewIndexes.put(2131362111, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ChangeTariffOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set and stores nothing, because this binding has no variable field
        // to receive a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ChangeTariffOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order. Only the root's tag is
        // cleared, because the other views were found by id.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (CircleIndicator) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (Toolbar) bindings[1], (WrapContentViewPager) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
