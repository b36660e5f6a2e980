/*
 * Function object that returns its Boolean argument unchanged, so it can serve as a predicate.
 */
package obfuscated

internal object BooleanIdentity : LambdaBase<Boolean>(1), Function1<Boolean, Boolean> {
    override fun invoke(bool: Boolean): Boolean {
        return bool
    }

}
