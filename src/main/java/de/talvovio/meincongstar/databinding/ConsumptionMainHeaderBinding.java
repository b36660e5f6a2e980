/*
 * Abstract binding for the consumption header: it holds the icon, detail button, title and root
 * layout views and a bindable ConsumptionViewModel. A generated subclass supplies the views
 * through the constructor and implements setModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.consumption.ConsumptionViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton;

public abstract class ConsumptionMainHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final MoreDetailButton moreDetailButton;
    @NonNull
    public final TextView titleText;
    /**
     * Read by the subclass when binding and when the detail button is clicked; it is replaced only
     * through setModel.
     */
    @Bindable
    protected ConsumptionViewModel mModel;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The subclass passes view references that it has already cast from its mapped bindings array,
     * together with its count of observed fields.
     */
    protected ConsumptionMainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,

        ImageView headerIcon,
        MoreDetailButton moreDetailButton,
        TextView titleText,
        ConstraintLayout rootLayout

    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.headerIcon = headerIcon;
            this.moreDetailButton = moreDetailButton;
            this.titleText = titleText;
            this.rootLayout = rootLayout;

    }
    public abstract void setModel(@Nullable ConsumptionViewModel model);
}
