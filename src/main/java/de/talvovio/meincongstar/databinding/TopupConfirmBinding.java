/*
 * Holds the views of the top-up confirmation screen, fixed in final fields by the constructor. The
 * view model lives in a protected field that the abstract setter fills and getViewModel reads.
 * Nothing is looked up, bound or changed here, so the screen's behaviour depends on the subclass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmViewModel;

/**
 * Base binding of TopUpConfirmActivity's layout: the customer, the bank account, the notice and the
 * confirm button; the Impl binds them to the TopUpConfirmViewModel.
 */
public abstract class TopupConfirmBinding extends ViewDataBinding {
  @NonNull public final TextView accountOwner;
  /**
   * Account owner, BIC and IBAN each have two TextView fields. Only the constructor's argument
   * order decides which view each of these names receives.
   */
  @NonNull public final TextView confirmTopupAccountOwnerText;
  @NonNull public final TextView bicText;
  @NonNull public final TextView confirmTopupBicText;
  @NonNull public final Button confirmButton;
  @NonNull public final TextView customerName;
  @NonNull public final TextView confirmTopupIbanText;
  @NonNull public final TextView ibanText;
  @NonNull public final TextView noticeText;
  @NonNull public final TextView confirmTopupPhoneNumberText;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RelativeLayout infoLayout;
  @NonNull public final TextView title;

  @Bindable
  protected TopUpConfirmViewModel mViewModel;

  /**
   * All fourteen views are assigned by position, and ten of them are TextView, so a wrong order in
   * the call still compiles.
   */
  protected TopupConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView accountOwner, TextView confirmTopupAccountOwnerText, TextView bicText, TextView confirmTopupBicText,
      Button confirmButton, TextView customerName, TextView confirmTopupIbanText, TextView ibanText,
      TextView noticeText, TextView confirmTopupPhoneNumberText, ProgressBar progressBar, Toolbar toolbar,
      RelativeLayout infoLayout, TextView title) {
    // _localFieldCount goes to ViewDataBinding, which sizes its listeners for observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountOwner = accountOwner;
    this.confirmTopupAccountOwnerText = confirmTopupAccountOwnerText;
    this.bicText = bicText;
    this.confirmTopupBicText = confirmTopupBicText;
    this.confirmButton = confirmButton;
    this.customerName = customerName;
    this.confirmTopupIbanText = confirmTopupIbanText;
    this.ibanText = ibanText;
    this.noticeText = noticeText;
    this.confirmTopupPhoneNumberText = confirmTopupPhoneNumberText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.infoLayout = infoLayout;
    this.title = title;
  }

  /**
   * Null until a subclass stores a model.
   */
  @Nullable
  public TopUpConfirmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A subclass must write the model into mViewModel, or getViewModel keeps returning the previous
   * value.
   */
  public abstract void setViewModel(@Nullable TopUpConfirmViewModel viewModel);
}
