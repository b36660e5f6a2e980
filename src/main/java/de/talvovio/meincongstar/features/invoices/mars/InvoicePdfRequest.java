/*
 * A PDF request: the invoice type from InvoiceRequest plus bill id, period and number; period and
 * number form the cache file name.
 */
package de.talvovio.meincongstar.features.invoices.mars;

import lombok.Getter;

@Getter
public class InvoicePdfRequest extends InvoiceRequest {

    final long billId;
    final String period;
    final String number;

    public InvoicePdfRequest(InvoiceType type, long billId, String period, String number) {
        super(type);
        this.billId = billId;
        this.period = period;
        this.number = number;
    }
}
