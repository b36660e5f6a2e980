/*
 * Declares the row views and the bindable DataPassItemViewModel for a data pass choice row, for a
 * generated subclass to fill. The constructor stores rootDataPassLayout as rootLayout, duration as
 * durationText, priceTitle as priceText and title as titleText.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesViewModel;

public abstract class ListItemDatapassBinding extends ViewDataBinding {

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;


    /**
     * The subclass's executeBindings reads this field and follows it to the data pass and then to
     * that pass's duration and price.
     */
    @Bindable
    protected ChooseFromAvailableDataPassesViewModel.DataPassItemViewModel model;

    protected ListItemDatapassBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootDataPassLayout
            , android.widget.TextView duration
            , android.widget.ImageView check
            , android.widget.TextView priceTitle
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootDataPassLayout;
        this.durationText = duration;
        this.priceText = priceTitle;
        this.titleText = title;
    }

}
