/*
 * Abstract base for a binding with one view model variable. It exposes the checkout button, the
 * items RecyclerView, the container layout and four text views as public fields. The constructor
 * receives twelve views in the order the concrete class casts its binding slots and keeps seven of
 * them. The scroll view, the toolbar, datapassTitle and both item count texts are not stored, and
 * setViewModel is left to the implementation.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel;

public abstract class DatapassCheckoutBinding extends ViewDataBinding {
    @Bindable
    protected DataPassCheckoutViewModel mViewModel;
    @NonNull
    public final Button checkoutButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    /**
     * titleText and datapassTitle are separate arguments and only titleText is kept, so changing
     * the argument order would change which view becomes a field.
     */
    protected DatapassCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView checkoutBottomsheetScroll, RecyclerView itemsList, Button checkoutButton, TextView titleText, TextView datapassTitle, TextView priceText, TextView descriptionText, TextView footerText, Toolbar toolbar, LinearLayout containerLayout, TextView itemCountBottomText, TextView itemCountTopText) {
            super(_bindingComponent, _root, _localFieldCount);
            this.checkoutButton = checkoutButton;
            this.itemsList = itemsList;
            this.containerLayout = containerLayout;
            this.descriptionText = descriptionText;
            this.footerText = footerText;
            this.priceText = priceText;
            this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable DataPassCheckoutViewModel ViewModel);
}
