/*
 * Holds one Factory3 instance, created when the object is first initialized.
 */
package obfuscated

@TypeMarker
object SharedInstances3 {
    @JvmField
    val defaultCache = Factory3()
}
