/*
 * Supplies a fixed message about ignoring SMS registration while contacts are disabled.
 */
package obfuscated

internal object IgnoreSmsMessageLambda : LambdaBase<String>(0), () -> String {
    override fun invoke() = "Ignoring SMS registration while contacts are disabled."
}
