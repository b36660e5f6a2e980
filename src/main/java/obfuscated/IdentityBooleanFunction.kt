/*
 * Returns its Boolean argument unchanged wherever a Boolean-to-Boolean function is needed.
 */
package obfuscated

/**
 * Pass-through mapping Boolean -> Boolean
 */
internal object IdentityBooleanFunction : FunctionLambda<Boolean>(1), Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = value
}
