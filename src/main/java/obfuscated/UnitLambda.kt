/*
 * Singleton no-argument function that does nothing when invoked.
 */
package obfuscated

internal object UnitLambda : () -> Unit {
    public override fun invoke(): Unit {
    }
}
