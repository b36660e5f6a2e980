/*
 * Abstract binding base for the SMS consumption layout. It exposes the error view and the included
 * main SMS/telephony binding as public final fields, and leaves applying the
 * SmsConsumptionViewModel to a subclass's setModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.ConsumptionErrorView;
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewModel;

public abstract class ConsumptionViewSmsBinding extends ViewDataBinding {
    @NonNull
    public final ConsumptionErrorView errorView;
    @NonNull
    public final ConsumptionMainSmsTelephonyBinding mainBinding;
    /**
     * Kept protected so ConsumptionViewSmsBindingImpl.setModel can store it before marking the
     * binding dirty.
     */
    @Bindable
    protected SmsConsumptionViewModel model;

    /**
     * The subclass passes its local field count; ConsumptionViewSmsBindingImpl passes 4, covering
     * field ids 0 through 3.
     */
    protected ConsumptionViewSmsBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , ConsumptionErrorView errorView
            , ConsumptionMainSmsTelephonyBinding mainBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.mainBinding = mainBinding;
    }

    public abstract void setModel(@Nullable SmsConsumptionViewModel model);
}
