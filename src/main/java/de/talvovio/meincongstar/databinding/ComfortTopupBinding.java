/*
 * Declares the views of a comfort top-up screen and the bindable activity that receives the top-up
 * button's click. The views are a checklist, a description, a payment methods title and images,
 * termination info, the top-up button and a toolbar. Subclasses implement setActivity and receive
 * the views through the constructor, which takes them in its own order and assigns each by name.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.topup.ComfortTopUpActivity;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ComfortTopupBinding extends ViewDataBinding {
  @NonNull
  public final CheckMarkListView checklist;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout payServiceImages;

  @NonNull
  public final TextView paymentMethodsTitle;

  @NonNull
  public final InfoTextView terminationInfo;

  @NonNull
  public final Button topupButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The activity is the binding variable; the Impl calls openComfortTopUp on it.
   */
  @Bindable
  protected ComfortTopUpActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields tracked; the shown subclass passes 0.
   */
  protected ComfortTopupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CheckMarkListView checklist, TextView descriptionText, Button topupButton,
      LinearLayout payServiceImages, TextView paymentMethodsTitle, Toolbar toolbar,
      InfoTextView terminationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklist = checklist;
    this.descriptionText = descriptionText;
    this.payServiceImages = payServiceImages;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.terminationInfo = terminationInfo;
    this.topupButton = topupButton;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the activity, sets a dirty bit and requests a rebind.
   */
  public abstract void setActivity(@Nullable ComfortTopUpActivity activity);
}
