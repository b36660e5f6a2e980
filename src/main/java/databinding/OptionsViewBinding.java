package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.options.OptionsViewModel;

/**
 * Binding of the classic options screen's content (layout options_view, OptionsActivity): it holds
 * the screen's view model; the activity shows the tabs or the mixer itself.
 */
public abstract class OptionsViewBinding extends ViewDataBinding {

    @Bindable
    protected OptionsViewModel mViewModel;

    protected OptionsViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable OptionsViewModel viewModel);

    @Nullable
    public OptionsViewModel getViewModel() {
        return mViewModel;
    }
}
