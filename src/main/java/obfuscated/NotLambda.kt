/*
 * Function object that returns the logical negation of its Boolean argument.
 */
package obfuscated

private object NotLambda : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }
}
