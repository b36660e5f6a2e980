/*
 * Holds the top-up screen's views and its view model slot. A subclass passes the views to the
 * constructor and implements setViewModel, while getViewModel reads back the protected field. No
 * view is read or written here. The final fields are fixed once, and the model field is left for
 * the subclass to fill.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.topup.TopUpViewModel;

/**
 * Base binding of TopUpActivity's layout: its three top-up options, the balance and the toolbar;
 * the Impl binds them to the TopUpViewModel.
 */
public abstract class TopupBinding extends ViewDataBinding {
  /**
   * Each of the three options is a LinearLayout with a title and a second text: comfort, cash code
   * and direct debit.
   */
  @NonNull public final LinearLayout comfortLayout;
  @NonNull public final TextView comfortTopupStartDescription;
  @NonNull public final TextView comfortTopupStartTitle;
  @NonNull public final LinearLayout cashCodeLayout;
  @NonNull public final TextView topUpCashCodeSubtitle;
  @NonNull public final TextView topUpCashCodeTitle;
  @NonNull public final LinearLayout directDebitLayout;
  @NonNull public final TextView topUpDirectDebitSubtitle;
  @NonNull public final TextView topUpDirectDebitTitle;
  /**
   * prepaidBalance is typed as a plain View, so code using it needs a lookup or cast to reach
   * anything inside it.
   */
  @NonNull public final View prepaidBalance;
  @NonNull public final Toolbar topupToolbar;
  @NonNull public final LinearLayout topupView;

  @Bindable
  protected TopUpViewModel mViewModel;

  /**
   * The views are assigned by position. Several neighbouring parameters share a type, so swapped
   * arguments compile yet wire the wrong view.
   */
  protected TopupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout comfortLayout, TextView comfortTopupStartDescription, TextView comfortTopupStartTitle,
      LinearLayout cashCodeLayout, TextView topUpCashCodeSubtitle, TextView topUpCashCodeTitle,
      LinearLayout directDebitLayout, TextView topUpDirectDebitSubtitle, TextView topUpDirectDebitTitle,
      View prepaidBalance, Toolbar topupToolbar, LinearLayout topupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comfortLayout = comfortLayout;
    this.comfortTopupStartDescription = comfortTopupStartDescription;
    this.comfortTopupStartTitle = comfortTopupStartTitle;
    this.cashCodeLayout = cashCodeLayout;
    this.topUpCashCodeSubtitle = topUpCashCodeSubtitle;
    this.topUpCashCodeTitle = topUpCashCodeTitle;
    this.directDebitLayout = directDebitLayout;
    this.topUpDirectDebitSubtitle = topUpDirectDebitSubtitle;
    this.topUpDirectDebitTitle = topUpDirectDebitTitle;
    this.prepaidBalance = prepaidBalance;
    this.topupToolbar = topupToolbar;
    this.topupView = topupView;
  }

  @Nullable
  public TopUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A subclass must store the model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
