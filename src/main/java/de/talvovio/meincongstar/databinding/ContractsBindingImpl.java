/*
 * Binds a contracts screen layout to a ContractsViewModel. Views are found once in the
 * constructor. Later changes set bits in the shared mDirtyFlags mask and request a rebind, and
 * executeBindings takes and clears that mask to decide which view updates run. Bit 0x1 tracks the
 * view model's loading field, 0x2 the view model reference itself, and 0x4 a full refresh. The
 * mask is only read or written inside synchronized(this), so a change that arrives while
 * executeBindings runs stays pending for the next pass.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.contracts.ContractItemViewModel;
import de.talvovio.meincongstar.features.contracts.ContractsViewModel;
import de.talvovio.meincongstar.shared.ui.databinding.LoadingBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;

import java.util.List;

public class ContractsBindingImpl extends ContractsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views are located by id and placed at slots 5 and 6 of the bindings array, which the
        // private constructor casts to the toolbar and the scroll view.
        sViewsWithIds.put(2131362227, 5);
        sViewsWithIds.put(2131362226, 6);
    }

    public ContractsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the root. Slots 5 and 6 come from the id map
        // above, and slots 0 to 4 are the remaining bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContractsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which executeBindings uses
        // for the loading field.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[6]
            , (Toolbar) bindings[5]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clearing the tags that marked these views for mapBindings frees each view's tag, while
        // setRootTag stores this binding on the root instead.
        this.contractList.setTag(null);
        this.emptyText.setTag(null);
        this.headerContainer.setTag(null);
        this.archivedList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. 0x4 alone is
                // enough because it falls inside both the 0x6 and the 0x7 tests in
                // executeBindings, so the next pass reads every value.
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((ContractsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContractsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both the 0x6 and 0x7 tests, so the loading field is re-read and
            // re-registered from the new view model along with the lists and texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateLiveDataRegistration(0, ...) in
                // executeBindings, which is why the object can be cast to the loading field type.
                return onBindableFieldChanged((BindableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBindableFieldChanged(BindableField<java.lang.Boolean> BindableField, int fieldId) {
        // 0 is the id for a change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so bits set after this point are
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contractsEmpty = false;
        boolean viewModelContractsIsNotEmpty = false;
        java.lang.Boolean viewModelIsLoadingGet = null;
        MutableLiveData emptyTextJavaLangObjectNull = null;
        BindableField<java.lang.Boolean> viewModelIsLoading1 = null;
        int viewModelEmptyText = 0;
        List<ContractItemViewModel> viewModelContracts = null;
        boolean viewModelArchivedsIsNotEmpty = false;
        int viewModelTitleText = 0;
        boolean archivedsEmpty = false;
        List<ContractItemViewModel> viewModelArchiveds = null;
        ContractsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.getIsLoading();
                }
                // This registration also runs when the value is null, so replacing or clearing the
                // view model drops the observation of the previous loading field.
                updateLiveDataRegistration(0, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading1.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.archivedContracts
                    viewModelArchiveds = viewModel.getArchivedContracts();
                    // read viewModel.emptyText
                    viewModelEmptyText = viewModel.getEmptyText();
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel.contracts
                    viewModelContracts = viewModel.getContracts();
                }


                // A null list leaves its empty flag false. For example, null contracts give
                // contractsEmpty false and viewModelContractsIsNotEmpty true, so contractList is
                // shown and emptyText is hidden.
                if (viewModelArchiveds != null) {
                    // read viewModel.archivedContracts.isEmpty()
                    archivedsEmpty = viewModelArchiveds.isEmpty();
                }
                if (viewModelContracts != null) {
                    // read viewModel.contracts.isEmpty()
                    contractsEmpty = viewModelContracts.isEmpty();
                }
                // read !viewModel.archivedContracts.isEmpty()
                viewModelArchivedsIsNotEmpty = !archivedsEmpty;
                // read !viewModel.contracts.isEmpty()
                viewModelContractsIsNotEmpty = !contractsEmpty;
        }
        // These depend only on the viewModel (0x6), so a loading-state change alone does not touch
        // texts or visibility. contractsNotEmpty drives contractList visibility, and contractsEmpty
        // drives emptyText visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.contractList, DataBindingConversions.toVisibility(viewModelContractsIsNotEmpty));
            // A resource id of 0, which is also the value when the view model is null, skips
            // setText and keeps the view's current text. Its visibility is still updated on the
            // next line.
            if (viewModelEmptyText != 0) this.emptyText.setText(viewModelEmptyText);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.emptyText, DataBindingConversions.toVisibility(contractsEmpty));
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.archivedList, DataBindingConversions.toVisibility(viewModelArchivedsIsNotEmpty));
            if (viewModelTitleText != 0) this.titleText.setText(viewModelTitleText);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.titleText, DataBindingConversions.toVisibility(viewModelArchivedsIsNotEmpty));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The observable field itself is passed, not the unwrapped viewModelIsLoadingGet, and
            // the second argument is always null here.
            LoadingBindingAdapters.bindLoading(this.headerContainer, viewModelIsLoading1, emptyTextJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
