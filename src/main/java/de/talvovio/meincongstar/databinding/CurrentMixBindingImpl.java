/*
 * Concrete binding for a layout with several top-level views and no variables. It gathers eleven
 * view slots from those roots, hands nine of them to the base class and keeps the header and
 * footer layouts itself. Nothing is observed or bound, so the dirty flag only records whether
 * invalidateAll has run since the last executeBindings.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CurrentMixBindingImpl extends CurrentMixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six view ids map to slots 5 to 10. The constructor casts these slots to the three images
        // and to labelView, actionButtonLabel and amountViewLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362425, 5);
        sViewsWithIds.put(2131362423, 6);
        sViewsWithIds.put(2131362427, 7);
        sViewsWithIds.put(2131362426, 8);
        sViewsWithIds.put(2131362420, 9);
        sViewsWithIds.put(2131362419, 10);
    }
    // views
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout headerLayout;

    public CurrentMixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings is given several root views; roots[0] becomes the root of the binding.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private CurrentMixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 0 means no observable fields exist, which is why onFieldChange
        // always returns false. Slots 0 to 4 hold the amount view, the content layout, the footer,
        // the header and the action button.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (Button) bindings[4]
            , (TextView) bindings[0]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            );
        // Only slots 0 to 4 have their tags reset here; the id-mapped slots 5 to 10 are left as
        // they are.
        this.actionButton.setTag(null);
        this.amountView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        // setRootTag receives all roots, not just the first, because the layout has more than one top-level
        // view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because executeBindings clears it without writing
                // any view.
                mDirtyFlags = 0x1l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executeBindings just clears the flags so that hasPendingBindings reports no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): null
    flag mapping end*/
}
