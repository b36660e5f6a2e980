/*
 * Declares the views and view-model variable of the contract row layout, with inflate helpers that
 * return this type. A caller inflates the layout and sets a ContractItemViewModel. A subclass is
 * then expected to fill the name, status, date, price and icon from that view model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemContractBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * Set through setViewModel and returned by getViewModel.
     */
    @Bindable
    protected de.talvovio.meincongstar.features.contracts.ContractItemViewModel mViewModel;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The parameters arrive in this order from a subclass. The fields are final, so each view is
     * fixed for the binding's lifetime.
     */
    protected ListItemContractBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameText
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView statusText
        , android.widget.ImageView iconImage
        , android.widget.TextView dateText
        , android.widget.TextView priceText
        , android.widget.RelativeLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
    }
    /**
     * The concrete binding implements this; it is expected to store the view model and schedule a
     * rebind.
     */
    public abstract void setViewModel(@Nullable de.talvovio.meincongstar.features.contracts.ContractItemViewModel ViewModel);

    @Nullable
    public de.talvovio.meincongstar.features.contracts.ContractItemViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static ListItemContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds only if inflating this layout yields a ListItemContractBinding.
        return (ListItemContractBinding)androidx.databinding.DataBindingUtil.inflate(inflater, de.talvovio.meincongstar.R.layout.list_item_contract, root, attachToRoot, component);
    }
}
