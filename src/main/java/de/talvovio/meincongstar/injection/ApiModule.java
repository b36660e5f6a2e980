/*
 * Builds the app's HTTP stack for a Dagger 1 graph: base URLs, OkHttp clients layered on an
 * injected base client, Retrofit instances on those clients, and the services and error-body
 * converters Retrofit creates. The Named Api client adds the forced-update interceptor and both
 * interceptor sets. The Apollo client copies the Named Api client with a short connect timeout and
 * no idle connection reuse. The OAuthApi client adds the OAuth interceptors and the token
 * authenticator. The Mars Retrofit sends calls through the OAuthApi client with its own call
 * adapter factory, while the Auth Retrofit targets the same Mars base URL through the Named Api
 * client. Every provider is singleton, so each object is built once per graph.
 */
package de.talvovio.meincongstar.injection;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.consumption.mars.Apollo;
import de.talvovio.meincongstar.features.consumption.mars.ApolloService;
import de.talvovio.meincongstar.features.contracts.MissingCustomerIdInterceptor;
import de.talvovio.meincongstar.features.oauth.Auth;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.features.oauth.AuthService;
import de.talvovio.meincongstar.features.oauth.OAuthApi;
import de.talvovio.meincongstar.features.oauth.OauthInterceptor;
import de.talvovio.meincongstar.features.oauth.TokenAuthenticator;
import de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse;
import de.talvovio.meincongstar.shared.network.CacheControlInterceptor;
import de.talvovio.meincongstar.shared.network.TalvovioCallAdapterFactory;
import de.talvovio.meincongstar.shared.network.ForcedUpdateInterceptor;
import de.talvovio.meincongstar.shared.network.Interceptors;
import de.talvovio.meincongstar.shared.network.Mars;
import de.talvovio.meincongstar.shared.network.MarsAPI;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.network.NetworkInterceptors;
import de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig;
import de.talvovio.meincongstar.core.util.OkHttpGlideModule;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.threeten.bp.Clock;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger 1 module. library = true lets bindings here go unused without a graph error. complete =
 * false lets it depend on bindings it does not provide itself, such as TalvovioApp, Gson, Clock,
 * AuthModel and the plain OkHttpClient.
 */
@Module(
        library = true,
        complete = false,
        injects = {
                OkHttpGlideModule.class
        }
)
public final class ApiModule {

    // When the talvovio.backend.url system property is set, it replaces the default prefix of both
    // base URLs, so both point at the same server. Both paths end in "/", which Retrofit requires
    // of a base URL. HttpUrl.get throws IllegalArgumentException on a malformed value, and here
    // that would fail class initialization.
    public static final HttpUrl apolloBaseUrl = HttpUrl.get(System.getProperty("talvovio.backend.url", "https://pass.telekom.de") + "/api/service/");

    // Evaluated once at class load, so changing the system property afterwards affects neither
    // constant.
    public static final HttpUrl marsBaseUrl = HttpUrl.get(System.getProperty("talvovio.backend.url", "https://app.talvovio.de") + "/talvovio-rest-service/app/");

    // newBuilder copies the given client's configuration, including its interceptors and
    // connection pool, and leaves the original client unchanged. Only the 60 second read timeout
    // is added.
    static OkHttpClient.Builder createBaseClientBuilder(final OkHttpClient okHttpClient) {
        return okHttpClient.newBuilder()
                           .readTimeout(60, TimeUnit.SECONDS);
    }

    // Unlike the base builder, this sets no read timeout, so the OAuthApi client keeps the base
    // client's value. OkHttp runs application interceptors in the order they are added, so
    // ForcedUpdateInterceptor sees each request before OauthInterceptor. The authenticator is
    // consulted when a response comes back 401.
    static OkHttpClient.Builder createOAuthClientBuilder(final OkHttpClient okHttpClient,
                                                         final MissingCustomerIdInterceptor missingCustomerIdInterceptor,
                                                         final OauthInterceptor oauthInterceptor,
                                                         final TokenAuthenticator tokenAuthenticator,
                                                         final NonAdministrableContractInterceptor nonAdministrableContractInterceptor,
                                                         final ForcedUpdateInterceptor forcedUpdateInterceptor) {
        return okHttpClient.newBuilder()
                           .addNetworkInterceptor(missingCustomerIdInterceptor)
                           .addNetworkInterceptor(nonAdministrableContractInterceptor)
                           .addInterceptor(forcedUpdateInterceptor)
                           .addInterceptor(oauthInterceptor)
                           .authenticator(tokenAuthenticator);
    }

    @Provides
    @Apollo
    @Singleton
    HttpUrl provideApolloBaseUrl() {
        return apolloBaseUrl;
    }

    @Provides
    @Mars
    @Singleton
    HttpUrl provideMarsBaseUrl() {
        return marsBaseUrl;
    }

    @Provides
    @Singleton
    NonAdministrableContractInterceptor provideMarsProtocolInterceptor(final de.talvovio.meincongstar.core.models.oauth.AuthModel authModel) {
        return new NonAdministrableContractInterceptor(authModel);
    }

    @Provides
    @Singleton
    ForcedUpdateInterceptor provideForcedUpdateInterceptor() {
        return new ForcedUpdateInterceptor();
    }

    @Provides
    @Named("Api")
    @Singleton
    OkHttpClient provideApiClient(final OkHttpClient okHttpClient,
                                  final ForcedUpdateInterceptor forcedUpdateInterceptor,
                                  final @Interceptors Set<Interceptor> interceptors,
                                  final @NetworkInterceptors Set<Interceptor> networkInterceptors) {

        // The base builder gives this client the 60 second read timeout. The forced-update
        // interceptor is added before any set entries, so it runs ahead of them.
        final OkHttpClient.Builder builder = createBaseClientBuilder(okHttpClient);
        builder.addInterceptor(forcedUpdateInterceptor);

        addInterceptors(builder, interceptors, networkInterceptors);

        return builder.build();
    }

    @Provides
    @Apollo
    @Singleton
    OkHttpClient provideApolloClient(@Named("Api") final OkHttpClient apiClient) {

        // A pool of at most zero idle connections with a 1 millisecond keep-alive, so connections
        // are not kept around for reuse after an Apollo call finishes.
        final ConnectionPool apolloConnectionPool = new ConnectionPool(0, 1, TimeUnit.MILLISECONDS);

        // Because it is derived from the Api client, this client keeps the forced-update
        // interceptor and the set interceptors. The 60 second read timeout is set again with the
        // same value, and only the connect timeout and pool change.
        return createBaseClientBuilder(apiClient)
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectionPool(apolloConnectionPool)
                .build();
    }

    @Provides
    @OAuthApi
    @Singleton
    OkHttpClient provideOAuthApiClient(final OkHttpClient okHttpClient,
                                       final MissingCustomerIdInterceptor missingCustomerIdInterceptor,
                                       final OauthInterceptor oauthInterceptor,
                                       final TokenAuthenticator tokenAuthenticator,
                                       final NonAdministrableContractInterceptor nonAdministrableContractInterceptor,
                                       final ForcedUpdateInterceptor forcedUpdateInterceptor,
                                       final @Interceptors Set<Interceptor> interceptors,
                                       final @NetworkInterceptors Set<Interceptor> networkInterceptors) {

        final OkHttpClient.Builder builder = createOAuthClientBuilder(
                okHttpClient,
                missingCustomerIdInterceptor,
                oauthInterceptor,
                tokenAuthenticator,
                nonAdministrableContractInterceptor,
                forcedUpdateInterceptor
        );

        // Set entries are appended after the interceptors added in createOAuthClientBuilder, so
        // the application set runs after OauthInterceptor.
        addInterceptors(builder, interceptors, networkInterceptors);

        return builder.build();
    }

    // Entries from the first set are added as application interceptors, entries from the second as
    // network interceptors. Both
    // sets are HashSets here, so the order inside a set follows hash iteration and is not fixed.
    // An empty set adds nothing.
    private void addInterceptors(final OkHttpClient.Builder builder, final Set<Interceptor> interceptors, final Set<Interceptor> networkInterceptors) {
        for (final Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        for (final Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
    }

    @Provides(
            type = Provides.Type.SET_VALUES
    )
    @Interceptors
    @Singleton
    public Set<Interceptor> provideAdditionalInterceptors() {
        // SET_VALUES means the contents of the returned set, here none, join the Interceptors set,
        // rather than the set itself becoming one element.
        return Collections.emptySet();
    }

    @Provides(
            type = Provides.Type.SET_VALUES
    )
    @NetworkInterceptors
    @Singleton
    public Set<Interceptor> provideAdditionalNetworkInterceptors(final Clock clock) {
        // Eight path names passed to CacheControlInterceptor together with the clock; how a
        // request path is matched against them is up to that interceptor.
        final HashSet<String> cacheablePaths = new HashSet<>(
                Arrays.asList(
                        "load",
                        "consumption",
                        "dataconsumption",
                        "status",
                        "messages",
                        "prepaidbalance",
                        "contracts",
                        "winback"
                )
        );

        final CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor(clock, cacheablePaths);

        // A single-element set, so this provider contributes exactly one network interceptor per
        // graph.
        final Set<Interceptor> result = new HashSet<>();
        result.add(cacheControlInterceptor);
        return result;
    }

    // The Retrofit gets the Apollo client, so its calls use the dedicated pool.
    @Provides
    @Apollo
    @Singleton
    Retrofit provideApolloRetrofit(@Apollo final HttpUrl apolloBaseUrl,
                                   @Apollo final OkHttpClient apolloClient,
                                   final Gson gson) {

        return new Retrofit.Builder()
                .client(apolloClient)
                .baseUrl(apolloBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(final TalvovioApp app) {
        // Looks up the platform service through the app; the cast is needed because
        // getSystemService returns Object.
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    MobileConnection provideMobileConnection(final ConnectivityManager connectivityManager) {
        return new MobileConnection(connectivityManager);
    }

    @Provides
    @Mars
    @Singleton
    Retrofit provideMarsRetrofit(final AuthModel authModel,
                                 @Mars final HttpUrl marsBaseUrl,
                                 @OAuthApi final OkHttpClient oAuthApiClient,
                                 final Gson gson) {

        // Uses TalvovioCallAdapterFactory instead of RxJavaCallAdapterFactory. That factory is
        // given the AuthModel and the same OAuthApi client that this Retrofit sends its calls
        // through.
        return new Retrofit.Builder()
            .client(oAuthApiClient)
            .baseUrl(marsBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(new TalvovioCallAdapterFactory(authModel, oAuthApiClient))
            .build();
    }

    @Provides
    @Auth
    @Singleton
    Retrofit provideAuthRetrofit(@Mars final HttpUrl marsBaseUrl,
                                 @Named("Api") final OkHttpClient apiClient,
                                 final Gson gson) {
        // Same base URL as the Mars Retrofit but with the Named Api client, so these calls carry
        // no OauthInterceptor and no TokenAuthenticator.
        return new Retrofit.Builder()
            .client(apiClient)
            .baseUrl(marsBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }

    @Singleton
    @Provides
    ApolloService provideApolloService(@Apollo final Retrofit apolloRetrofit) {
        return apolloRetrofit.create(ApolloService.class);
    }

    @Singleton
    @Provides
    MarsService provideMarsService(@Mars final Retrofit marsRetrofit) {
        // MarsService wraps the Retrofit-created MarsAPI proxy; Retrofit does not create
        // MarsService itself.
        return new MarsService(marsRetrofit.create(MarsAPI.class));
    }

    @Singleton
    @Provides
    AuthService provideAuthService(@Auth final Retrofit authRetrofit) {
        return authRetrofit.create(AuthService.class);
    }

    @Singleton
    @Provides
    Converter<ResponseBody, OauthErrorResponse> provideOauthErrorResponseConverter(@Auth Retrofit authRetrofit) {
        // Asks the Auth Retrofit's converter factories for a converter producing
        // OauthErrorResponse, which for this type comes from the Gson factory. The empty
        // annotation array means no annotations take part in choosing the converter.
        return authRetrofit.responseBodyConverter(OauthErrorResponse.class, new Annotation[0]);
    }

    @Singleton
    @Provides
    Converter<ResponseBody, StandardErrorResponse> provideGenericMarsErrorResponseConverter(@Mars Retrofit marsRetrofit) {
        // Same lookup against the Mars Retrofit, producing StandardErrorResponse from an error
        // body.
        return marsRetrofit.responseBodyConverter(StandardErrorResponse.class, new Annotation[0]);
    }

    @Singleton
    @Provides
    RemoteConfig provideRemoteConfig(){
        // Created with no arguments; the singleton scope keeps one RemoteConfig per graph.
        return new RemoteConfig();
    }

    @Provides @Singleton
    FirebaseDynamicLinks provideFirebaseDynamicLinks(TalvovioApp app) {
        return FirebaseDynamicLinks.getInstance();
    }
}
