/*
 * Holds the views of the my-data screen together with its bindable view model: nine included item
 * bindings, two section header texts, a toolbar and the root layout. A concrete subclass passes
 * the mapped views to the constructor and implements setViewModel, while getViewModel reads back
 * the stored field.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.mydata.MyDataViewModel;

/**
 * Abstract because setViewModel and the binding logic live in a subclass.
 */
public abstract class MyDataBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MyDataItemBinding customerDataItem;
  @NonNull
  public final MyDataItemBinding myContractItem;
  @NonNull
  public final MyDataItemBinding bankAccountItem;
  @NonNull
  public final MyDataItemBinding changePasswordItem;
  @NonNull
  public final MyDataItemBinding changeTariffItem;
  @NonNull
  public final TextView firstSectionHeader;
  @NonNull
  public final MyDataItemBinding legiPinItem;
  @NonNull
  public final MyDataItemBinding activateSimItem;
  @NonNull
  public final TextView secondSectionHeader;
  @NonNull
  public final MyDataItemBinding prolongContractItem;
  @NonNull
  public final MyDataItemBinding simCredentialsItem;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RelativeLayout rootLayout;

  // variables
  @Bindable
  protected MyDataViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class, which sizes its observable slots with it.
   */
  protected MyDataBinding(DataBindingComponent _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          MyDataItemBinding customerDataItem,
                          MyDataItemBinding myContractItem,
                          MyDataItemBinding bankAccountItem,
                          MyDataItemBinding changePasswordItem,
                          MyDataItemBinding changeTariffItem,
                          TextView firstSectionHeader,
                          MyDataItemBinding legiPinItem,
                          MyDataItemBinding activateSimItem,
                          TextView secondSectionHeader,
                          MyDataItemBinding prolongContractItem,
                          MyDataItemBinding simCredentialsItem,
                          Toolbar toolbar,
                          RelativeLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerDataItem = customerDataItem;
    // Each included item binding is registered as contained, so it is handled as part of this
    // binding. The toolbar, headers and root layout are plain views and are only stored.
    setContainedBinding(this.customerDataItem);
    this.myContractItem = myContractItem;
    setContainedBinding(this.myContractItem);
    this.bankAccountItem = bankAccountItem;
    setContainedBinding(this.bankAccountItem);
    this.changePasswordItem = changePasswordItem;
    setContainedBinding(this.changePasswordItem);
    this.changeTariffItem = changeTariffItem;
    this.firstSectionHeader = firstSectionHeader;
    setContainedBinding(this.changeTariffItem);
    this.legiPinItem = legiPinItem;
    setContainedBinding(this.legiPinItem);
    this.activateSimItem = activateSimItem;
    this.secondSectionHeader = secondSectionHeader;
    setContainedBinding(this.activateSimItem);
    this.prolongContractItem = prolongContractItem;
    setContainedBinding(this.prolongContractItem);
    this.simCredentialsItem = simCredentialsItem;
    setContainedBinding(this.simCredentialsItem);
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  /**
   * getViewModel returns mViewModel, so an implementation has to assign that field for the getter
   * to reflect the value set.
   */
  public abstract void setViewModel(@Nullable MyDataViewModel viewModel);

  @Nullable
  public MyDataViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }
}
