/*
 * Documented annotation with no members, whose Target lists no element kinds.
 */
package obfuscated

@MustBeDocumented
@Target()
annotation class ExperimentalMarker
