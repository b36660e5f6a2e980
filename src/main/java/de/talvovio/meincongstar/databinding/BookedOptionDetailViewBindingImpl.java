/*
 * Keeps three LiveData values of the current view model on screen: the option name, the status
 * text and the cancel state. The option-name and status LiveData are written into two TextViews,
 * and the cancel state enables the action button, which also gets a click listener that calls
 * requestCancel. Setting a model marks bit 0x8 and requests a rebind. A LiveData change comes back
 * through onFieldChange and sets bit 0, 1 or 2. executeBindings takes the bits and clears them
 * under the lock, re-registers the three LiveData objects, then updates only the views whose bits
 * are set. The model from the options package is preferred, and the classic one is used only when
 * it is null.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.BookedOptionDetailViewModel;

public class BookedOptionDetailViewBindingImpl extends BookedOptionDetailViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    /* flag mapping
        flag 0 (0x1L): viewModel.optionName
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.enableCancelButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public BookedOptionDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BookedOptionDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields line up with the LiveData registrations 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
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
        // contentLayout was cast from bindings[0], the root, so this clears the root's tag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings contains it (0x19, 0x1A, 0x1C,
                // 0x18), so a full invalidation refreshes all four view updates.
                mDirtyFlags = 0x10L;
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
        // Only the non-classic model type is accepted here, whatever the id. A classic model has
        // to be passed through its own typed setter.
        if (variable instanceof BookedOptionDetailViewModel) {
            setViewModel((BookedOptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.options.classic.BookedOptionDetailViewModel viewModel) {
        this.mClassicViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 appears in all four masks, so a new model rewrites both texts, the enabled
            // state and the click listener.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BookedOptionDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the view model's option name, status text and cancel state.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                // For example, a change reported for local field 1 (status text) sets 0x2. The
                // next pass matches mask 0x1A and updates statusText only. Returning true asks the
                // base class for that pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together, so a change that arrives during this pass
            // sets fresh bits for the next one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookedOptionDetailViewModel viewModel = mViewModel;
        LiveData<String> optionName = null;
        LiveData<String> statusText = null;
        LiveData<Boolean> enableCancel = null;
        // With neither model set, all three stay null.
        if (viewModel != null) {
            optionName = viewModel.getOptionName();
            statusText = viewModel.getStatusText();
            enableCancel = viewModel.getEnableCancelButton();
        } else if (mClassicViewModel != null) {
            optionName = mClassicViewModel.getOptionName();
            statusText = mClassicViewModel.getStatusText();
            enableCancel = mClassicViewModel.getEnableCancelButton();
        }
        // Registration runs on every pass, whatever the flags say, so switching models moves the
        // observers to the new LiveData. A null value leaves its slot unobserved.
        updateLiveDataRegistration(0, optionName);
        updateLiveDataRegistration(1, statusText);
        updateLiveDataRegistration(2, enableCancel);
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing LiveData or a null value sets null text.
            TextViewBindingAdapter.setText(this.subtitleText, optionName != null ? optionName.getValue() : null);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusText != null ? statusText.getValue() : null);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // The button is enabled only when the value equals Boolean.TRUE. A null value, a false
            // value or no model leaves it disabled.
            this.actionButton.setEnabled(enableCancel != null && Boolean.TRUE.equals(enableCancel.getValue()));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            final BookedOptionDetailViewModel model = viewModel;
            final de.talvovio.meincongstar.features.options.classic.BookedOptionDetailViewModel classicModel = mClassicViewModel;
            // The lambdas capture the models as they are at this pass, so a later model change
            // needs another pass with bit 0x8 or 0x10. With no model the listener is set to null.
            this.actionButton.setOnClickListener(model != null ? v -> model.requestCancel()
                    : classicModel != null ? v -> classicModel.requestCancel() : null);
        }
    }
}
