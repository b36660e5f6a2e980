/*
 * One-argument Float function object that holds an AnnotatedContract.
 */
package obfuscated

private class ScrollBehaviorSetter(private val scrollBehavior: AnnotatedContract) : LambdaBase<Unit>(1),
    (Float) -> Unit {
    override fun invoke(id: Float) {
        throw NullPointerException()
    }
}
