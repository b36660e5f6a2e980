/*
 * Singleton holding one Int constant, 0, exposed as a static field.
 */
package obfuscated

@Retained
object IntDefault {
    @JvmField
    val value: Int = 0
}
