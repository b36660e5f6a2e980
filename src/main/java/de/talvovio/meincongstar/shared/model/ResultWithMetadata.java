package de.talvovio.meincongstar.shared.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import retrofit2.Response;

@Getter
@EqualsAndHashCode
@ToString
public class ResultWithMetadata<T> {

    public Response<T> response;
    /**
     * Indicates if the response was served from cache or if it
     * was fetched via a network call.
     */
    public boolean fromCache;

    /**
     * Indicates if the response is stale or not
     */
    public boolean stale;

    /**
     * Optionally an error that occured during the network request.
     */
    public Throwable error;

    public void setResponse(Response<T> response) {
        this.response = response;
        // A null response counts as not from cache. Otherwise fromCache depends only on the raw
        // response's j() value being null.
        fromCache = response != null && response.raw().networkResponse() == null;
    }
}
