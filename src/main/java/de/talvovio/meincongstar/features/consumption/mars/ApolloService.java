/*
 * Retrofit interface for a GET status request with a fixed User-Agent. Results are wrapped, so
 * HTTP and network failures arrive as items instead of as stream errors.
 */
package de.talvovio.meincongstar.features.consumption.mars;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * Retrofit API for the Apollo status endpoint.
 */
public interface ApolloService {

    @Headers("User-Agent: selfcare.android")
    @GET("generic/v1/status")
    Observable<Result<ApolloStatusResponse>> getStatus(@Header("Cache-Control") String cacheHeader);
}
