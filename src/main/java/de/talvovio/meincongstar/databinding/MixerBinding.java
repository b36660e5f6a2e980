/*
 * Declares the typed view references of the mixer layout and leaves applying a MixerViewModel to a
 * subclass, whose constructor supplies every view already located.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.currentmix.CurrentMixImpl;
import de.talvovio.meincongstar.features.options.mixer.MixerView;
import de.talvovio.meincongstar.features.options.mixer.MixerViewModel;
import de.talvovio.meincongstar.features.options.mixer.newmix.DataNewMixEntry;
import de.talvovio.meincongstar.features.options.mixer.newmix.PhoneNewMixEntry;
import de.talvovio.meincongstar.features.options.mixer.newmix.SmsNewMixEntry;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

/**
 * This class holds the views and the bindable view model of the mixer layout.
 */
public abstract class MixerBinding extends ViewDataBinding {
    /**
     * Each view reference is fixed at construction and declared non-null, and MixerBindingImpl
     * passes them in from its mapped binding slots.
     */
    @NonNull
    public final Button mixerButton;
    @NonNull
    public final LinearLayout mixerContainer;
    @NonNull

    public final DataNewMixEntry dataNewMixEntry;
    @NonNull

    public final TextView headerText;
    @NonNull

    public final PhoneNewMixEntry phoneNewMixEntry;
    @NonNull

    public final SmsNewMixEntry smsNewMixEntry;
    @NonNull

    public final TextView balanceText;
    @NonNull

    public final TextView priceText;
    @NonNull

    public final MixerView mixerView;
    @NonNull

    public final LinearLayout currentMixContainer;
    @NonNull

    public final CurrentMixImpl currentMix;
    @NonNull

    public final InfoTextView prepaidInfo;

    @Bindable
    protected MixerViewModel viewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks and goes straight
     * to ViewDataBinding. The views are stored as given.
     */
    protected MixerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button mixerButton, LinearLayout mixerContainer, DataNewMixEntry dataNewMixEntry, TextView headerText, PhoneNewMixEntry phoneNewMixEntry, SmsNewMixEntry smsNewMixEntry, TextView balanceText, TextView priceText, MixerView mixerView, LinearLayout currentMixContainer, CurrentMixImpl currentMix, InfoTextView prepaidInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mixerButton = mixerButton;
        this.mixerContainer = mixerContainer;
        this.dataNewMixEntry = dataNewMixEntry;
        this.headerText = headerText;
        this.phoneNewMixEntry = phoneNewMixEntry;
        this.smsNewMixEntry = smsNewMixEntry;
        this.balanceText = balanceText;
        this.priceText = priceText;
        this.mixerView = mixerView;
        this.currentMixContainer = currentMixContainer;
        this.currentMix = currentMix;
        this.prepaidInfo = prepaidInfo;
    }

    /**
     * MixerBindingImpl stores the model, marks it dirty and schedules a rebind, and null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable MixerViewModel viewModel);
}
