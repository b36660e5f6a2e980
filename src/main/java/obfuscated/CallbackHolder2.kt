/*
 * Holds two nullable callbacks, each taking a String, both initialized to null.
 */
package obfuscated

@DataClassAnnotation
@HolderMarker
class CallbackHolder2 {
    val onPrimary: ((String) -> Unit)? = null
    val onSecondary: ((String) -> Unit)? = null
}
