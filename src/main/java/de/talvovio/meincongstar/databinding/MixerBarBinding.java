/*
 * Abstract base for the binding of a single mixer bar row. It holds the icon, info bubble, title,
 * footnote and SnapSeekBar views handed over by a subclass, plus the bound MixerBars.Bar, which
 * subclasses store through setBar.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.options.mixer.InfoBubble;
import de.talvovio.meincongstar.features.options.mixer.MixerBars;
import de.talvovio.meincongstar.features.options.mixer.SnapSeekBar;

public abstract class MixerBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final InfoBubble infoBubble;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final SnapSeekBar seekBar;

  /**
   * Protected so the implementing subclass can write it in setBar and read it while binding.
   */
  @Bindable
  protected MixerBars.Bar mBar;

  /**
   * The view arguments come from the subclass, which takes them from the bindings array built by
   * mapBindings.
   */
  protected MixerBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, InfoBubble infoBubble, TextView title, TextView footnote,
      SnapSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.infoBubble = infoBubble;
    this.title = title;
    this.footnote = footnote;
    this.seekBar = seekBar;
  }

  public abstract void setBar(@Nullable MixerBars.Bar bar);
}
