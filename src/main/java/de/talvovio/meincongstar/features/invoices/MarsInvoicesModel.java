/*
 * Loads the invoice list for a request on the io scheduler and turns the Retrofit Result into
 * either the list body or an error.
 */
package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.features.invoices.mars.Invoice;
import de.talvovio.meincongstar.features.invoices.mars.InvoiceRequest;
import de.talvovio.meincongstar.shared.network.MarsService;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MarsInvoicesModel implements InvoicesModel {

    private final MarsService service;

    public MarsInvoicesModel(MarsService service) {
        this.service = service;
    }

    @Override public Observable<List<Invoice>> loadInvoices(InvoiceRequest request) {
        return service.getInvoices(request)
                .subscribeOn(Schedulers.io())
                .flatMap((Result<List<Invoice>> result) -> unwrapResult(result));
    }

    /**
     * There are three outcomes: a transport failure re-emits Result.error(), a non-2xx response
     * becomes an HttpException carrying that response, and a successful response emits its body as
     * the only item. Nothing here moves emissions off the io thread.
     */
    private static Observable unwrapResult(Result result) {
        if (result.isError()) {
            return Observable.error(result.error());
        }

        if (result.response().isSuccessful()) {
            return Observable.just(result.response().body());
        } else {
            return Observable.error(new HttpException(result.response()));
        }
    }
}
