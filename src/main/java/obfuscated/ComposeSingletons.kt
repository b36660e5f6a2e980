/*
 * Holds one shared SingletonContent instance, exposed as a static field.
 */
package obfuscated

internal object ComposeSingletons {
    @JvmField
    val content = SingletonContent()
}
