/*
 * Declares the mixer page binding: four view fields handed in by the subclass, and a nullable view
 * model set through the abstract setViewModel. inflate builds an instance through DataBindingUtil,
 * which chooses the subclass for mixer_fragment through the registered mapper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.mixer.MixerViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

/**
 * Binding of the mixer page of the options screen (layout mixer_fragment, MixerFragment): the current
 * mix's title and details, the prepaid account note and the order actions, bound to a MixerViewModel.
 */
public abstract class MixerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentMixTitle;

    @NonNull
    public final View currentMixDetails;

    @NonNull
    public final InfoTextView prepaidAccountInfoText;

    @NonNull
    public final View mixerActions;

    @Nullable
    protected MixerViewModel mViewModel;

    protected MixerFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView currentMixTitle,
            View currentMixDetails, InfoTextView prepaidAccountInfoText, View mixerActions) {
        super(bindingComponent, root, localFieldCount);
        this.currentMixTitle = currentMixTitle;
        this.currentMixDetails = currentMixDetails;
        this.prepaidAccountInfoText = prepaidAccountInfoText;
        this.mixerActions = mixerActions;
    }

    public abstract void setViewModel(@Nullable MixerViewModel viewModel);

    @NonNull
    public static MixerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller has to add root to a
        // container itself; without a parent, the layout root's layout params are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.mixer_fragment, null, false);
    }
}
