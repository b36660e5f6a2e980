/*
 * Keeps the bills screen's views in step with a BillsViewModel by recording what changed as bits
 * in mDirtyFlags. Setting the view model, invalidating, or a change in one of the three observed
 * values sets a bit and asks for a rebind. executeBindings later takes and clears the mask under
 * the lock, then re-reads and re-registers only the values whose bits are set. After that it
 * applies visibility and list updates to the affected views. Bit 0x10 (invalidate all) and bit 0x8
 * (view model replaced) are part of every mask, so either one refreshes everything.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.bills.BillListItem;
import de.talvovio.meincongstar.features.bills.BillsViewModel;
import de.talvovio.meincongstar.core.ui.customviews.AnimatedRecyclerView;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

import java.util.List;

public class ActivityBillsBindingImpl extends ActivityBillsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The one entry puts the view with this id into bindings slot 4, which the constructor
        // casts to Toolbar; slots 0 to 3 come from view tags, which the constructor then clears.
        sViewsWithIds.put(2131361949, 4);
    }

    public ActivityBillsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: hasBills, bills and loading, registered in executeBindings as 0, 1 and
        // 2.
        super(bindingComponent, root, 3
            , (InfoTextView) bindings[2]
            , (AnimatedRecyclerView) bindings[1]
            , (Toolbar) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[3]
            );
        this.infoText.setTag(null);
        this.recyclerView.setTag(null);
        this.relativeLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first executeBindings fill every view,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, meaning it is not handled here.
        if (10 == variableId) {
            setViewModel((BillsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BillsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model re-reads and re-registers every
            // observed value, moving the observers off the old model's values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow executeBindings: slot 0 holds viewModel.hasBills, slot 1 holds bills
        // and slot 2 holds loading, so each case sets that value's bit 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItems((BindableField<List<BillListItem>>) object, fieldId);
            case 2 :
                return onChangeFlag((BindableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and returns true, which makes the base
        // class schedule a rebind; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(BindableField<List<BillListItem>> Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(BindableField<Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under the same lock the setters use, so a bit set during this pass
        // is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelHasBills = null;
        BillsViewModel viewModel = this.viewModel;
        boolean viewModelHasBillsNot = false;
        BindableField<List<BillListItem>> viewModelBills = null;
        BindableField<Boolean> viewModelLoading = null;
        List<BillListItem> viewModelBillsGet = null;
        Boolean viewModelLoadingGet = null;
        Boolean viewModelHasBillsGet = null;

        // 0x19 means hasBills, view model or invalidate all. With only hasBills changed (mask
        // 0x1), just this block and its matching view update run.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasBills
                    viewModelHasBills = viewModel.getHasBills();
                }
                // Runs on every qualifying pass, even with null, so the observer moves from an old
                // model's value to the current one or is dropped.
                updateLiveDataRegistration(0, viewModelHasBills);

                if (viewModelHasBills != null) {
                    // read viewModel.hasBills.getValue()
                    viewModelHasBillsGet = viewModelHasBills.getValue();
                }
                // safeUnbox treats null as false, so with no view model or no value yet,
                // viewModelHasBillsNot is true.
                viewModelHasBillsNot = !safeUnbox(viewModelHasBillsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bills
                    viewModelBills = viewModel.getBills();
                }
                updateLiveDataRegistration(1, viewModelBills);

                if (viewModelBills != null) {
                    // read viewModel.bills.getValue()
                    viewModelBillsGet = viewModelBills.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = viewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // infoText receives the negation of the value the recycler view receives, so the two
            // always get opposite booleans.
            SafeUnboxDataBindingAdapters.setVisibility(this.infoText, DataBindingConversions.convertBooleanToInt(viewModelHasBillsNot));
            SafeUnboxDataBindingAdapters.setVisibility(this.recyclerView, DataBindingConversions.convertBooleanToInt(viewModelHasBillsGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The list is handed over with the bills_item row layout and the view model; it is
            // sent again whenever bills, the view model or invalidate all is dirty.
            DataBindingAdapters.setItems(this.recyclerView, viewModelBillsGet, R.layout.bills_item, viewModel, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The progress bar follows the loading value read in the 0x1c block.
            SafeUnboxDataBindingAdapters.setVisibility(this.progressBar, DataBindingConversions.convertBooleanToInt(viewModelLoadingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasBills
        flag 1 (0x2L): viewModel.bills
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
