/*
 * Adds an X-Tenant header to each outgoing request when a tenant is known, then forwards the
 * rebuilt request down the OkHttp chain.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.shared.constants.TenantConstants

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@ApplicationScope
@Singleton
open class TenantInterceptor @Inject constructor() : Interceptor {

    /**
     * Read once when the instance is created; a later change to TenantConstants.tenant is not seen
     * here.
     */
    private var tenant: String? = TenantConstants.tenant

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()
        val request: Request.Builder = originalRequest.newBuilder()

        // A null tenant sends the request without the header.
        tenant?.let {
            request.header("X-Tenant", it)
        }


        return chain.proceed(request.build())
    }
}
