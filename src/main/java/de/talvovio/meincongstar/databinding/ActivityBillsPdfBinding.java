/*
 * Declares the bill-PDF screen's view handles (tab strip, toolbar, layout, PDF view and progress
 * bar) and its @Bindable BillsPdfViewModel. A subclass supplies setViewModel, which pushes the
 * model's values into these views.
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

import com.google.android.material.tabs.TabLayout;
import com.joanzapata.pdfview.PDFView;

import de.talvovio.meincongstar.features.bills.BillsPdfViewModel;

public abstract class ActivityBillsPdfBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected BillsPdfViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; the subclass passes 4.
   */
  protected ActivityBillsPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, RelativeLayout layout, PDFView pdfView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.layout = layout;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a full rebind.
   */
  public abstract void setViewModel(@Nullable BillsPdfViewModel viewModel);
}
