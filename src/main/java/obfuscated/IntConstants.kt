/*
 * Holds a zero constant that Java code reads as a static field.
 */
package obfuscated

object IntConstants {
    @JvmField
    val ZERO: Int = 0
}
