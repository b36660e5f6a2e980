/*
 * OkHttp interceptor that copies each outgoing request and sets the X-API-Key header on the copy
 * before passing it on; header() replaces any value already under that name rather than adding a
 * second one.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.injection.ApplicationScope

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@ApplicationScope
@Singleton
class DefaultRequestHeadersInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        val request = original.newBuilder()
                .header("X-API-Key", "")
                .build()

        return chain.proceed(request)
    }

}
