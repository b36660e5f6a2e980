package obfuscated

/**
 * An empty annotated class holding only an empty companion object.
 */
@ClassMarker
class SentinelHolder3 {
    companion object
}
