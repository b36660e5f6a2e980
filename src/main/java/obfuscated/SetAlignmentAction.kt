/*
 * Returns a setter that assigns the given alignment to whichever AlignmentTarget it receives.
 */
package obfuscated

inline fun SetAlignmentAction(alignment: AlignmentSpec): (AlignmentTarget) -> Unit =
    { it.alignment = alignment }
