/*
 * Abstract binding for a data-consumption details block. It exposes the container, the title and
 * the info text view as final fields and keeps the DataConsumptionViewModel in a bindable field. A
 * subclass's setDataConsumption stores the model and schedules the rebind that pushes its values
 * into these views.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ConsumptionDetailsDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final InfoTextView infoText;
    /**
     * Read by the subclass in executeBindings and replaced only through setDataConsumption.
     */
    @Bindable
    protected DataConsumptionViewModel mDataConsumption;

    protected ConsumptionDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView title
        , InfoTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.infoText = infoText;
    }
    public abstract void setDataConsumption(@Nullable DataConsumptionViewModel dataConsumption);

}
