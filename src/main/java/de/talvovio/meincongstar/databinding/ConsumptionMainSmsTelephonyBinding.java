/*
 * Abstract binding for an SMS or telephony consumption block. It holds a container, title,
 * subtitle and status texts, the root layout and the nested header binding of an included layout,
 * plus a bindable TelephonyServiceConsumptionViewModel. A generated subclass supplies every
 * reference and implements setModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.TelephonyServiceConsumptionViewModel;

public abstract class ConsumptionMainSmsTelephonyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConsumptionMainHeaderBinding headerBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    /**
     * Set only through setModel; the subclass reads its observable fields when binding.
     */
    @Bindable
    protected TelephonyServiceConsumptionViewModel mModel;

    /**
     * Arguments arrive already cast by the subclass in this order, followed by its count of
     * observed fields.
     */
    protected ConsumptionMainSmsTelephonyBinding(Object _bindingComponent, View _root, int _localFieldCount,

        LinearLayout container,
        ConsumptionMainHeaderBinding headerBinding,
        TextView titleText,
        TextView subtitleText,
        ConstraintLayout rootLayout,
        TextView statusText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.container = container;
            this.headerBinding = headerBinding;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.rootLayout = rootLayout;
            this.statusText = statusText;

    }
    public abstract void setModel(@Nullable TelephonyServiceConsumptionViewModel model);
}
