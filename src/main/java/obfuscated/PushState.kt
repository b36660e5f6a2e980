/*
 * Immutable value that pairs an enabled flag with a nullable uuid string.
 */
package obfuscated

@DataClassAnnotation
data class PushState(
    val enabled: Boolean,
    val uuid: String?
)
