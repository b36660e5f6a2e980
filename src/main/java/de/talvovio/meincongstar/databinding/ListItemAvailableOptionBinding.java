/*
 * Declares the views and view-model variable of the available-option row layout, with inflate
 * helpers. Callers inflate the layout through DataBindingUtil, receive this type, and set an
 * AvailableOptionItemViewModel. The subclass updates the views from that view model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemAvailableOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Set by setViewModel in the subclass and returned by getViewModel.
     */
    @Bindable
    protected de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel mViewModel;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    protected ListItemAvailableOptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.view.View divider
        , android.widget.LinearLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel ViewModel);

    @Nullable
    public de.talvovio.meincongstar.features.options.classic.AvailableOptionItemViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static ListItemAvailableOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAvailableOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds only if this layout's inflation returns this binding type.
        return (ListItemAvailableOptionBinding)androidx.databinding.DataBindingUtil.inflate(inflater, de.talvovio.meincongstar.R.layout.list_item_available_option, root, attachToRoot, component);
    }
}
