/*
 * Holds a zero constant and reads both shared defaults when first initialized.
 */
package obfuscated

@DataClassAnnotation
object Defaults8 {
    const val NONE = 0

    init {
        SharedDefaults.primary
        SharedDefaults.secondary
    }
}
