/*
 * Finds the customer data screen's views and passes them to MyDataCustomerDataBinding without
 * binding any values. Eleven views are located by id into slots 1 to 11, and the root layout is
 * slot 0. The private constructor casts each slot in the order the superclass constructor expects.
 * The dirty-flag cycle only clears flags, so a rebind has no visible effect.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MyDataCustomerDataBindingImpl extends MyDataCustomerDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the constructor's argument order. For example, slot 10 is the
        // fifth argument and slot 2 is the eleventh, so a change on either side means checking the
        // cast list.
        sViewsWithIds.put(2131362740, 1);
        sViewsWithIds.put(2131363075, 2);
        sViewsWithIds.put(2131363076, 3);
        sViewsWithIds.put(2131363067, 4);
        sViewsWithIds.put(2131363068, 5);
        sViewsWithIds.put(2131363071, 6);
        sViewsWithIds.put(2131363072, 7);
        sViewsWithIds.put(2131363073, 8);
        sViewsWithIds.put(2131363074, 9);
        sViewsWithIds.put(2131363069, 10);
        sViewsWithIds.put(2131363070, 11);
    }

    public MyDataCustomerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyDataCustomerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because this layout observes nothing.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        View view = root;
        setRootTag(view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is accepted and reported as set, even though no variable is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, and it ends the pending state that
            // invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
