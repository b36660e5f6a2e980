/*
 * Abstract base for a binding with an activity variable and a view model variable, whose setters
 * the concrete class implements. It exposes the action button and two text views as public fields.
 * Of the six views passed in, the constructor stores three: detailsText comes from the successText
 * argument and footerText from the successTitle argument. The footer, icon and toolbar arguments
 * are not kept.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessActivity;
import de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessViewModel;

public abstract class DatapassBookSuccessBinding extends ViewDataBinding {
    @Bindable
    protected DataPassBookSuccessActivity mActivity;
    @Bindable
    protected DataPassBookSuccessViewModel mViewModel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView footerText;
    protected DatapassBookSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, TextView datapassSuccessFooter, ImageView successIcon, TextView successText, TextView successTitle, Toolbar toolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.actionButton = actionButton;
            this.detailsText = successText;
            this.footerText = successTitle;
    }
    public abstract void setActivity(@Nullable DataPassBookSuccessActivity Activity);
    public abstract void setViewModel(@Nullable DataPassBookSuccessViewModel ViewModel);
}
