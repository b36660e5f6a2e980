/*
 * Binds a checkout view model to a LinearLayout root. It sets the title, price, description and
 * footer texts, fills a RecyclerView of bullet items and sets its visibility, applies the
 * container's enabled state and attaches a click callback to the checkout button. The enabled
 * value is the only observed field: its change sets bit 0x1 through onFieldChange, a new view
 * model sets 0x2, and a full invalidation sets 0x4. executeBindings clears these bits under the
 * lock and refreshes only the views each bit affects. A button click forwards to the view model's
 * onSubmitClick with the root view's context.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;

public class DatapassCheckoutBindingImpl extends DatapassCheckoutBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids with no expressions take slots 7 to 11: the toolbar, the scroll view, both item
        // count texts and datapassTitle. Slots 0 to 6 hold the views that carry bindings.
        sViewsWithIds.put(2131362457, 7);
        sViewsWithIds.put(2131362337, 8);
        sViewsWithIds.put(2131362460, 9);
        sViewsWithIds.put(2131362459, 10);
        sViewsWithIds.put(2131362453, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DatapassCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DatapassCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the enabled value.
        super(bindingComponent, root, 1
            , (NestedScrollView) bindings[8]
            , (RecyclerView) bindings[2]
            , (Button) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Toolbar) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.itemsList.setTag(null);
        this.checkoutButton.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. 0x4 is in both masks, 0x7 and 0x6, so every view is written.
                // The click listener is set only when this bit is present.
                mDirtyFlags = 0x4l;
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
        // Id 11 is the only accepted variable; any other id returns false.
        if (11 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes every view model property be read again. The enabled registration is also
            // renewed, because 0x2 is in 0x7.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the id that executeBindings passes to updateLiveDataRegistration.
                return onChangeViewModelEnabled((BindableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(BindableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change during this pass sets bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel viewModel = mViewModel;
        java.util.List<de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel.DataPassBulletItemViewModel> viewModelItems = null;
        boolean viewModelItemsNotEmpty = false;
        java.lang.String viewModelBasePricePlusStringEinmalig = null;
        java.lang.String viewModelDescription = null;
        BindableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFooter = null;

        // Example: only enabled changed, so dirtyFlags is 0x1. 0x1 & 0x7 is nonzero but 0x1 & 0x6
        // is 0, so the texts and items are skipped. Only the enabled field is read again and
        // handed to bindEnabled.
        if ((dirtyFlags & 0x7l) != 0) {
                if ((dirtyFlags & 0x6l) != 0) {
                        java.lang.String viewModelBasePrice = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                            // read viewModel.footer
                            viewModelFooter = viewModel.getFooter();
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                            // read viewModel.basePrice
                            viewModelBasePrice = viewModel.getBasePrice();
                        }

                        // read viewModel.items.isEmpty(), a missing list counts as not empty
                        boolean viewModelItemsIsEmpty = viewModelItems != null ? viewModelItems.isEmpty() : false;

                        // read (viewModel.basePrice) + (" / einmalig")
                        viewModelBasePricePlusStringEinmalig = (viewModelBasePrice) + (" / einmalig");
                        // Example: an empty list makes this false and a one-item list makes it
                        // true.
                        viewModelItemsNotEmpty = !viewModelItemsIsEmpty;
                }

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Called even when the field is null, so the registration under field id 0 always
                // follows the current view model's field.
                updateLiveDataRegistration(0, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.enabled.value
                    viewModelEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x6l) != 0) {
            // The list's visibility and its contents come from the same read and are set only for
            // a new view model or a full rebind.
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.itemsList, DataBindingConversions.toVisibility(viewModelItemsNotEmpty));
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.setItems(this.itemsList, viewModelItems, 2131558533, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            // Example: a base price of "9,99 €" is shown as "9,99 € / einmalig".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelBasePricePlusStringEinmalig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFooter);
        }
        if ((dirtyFlags & 0x4l) != 0) {
            this.checkoutButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7l) != 0) {
            // bindEnabled receives the field itself rather than its value, and it runs when any of
            // the three bits is set.
            de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters.bindEnabled(this.containerLayout, viewModelEnabled, null);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a later setViewModel takes effect without
        // reinstalling the listener. With no view model the click does nothing.
        de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSubmitClick(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.enabled
        flag 1 (0x2l): viewModel
        flag 2 (0x4l): null
    flag mapping end*/
}
