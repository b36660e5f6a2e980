/*
 * Declares a PinPuk list row with four exposed views and the bindable PinPuk, for a generated
 * subclass to supply. The constructor keeps the root argument as rootLayout, labelTextView as
 * titleText, detailTextView as subtitleText and buttonTextView as actionText. Code that reaches a
 * view must go by these field names rather than the parameter names.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.pinpuks.mars.PinPuk;

public abstract class ListItemPinpukBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;


    @Bindable
    protected PinPuk mPinPuk;

    protected ListItemPinpukBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout root
            , android.widget.TextView statusTextView
            , android.widget.TextView labelTextView
            , android.widget.TextView captionTextView
            , android.widget.TextView detailTextView
            , android.widget.TextView buttonTextView
            , androidx.constraintlayout.widget.Barrier barrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.titleText = labelTextView;
        this.subtitleText = detailTextView;
        this.actionText = buttonTextView;
    }

}
