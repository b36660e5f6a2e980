/*
 * Builds a Payload from optional metadata, an experiment result, a field value and an event
 * source, each absent piece becoming a null field. It returns null instead when nothing at all is
 * present.
 */
package obfuscated

fun Payload.Builder.build(
        civic: FieldValue?,
        result: ExperimentResult?,
        metadata: MetadataHolder?,
        eventSource: Payload.Source?
): Payload? {
    val identifierInfo = metadata?.identifierInfo
    var meta: Payload.Meta? = null

    // Meta is filled only when the metadata carries identifier info.
    if (metadata != null && identifierInfo != null) {
        meta = Payload.Meta().apply {
            device = identifierInfo.identifier
            ipv4 = identifierInfo.ipv4
            ipv6 = identifierInfo.ipv6
            vendor = identifierInfo.vendor
            client = identifierInfo.client
        }
    }

    val page = if (metadata != null && metadata.pageId != null)
        Payload.Page(metadata.pageId)
    else null

    val screen = if (metadata != null && metadata.screenInfo != null)
        Payload.Screen(
                metadata.screenInfo.identifier, metadata.screenInfo.label,
                metadata.screenInfo.detail, metadata.screenInfo.enabled
        )
    else null

    val variants = result?.variants

    val newPayload = Payload(meta, page, screen, eventSource, civic, variants)
    // An empty variants list counts as absent. With no metadata, no source, no civic value and a
    // result whose variants are empty, null is returned and newPayload is discarded.
    if (meta == null && page == null && screen == null && eventSource == null
            && civic == null && variants.isNullOrEmpty()) {
        return null
    }
    return newPayload
}
