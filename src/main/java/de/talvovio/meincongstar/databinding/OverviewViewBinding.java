/*
 * Abstract base for the overview screen's binding, tied to OverviewViewModel through the abstract
 * setViewModel. No view references or variable fields are declared here, so storing the model and
 * binding the views is left entirely to a subclass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionView;
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionView;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionView;
import de.talvovio.meincongstar.features.currentmix.CurrentMix;
import de.talvovio.meincongstar.features.main.OverviewViewModel;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView;

public abstract class OverviewViewBinding extends ViewDataBinding {

    /**
     * The root view and local field count are passed on to ViewDataBinding, whose rebind cycle
     * depends on them.
     */
    protected OverviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CurrentMix currentMix, Toolbar toolbar,
                                  DataConsumptionView dataConsumption, PrepaidBalanceView prepaidBalance,
                                  SmsConsumptionView smsConsumption,
                                  TelephonyConsumptionView telephonyConsumption) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Because this method is abstract, every concrete subclass must define how a new overview view
     * model is applied.
     */
    public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

}
