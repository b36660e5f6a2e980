/*
 * Connects the mixer page to its view model by hand. The constructor finds the views, binds the
 * two included layouts and installs the order click listener. setViewModel then passes parts of
 * the model to the included bindings, and setLifecycleOwner forwards the owner to them.
 * executeBindings is empty, so rebinds and setVariable change nothing here.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import databinding.DashboardCurrentMixBinding;
import databinding.MixerFragmentBinding;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.mixer.MixerViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

/**
 * The mixer page's binding: its order action confirms the mixed options through the view model
 * (MixerViewModel.confirmOrder, which opens the order confirmation); the included current-mix section
 * shows the view model's currentMix; the included mixer_bars binds the bars of its option groups
 * (MixerViewModel.optionGroupModel.bars).
 */
public class MixerFragmentBindingImpl extends MixerFragmentBinding {

    private final DashboardCurrentMixBinding currentMix;

    private final MixerBarsBinding mixerBars;

    public MixerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.current_mix_title),
                root.findViewById(R.id.current_mix_details),
                (InfoTextView) root.findViewById(R.id.prepaidAccountInfoText),
                root.findViewById(R.id.mixer_actions));
        // currentMixDetails is the included layout's root, as handed to super. Binding it here
        // yields the child binding that setViewModel fills later.
        currentMix = DataBindingUtil.bind(currentMixDetails);
        mixerBars = DataBindingUtil.bind(root.findViewById(R.id.mixer_bars));
        root.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        mixerActions.setOnClickListener(view -> {
            // The model is read at click time. A model set after construction is used, and a click
            // before any model is set does nothing.
            if (mViewModel != null) {
                mViewModel.confirmOrder(view.getContext());
            }
        });
    }

    @Override
    public void setViewModel(@Nullable MixerViewModel viewModel) {
        mViewModel = viewModel;
        // A null model clears both included bindings as well.
        currentMix.setViewModel(viewModel != null ? viewModel.getCurrentMix() : null);
        mixerBars.setViewModel(viewModel != null ? viewModel.getOptionGroupModel().getBars() : null);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding, the included bindings would have no owner for observing their
        // LiveData.
        currentMix.setLifecycleOwner(lifecycleOwner);
        mixerBars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This always returns false, so a model passed through setVariable is ignored. Callers
        // must use setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
