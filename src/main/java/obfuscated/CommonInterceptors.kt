/*
 * Collects eight injected interceptor dependencies into one immutable value so they can be
 * supplied together. As a data class it also gets equals, hashCode, toString, copy and component
 * functions over all eight properties.
 */
package obfuscated

import javax.inject.Inject

@ComponentMarker
data class CommonInterceptors @Inject constructor(
    @ParamQualifier val cacheControlInterceptor: CacheControlInterceptor,
    @ParamQualifier val forcedUpdateInterceptor: ForcedUpdateInterceptor,
    @ParamQualifier val tenantInterceptor: TenantInterceptor,
    @ParamQualifier val defaultRequestHeadersInterceptor: RequestHeaderInterceptor,
    @ParamQualifier val oauthInterceptor: AuthInterceptor,
    @ParamQualifier val encryptingInterceptor: ResponseDecryptionInterceptor2,
    @ParamQualifier val decryptingInterceptor: ResponseDecryptionInterceptor,
    @ParamQualifier val retryInterceptor: RetryInterceptor
)
