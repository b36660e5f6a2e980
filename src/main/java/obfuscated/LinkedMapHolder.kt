package obfuscated

/**
 * Holds no state; each construction builds a map that is dropped.
 */
@ScopeMarker
class LinkedMapHolder {
    init {
        // The map is created but not kept.
        LinkedHashMap<Any?, Any?>()
    }
}
