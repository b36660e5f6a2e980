package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.main.DashboardViewModel;

/**
 * Binding of the legacy dashboard layout (DashboardActivity): the top-up, connection data and
 * mix entries, shown as the view model says, their taps going to it.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final Button topUpButton;
    @NonNull
    public final Button connectionDataButton;
    @NonNull
    public final Button editMixButton;

    @Bindable
    protected DashboardViewModel mViewModel;

    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount,
                               Button topUpButton, Button connectionDataButton, Button editMixButton) {
        super(bindingComponent, root, localFieldCount);
        this.topUpButton = topUpButton;
        this.connectionDataButton = connectionDataButton;
        this.editMixButton = editMixButton;
    }

    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

    @Nullable
    public DashboardViewModel getViewModel() {
        return mViewModel;
    }
}
