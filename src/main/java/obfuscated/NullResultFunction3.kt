/*
 * Singleton that always returns null. A null or non-Number first argument makes the cast throw.
 */
package obfuscated

object NullResultFunction3 : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as Number).toInt()
        return null
    }

}
