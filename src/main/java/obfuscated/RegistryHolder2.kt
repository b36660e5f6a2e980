/*
 * Declares a marker-annotated class whose companion initializer creates a HashMap.
 */
package obfuscated

@ClassMarker
class RegistryHolder2 {
    companion object {
        init {
            HashMap<Any, Any>()
        }
    }
}
