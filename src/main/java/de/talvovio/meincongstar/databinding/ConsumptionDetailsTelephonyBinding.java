/*
 * Declares the view handles and the model slot for the telephony consumption layout: a root
 * LinearLayout, six TextViews for price, badge and value texts, and an InfoTextView. setModel is
 * left to the concrete binding that fills them.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ConsumptionDetailsTelephonyBinding extends ViewDataBinding {
    /**
     * The bound model. The concrete setModel writes it and then schedules a rebind.
     */
    @Bindable
    protected TelephonyConsumptionViewModel mModel;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView valueSubLabel;
    @NonNull
    public final InfoTextView infoTextView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast and are stored as given.
     */
    protected ConsumptionDetailsTelephonyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView priceText, TextView priceLabel, TextView badgeText, TextView valueLabel, TextView valueText, TextView valueSubLabel, InfoTextView infoTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.badgeText = badgeText;
        this.valueLabel = valueLabel;
        this.valueText = valueText;
        this.valueSubLabel = valueSubLabel;
        this.infoTextView = infoTextView;
    }

    public abstract void setModel(@Nullable TelephonyConsumptionViewModel model);
}
