/*
 * Singleton provider methods that build the networking stack: connectivity monitoring, an HTTP
 * disk cache, a JSON serializer with status and date-time adapters, error converters and three API
 * clients. All clients get the companion's base URL and JSON converter, plus a client builder from
 * newClientBuilder that sets timeouts, restricts cipher suites and can add host pins. The
 * authenticated client from provideRetrofit also adds session and token interceptors and an
 * authenticator, turns off connection retries and adds an auth call adapter. The companion's init
 * runs once and fixes BASE_URL and ERROR_CONVERTER before any provider reads them.
 */
package obfuscated

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.google.gson.Gson
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.oauth.OauthErrorResponse
import de.talvovio.meincongstar.core.network.typeadapter.InstantTypeAdapter
import de.talvovio.meincongstar.core.network.typeadapter.LocalDateTimeTypeAdapter
import de.talvovio.meincongstar.core.network.typeadapter.LocalDateTypeAdapter
import de.talvovio.meincongstar.core.network.typeadapter.StatusTypeAdapter
import de.talvovio.meincongstar.core.network.typeadapter.ZonedDateTimeTypeAdapter
import java.io.File
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import javax.inject.Singleton

@TypeMarker
class NetworkModule {

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideClientMods(): Set<ClientModifier> {
        // With this empty set, the clientMods loops in both client builders run zero times.
        return EmptySetValue.INSTANCE
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideConnectivityManager(@NotNullValue application: Application): ConnectivityManager {
        // The non-null cast throws if the system returns no service for this name.
        val systemService = application.getSystemService("connectivity")
        return systemService as ConnectivityManager
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun provideSslSocketFactory(): KeystoreCipher {
        // Construction may throw any of the declared I/O, keystore, algorithm or certificate
        // exceptions, and these pass to the caller.
        return KeystoreCipher()
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideErrorConverter(): ErrorConverter<HttpResponseBody, StandardErrorResponse> {
        // Returns the single converter built in the companion init, so every consumer shares one
        // instance.
        return ERROR_CONVERTER
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideGson(): Gson {
        // Builds a new instance from the same builder setup that the companion uses for its error
        // converter.
        return createGson().create()
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideHttpCache(@NotNullValue app: Application): HttpCache {
        val file = File(app.cacheDir, "http")
        // Cache lives in an "http" folder under the app cache directory and is capped at
        // CACHE_SIZE_BYTES, which is 50,000,000 bytes.
        return HttpCache(file, CACHE_SIZE_BYTES)
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideNetworkStatus(@NotNullValue connectivityManager: ConnectivityManager): MobileConnectionMonitor {
        val monitor = MobileConnectionMonitor(connectivityManager)
        // The callback must be attached before registration, because the registration below reads
        // monitor.networkCallback.
        monitor.networkCallback = NetworkAvailabilityCallback(monitor)
        try {
            val request = NetworkRequest.Builder().addCapability(12).removeCapability(15).build()
            val callback = monitor.networkCallback
            connectivityManager.registerNetworkCallback(request, callback)
            return monitor
        } catch (e: SecurityException) {
            AppLogger.instance.warn("Seen unexpected SecurityException when requesting networks, assuming the device is online")
            monitor.onlineState.value = true
            return monitor
        }
    }

    @Suppress("UNCHECKED_CAST")
    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideOauthErrorConverter(@NotNullValue gson: Gson): ErrorConverter<HttpResponseBody, OauthErrorResponse> {
        // Builds a body converter for OauthErrorResponse with no annotations; the unchecked cast
        // treats the result as a converter of that exact shape.
        return JsonConverterFactory(gson).bodyConverter(OauthErrorResponse::class.java, arrayOf<Annotation>(), null)
            as ErrorConverter<HttpResponseBody, OauthErrorResponse>
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideAuthService(@NotNullValue retrofit: ApiClient): ProtectedApi {
        return retrofit.create(ProtectedApi::class.java)
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideRetrofit(
        @NotNullValue cache: HttpCache,
        @NotNullValue gson: Gson,
        @NotNullValue authenticator: SessionAuthenticator,
        @NotNullValue authRepository: AuthRepository,
        @NotNullValue commonInterceptors: CommonInterceptors,
        @NotNullValue clientMods: Set<ClientModifier>,
        @NotNullValue application: Application
    ): ApiClient {
        // Pins are enabled. Interceptors are appended in a fixed order: base, header, session and
        // request, then response and token after the client modifiers run.
        val builder = newClientBuilder(cache, true)
        val baseInterceptor = commonInterceptors.baseInterceptor
        val interceptors = builder.interceptors
        interceptors.add(baseInterceptor)
        interceptors.add(commonInterceptors.headerInterceptor)
        interceptors.add(commonInterceptors.sessionInterceptor)
        interceptors.add(commonInterceptors.requestInterceptor)
        // Retries are turned off only for this authenticated client; createClient keeps the
        // builder's default.
        builder.retryOnConnectionFailure = false
        val networkInterceptor = commonInterceptors.networkInterceptor
        val networkInterceptors = builder.networkInterceptors
        networkInterceptors.add(networkInterceptor)
        for (clientMod in clientMods) {
            // modify takes no arguments, so it receives neither this builder nor the client.
            clientMod.modify()
        }
        interceptors.add(commonInterceptors.responseInterceptor)
        // Only this client gets an authenticator; the public and unauthenticated clients have
        // none.
        builder.authenticator = authenticator
        networkInterceptors.add(commonInterceptors.lastNetworkInterceptor)
        interceptors.add(commonInterceptors.tokenInterceptor)
        val client = HttpClient(builder)
        val retrofitBuilder = ApiClient.Builder()
        retrofitBuilder.client = client
        retrofitBuilder.baseUrl(BASE_URL)
        val converterFactory = JsonConverterFactory(gson)
        retrofitBuilder.converterFactories.add(converterFactory)
        // The call adapter receives the same client instance the API client uses, together with
        // the auth repository and the application.
        val callAdapterFactory = AuthCallAdapterFactory(authRepository, client, application)
        retrofitBuilder.callAdapterFactories.add(callAdapterFactory)
        return retrofitBuilder.build()
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun providePublicApi(
        @NotNullValue cache: HttpCache,
        @NotNullValue gson: Gson,
        @NotNullValue networkInterceptors: CommonInterceptors,
        @NotNullValue clientMods: Set<ClientModifier>
    ): PublicApi {
        // Each call builds a separate client and API client; the singleton scope limits this to
        // one per provider.
        return createRetrofit(cache, gson, networkInterceptors, clientMods).create(PublicApi::class.java)
    }

    @ProviderMethod
    @Singleton
    @NotNullValue
    fun provideUnauthenticatedApi(
        @NotNullValue cache: HttpCache,
        @NotNullValue gson: Gson,
        @NotNullValue networkInterceptors: CommonInterceptors,
        @NotNullValue clientMods: Set<ClientModifier>
    ): UnauthenticatedApi {
        // Same construction as providePublicApi, so the two interfaces sit on separate but
        // identically configured clients.
        return createRetrofit(cache, gson, networkInterceptors, clientMods).create(UnauthenticatedApi::class.java)
    }

    companion object ClientFactory {

        @JvmField
        val CACHE_SIZE_BYTES: Int = 50000000L.toInt()

        @JvmField
        val BASE_URL: ApiUrl

        @JvmField
        val ERROR_CONVERTER: ErrorConverter<HttpResponseBody, StandardErrorResponse>

        init {
            UrlSupport.prepare()
            // A set system property replaces the default host, and the versioned path is appended
            // in both cases, so a trailing slash on the property would give a double slash.
            BASE_URL = ApiUrl.Parser.parse((System.getProperty("talvovio.backend.url") ?: "https://app.service-host.example") + "/rest-service/app/v13/")
            // Uses the same builder setup as provideGson, so standard error bodies are parsed with
            // the same adapters.
            val gson = createGson().create()
            @Suppress("UNCHECKED_CAST")
            ERROR_CONVERTER = JsonConverterFactory(gson).bodyConverter(StandardErrorResponse::class.java, arrayOf<Annotation>(), null)
                as ErrorConverter<HttpResponseBody, StandardErrorResponse>
        }

        @JvmStatic
        fun createRetrofit(
            cache: HttpCache,
            gson: Gson,
            networkInterceptors: CommonInterceptors,
            clientMods: Set<ClientModifier>
        ): ApiClient {
            // Host pinning is always on here. The session and token interceptors and the
            // authenticator of provideRetrofit are left out.
            val client = createClient(networkInterceptors, cache, clientMods, true)
            val builder = ApiClient.Builder()
            builder.client = client
            builder.baseUrl(BASE_URL)
            val converterFactory = JsonConverterFactory(gson)
            builder.converterFactories.add(converterFactory)
            // Unlike provideRetrofit, this adds no call adapter factory.
            return builder.build()
        }

        @JvmStatic
        fun createGson(): JsonBuilder {
            val builder = JsonBuilder()
            // HTML characters are written as they are, and null fields are written out rather than
            // omitted.
            builder.escapeHtmlChars = false
            builder.serializeNulls = true
            // Each adapter is wrapped by nullSafeAdapter, so a JSON null becomes a null value of
            // the type, and back, without reaching the adapter.
            builder.registerAdapter(StatusTypeAdapter().nullSafeAdapter(), Status::class.java)
            builder.registerAdapter(InstantTypeAdapter().nullSafeAdapter(), Instant::class.java)
            builder.registerAdapter(LocalDateTypeAdapter().nullSafeAdapter(), LocalDate::class.java)
            builder.registerAdapter(LocalDateTimeTypeAdapter().nullSafeAdapter(), LocalDateTime::class.java)
            builder.registerAdapter(ZonedDateTimeTypeAdapter().nullSafeAdapter(), ZonedDateTime::class.java)
            return builder
        }

        // Base64-decodes the embedded text, then returns it with its characters reversed
        @JvmStatic
        fun decodedPin(): String {
            val list = ArrayList<Byte>()
            var i = 0
            var bits = 0
            var bitCount = 0
            // Reads all 68 characters of the literal, buffering six bits per alphabet character
            // and emitting a byte whenever eight or more bits are buffered.
            for (index in 0 until 68) {
                val charAt = "PTRRd3ZaUjNBaGdickhCcmNFVlBBbUZHTVA5MTdKUmRZTVltaUM2NEFiUVkvNjUyYWhz"[index]
                val value = TextSearch.indexOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", charAt, 0, 6)
                if (value != -1) {
                    bits = (bits shl 6) or value
                    val next = bitCount + 6
                    if (next >= 8) {
                        // Worked step: the first character leaves 6 buffered bits; the second
                        // makes 12, so bitCount becomes 4, the top 8 bits are emitted and the low
                        // 4 are kept.
                        bitCount -= 2
                        list.add((bits shr bitCount).toByte())
                        bits = bits and ((1 shl bitCount) - 1)
                    } else {
                        bitCount = next
                    }
                } else if (charAt != '=') {
                    throw IllegalStateException("Invalid char")
                }
            }
            val bytes = ByteArray(list.size)
            val iterator = list.iterator()
            var position = 0
            while (iterator.hasNext()) {
                bytes[position] = iterator.next()
                position++
            }
            // Bytes are read as UTF-8 and then reversed per char, not per code point.
            val chars = String(bytes, CharsetConstants.utf8).toCharArray()
            var end = chars.size - 1
            // Swaps from both ends toward the middle; for an odd length the middle char stays in
            // place.
            while (i < end) {
                val c = chars[i]
                chars[i] = chars[end]
                chars[end] = c
                i++
                end--
            }
            return String(chars)
        }

        @JvmStatic
        fun newClientBuilder(cache: HttpCache, includeAllowedHosts: Boolean): HttpClient.Builder {
            val builder = HttpClient.Builder()
            builder.cache = cache
            // All four timeouts take the same HttpUtil default.
            builder.callTimeout = HttpUtil.defaultTimeout()
            builder.connectTimeout = HttpUtil.defaultTimeout()
            builder.readTimeout = HttpUtil.defaultTimeout()
            builder.writeTimeout = HttpUtil.defaultTimeout()
            // Starts from BASE_SPEC and keeps only the approved cipher suites. This single spec
            // then replaces the builder's list, so no other connection spec is offered.
            val specBuilder = ConnectionSpecConfig.Builder(ConnectionSpecConfig.BASE_SPEC)
            val suites = CipherSuiteLists.approved
            specBuilder.cipherSuites(*suites)
            val specs = CollectionUtil.listOf(specBuilder.build())
            specs.equals(builder.connectionSpecs)
            builder.connectionSpecs = HttpUtil.immutableList(specs)
            // When false, the builder keeps the certificate pinner it started with.
            if (includeAllowedHosts) {
                val pinBuilder = HostPinner.Builder()
                // Both host patterns get the same pin string, which is decoded again on each call.
                pinBuilder.add("**.service-host.example", decodedPin())
                pinBuilder.add("**.backend-host.example", decodedPin())
                val pinner = HostPinner(CollectionUtil.toSet(pinBuilder.pins), null)
                pinner.equals(builder.certificatePinner)
                builder.certificatePinner = pinner
            }
            return builder
        }

        @JvmStatic
        fun createClient(
            commonInterceptors: CommonInterceptors,
            cache: HttpCache,
            clientMods: Set<ClientModifier>,
            includeAllowedHosts: Boolean
        ): HttpClient {
            val builder = newClientBuilder(cache, includeAllowedHosts)
            val baseInterceptor = commonInterceptors.baseInterceptor
            val interceptors = builder.interceptors
            interceptors.add(baseInterceptor)
            interceptors.add(commonInterceptors.headerInterceptor)
            // Same order as provideRetrofit, without the session and token interceptors.
            interceptors.add(commonInterceptors.requestInterceptor)
            val networkInterceptor = commonInterceptors.networkInterceptor
            val networkInterceptors = builder.networkInterceptors
            networkInterceptors.add(networkInterceptor)
            for (clientMod in clientMods) {
                clientMod.modify()
            }
            // The response interceptor and the last network interceptor are added after the client
            // modifiers run, in the same order as provideRetrofit.
            interceptors.add(commonInterceptors.responseInterceptor)
            networkInterceptors.add(commonInterceptors.lastNetworkInterceptor)
            return HttpClient(builder)
        }
    }
}
