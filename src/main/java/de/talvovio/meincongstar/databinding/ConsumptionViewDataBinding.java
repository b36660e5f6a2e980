/*
 * Abstract binding for a data consumption view: it holds a refresh button, an error view, a title,
 * a recycler list and an empty-state text, plus a bindable DataConsumptionViewModel. A generated
 * subclass maps the layout, supplies the views through the constructor and implements setModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.consumption.ConsumptionErrorView;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel;

public abstract class ConsumptionViewDataBinding extends ViewDataBinding {
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final ConsumptionErrorView errorView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Replaced only through setModel, which the subclass implements; the subclass reads it when
     * binding.
     */
    @Bindable
    protected DataConsumptionViewModel mModel;

    /**
     * The subclass passes already-cast views in this order; only the five that have fields are
     * kept.
     */
    protected ConsumptionViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,

        Button refreshButton,
        ConsumptionErrorView errorView,
        TextView titleText,
        RecyclerView recyclerView,
        TextView emptyText,
        TextView extraText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.refreshButton = refreshButton;
            this.errorView = errorView;
            this.titleText = titleText;
            this.recyclerView = recyclerView;
            this.emptyText = emptyText;

    }
    public abstract void setModel(@Nullable DataConsumptionViewModel model);
}
