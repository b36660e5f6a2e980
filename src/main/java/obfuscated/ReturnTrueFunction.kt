/*
 * A stateless singleton function that takes no arguments and always returns true.
 */
package obfuscated

internal object ReturnTrueFunction : Function0<Boolean> {
    override operator fun invoke(): Boolean = true
}
