/*
 * Exposes one shared HelperObject as DEFAULT, a static field for Java callers.
 */
package obfuscated

@DataClassAnnotation
object Constants4 {
    @JvmField
    val DEFAULT = HelperObject()
}
