/*
 * Looks up the three child views of an InvoicesViewImpl by id and stores them in its fields;
 * unbind clears them again.
 */
package de.talvovio.meincongstar.features.invoices;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public class InvoicesViewImpl_ViewBinding<T extends InvoicesViewImpl> implements Unbinder {
  protected T target;

  public InvoicesViewImpl_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted field name appears in that message.
    target.invoicesView = Utils.findRequiredViewAsType(source, R.id.invoices_list_view, "field 'invoicesView'", RecyclerView.class);
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.invoices_list_empty, "field 'emptyListView'", InfoTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.invoices_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once per binding; a second call throws because target has already been set to
    // null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.invoicesView = null;
    target.emptyListView = null;
    target.progressBar = null;

    this.target = null;
  }
}
