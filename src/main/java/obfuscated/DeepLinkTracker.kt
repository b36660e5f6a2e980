/*
 * Tracks incoming deep links and resolves them. handleUri reports a deeplink_entrance event whose
 * extra data is every query parameter prefixed with url_ plus the whole link. handleUriAsync
 * tracks first, then resolves the link stripped of path and query, adding a trace-id header when
 * the store holds one, within a time limit of 10000.
 */
package obfuscated

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject
import javax.inject.Singleton

@Component
@Singleton
@SettingsAnnotation
@MarkerAnnotation
class DeepLinkTracker @Inject constructor(
    @ParamAnnotation @JvmField val systemDataStore: SystemDataStore,
    @ParamAnnotation @JvmField val tracking: AnalyticsTracker,
    @ParamAnnotation cache: ResponseCache,
    @ParamAnnotation networkInterceptors: NetworkInterceptors,
    @ParamAnnotation clientMods: @JvmSuppressWildcards Set<HttpClientMod>,
) : DeepLinkHandler {
    /**
     * Created once per tracker, so every resolve call shares one HTTP client built from the
     * injected interceptors, cache and client mods.
     */
    @JvmField
    val shortLinkResolver = DeepLinkResolver(
        NetworkModule.clientFactory.createClient(
            networkInterceptors, cache, clientMods, false,
        ),
        FirebaseDynamicLinks.getInstance(),
    )

    override fun handleUri(shortLink: Uri) {
        UrlSupport.setUp()
        val params = QueryParameters.parse(shortLink.toString())
        // Repeated names are joined, so ?a=1&a=2 yields url_a = "1,2".
        val trackingParams = params.names().associate { paramName ->
            return@associate "url_$paramName" to params.getAll(paramName).joinToString(",")
        } + ("page_deeplink_url" to shortLink.toString())

        tracking.trackEvent(
            "deeplink_entrance", destination = null, user = null, additionalTrackingData = trackingParams,
            metaTrackingData = mapOf(
                "page_content_id" to "app.samplecarrier_de.deeplink_einstieg",
                "page_contentgroup_9" to "deeplink_einstieg",
            ),
        )
    }

    override suspend fun handleUriAsync(uri: Uri): Any? {
        handleUri(uri)
        // the same link without path and query
        val longLink = uri.buildUpon().path("").query("").build()
        val traceId = systemDataStore.tealiumTraceId.value as String?
        val headerValues = if (traceId != null) listOf("X-Tealium-TraceId", traceId) else null
        val headers = RequestHeaders.of(*(headerValues ?: emptyList()).toTypedArray())
        val dispatcher = AppDispatchers.background
        return withTimeLimit(10000L) {
            shortLinkResolver.resolve(longLink, uri, headers, dispatcher)
        }
    }
}
