/*
 * Holds one SharedInstance in a static field that Java callers can read directly.
 */
package obfuscated

@RetainedClass
object Instances {
    @JvmField
    val secondaryInstance = SharedInstance()
}
