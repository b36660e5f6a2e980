/*
 * Request for invoices of one type; MONTHLY and EVN are shared instances, and Gson serializes the
 * type under the JSON key billType.
 */
package de.talvovio.meincongstar.features.invoices.mars;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class InvoiceRequest {

    public static final InvoiceRequest MONTHLY = new InvoiceRequest(InvoiceType.MONTHLY);
    public static final InvoiceRequest EVN = new InvoiceRequest(InvoiceType.EVN);

    @SerializedName("billType")
    final InvoiceType invoiceType;

    public InvoiceRequest(InvoiceType invoiceType) {
        this.invoiceType = invoiceType;
    }
}
