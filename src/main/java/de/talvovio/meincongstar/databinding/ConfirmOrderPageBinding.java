/*
 * Abstract data-binding holder for the order confirmation page. It keeps final references to the
 * page's views and two bindable variables. The view model supplies the texts, visibility flags,
 * total price and the two acceptance switches. The activity receives link clicks. The constructor
 * only stores the views it is handed; ConfirmOrderPageBindingImpl finds them in the inflated
 * layout, and its setViewModel and setActivity schedule the rebind that pushes view-model state
 * into these views.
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

public abstract class ConfirmOrderPageBinding extends ViewDataBinding {
  /**
   * In ConfirmOrderPageBindingImpl a click here calls activity.onTermsLinkClick, not a back
   * navigation; the button also gets a tinted icon on the full rebind.
   */
  @NonNull
  public final Button backButton;

  /**
   * Bound both ways to viewModel.termsAccepted; a tap on firstToggleRow toggles it as well.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final TextView secondaryInfoText;

  @NonNull
  public final RelativeLayout firstToggleRow;

  @NonNull
  public final TextView agbHeadline;

  @NonNull
  public final TextView agbInfoText;

  @NonNull
  public final TextView agbText;

  /**
   * In the Impl a click here calls viewModel.onSubmitClick, and does nothing while no view model
   * is set.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final InfoTextView infoTextTop;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout agbPanel;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView confirmInfoText;

  @NonNull
  public final ConfirmOrderPriceContainerImpl priceContainer;

  @NonNull
  public final InfoTextView infoTextBottom;

  @NonNull
  public final Toolbar toolbar;

  /**
   * In the Impl a click here calls activity.onWithdrawalLinkClick, and does nothing while no
   * activity is set.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * Bound both ways to viewModel.withdrawalTermsAccepted; a tap on secondToggleRow toggles it as
   * well.
   */
  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final TextView withdrawalInfoText;

  @NonNull
  public final RelativeLayout secondToggleRow;

  @NonNull
  public final TextView withdrawalHeadline;

  @NonNull
  public final TextView withdrawalText;

  /**
   * Source of every value the views show; setViewModel replaces it, marks the bindings dirty and
   * requests a rebind.
   */
  @Bindable
  protected ConfirmOrderViewModel viewModel;

  /**
   * Read only when a click arrives, so replacing it changes no view by itself.
   */
  @Bindable
  protected ConfirmOrderActivity activity;

  protected ConfirmOrderPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button backButton, SwitchCompat firstSwitch, TextView secondaryInfoText,
      RelativeLayout firstToggleRow, TextView agbHeadline, TextView agbInfoText, TextView agbText,
      Button submitButton, InfoTextView infoTextTop, View divider, LinearLayout agbPanel,
      LinearLayout contentContainer, TextView confirmInfoText,
      ConfirmOrderPriceContainerImpl priceContainer, InfoTextView infoTextBottom, Toolbar toolbar,
      Button confirmButton, SwitchCompat secondSwitch, TextView withdrawalInfoText,
      RelativeLayout secondToggleRow, TextView withdrawalHeadline, TextView withdrawalText) {
    // The base class gets the component, root and number of observable slots first; the Impl
    // passes 5 slots, and every view field below is final and set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstSwitch = firstSwitch;
    this.secondaryInfoText = secondaryInfoText;
    this.firstToggleRow = firstToggleRow;
    this.agbHeadline = agbHeadline;
    this.agbInfoText = agbInfoText;
    this.agbText = agbText;
    this.submitButton = submitButton;
    this.infoTextTop = infoTextTop;
    this.divider = divider;
    this.agbPanel = agbPanel;
    this.contentContainer = contentContainer;
    this.confirmInfoText = confirmInfoText;
    this.priceContainer = priceContainer;
    this.infoTextBottom = infoTextBottom;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.secondSwitch = secondSwitch;
    this.withdrawalInfoText = withdrawalInfoText;
    this.secondToggleRow = secondToggleRow;
    this.withdrawalHeadline = withdrawalHeadline;
    this.withdrawalText = withdrawalText;
  }

  public abstract void setViewModel(@Nullable ConfirmOrderViewModel viewModel);

  public abstract void setActivity(@Nullable ConfirmOrderActivity activity);
}
