/*
 * Declares a holder with an inner CacheKey class; init builds two HashMaps.
 */
package obfuscated

@GeneratedMarker
@MarkerAnnotation2
@DataClassAnnotation
class RegistryHolder {
    init {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    @GeneratedMarker
    inner class CacheKey
}
