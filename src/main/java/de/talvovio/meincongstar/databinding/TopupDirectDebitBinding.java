/*
 * Holds the views of the direct-debit top-up screen and its view model slot. The constructor
 * assigns every view once to a final field. The model field is filled by the subclass's
 * setViewModel and read back by getViewModel. None of the views is shown, hidden or filled here,
 * so switching between the in-progress, failed and succeeded views is up to the subclass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

/**
 * Base binding of TopUpDirectDebitActivity's layout: the three amount buttons, the legitimation
 * states and the toolbar; the Impl binds them to the TopUpDirectDebitViewModel.
 */
public abstract class TopupDirectDebitBinding extends ViewDataBinding {
  /**
   * The names inProgressTextView and inProgressView are nearly alike but differ in type: one is an
   * InfoTextView, the other a plain TextView. The constructor takes the InfoTextView first.
   */
  @NonNull public final InfoTextView inProgressTextView;
  @NonNull public final TextView inProgressView;
  @NonNull public final TextView failedView;
  @NonNull public final LinearLayout succeededView;
  /**
   * The three amount buttons are held only by position. Which amount each one shows is not set
   * here.
   */
  @NonNull public final Button firstButton;
  @NonNull public final Button secondButton;
  @NonNull public final Button thirdButton;
  @NonNull public final TextView topUpDirectDebitLegilaSucceededTitle;
  @NonNull public final RelativeLayout mainContainer;
  @NonNull public final TextView topUpDirectDebitMsisdnLabel;
  @NonNull public final TextView inputField;
  @NonNull public final LinearLayout dialogAnchor;
  @NonNull public final Toolbar toolbar;

  @Bindable
  protected TopUpDirectDebitViewModel viewModel;

  /**
   * The views are assigned by position. Neighbouring parameters often share a type, so a wrong
   * order compiles and wires the wrong view.
   */
  protected TopupDirectDebitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      InfoTextView inProgressTextView, TextView inProgressView, TextView failedView, LinearLayout succeededView,
      Button firstButton, Button secondButton, Button thirdButton, TextView topUpDirectDebitLegilaSucceededTitle,
      RelativeLayout mainContainer, TextView topUpDirectDebitMsisdnLabel, TextView inputField,
      LinearLayout dialogAnchor, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inProgressTextView = inProgressTextView;
    this.inProgressView = inProgressView;
    this.failedView = failedView;
    this.succeededView = succeededView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.topUpDirectDebitLegilaSucceededTitle = topUpDirectDebitLegilaSucceededTitle;
    this.mainContainer = mainContainer;
    this.topUpDirectDebitMsisdnLabel = topUpDirectDebitMsisdnLabel;
    this.inputField = inputField;
    this.dialogAnchor = dialogAnchor;
    this.toolbar = toolbar;
  }

  @Nullable
  public TopUpDirectDebitViewModel getViewModel() {
    return viewModel;
  }

  /**
   * A subclass must store the model in viewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable TopUpDirectDebitViewModel viewModel);
}
