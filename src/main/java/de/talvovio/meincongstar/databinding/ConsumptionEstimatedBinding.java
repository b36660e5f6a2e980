/*
 * Declares the binding type for the consumption_estimated layout, which exposes one value TextView
 * and takes a ConsumptionViewModel. Both the SMS and telephony bindings hand it their own model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.ConsumptionViewModel;

public abstract class ConsumptionEstimatedBinding extends ViewDataBinding {
    @Bindable
    protected ConsumptionViewModel mModel;
    @NonNull
    public final TextView valueText;

    protected ConsumptionEstimatedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, TextView valueText, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    /**
     * Called by the containing bindings when their model is set or everything is invalidated.
     */
    public abstract void setModel(@Nullable ConsumptionViewModel model);
}
