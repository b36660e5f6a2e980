/*
 * RecyclerView adapter showing invoices as InvoiceItemView rows. setInvoices swaps the whole list
 * and redraws. A row click looks up the invoice at the holder's current adapter position and
 * passes it to the OnClickListener given at construction.
 */
package de.talvovio.meincongstar.features.invoices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.invoices.mars.Invoice;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.InvoiceViewHolder> {

    private final OnClickListener listener;

    /**
     * Starts as an immutable empty list, so getItemCount returns 0 before the first setInvoices. A
     * list passed in later is kept by reference.
     */
    private List<Invoice> invoices = Collections.emptyList();

    public InvoicesAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @SuppressFBWarnings
    @Override public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast only works if list_item_invoices has InvoiceItemView as its root. Passing false
        // for attachToRoot leaves attaching the row to RecyclerView.
        InvoiceItemView invoiceItemView = (InvoiceItemView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_invoices, parent, false);
        return new InvoiceViewHolder(invoiceItemView);
    }

    @Override public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        holder.bind(invoices.get(position));
    }

    @Override public int getItemCount() {
        return invoices.size();
    }

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
        // Rebinds every row; no per-item change is computed.
        notifyDataSetChanged();
    }

    /**
     * The id is just the position, so the same invoice gets a different id after the list changes.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Listener for handling invoice row clicks
     */
    public interface OnClickListener {
        void onInvoiceClicked(Invoice invoice);
    }

    /**
     * View holder for a single invoice row.
     */
    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {

        /**
         * InvoiceViewHolder is an inner (non-static) class, so a click reads the adapter's current
         * invoices list and listener.
         */
        private final InvoiceItemView invoiceItemView;

        public InvoiceViewHolder(InvoiceItemView itemView) {
            super(itemView);
            this.invoiceItemView = itemView;

            this.invoiceItemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            int position = getAdapterPosition();
            // NO_POSITION appears when the row is no longer tied to an adapter item, for example
            // right after a data change; such a click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Invoice invoice = invoices.get(position);
            listener.onInvoiceClicked(invoice);
        }

        public void bind(Invoice invoice) {
            invoiceItemView.showInvoice(invoice);
        }
    }
}
