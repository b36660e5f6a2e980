package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfRequest;

import java.io.File;

import rx.Observable;

/**
 * The model for downloading invoice PDFs
 */
public interface InvoicePdfModel {
    /**
     * Emits the downloaded PDF file or an error.
     */
    Observable<File> loadPdf(InvoicePdfRequest pdfRequest);
}
