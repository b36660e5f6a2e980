/*
 * Abstract binding for an SMS consumption block. It exposes the container, the sent-title and
 * sent-count text views and an InfoTextView as final fields, and keeps the SmsConsumptionViewModel
 * in a bindable field. A subclass implements setSmsConsumption to store the model and rebind the
 * views from it.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ConsumptionDetailsSmsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView sentTitle;
    @NonNull
    public final TextView sentCount;
    @NonNull
    public final InfoTextView infoText;
    /**
     * Set only through setSmsConsumption and read by the subclass when it binds the views.
     */
    @Bindable
    protected SmsConsumptionViewModel mSmsConsumption;

    protected ConsumptionDetailsSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView sentTitle
        , TextView sentCount
        , InfoTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.sentTitle = sentTitle;
        this.sentCount = sentCount;
        this.infoText = infoText;
    }
    public abstract void setSmsConsumption(@Nullable SmsConsumptionViewModel smsConsumption);

}
