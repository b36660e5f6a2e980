/*
 * Exposes one SharedHolder, created at object initialization, as a static field.
 */
package obfuscated

@AnnotationC
object SharedInstances5 {
    @JvmField
    val sharedHolder = SharedHolder()
}
