/*
 * Row view for a single invoice. Once inflation finishes, onFinishInflate binds the period and
 * amount TextViews, and showInvoice fills them from an Invoice.
 */
package de.talvovio.meincongstar.features.invoices;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.invoices.mars.Invoice;

/**
 * An invoice item which is used to display the invoice period and amount.
 */
public class InvoiceItemView extends LinearLayout {

    @BindView(R.id.period)
    TextView period;

    @BindView(R.id.amount)
    TextView amount;

    private final Context context;

    public InvoiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation is done, because the children with these ids don't exist
        // before then. Calling showInvoice earlier would hit null fields.
        ButterKnife.bind(this);
    }

    public void showInvoice(Invoice invoice) {
        period.setText(invoice.getPeriod());
        // The amount is the format argument of R.string.invoice_amount, so that resource's
        // placeholder decides how it is printed.
        amount.setText(context.getString(R.string.invoice_amount, invoice.getAmount()));
    }
}
