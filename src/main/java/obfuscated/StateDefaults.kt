/*
 * Constructs PrimaryDefaults and SecondaryDefaults once, when the object is first initialized.
 */
package obfuscated

@DataClassAnnotation
object StateDefaults {
    init {
        PrimaryDefaults()
        SecondaryDefaults()
    }
}
