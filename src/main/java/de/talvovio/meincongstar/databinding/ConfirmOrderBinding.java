/*
 * Declares the views of an order confirmation screen and two bindable variables, a
 * ConfirmOrderViewModel and a ConfirmOrderActivity. The views include the terms and newsletter
 * switches with their texts, the price container and labels, the confirm, cancel and change
 * buttons, and the toolbar. Subclasses set each variable through setViewModel and setActivity, and
 * the getters return whatever was last stored, or null before that. The constructor assigns each
 * view to the field of the same name, so callers must pass the views in parameter order, not
 * declaration order.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity;
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderPriceContainerImpl;
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SwitchCompat termsSwitch;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final RelativeLayout termsContainer;

  @NonNull
  public final TextView contractLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final InfoTextView infoText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConfirmOrderPriceContainerImpl priceContainer;

  @NonNull
  public final InfoTextView termsInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final SwitchCompat newsletterSwitch;

  @NonNull
  public final TextView newsletterText;

  @NonNull
  public final RelativeLayout newsletterContainer;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView vatLabel;

  @Bindable
  protected ConfirmOrderViewModel mViewModel;

  @Bindable
  protected ConfirmOrderActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the twenty-two views are stored unchanged
   * in final fields.
   */
  protected ConfirmOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, SwitchCompat termsSwitch, TextView termsText,
      RelativeLayout termsContainer, TextView contractLabel, TextView dateLabel, TextView notesText,
      Button confirmButton, InfoTextView infoText, View divider,
      LinearLayout contentContainer, LinearLayout footerContainer, TextView priceLabel,
      ConfirmOrderPriceContainerImpl priceContainer, InfoTextView termsInfo, Toolbar toolbar,
      Button changeButton, SwitchCompat newsletterSwitch, TextView newsletterText,
      RelativeLayout newsletterContainer, TextView totalLabel, TextView vatLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.termsSwitch = termsSwitch;
    this.termsText = termsText;
    this.termsContainer = termsContainer;
    this.contractLabel = contractLabel;
    this.dateLabel = dateLabel;
    this.notesText = notesText;
    this.confirmButton = confirmButton;
    this.infoText = infoText;
    this.divider = divider;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.priceLabel = priceLabel;
    this.priceContainer = priceContainer;
    this.termsInfo = termsInfo;
    this.toolbar = toolbar;
    this.changeButton = changeButton;
    this.newsletterSwitch = newsletterSwitch;
    this.newsletterText = newsletterText;
    this.newsletterContainer = newsletterContainer;
    this.totalLabel = totalLabel;
    this.vatLabel = vatLabel;
  }

  /**
   * Implementations need to store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable ConfirmOrderViewModel viewModel);

  /**
   * Implementations need to store the value in mActivity for getActivity to return it.
   */
  public abstract void setActivity(@Nullable ConfirmOrderActivity activity);

  @Nullable
  public ConfirmOrderViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ConfirmOrderActivity getActivity() {
    return mActivity;
  }
}
