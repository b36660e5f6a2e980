/*
 * Sends events, page views, page content and consent changes to a Tealium instance held in a state
 * flow. Each call reads the flow's current value at call time. If that value is null, the call
 * logs an IllegalStateException through ErrorLogger and drops the data instead of throwing. Before
 * forwarding, payloads go through TealiumData conversion and MapTransforms.
 */
package obfuscated

import java.util.LinkedHashMap
import javax.inject.Inject

@AnnotationB @AnnotationA @AnnotationD @AnnotationC open class TealiumEventSender @Inject constructor(
    val tealiumProvider: TealiumProvider
) {

    /**
     * Starts out null, so every call is logged and dropped until a CoroutineOwner is stored here.
     */
    val instanceFlow = StateFlowFactory.mutableStateFlow(null as CoroutineOwner?)

    /**
     * Shared guard for the tracking calls: it runs block only with a non-null instance, and
     * otherwise logs and returns.
     */
    fun withInstance(block: (CoroutineOwner) -> Unit) {
        val instance = instanceFlow.value
        if (instance == null) {
            val illegalState =
                IllegalStateException("Tealium instance must not be null when this gets called!")
            ErrorLogger.instance.e(illegalState, "Illegal state when sending an event to tealium!")
        } else {
            block(instance)
        }
    }

    fun trackEvent(
        name: String,
        value: Any?,
        volatileData: Boolean,
        convertValue: Boolean
    ) {
        val data: Any?
        if (convertValue) {
            data = TealiumData.convert(value)
        } else {
            data = value
        }
        withInstance { instance ->
            instance.trackEvent(name, data, volatileData)
        }
    }

    /**
     * Does its own null check instead of calling withInstance, so it can log a consent-specific
     * message; true maps to CONSENTED and false to NOT_CONSENTED.
     */
    fun setConsent(status: Boolean) {
        val instance = instanceFlow.value
        if (instance == null) {
            val illegalState =
                IllegalStateException("Tealium instance must not be null when this gets called!")
            ErrorLogger.instance.e(illegalState, "Illegal state when managing tealium consent!")
        } else {
            if (status) {
                instance.consentManager.setConsentStatus(ConsentState.CONSENTED)
            } else {
                instance.consentManager.setConsentStatus(ConsentState.NOT_CONSENTED)
            }
        }
    }

    fun trackPageView(
        timestamp: Long,
        name: String,
        params: LinkedHashMap<String?, Any?>,
        pageContentGroups: Map<String?, List<String?>?>
    ) {
        // The converted page content groups are merged into params, then the merged map is
        // transformed and copied into a linked map.
        val merged = Maps.merge(params, TealiumData.convertAll(pageContentGroups))
        val map = TealiumData.toLinkedMap(MapTransforms.transform(merged))
        withInstance { instance ->
            instance.trackPageView(name, map, timestamp)
        }
    }

    fun trackPageContent(
        name: String,
        timestamp: Long,
        params: LinkedHashMap<String?, Any?>
    ) {
        // Unlike trackPageView, no content groups are merged here; only params are converted.
        val data = TealiumData.convertAll(params)
        val map = TealiumData.toLinkedMap(MapTransforms.transform(data))
        // Fails when the page content id is missing
        val contentId = map["page_content_id"] as String
        // The cast above runs before the instance check, so a missing id throws even when no
        // instance is set.
        withInstance { instance ->
            instance.trackPageContent(name, map, timestamp)
        }
    }
}
