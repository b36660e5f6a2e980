/*
 * Binds one contract list row to a ContractItemViewModel through Android data binding. Setting the
 * view model ORs bit 0x1 into mDirtyFlags, and invalidateAll stores 0x2; both then request a
 * rebind. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * copies price, status, date and two visibility flags from the view model into the row's views. A
 * null view model leaves every text null and both booleans false, so the name and the icon image
 * get whatever visibility toVisibility makes of false.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class ListItemContractBindingImpl extends ListItemContractBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon container has no binding expression but still needs slot 6 in the bindings
        // array, where the constructor casts it to a LinearLayout.
        sViewsWithIds.put(R.id.contract_item_icon_container, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array with the tagged views plus the
        // one listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings relied on to find these views.
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR; 0x2 alone already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false so the caller can tell this binding has no such variable.
        boolean variableSet = true;
        // 3 is the variable id of the view model
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.contracts.ContractItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.contracts.ContractItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3, the view model, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setViewModel arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final de.talvovio.meincongstar.features.contracts.ContractItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelDate = null;
        boolean viewModelStatusIconIsAvailable = false;
        boolean viewModelNameVisibility = false;

        // 0x3 matches a new view model (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice(getRoot().getContext());
                    viewModelStatus = viewModel.getStatus();
                    viewModelStatusIconIsAvailable = viewModel.isStatusIconAvailable();
                    viewModelDate = viewModel.getDate();
                    viewModelNameVisibility = viewModel.isNameVisible();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isNameVisible() returning false gives toVisibility(false), so nameText is
            // hidden; the icon image follows isStatusIconAvailable() the same way.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.nameText, DataBindingConversions.toVisibility(viewModelNameVisibility));
            TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.iconImage, DataBindingConversions.toVisibility(viewModelStatusIconIsAvailable));
            TextViewBindingAdapter.setText(this.dateText, viewModelDate);
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
        }
    }
}
