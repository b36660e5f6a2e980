/*
 * Abstract base for the mixer screen's binding. It holds three included bar bindings, the
 * container, image, label and TurboSwitch views, and the MixerBarsViewModel that subclasses set
 * through setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.options.mixer.MixerBarsViewModel;
import de.talvovio.meincongstar.features.options.mixer.TurboSwitch;

public abstract class MixerBarsBinding extends ViewDataBinding {
  @NonNull
  public final MixerBarBinding barOne;

  @NonNull
  public final MixerBarBinding barTwo;

  @NonNull
  public final MixerBarBinding barThree;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TurboSwitch turboSwitch;

  /**
   * Protected so the implementing subclass can store it in setViewModel and read it while binding.
   */
  @Bindable
  protected MixerBarsViewModel mViewModel;

  protected MixerBarsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MixerBarBinding barOne, MixerBarBinding barTwo, MixerBarBinding barThree,
      RelativeLayout container, ImageView image, TextView label, TurboSwitch turboSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barOne = barOne;
    // Links each included bar binding to this one as its containing binding, so the bars are
    // managed together with this parent.
    setContainedBinding(barOne);
    this.barTwo = barTwo;
    setContainedBinding(barTwo);
    this.barThree = barThree;
    setContainedBinding(barThree);
    this.container = container;
    this.image = image;
    this.label = label;
    this.turboSwitch = turboSwitch;
  }

  public abstract void setViewModel(@Nullable MixerBarsViewModel viewModel);
}
