/*
 * Fetches SIM access credentials from the mars service on the io scheduler and turns Retrofit's
 * Result wrapper into either the response body or an error on the observable.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import de.talvovio.meincongstar.features.simaccesscredentials.mars.SimAccessCredentials;
import de.talvovio.meincongstar.shared.network.MarsService;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Implements the {@link SimAccessCredentialsModel} interface using the mars
 * service directly.
 */
public class MarsSimAccessCredentialsModel implements SimAccessCredentialsModel {

	private final MarsService marsService;

	public MarsSimAccessCredentialsModel(MarsService marsService) {
		this.marsService = marsService;
	}

	@Override
	public Observable<SimAccessCredentials> loadSimAccessCredentials() {
		return marsService.loadSimAccessCredentials()
						  .subscribeOn(Schedulers.io())
						  .flatMap(MarsSimAccessCredentialsModel::unwrapResult);
	}

	/**
	 * Unwrap the Result object created by Retrofit
	 */
	private static <T> Observable<T> unwrapResult(Result<T> result) {
		// A transport failure, such as no network, carries no response and is passed on as the
		// original throwable.
		if (result.isError()) {
			return Observable.error(result.error());
		}

		if (result.response().isSuccessful()) {
			return Observable.just(result.response().body());
		}

		// A non-2xx reply, for example 404, becomes an HttpException that carries that response.
		return Observable
				.error(new HttpException(result.response()));
	}
}
