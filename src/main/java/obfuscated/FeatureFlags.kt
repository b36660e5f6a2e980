/*
 * Holds one constant flag, enabled, whose value is always true.
 */
package obfuscated

@FlagAnnotation
@DataClassAnnotation
internal object FeatureFlags {
    val enabled = true
}
