/*
 * Holds the views of the initial top-up confirmation screen and the view model they show. A
 * subclass passes each view into the constructor, which fixes it in a final field, and supplies
 * setViewModel. getViewModel only reads back the protected field that the setter is expected to
 * fill. No view is looked up or changed here, so all display logic lives in the subclass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.topup.initial.InitialTopUpConfirmViewModel;

/**
 * Base binding of the layout initial_top_up_confirm (InitialTopUpConfirmActivity), in the view order
 * its Impl hands over; written from InitialTopUpConfirmBindingImpl, the only file that names it.
 */
public abstract class InitialTopUpConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView customerText;
    @NonNull
    public final TextView accountOwnerTitle;
    @NonNull
    public final TextView bicText;
    @NonNull
    public final TextView bicTitle;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView ibanText;
    @NonNull
    public final TextView ibanTitle;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView infoTextSepa;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar loadingIndicator;

    @Bindable
    protected InitialTopUpConfirmViewModel viewModel;

    /**
     * The twelve views are assigned by position, and most of them are TextView, so two swapped
     * arguments still compile but put texts in the wrong places.
     */
    protected InitialTopUpConfirmBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView customerText, TextView accountOwnerTitle, TextView bicText, TextView bicTitle,
            Button confirmButton, LinearLayout container, TextView ibanText, TextView ibanTitle,
            TextView infoText, TextView infoTextSepa, Toolbar toolbar, ProgressBar loadingIndicator) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.customerText = customerText;
        this.accountOwnerTitle = accountOwnerTitle;
        this.bicText = bicText;
        this.bicTitle = bicTitle;
        this.confirmButton = confirmButton;
        this.container = container;
        this.ibanText = ibanText;
        this.ibanTitle = ibanTitle;
        this.infoText = infoText;
        this.infoTextSepa = infoTextSepa;
        this.toolbar = toolbar;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * An implementation has to write the model into viewModel, or getViewModel keeps returning the
     * previous value.
     */
    public abstract void setViewModel(@Nullable InitialTopUpConfirmViewModel viewModel);

    @Nullable
    public InitialTopUpConfirmViewModel getViewModel() {
        return viewModel;
    }
}
