package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceViewModel;

/**
 * Binding for the prepaid balance screen; the subclass fills the view fields from the inflated
 * layout and turns view model changes into view updates.
 */
public abstract class PrepaidBalanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout balanceContainer;
    @NonNull
    public final TextView errorDescriptionView;
    @NonNull
    public final TextView errorTitleView;
    @NonNull
    public final TextView lastCheckedView;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final TextView msisdnLabel;
    @NonNull
    public final TextView msisdnInput;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Marked bindable so a change to it fires a property notification; setViewModel is the only
     * writer shown.
     */
    @Bindable
    protected PrepaidBalanceViewModel viewModel;

    /**
     * Each view must be the one already found in the inflated layout; localFieldCount is how many
     * observable fields the subclass may track.
     */
    protected PrepaidBalanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout balanceContainer, TextView errorDescriptionView,
            TextView errorTitleView, TextView lastCheckedView, RelativeLayout balanceLayout, TextView msisdnLabel, TextView msisdnInput,
            TextView titleView, Button actionButton, TextView balanceText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.balanceContainer = balanceContainer;
        this.errorDescriptionView = errorDescriptionView;
        this.errorTitleView = errorTitleView;
        this.lastCheckedView = lastCheckedView;
        this.balanceLayout = balanceLayout;
        this.msisdnLabel = msisdnLabel;
        this.msisdnInput = msisdnInput;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.balanceText = balanceText;
        this.progressBar = progressBar;
    }

    /**
     * Null is accepted and leaves every bound view at its unbound state.
     */
    public abstract void setViewModel(@Nullable PrepaidBalanceViewModel viewModel);

    @Nullable
    public PrepaidBalanceViewModel getViewModel() {
        return viewModel;
    }

}
