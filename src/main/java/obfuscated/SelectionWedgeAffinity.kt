/*
 * Immutable pair of Ar9 values for the start and the end.
 */
package obfuscated

@DataClassAnnotation
data class SelectionWedgeAffinity(
    val startAffinity: Ar9,
    val endAffinity: Ar9,
) {
}
