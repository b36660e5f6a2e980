/*
 * Binds the address-check screen to a SelectAddressViewModel. A list of proposals goes into the
 * RecyclerView, a has-matches flag controls the results container's visibility, and two resource
 * ids become texts. The entered address is shown through an included list-item binding that uses
 * the model as its listener. That included binding is a child: invalidation, pending-binding
 * checks, the lifecycle owner and execution are all passed on to it. Dirty bits mark a child
 * change, a model change and a full invalidation, and only the last two refresh this binding's own
 * views.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.R;

public class AddressCheckBindingImpl extends AddressCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // One include sits inside the LinearLayout at slot 3: the list_item_addresscheck layout,
        // whose binding fills slot 6 of the 11-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, new String[]{"list_item_addresscheck"},
            new int[]{6}, new int[]{de.talvovio.meincongstar.R.layout.list_item_addresscheck});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views at slots 7 to 10: the toolbar, the scroll view, and the description and
        // title texts.
        sViewsWithIds.put(R.id.addresscheck_toolbar, 7);
        sViewsWithIds.put(R.id.addresscheck_scroll_view, 8);
        sViewsWithIds.put(R.id.addresscheck_matching_addresses_description, 9);
        sViewsWithIds.put(R.id.addresscheck_matching_addresses_title, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public AddressCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddressCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, handled in onFieldChange case 0 as the included item binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (de.talvovio.meincongstar.databinding.ListItemAddresscheckBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.resultsContainer.setTag(null);
        this.matchingCountText.setTag(null);
        this.selectionCountText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both 0x6 checks, so the first pass sets every view. The child is
                // invalidated as well so that its own views get a full pass.
                mDirtyFlags = 0x4L;
        }
        selectedAddressItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so callers that wait for bindings also wait for
        // the included item.
        if (selectedAddressItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setSelectAddressViewModel((de.talvovio.meincongstar.features.addresscheck.SelectAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAddressViewModel(@Nullable de.talvovio.meincongstar.features.addresscheck.SelectAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Model bit; both 0x6 checks in executeBindings pick it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the child binding uses the same lifecycle owner as this one.
        selectedAddressItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemBindingChanged((de.talvovio.meincongstar.databinding.ListItemAddresscheckBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change the child reports at property id 0 sets 0x1. Neither 0x6 check tests that bit, so
     * such a pass only reaches executeBindingsOn for the child.
     */
    private boolean onItemBindingChanged(de.talvovio.meincongstar.databinding.ListItemAddresscheckBinding ListItemAddresscheckBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.addresscheck.SelectAddressViewModel viewModel = this.viewModel;
        java.util.List<de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal> viewModelAddresses = null;
        boolean viewModelShouldShowResults = false;
        int viewModelSelectionCount = 0;
        int viewModelMatchingCount = 0;
        de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal viewModelSelectedProposal = null;

        // With a null model every local keeps its default: a null list and proposal, false, and 0
        // for both ids.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tintedProposals
                    viewModelAddresses = viewModel.getTintedProposals();
                    // read viewModel.hasMatches
                    viewModelShouldShowResults = viewModel.getHasMatches();
                    // read viewModel.descriptionResId
                    viewModelSelectionCount = viewModel.getDescriptionResId();
                    // read viewModel.titleResId
                    viewModelMatchingCount = viewModel.getTitleResId();
                    // read viewModel.originalProposal
                    viewModelSelectedProposal = viewModel.getOriginalProposal();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the list, the item layout and the model to setItems; the item layout is the
            // same one the included selected-address row uses.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.setItems(this.recyclerView, viewModelAddresses, R.layout.list_item_addresscheck, viewModel, true, viewModel);
            // The boolean is converted to a visibility value before the unboxed setter applies it
            // to the results container.
            de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.resultsContainer, de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions.toVisibility(viewModelShouldShowResults));
            this.selectedAddressItem.setAddressProposal(viewModelSelectedProposal);
            this.selectedAddressItem.setListener(viewModel);
            // Both values are resource ids: the title id goes into matchingCountText and the
            // description id into selectionCountText.
            this.matchingCountText.setText(viewModelMatchingCount);
            this.selectionCountText.setText(viewModelSelectionCount);
        }
        // Runs on every pass whatever the flags, so the child's pending changes, including the
        // address and listener just set, are applied now.
        executeBindingsOn(selectedAddressItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
