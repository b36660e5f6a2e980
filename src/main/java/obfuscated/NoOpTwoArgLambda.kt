/*
 * Casts the first argument to Number, then always returns null.
 */
package obfuscated

object NoOpTwoArgLambda : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as Number).toInt()
        return null
    }
}
