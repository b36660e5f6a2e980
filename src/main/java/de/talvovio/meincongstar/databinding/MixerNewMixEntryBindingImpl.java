/*
 * Builds MixerNewMixEntryBinding from a layout with several root views. It maps five slots across
 * all of those roots and binds no data. The flag methods keep the rebind cycle consistent, but a
 * pass only clears the flags.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MixerNewMixEntryBindingImpl extends MixerNewMixEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon, subtitle and value are found by id in slots 2 to 4. The title and the root
        // layout take slots 1 and 0.
        sViewsWithIds.put(2131362664, 2);
        sViewsWithIds.put(2131362665, 3);
        sViewsWithIds.put(2131362667, 4);
    }

    public MixerNewMixEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The View[] overload of mapBindings searches every root for the five slots, not just one
        // tree.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private MixerNewMixEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        // The array form of setRootTag covers every root instead of a single view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding as pending until executeBindings clears it.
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
            // Every id is accepted and reported as set, even though nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, so hasPendingBindings reports false after this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
