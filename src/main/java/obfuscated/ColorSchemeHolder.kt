/*
 * Singleton exposing one SchemeDefaults instance as a static field, built once with the object.
 */
package obfuscated

@DataClassAnnotation
object ColorSchemeHolder {

    @JvmField
    val schemeDefaults = SchemeDefaults()
}
