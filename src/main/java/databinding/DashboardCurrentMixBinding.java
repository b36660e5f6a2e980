/*
 * Declares the current-mix binding's shape: three non-null text views handed in through the
 * constructor, and a bindable view model field. Subclasses fill that field in setViewModel, and
 * getViewModel returns it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.currentmix.CurrentMixViewModel;

/**
 * Binding of the dashboard's current-mix section (DashboardActivity, view dashboard_current_mix):
 * the phone, SMS and data contingents of the contract's mix.
 */
public abstract class DashboardCurrentMixBinding extends ViewDataBinding {

    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView smsView;
    @NonNull
    public final TextView dataView;

    /**
     * Protected so subclass implementations of setViewModel can store into it; getViewModel
     * returns null until one is set.
     */
    @Bindable
    protected CurrentMixViewModel mViewModel;

    protected DashboardCurrentMixBinding(Object bindingComponent, View root, int localFieldCount,
                                         TextView phoneView, TextView smsView, TextView dataView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.phoneView = phoneView;
        this.smsView = smsView;
        this.dataView = dataView;
    }

    public abstract void setViewModel(@Nullable CurrentMixViewModel viewModel);

    @Nullable
    public CurrentMixViewModel getViewModel() {
        return mViewModel;
    }
}
