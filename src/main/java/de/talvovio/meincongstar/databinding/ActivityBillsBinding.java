/*
 * Declares the bills screen's view handles and its @Bindable BillsViewModel field, and leaves
 * setViewModel to a subclass that reacts to the model's state. The constructor hands the root view
 * and the count of observed value slots to the data-binding base class.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.bills.BillsViewModel;
import de.talvovio.meincongstar.core.ui.customviews.AnimatedRecyclerView;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public abstract class ActivityBillsBinding extends ViewDataBinding {
  @NonNull
  public final InfoTextView infoText;

  @NonNull
  public final AnimatedRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected BillsViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values, one entry per value the
   * subclass registers.
   */
  protected ActivityBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoTextView infoText, AnimatedRecyclerView recyclerView, Toolbar toolbar,
      RelativeLayout relativeLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable BillsViewModel viewModel);
}
