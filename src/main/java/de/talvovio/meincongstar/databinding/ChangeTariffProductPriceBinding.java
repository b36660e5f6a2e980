/*
 * Declares the views of the product price block: an icon, a container and five texts. It also
 * holds a bindable ChangeTariffPriceViewModel that the subclass applies to those views. The
 * constructor only stores the views; tracking changes and requesting a rebind is left to the
 * subclass's setViewModel.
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

import de.talvovio.meincongstar.features.changetariff.ChangeTariffPriceViewModel;

public abstract class ChangeTariffProductPriceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    /**
     * Marked bindable so that notifyPropertyChanged with its id reaches observers; the subclass
     * reads it at bind time.
     */
    @Bindable
    protected ChangeTariffPriceViewModel viewModel;

    /**
     * The last parameter is stored as fifthText.
     */
    protected ChangeTariffProductPriceBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ConstraintLayout container, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifth) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifth;
    }

    public abstract void setViewModel(@Nullable ChangeTariffPriceViewModel viewModel);
}
