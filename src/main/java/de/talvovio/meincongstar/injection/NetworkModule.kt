/*
 * Builds the networking graph for the injector, where one HTTP cache and one Gson feed every
 * client and converter. Protected requests share one OkHttpClient that carries header,
 * forced-update, auth and tenant interceptors plus a token authenticator. Retrofit instances on
 * that client serve the older API at the base URL and the v13 APIs one path segment deeper.
 * AuthAPI and PublicAPI each get their own lighter client from createPublicRetrofit, with no auth
 * handling. Error-body converters parse failed responses with the same Gson, so the registered
 * type adapters apply there too.
 */
package de.talvovio.meincongstar.injection

import de.talvovio.injection.Provides
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.byteunits.DecimalByteUnit
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.features.main.mars.Salutation
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.retrofit.CoalescingCallAdapter
import de.talvovio.meincongstar.features.oauth.AuthAPI
import de.talvovio.meincongstar.features.oauth.TokenAuthenticator
import de.talvovio.meincongstar.features.oauth.mars.OauthErrorResponse
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.network.DefaultRequestHeadersInterceptor
import obfuscated.ForcedUpdateInterceptor
import de.talvovio.meincongstar.shared.network.MarsAPI
import de.talvovio.meincongstar.shared.network.NonAdministrableContractInterceptor
import de.talvovio.meincongstar.shared.network.OkHttpClientMod
import de.talvovio.meincongstar.shared.network.ProtectedAPI
import de.talvovio.meincongstar.shared.network.PublicAPI
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.oauth.OauthErrorResponse as MarsOauthErrorResponse
import de.talvovio.meincongstar.shared.network.TenantInterceptor
import de.talvovio.meincongstar.shared.network.typeadapter.ChangeContactDataRequestTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.InstantTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.MSISDNTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.OptionGroupTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.SalutationTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.StatusTypeAdapter
import de.talvovio.meincongstar.shared.network.typeadapter.ZonedDateTimeTypeAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import obfuscated.CallAdapterFactory
import obfuscated.LegiPinApi
import obfuscated.MarsApi
import obfuscated.MessageBoardApi
import obfuscated.AuthInterceptor
import obfuscated.CacheControlInterceptor
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module for handling networking.
 */
class NetworkModule {
    /**
     * Holds the client builder, the Gson setup and the URLs shared by all providers. Because they
     * live here, createGsonBuilder can be used without a module instance.
     */
    companion object {

        /**
         * Decimal megabytes, so 50 becomes 50,000,000 bytes, which fits easily in an Int before
         * provideHttpCache widens it back to Long.
         */
        private val cacheSize = DecimalByteUnit.MEGABYTES.toBytes(50).toInt()
        /**
         * The trailing slash matters, because Retrofit resolves relative endpoint paths against
         * this URL. Without it, "app" would be replaced rather than extended. toHttpUrl throws on
         * a malformed URL. Read on each use, so a backend set later (talvovio.backend.url) counts.
         */
        private val baseUrl get() = ((System.getProperty("talvovio.backend.url") ?: "https://api.service.example") + "/rest-service/app/").toHttpUrl()

        /**
         * The v13 APIs (obfuscated.MarsApi) use relative paths, which resolve under v13/ because of
         * the trailing slash.
         */
        private val v13BaseUrl get() = baseUrl.resolve("v13/")!!

        /**
         * Returns an unbuilt builder so each caller can add its own interceptors. Every client
         * gets the same Cache and a 10-second limit for connecting, reading and writing.
         */
        fun createClientBuilder(cache: Cache) =
            OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)

        /**
         * Lets Java callers reach the method directly on NetworkModule instead of through
         * Companion.
         */
        @JvmStatic
        fun createGsonBuilder() = GsonBuilder().apply {
            disableHtmlEscaping()
            // nullSafe wraps each adapter, so a JSON null reads as null and a null field writes as
            // null without calling the adapter. registerTypeAdapter matches only the exact class,
            // not subclasses.
            registerTypeAdapter(Status::class.java, StatusTypeAdapter().nullSafe())
            registerTypeAdapter(Instant::class.java, InstantTypeAdapter().nullSafe())
            registerTypeAdapter(Salutation::class.java, SalutationTypeAdapter().nullSafe())
            registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter().nullSafe())
            // The java.time types have their own adapters from the core package, registered next
            // to the org.threeten.bp ones. A model can therefore use either date library.
            registerTypeAdapter(java.time.LocalDate::class.java, de.talvovio.meincongstar.core.network.typeadapter.LocalDateTypeAdapter().nullSafe())
            registerTypeAdapter(java.time.ZonedDateTime::class.java, de.talvovio.meincongstar.core.network.typeadapter.ZonedDateTimeTypeAdapter().nullSafe())
            registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeAdapter().nullSafe())
            registerTypeAdapter(java.time.LocalDateTime::class.java, de.talvovio.meincongstar.core.network.typeadapter.LocalDateTimeTypeAdapter().nullSafe())
            registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter().nullSafe())
            registerTypeAdapter(MSISDN::class.java, MSISDNTypeAdapter().nullSafe())
            registerTypeAdapter(OptionGroupType::class.java, OptionGroupTypeAdapter().nullSafe())
            registerTypeAdapter(ChangeContactDataRequest::class.java, ChangeContactDataRequestTypeAdapter().nullSafe())
        }
    }

    /**
     * HTTP Cache.
     */
    @Provides
    @Singleton
    fun provideHttpCache(app: Application): Cache {
        // A subdirectory of the app cache directory, which the system may clear when storage runs
        // low.
        val cacheDir = File(app.cacheDir, "http")
        // Singleton, because both the protected client and every public client receive this one
        // Cache instance, and so share the same directory and size limit.
        return Cache(cacheDir, cacheSize.toLong())
    }

    /**
     * The one Gson used by every Retrofit converter and by the three error converters below.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = createGsonBuilder().create()

    @Provides
    @Singleton
    fun provideConnectivityManager(application: Application): ConnectivityManager {
        // Throws if getSystemService returns null or another type, since the cast is to a non-null
        // ConnectivityManager.
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * As provided here the set is empty, so the customize loops in both client builders add
     * nothing.
     */
    @Provides
    @Singleton
    fun provideClientMods(): Set<OkHttpClientMod> = emptySet()

    /**
     * Lets code outside Retrofit turn a failed response's raw body into StandardErrorResponse with
     * the shared Gson.
     */
    @Provides
    @Singleton
    fun provideGenericMarsErrorResponseConverter(gson: Gson): Converter<ResponseBody, StandardErrorResponse> {
        // GsonConverterFactory builds this converter from the type alone, so no Retrofit instance
        // is passed. The cast is unchecked because the factory returns Converter<ResponseBody, *>.
        return GsonConverterFactory.create(gson).responseBodyConverter(
            StandardErrorResponse::class.java,
            arrayOf(),
            null
        ) as Converter<ResponseBody, StandardErrorResponse>
    }

    /**
     * Same approach as the StandardErrorResponse converter, for the OAuth error shape in the oauth
     * feature package.
     */
    @Provides
    @Singleton
    fun provideOauthErrorResponseConverter(gson: Gson): Converter<ResponseBody, OauthErrorResponse> {
        return GsonConverterFactory.create(gson).responseBodyConverter(
            OauthErrorResponse::class.java,
            arrayOf(),
            null
        ) as Converter<ResponseBody, OauthErrorResponse>
    }

    /** The same converter for the v13 error form, which the core AuthModel reads. */
    @Provides
    @Singleton
    fun provideMarsOauthErrorResponseConverter(gson: Gson): Converter<ResponseBody, MarsOauthErrorResponse> {
        // Has the same unchecked cast, which is sound only because the requested type matches the
        // declared one.
        return GsonConverterFactory.create(gson).responseBodyConverter(
            MarsOauthErrorResponse::class.java,
            arrayOf(),
            null
        ) as Converter<ResponseBody, MarsOauthErrorResponse>
    }

    /**
     * The client of the protected APIs (ProtectedAPI and the v13 MarsApi).
     */
    @Provides
    @Singleton
    fun provideProtectedClient(
        cache: Cache,
        cacheControlInterceptor: CacheControlInterceptor,
        forcedUpdateInterceptor: ForcedUpdateInterceptor,
        tenantInterceptor: TenantInterceptor,
        defaultRequestHeadersInterceptor: DefaultRequestHeadersInterceptor,
        authenticator: TokenAuthenticator,
        nonAdministrableContractInterceptor: NonAdministrableContractInterceptor,
        oauthInterceptor: AuthInterceptor,
        clientMods: Set<@JvmSuppressWildcards OkHttpClientMod>
    ): OkHttpClient {
        // Application interceptors wrap one another in the order added. The default headers go on
        // first, then forced update, then auth, then tenant, so each one sees the request after
        // the ones before it.
        return createClientBuilder(cache).apply {
            addInterceptor(defaultRequestHeadersInterceptor)
            addInterceptor(forcedUpdateInterceptor)
            addInterceptor(oauthInterceptor)
            addInterceptor(tenantInterceptor)
            // Mods run after the four interceptors above, so anything they add sits innermost
            // among the application interceptors.
            clientMods.forEach { it.customize(this) }
            // Set after the mods, so it replaces any authenticator a mod might set. OkHttp calls
            // it on a 401 response and retries with the request it returns.
            authenticator(authenticator)
            // Network interceptors run only when a request actually reaches the network, never for
            // cache hits. They also run after the application interceptors, on each redirect or
            // retry.
            addNetworkInterceptor(nonAdministrableContractInterceptor)
            addNetworkInterceptor(cacheControlInterceptor)
        }.build()
    }

    /**
     * OkHttpClient resolves to the protected client, the only OkHttpClient binding here.
     */
    @Provides
    @Singleton
    fun provideProtectedAPI(client: OkHttpClient, gson: Gson, authRepository: AuthRepository, application: Application): ProtectedAPI {
        // Retrofit tries call adapter factories in the order added. CallAdapterFactory therefore
        // gets each return type first, and only types it declines fall to RxJava.
        return Retrofit.Builder().client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactory(authRepository, client, application))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(ProtectedAPI::class.java)
    }

    /**
     * The older v12 API on the same client as ProtectedAPI; MarsService forwards to it.
     */
    @Provides
    @Singleton
    fun provideMarsAPI(client: OkHttpClient, gson: Gson, authRepository: AuthRepository, application: Application): MarsAPI {
        // A separate Retrofit instance with the same base URL, client and factories as
        // ProtectedAPI.
        return Retrofit.Builder().client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactory(authRepository, client, application))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(MarsAPI::class.java)
    }

    /**
     * The v13 API on the same client as ProtectedAPI; ProtectedServices hands it out as api.
     */
    @Provides
    @Singleton
    fun provideMarsApi(v13Retrofit: Retrofit): MarsApi = v13Retrofit.create(MarsApi::class.java)

    /** The customer's channel permissions (read, and changed by UserPushRepository), v13. */
    @Provides
    @Singleton
    fun provideMarketingApi(v13Retrofit: Retrofit): obfuscated.MarketingApi = v13Retrofit.create(obfuscated.MarketingApi::class.java)

    @Provides
    @Singleton
    fun provideProtectedMarketingApi(v13Retrofit: Retrofit): obfuscated.ProtectedMarketingApi =
        v13Retrofit.create(obfuscated.ProtectedMarketingApi::class.java)

    /** The communication settings' v13 API (CommunicationSettingsRepository reads them from it). */
    @Provides
    @Singleton
    fun provideSettingsApi(v13Retrofit: Retrofit): obfuscated.SettingsApi = v13Retrofit.create(obfuscated.SettingsApi::class.java)

    /**
     * The v13 Retrofit on the protected client, from which feature modules create their APIs
     * (ApiServiceProvider's TopUpApi).
     */
    @Provides
    @Singleton
    fun provideV13Retrofit(client: OkHttpClient, gson: Gson, authRepository: AuthRepository, application: Application): Retrofit {
        // No RxJava factory is added here. v13 interfaces must therefore use return types that
        // CallAdapterFactory or Retrofit's built-in adapters handle.
        return Retrofit.Builder().client(client)
            .baseUrl(v13BaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactory(authRepository, client, application))
            .build()
    }

    /** The message board's v13 API, on the same client and base URL as MarsApi. */
    @Provides
    @Singleton
    fun provideMessageBoardApi(v13Retrofit: Retrofit): MessageBoardApi = v13Retrofit.create(MessageBoardApi::class.java)

    /** The Legi PIN's v13 API, on the same client and base URL as MarsApi. */
    @Provides
    @Singleton
    fun provideLegiPinApi(v13Retrofit: Retrofit): LegiPinApi = v13Retrofit.create(LegiPinApi::class.java)

    /**
     * Uses a client with no AuthInterceptor and no TokenAuthenticator. A token request through
     * AuthAPI is therefore never passed to them.
     */
    @Provides
    @Singleton
    fun provideAuthAPI(
        cache: Cache,
        gson: Gson,
        cacheControlInterceptor: CacheControlInterceptor,
        forcedUpdateInterceptor: ForcedUpdateInterceptor,
        tenantInterceptor: TenantInterceptor,
        defaultRequestHeadersInterceptor: DefaultRequestHeadersInterceptor,
        clientMods: Set<@JvmSuppressWildcards OkHttpClientMod>,
    ): AuthAPI = createPublicRetrofit(cache, gson, cacheControlInterceptor, forcedUpdateInterceptor, tenantInterceptor,
        defaultRequestHeadersInterceptor, clientMods).create(AuthAPI::class.java)

    /**
     * The unauthenticated public API (login, logout, token refresh, confirmation codes), built
     * like AuthAPI.
     */
    @Provides
    @Singleton
    fun providePublicAPI(
        cache: Cache,
        gson: Gson,
        cacheControlInterceptor: CacheControlInterceptor,
        forcedUpdateInterceptor: ForcedUpdateInterceptor,
        tenantInterceptor: TenantInterceptor,
        defaultRequestHeadersInterceptor: DefaultRequestHeadersInterceptor,
        clientMods: Set<@JvmSuppressWildcards OkHttpClientMod>
    ): PublicAPI = createPublicRetrofit(cache, gson, cacheControlInterceptor, forcedUpdateInterceptor, tenantInterceptor,
        defaultRequestHeadersInterceptor, clientMods).create(PublicAPI::class.java)

    /**
     * Each call builds a new OkHttpClient. AuthAPI and PublicAPI thus have separate clients and
     * connection pools, though they share the one Cache.
     */
    private fun createPublicRetrofit(
        cache: Cache,
        gson: Gson,
        cacheControlInterceptor: CacheControlInterceptor,
        forcedUpdateInterceptor: ForcedUpdateInterceptor,
        tenantInterceptor: TenantInterceptor,
        defaultRequestHeadersInterceptor: DefaultRequestHeadersInterceptor,
        clientMods: Set<OkHttpClientMod>
    ): Retrofit {

        // Only default headers, tenant and forced-update interceptors apply. The protected
        // client's auth, authenticator and non-administrable-contract handling are all absent.
        val client = createClientBuilder(cache).apply {
            addInterceptor(defaultRequestHeadersInterceptor)
            addInterceptor(tenantInterceptor)
            clientMods.forEach { it.customize(this) }
            addNetworkInterceptor(cacheControlInterceptor)
            // Application interceptors keep their own order whatever network interceptors are
            // added in between. Forced update therefore runs after the tenant interceptor and any
            // mod interceptors, unlike on the protected client.
            addInterceptor(forcedUpdateInterceptor)
        }.build()

        // Only the RxJava factory is added, with no CallAdapterFactory, so public calls skip
        // whatever handling that factory applies.
        return Retrofit.Builder().client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
    }
}
