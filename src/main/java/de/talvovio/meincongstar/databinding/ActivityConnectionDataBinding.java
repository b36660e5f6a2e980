/*
 * Declares handles for the connection-data screen: the content layout, two section containers, a
 * title, a data list, the auto-renew and roaming switches, and the toolbar. It also holds the
 * @Bindable ConnectionDataViewModel, whose setter a subclass provides. The constructor receives
 * nineteen views but keeps fields for only these eight.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.connectiondata.ConnectionDataViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ActivityConnectionDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat autoRenewSwitch;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final SwitchCompat roamingSwitch;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ConnectionDataViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; views that are passed in but
   * not assigned here are not exposed as fields of this class.
   */
  protected ActivityConnectionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataText, ConstraintLayout contentLayout, View divider2, TextView titleText,
      SwitchCompat autoRenewSwitch, TextView autoRenewLabel, TextView autoRenewDescription,
      InfoTextView autoRenewInfo, TextView autoRenewPrice, InfoTextView autoRenewPriceNote,
      RecyclerView dataList, ConstraintLayout firstSection, TextView divider,
      TextView textView5, TextView dataLabel2, ConstraintLayout secondSection,
      SwitchCompat roamingSwitch, TextView roamingDescription, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.autoRenewSwitch = autoRenewSwitch;
    this.dataList = dataList;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.roamingSwitch = roamingSwitch;
    this.toolbar = toolbar;
  }

  /**
   * Must be supplied by a subclass; it is the public way this class offers to set viewModel.
   */
  public abstract void setViewModel(@Nullable ConnectionDataViewModel viewModel);
}
