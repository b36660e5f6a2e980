/*
 * Abstract binding that holds the two text views of a total-price container, the value and the
 * title, as final fields filled in by a subclass's constructor.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmOrderPostPaidMixerTotalPriceContainerBinding extends ViewDataBinding {
    @NonNull
    public final TextView totalPriceValue;
    @NonNull
    public final TextView totalPriceTitle;
  protected ConfirmOrderPostPaidMixerTotalPriceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView totalPriceValue
        , TextView totalPriceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalPriceValue = totalPriceValue;
        this.totalPriceTitle = totalPriceTitle;
    }
}
