/*
 * Declares the typed view fields and the bindable view model of a checkout entry row, plus inflate
 * helpers that build it from R.layout.checkout_entry through DataBindingUtil. Subclasses implement
 * setViewModel and receive the views through the constructor. The constructor takes the views in a
 * different order from the field declarations and assigns each one by name.
 */
package de.talvovio.meincongstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.options.checkout.CheckoutEntryViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class CheckoutEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final InfoTextView infoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it, and it is null
   * until one is set.
   */
  @Bindable
  protected CheckoutEntryViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored unchanged in
   * the final fields.
   */
  protected CheckoutEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, InfoTextView infoText, TextView subtitleText, ImageView iconImage,
      TextView detailText, Button actionButton, TextView priceText, ImageView editIcon,
      TextView titleText, LinearLayout contentContainer, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.contentContainer = contentContainer;
    this.detailText = detailText;
    this.editIcon = editIcon;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.priceText = priceText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CheckoutEntryViewModel viewModel);

  @Nullable
  public CheckoutEntryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on R.layout.checkout_entry producing a binding of this type; when
    // attachToRoot is true, the inflated view is added to root.
    return (CheckoutEntryBinding)DataBindingUtil.inflate(inflater, R.layout.checkout_entry, root, attachToRoot, _bindingComponent);
  }
}
