/*
 * Response holding a name and the PDF as a Base64 string, read from the JSON key pdf.
 */
package de.talvovio.meincongstar.features.invoices.mars;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
public class InvoicePdfResponse {

    String name;
    @SerializedName("pdf") String base64PdfString;

}
