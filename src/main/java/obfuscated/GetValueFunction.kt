/*
 * A two-argument function that returns the value stored in the reference's state cell and ignores
 * the context.
 */
package obfuscated

internal object GetValueFunction : LambdaBase<Any?>(2), TwoArgFunction<ValueContext, ValueRef<Any?>, Any?> {
    override fun invoke(context: ValueContext, ref: ValueRef<Any?>): Any? {
        return (ref.state as StateCell).value
    }
}
