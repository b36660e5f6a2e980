package obfuscated

import java.lang.reflect.Type
import java.util.concurrent.locks.Lock
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@RuntimeMarker2
@ScopeMarker
@ClassMarker
@DataClassAnnotation
class AuthInterceptor @InjectMarker constructor(
    @NonNullAnnotation val systemDataStore: SystemDataStore
) : ResponseFactory {
    @OptIn(ExperimentalStdlibApi::class)
    override fun resolve(chain: RequestChain): ServerResponse {
        // If the requests does not need a token it can skip this interceptor
        val request = chain.request
        val requestBuilder = request.newBuilder()
        val token = systemDataStore.loginAccessToken.value
        // With no token, the request proceeds without an Authorization header only if the URL
        // contains one of the listed paths. The match is a case-sensitive substring test on the
        // full URL text. Anything else throws CancelException.
        if (token.isNullOrEmpty()) {
            allowedUnauthenticatedPaths.forEach { path ->
                if (request.url.text.contains(path, ignoreCase = false)) {
                    // This path is allowed without authentication
                    return chain.proceed(requestBuilder.build())
                }
            }

            throw CancelException("You do not have an access token!")
        }

        // A customer id of "-1" starts logout asynchronously and then throws, so the request is
        // never sent.
        if (systemDataStore.customerId == "-1") {
            val registry = DependencyRegistry.instance()
            val lock: Lock = DependencyRegistry.registryLock()
            // The registry is read under its lock. The finally block releases the lock even when
            // the lookup or creation throws.
            lock.lock()
            val authRepository: AuthRepository
            try {
                val type: Type = typeOf<AuthRepository>().javaType
                val key = TypeKeys.keyOf(type)
                val entry = registry.entries[key]
                var instance: Any? = entry?.get()
                // A missing or cleared registry entry is created on demand. Creation still
                // yielding null throws NullPointerException.
                if (instance == null) {
                    instance = registry.create(type, key)
                }
                if (instance == null) {
                    throw NullPointerException("null cannot be cast to non-null type de.talvovio.meincongstar.core.models.oauth.AuthRepository")
                }
                authRepository = instance as AuthRepository
            } finally {
                lock.unlock()
            }
            Launcher.launch(CoroutineScopeHolder.scope, null, null, LogoutTask(authRepository, null), 3)

            val exception = CancelledException2("Tried to make an authenticated remote call without a customer id.")
            AppLogger.log.e(exception, "User is logged out due to missing customerId!")
            throw exception
        }

        // The header is added only after the token and customer id checks have both passed.
        requestBuilder.header("Authorization", "Bearer $token")
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        val allowedUnauthenticatedPaths = listOf(
            "requestconfirmationcode",
            "validateconfirmationcode",
            "setpassword",
            "validate",
            "customers",
            "addresscheck",
            "privacy-policy"
        )
    }
}
