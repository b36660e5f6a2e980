/*
 * Holds one shared SizeDefaults3 instance, exposed to Java as a static field.
 */
package obfuscated

@ClassMarker
object ComposeDefaults {
    @JvmField
    val DEFAULT_HOLDER: SizeDefaults3 = SizeDefaults3()
}
