/*
 * Declares the address-check screen's view references, including an included list-item binding for
 * the selected address, and the bindable view model that a concrete subclass binds. The
 * constructor stores each view as given and registers the item binding as contained. inflate
 * builds the binding from the addresscheck layout.
 */
package de.talvovio.meincongstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.features.addresscheck.SelectAddressViewModel;

public abstract class AddressCheckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final TextView matchingAddressesDescription;

  @NonNull
  public final TextView matchingAddressesTitle;

  @NonNull
  public final ListItemAddresscheckBinding selectedAddressItem;

  @NonNull
  public final TextView matchingCountText;

  @NonNull
  public final TextView selectionCountText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass setter writes this field and each rebind reads it.
   */
  @Bindable
  protected SelectAddressViewModel viewModel;

  protected AddressCheckBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout resultsContainer,
      TextView matchingAddressesDescription, TextView matchingAddressesTitle,
      ListItemAddresscheckBinding selectedAddressItem, TextView matchingCountText,
      TextView selectionCountText, ScrollView scrollContainer, Toolbar toolbar,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.resultsContainer = resultsContainer;
    this.matchingAddressesDescription = matchingAddressesDescription;
    this.matchingAddressesTitle = matchingAddressesTitle;
    this.selectedAddressItem = selectedAddressItem;
    // Registers the included binding as a child of this one, so the item's rebind requests are
    // routed through this binding.
    setContainedBinding(this.selectedAddressItem);
    this.matchingCountText = matchingCountText;
    this.selectionCountText = selectionCountText;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  /**
   * Stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setSelectAddressViewModel(@Nullable SelectAddressViewModel viewModel);

  @NonNull
  public static AddressCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a binding whose root is not attached; the
    // caller must add that root to a view hierarchy.
    return DataBindingUtil.inflate(inflater, de.talvovio.meincongstar.R.layout.addresscheck, null, false);
  }

}
