/*
 * Declares the views and variables of the address-proposal row layout, so an adapter can hand each
 * row an AddressProposal and a click listener. Subclasses update the views from the proposal and
 * pass row taps to the listener.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemAddresscheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView streetText;
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * The proposal currently shown; it is stored by setAddressProposal in the subclass.
     */
    @Bindable
    protected de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal mAddressProposal;
    @NonNull
    public final android.widget.TextView cityText;
    /** Told of a tap on the row (the layout's listener variable). */
    protected de.talvovio.meincongstar.shared.ui.ItemAdapter.ItemClickListener<de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal> mListener;

    /**
     * Only stores the listener and requests no rebind: the subclass reads it when a click happens.
     */
    public void setListener(@Nullable de.talvovio.meincongstar.shared.ui.ItemAdapter.ItemClickListener<de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal> listener) {
        mListener = listener;
    }

    protected ListItemAddresscheckBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView streetText
        , android.widget.ImageView iconImage
        , android.widget.TextView cityText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.streetText = streetText;
        this.iconImage = iconImage;
        this.cityText = cityText;
    }
    /**
     * Implementations store the proposal and schedule a rebind of the row.
     */
    public abstract void setAddressProposal(@Nullable de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal AddressProposal);

}
