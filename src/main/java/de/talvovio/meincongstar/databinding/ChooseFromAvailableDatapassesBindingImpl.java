/*
 * Connects a data-pass chooser screen's view model to its toolbar title, title text, recycler view
 * and root layout. Setting the view model, or a change in its dataPasses, title or selection
 * field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the fields whose mask matches, re-registers observers on them and
 * pushes the values to the views. Bits 0 to 2 stand for the three fields, bit 3 for the view model
 * and bit 4 for a full refresh. Every mask includes bits 3 and 4, so a new view model or
 * invalidateAll refreshes all views.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.R;

/**
 * Adds the dirty-flag bookkeeping to the abstract binding, whose view fields and viewModel field
 * it fills and reads.
 */
public class ChooseFromAvailableDatapassesBindingImpl extends ChooseFromAvailableDatapassesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // content_layout is placed at index 4 of the bindings array, which the private constructor
        // casts to the NestedScrollView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content_layout, 4);
    }

    public ChooseFromAvailableDatapassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, indices 0 to 4, one per view the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ChooseFromAvailableDatapassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observer slots, 0, 1 and 2, that
        // executeBindings registers for dataPasses, title and selection.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone is in every mask in executeBindings
                // and so already forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains; executeBindings sets it back to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the same id setViewModel announces, is accepted. Any other id returns false
        // and changes nothing.
        if (11 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 appears in all three field masks, so a new view model makes every field be
            // read again and re-registered against the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 dataPasses, 1 title, 2
        // selection. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onDataPassesChanged((de.talvovio.meincongstar.shared.util.BindableField<java.util.List<de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel>>) object, fieldId);
            case 1 :
                return onTitleChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSelectionChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDataPassesChanged(de.talvovio.meincongstar.shared.util.BindableField<java.util.List<de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel>> DataPasses, int fieldId) {
        // Only a BR._all notice marks the field dirty. Any other property id returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectionChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> selection, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTitleGetValue = null;
        int viewModelTitleGetValueR = 0;
        boolean viewModelTitleGetValueInt0InltViewModelSelectionValue1androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionBooleanR1OK2 = false;
        java.util.List<de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel> viewModelDataPassesGetValue = null;
        java.lang.Boolean viewModelSelectionValue1 = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> viewModelTitle = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelSelection = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.util.List<de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel>> viewModelDataPasses = null;
        de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for a dataPasses change, a new view model or a full refresh. Registering with a
            // null field, for example when viewModel is null, replaces any observer left on the
            // old model's field.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataPasses
                        viewModelDataPasses = viewModel.getDataPasses();
                    }
                    updateLiveDataRegistration(0, viewModelDataPasses);


                    // For the visibility flag, a null list gives true, an empty list gives false,
                    // and a list with one item gives true.
                    if (viewModelDataPasses != null) {
                        // read viewModel.dataPasses.get()
                        viewModelDataPassesGetValue = viewModelDataPasses.getValue();
                    }


                    // read !viewModel.dataPasses.get().isEmpty(), a missing list counting as not empty
                    viewModelTitleGetValueInt0InltViewModelSelectionValue1androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionBooleanR1OK2 = !(viewModelDataPassesGetValue != null && viewModelDataPassesGetValue.isEmpty());
            }
            // If viewModel, its title field or the field's value is null, safeUnbox turns the
            // missing Integer into 0, and that 0 reaches toolbar.setTitle.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.title.get())
                    viewModelTitleGetValueR = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleGetValue);
            }
            // This block re-registers slot 2 so selection changes keep arriving. bindSelection
            // below is given the field object itself.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selection
                        viewModelSelection = viewModel.getSelection();
                    }
                    updateLiveDataRegistration(2, viewModelSelection);


                    if (viewModelSelection != null) {
                        // read viewModel.selection.get()
                        viewModelSelectionValue1 = viewModelSelection.getValue();
                    }
            }
        }
        // The same flag drives the visibility of the recycler view and of the title text, so the
        // two always show or hide together.
        if ((dirtyFlags & 0x19L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.recyclerView, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelTitleGetValueInt0InltViewModelSelectionValue1androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionBooleanR1OK2));
            // The list is passed as is, null included, along with a layout number, the view model,
            // true and null.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.setItems(this.recyclerView, viewModelDataPassesGetValue, 2131558532, viewModel, java.lang.Boolean.valueOf(true), null);
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.titleText, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelTitleGetValueInt0InltViewModelSelectionValue1androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionBooleanR1OK2));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int overload is used, so the value is taken as a resource id.
            this.toolbar.setTitle(viewModelTitleGetValueR);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gets the root view and the selection field object, not its unboxed value, and runs
            // only on bit 2, 3 or 4.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.bindSelection(getRoot(), viewModelSelection, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataPasses
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.selection
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
