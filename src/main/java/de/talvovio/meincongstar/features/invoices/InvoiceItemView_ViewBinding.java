/*
 * Assigns an InvoiceItemView's period and amount fields from TextViews found under a source view,
 * and unbind clears them again. Because target is null after the first unbind, a second unbind
 * throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.invoices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class InvoiceItemView_ViewBinding<T extends InvoiceItemView> implements Unbinder {
  protected T target;

  public InvoiceItemView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the failure raised when a required view is missing.
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.period = null;
    target.amount = null;

    this.target = null;
  }
}
