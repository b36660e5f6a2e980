/*
 * Abstract binding base for a telephony consumption layout. It holds the error view and the
 * included main SMS/telephony binding as public final fields, and leaves applying the
 * TelephonyConsumptionViewModel to a subclass's setModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.ConsumptionErrorView;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel;

public abstract class ConsumptionViewTelephonyBinding extends ViewDataBinding {
    @NonNull
    public final ConsumptionErrorView errorView;
    @NonNull
    public final ConsumptionMainSmsTelephonyBinding mainBinding;
    @Bindable
    protected TelephonyConsumptionViewModel model;

    /**
     * The subclass supplies its local field count along with the already created error view and
     * main binding.
     */
    protected ConsumptionViewTelephonyBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , ConsumptionErrorView errorView
            , ConsumptionMainSmsTelephonyBinding mainBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.mainBinding = mainBinding;
    }

    public abstract void setModel(@Nullable TelephonyConsumptionViewModel model);
}
