/*
 * Looks up the PDF screen's toolbar, tab layout, both PDFViews and the progress bar by id under a
 * source view, and assigns them to the target's fields. unbind nulls all five fields and the
 * target. A repeated unbind throws IllegalStateException, because target is already null.
 */
package de.talvovio.meincongstar.features.invoices;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.joanzapata.pdfview.PDFView;

import de.talvovio.meincongstar.R;

public class InvoicePdfActivity_ViewBinding<T extends InvoicePdfActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the source layout must contain all five ids, each with the
   * expected view type.
   */
  public InvoicePdfActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.invoices_pdf_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.invoices_pdf_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.invoicePdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view_invoice, "field 'invoicePdfView'", PDFView.class);
    target.evnPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view_evn, "field 'evnPdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.invoicePdfView = null;
    target.evnPdfView = null;
    target.progressBar = null;

    this.target = null;
  }
}
