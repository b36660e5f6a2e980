/*
 * Supplies a fixed message text on demand, as a lambda with arity zero.
 */
package obfuscated

internal object UnsupportedSubscriptionEditLambda : LambdaBase<String>(0), Function0<String> {
    override fun invoke(): String = "AirshipChannel - Unable to apply subscription list edits when opted out of tags and attributes."
}
