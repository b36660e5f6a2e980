package de.talvovio.meincongstar.shared.network;

import de.talvovio.meincongstar.features.oauth.AuthModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Call adapter factory of the Mars Retrofit: the v12 calls (RxJava 1 Observables of Result) are
 * adapted by RxJava's factory; they run over the OAuth client, whose TokenAuthenticator refreshes
 * the tokens of the given AuthModel.
 */
public final class TalvovioCallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapter.Factory delegate = RxJavaCallAdapterFactory.create();

    public TalvovioCallAdapterFactory(AuthModel authModel, OkHttpClient client) {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
