/*
 * Supplies an invoice PDF as a local file, reusing a cached copy when one exists. loadPdf derives
 * the cache file name from the request. On a cache hit it emits the file at once; otherwise it
 * defers to fetchFromServer, whose GetInvoicePdfSubscriber decodes the Base64 PDF from the
 * response. The subscriber then writes the PDF into the cache file and passes either the file or
 * an error on to the caller.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfRequest;
import de.talvovio.meincongstar.features.invoices.mars.InvoicePdfResponse;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceType;
import de.talvovio.meincongstar.shared.CacheFile;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.util.FileCacheManager;
import de.talvovio.meincongstar.shared.util.HotSubscriber;

import android.util.Base64;

import java.io.File;
import java.io.IOException;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class MarsInvoicePdfModel implements InvoicePdfModel {

    private final MarsService service;
    private final FileCacheManager cacheManager;

    public MarsInvoicePdfModel(MarsService service, FileCacheManager cacheManager) {
        this.service = service;
        this.cacheManager = cacheManager;
    }

    @Override
    public Observable<File> loadPdf(InvoicePdfRequest request) {
        try {
            CacheFile file = cacheManager.createCacheFile(buildFileName(request));
            // The existence check runs when loadPdf is called, not on subscription; a miss yields
            // an Observable that starts a new server request each time it is subscribed.
            if (file.exists()) {
                return Observable.just(file);
            } else {
                return Observable.create(subscriber -> fetchFromServer(request, file, subscriber));
            }
        } catch (IOException e) {
            // An IOException from creating the cache file is returned as an error Observable
            // instead of being thrown.
            return Observable.error(e);
        }
    }

    private void fetchFromServer(InvoicePdfRequest request, CacheFile file, Subscriber<? super File> subscriber) {
        service.getInvoicePdf(request).subscribe(new GetInvoicePdfSubscriber(subscriber, file));
    }

    /**
     * Builds the name from type, period and number, replacing spaces in the period with
     * underscores. For example, a MONTHLY request with period "a b" and number "42" gives
     * Rechnung_a_b_42.pdf. Any type other than MONTHLY gets the EVN_ prefix, and period must be
     * non-null.
     */
    String buildFileName(InvoicePdfRequest request) {
        StringBuffer fileName = new StringBuffer();

        if (request.getInvoiceType() == InvoiceType.MONTHLY) {
            fileName.append("Rechnung_");
        } else {
            fileName.append("EVN_");
        }
        fileName.append(request.getPeriod().replace(' ', '_'))
                .append('_')
                .append(request.getNumber())
                .append(".pdf");
        return fileName.toString();
    }

    /**
     * Bridges the service response to the subscriber of loadPdf, which receives either the file
     * followed by completion, or an error.
     */
    private static final class GetInvoicePdfSubscriber extends HotSubscriber {
        private Subscriber<? super File> subscriber;
        private CacheFile file;

        GetInvoicePdfSubscriber(Subscriber<? super File> subscriber, CacheFile file) {
            this.subscriber = subscriber;
            this.file = file;
        }

        @Override
        public void onNext(Object o) {
            handleResponse((Result) o);
        }

        @Override
        public void onError(Throwable e) {
            subscriber.onError(e);
        }

        public void handleResponse(Result<InvoicePdfResponse> result) {
            // A network error or a failed response without a body is delivered as an error.
            if (result.isError()) {
                subscriber.onError(result.error());
                return;
            }
            InvoicePdfResponse body = result.response().body();
            if (body == null) {
                subscriber.onError(new IOException("no invoice pdf in response, code " + result.response().code()));
                return;
            }
            try {
                // The file is emitted only after saveBytes reports success; a false result becomes
                // an IOException naming the file path.
                if (file.saveBytes(Base64.decode(body.getBase64PdfString(), Base64.DEFAULT))) {
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new IOException("unable to create file:" + file.getAbsolutePath()));
                }
            } catch (IOException e) {
                Timber.d(e, "unable to write persist file");
                subscriber.onError(e);
            }
        }

    }
}
