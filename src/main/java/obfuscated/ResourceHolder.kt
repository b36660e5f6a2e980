/*
 * Holds one shared DefaultSpacing and one shared TextFieldColors2 instance.
 */
package obfuscated

// singleton
@DataClassAnnotation
internal object ResourceHolder {
    @JvmField
    val spacing = DefaultSpacing()

    @JvmField
    val textFieldColors = TextFieldColors2()
}
