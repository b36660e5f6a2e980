/*
 * Holds one shared spacing constant of 4f, exposed to Java as a static field through @JvmField.
 */
package obfuscated

object Spacing2 {
    @JvmField
    val defaultSpacing = 4f
}
