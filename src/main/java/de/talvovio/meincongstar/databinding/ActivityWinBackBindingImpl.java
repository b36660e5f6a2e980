/*
 * Binds a layout that has no expressions and no variables. The constructor maps the root plus
 * eight id-tagged views into a nine-slot array, casts each slot to its view type and hands them to
 * the base class. The dirty flag holds a single bit. invalidateAll sets it and hasPendingBindings
 * reports it. executeBindings only clears it, because no view takes a bound value.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ActivityWinBackBindingImpl extends ActivityWinBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The number is the view's slot in the bindings array, so the toolbar ends up as
        // bindings[1] and the icon as bindings[8].
        sViewsWithIds.put(R.id.winBackToolbar, 1);
        sViewsWithIds.put(R.id.winBackDetailText, 2);
        sViewsWithIds.put(R.id.winBackCaptionText, 3);
        sViewsWithIds.put(R.id.winBackNoteText, 4);
        sViewsWithIds.put(R.id.winBackActionButton, 5);
        sViewsWithIds.put(R.id.winBackBodyText, 6);
        sViewsWithIds.put(R.id.winBackTitleText, 7);
        sViewsWithIds.put(R.id.winBackIconImage, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWinBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is slot 0 for the root plus the eight slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWinBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is registered, so onFieldChange is never
        // used to mark anything dirty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag once it has been mapped. setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pending rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are read and written under the same lock in invalidateAll, hasPendingBindings
        // and executeBindings.
        synchronized(this) {
                // 0x1 is the only bit, and any nonzero value counts as pending.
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
        boolean variableSet = true;
            // No variable is stored, and every id and value gets the answer true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
