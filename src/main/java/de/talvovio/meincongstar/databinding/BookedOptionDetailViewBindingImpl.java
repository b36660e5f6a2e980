package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class BookedOptionDetailViewBindingImpl extends BookedOptionDetailViewBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map. Slot 0 is the root RelativeLayout and is therefore not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 13 must stay in step with the casts in the constructor.
        sViewsWithIds.put(R.id.bookedOptionToolbar, 1);
        sViewsWithIds.put(R.id.bookedOptionStatusText, 2);
        sViewsWithIds.put(R.id.bookedOptionNoteText, 3);
        sViewsWithIds.put(R.id.bookedOptionFooterText, 4);
        sViewsWithIds.put(R.id.bookedOptionDividerView, 5);
        sViewsWithIds.put(R.id.bookedOptionValueText, 6);
        sViewsWithIds.put(R.id.bookedOptionLabelText, 7);
        sViewsWithIds.put(R.id.bookedOptionAmountText, 8);
        sViewsWithIds.put(R.id.bookedOptionSubtitleText, 9);
        sViewsWithIds.put(R.id.bookedOptionHeaderLayout, 10);
        sViewsWithIds.put(R.id.bookedOptionActionButton, 11);
        sViewsWithIds.put(R.id.bookedOptionLoadingIndicator, 12);
        sViewsWithIds.put(R.id.bookedOptionInfoText, 13);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public BookedOptionDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots covers the root plus the thirteen mapped ids (0 through 13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers come from sViewsWithIds. Here the root at slot 0 doubles as contentLayout.
     */
    private BookedOptionDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // contentLayout is the root, so clearing its tag clears the root's tag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first bind.
        H();
    }

    @Override
    public void H() {
        // Every access to mDirtyFlags locks on this binding.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        Q();
    }

    @Override
    public boolean E() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean X(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean M(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void r() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
