/*
 * Binds one bill list row. A BillListItem handed to setItem or setVariable marks the binding dirty
 * and asks for a rebind, and executeBindings later copies the item's label, unlocked state and
 * subtitle into the row's views. Dirty state lives in mDirtyFlags, guarded by the binding's own
 * monitor, so a setter may run before or after a pending pass without losing its change. The
 * constructor calls invalidateAll, so the first pass runs even if no item is ever set.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemBillsBindingImpl extends ListItemBillsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so mapBindings finds every view the
        // constructor reads by its binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemBillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array with the tagged views,
        // and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemBillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed up in slot order 2, 0, 1. The zero says that no observable fields
        // are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // the View tags free for other code.
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending flags are replaced by the full-rebind
            // bit 0x2. Because executeBindings tests the mask 0x3, this bit alone makes every view
            // refresh.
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
        // Only variable id 5 is accepted. Any other id returns false so the caller knows nothing
        // was applied, and a value of the wrong type fails the cast.
        if (5 == variableId) {
            setItem((de.talvovio.meincongstar.features.bills.BillListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable de.talvovio.meincongstar.features.bills.BillListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 records that the item changed, and the OR keeps a pending 0x2. Example: a
            // fresh binding holds 0x2, setItem makes it 0x3, and the next pass resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setItem that arrives during the
            // pass therefore sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        de.talvovio.meincongstar.features.bills.BillListItem item = mItem;
        boolean itemIsUnlocked = false;
        java.lang.String subtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the defaults stay: the label and subtitle get null text, and
            // itemIsUnlocked false goes to the visibility conversion.
            if (item != null) {
                // read item.isUnlocked()
                itemIsUnlocked = item.isUnlocked();
                // read item.getLabel()
                stringValue = item.getLabel();
                // read item.getSubtitle()
                subtitle = item.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.f(this.labelText, stringValue);
            // The label's visibility follows isUnlocked through
            // DataBindingConversions.toVisibility. The label text is still assigned whatever that
            // visibility turns out to be.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibility(this.labelText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(itemIsUnlocked));
            androidx.databinding.adapters.TextViewBindingAdapter.f(this.subtitleText, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor.
     * hasPendingBindings reports true until executeBindings resets the flags to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
